/*
 * Shows a one-off confirmation dialog that premium is active. It reuses the verified-email popup
 * layout, hiding the body and replacing the title and button text. The view binding is created in
 * onCreateDialog and cleared in onDestroyView, so binding may only be read between those two
 * calls.
 */
package com.ixnoro.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnoro.R
import com.ixnoro.databinding.LayoutSuccessFerifiedEmailPopupBinding

class PremiumActivatedDialogFragment : DialogFragment() {

    private var _binding: LayoutSuccessFerifiedEmailPopupBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateDialog or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = MaterialAlertDialogBuilder(it)
            val inflater = requireActivity().layoutInflater

            _binding = LayoutSuccessFerifiedEmailPopupBinding.inflate(inflater)

            builder.setView(binding.root)

            with(binding) {
                textVerifiedEmailTitle.text = resources.getString(R.string.premium_activated)

                // GONE rather than INVISIBLE, so the unused body takes no space.
                textVerifiedEmailBody.visibility = View.GONE

                buttonOkPopup.setOnClickListener {
                    dialog?.dismiss()
                }

                buttonOkPopup.text = resources.getText(R.string.text_ok)

                // Both the OK button and the close button only dismiss the dialog.
                buttonCloseVerifiedEmailPopup.setOnClickListener {
                    dialog?.dismiss()
                }
            }

            return builder.create()
        } ?: kotlin.run {
            throw IllegalStateException("Activity cannot be null")
        }
    }

    override fun onDestroyView() {
        dialog?.setOnCancelListener(null)
        dialog?.setOnDismissListener(null)
        _binding = null
        super.onDestroyView()
    }

}
