/*
 * Password-change screen that shares the activity-scoped AccountViewModel with the other account
 * screens. A click sends the three typed passwords as one state event. Every resulting data state
 * goes to the host's listener, and the screen pops itself once the password-changed success
 * message arrives.
 */
package com.ixnoro.ui.main.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixnoro.R
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.databinding.FragmentChangePasswordBinding
import com.ixnoro.ui.main.account.state.AccountStateEvent
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Changes the password: current, new and confirmation go to the server, which checks them; on
 * success the screen closes.
 */
@AndroidEntryPoint(BaseAccountFragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_password) {

    private val viewModel: AccountViewModel by activityViewModels()
    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model lives at activity scope, so this cancels whatever jobs it still runs,
        // including ones started from another account screen.
        cancelActiveJobs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.updatePasswordButton.setOnClickListener {
            uiCommunicationListener.hideSoftKeyboard()
            viewModel.setStateEvent(
                AccountStateEvent.ChangePasswordEvent(
                    binding.inputCurrentPassword.text.toString(),
                    binding.inputNewPassword.text.toString(),
                    binding.inputConfirmNewPassword.text.toString()
                )
            )
        }
        viewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            stateChangeListener.onDataStateChange(dataState)
            // Only this exact success message closes the screen. Errors and other messages leave
            // the fields in place for another try.
            if (dataState.success?.response?.peekContent()?.message == SuccessHandling.SUCCESS_ACCOUNT_PASSWORD_CHANGED) {
                findNavController().popBackStack()
            }
        }
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }
}
