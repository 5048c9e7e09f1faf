/*
 * A generic confirm or cancel dialog whose title, body and positive-button text come from the
 * argument bundle. It reports the user's choice to the host through TakeActionDialogListener. The
 * host is captured in onAttach and dropped in onDestroyView, and the fragment tag is passed back
 * so one host can tell several such dialogs apart.
 */
package com.ixnoro.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnoro.R

class TakeActionDialogFragment : DialogFragment() {
    private var listener: TakeActionDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle or key yields null, and that null is passed straight to the
        // builder.
        val title = this.arguments?.getString("title")
        val body = this.arguments?.getString("body")
        val posBtnText = this.arguments?.getString("posBtnText")

        this.activity?.let {
            val builder = MaterialAlertDialogBuilder(it)

            builder.setTitle(title)
            builder.setMessage(body)
            builder.setPositiveButton(posBtnText) { _, _ ->
                listener?.onDialogPositiveClick(tag)
            }
            builder.setNegativeButton(R.string.text_cancel) { _, _ ->
                listener?.onDialogNegativeClick(tag)
            }

            return builder.create()
        } ?: kotlin.run {
            throw IllegalStateException("Activity cannot be null")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host context must implement the listener; otherwise attaching fails with a
            // message naming that context.
            listener = context as TakeActionDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TakeActionDialogListener")
        }
    }

    override fun onDestroyView() {
        dialog?.setOnDismissListener(null)
        dialog?.setOnCancelListener(null)
        listener = null
        super.onDestroyView()
    }

    interface TakeActionDialogListener {
        fun onDialogPositiveClick(tag: String?)
        fun onDialogNegativeClick(tag: String?)
    }
}
