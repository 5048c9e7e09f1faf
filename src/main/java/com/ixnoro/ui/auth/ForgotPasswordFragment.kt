/*
 * Shows the reset page, checks the URL of each finished page, and routes every way out through one
 * method. The ways out are the done button, the system back press and the up arrow; that method
 * pops the back stack and restores the auth activity's title. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.ixnoro.ui.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.databinding.FragmentForgotPasswordBinding
import com.ixnoro.ui.setVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * The server's password reset page in a web view; once it reports the reset e-mail as sent
 * (its "done" page), the page gives way to a message and a way back to login.
 */
@AndroidEntryPoint(BaseAuthFragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(R.layout.fragment_forgot_password) {

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentForgotPasswordBinding.bind(view)
        // Without this, onOptionsItemSelected doesn't receive the up arrow.
        setHasOptionsMenu(true)

        binding.webview.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Trailing slashes are trimmed first, so both ".../done/" and ".../done"
                    // match. A null URL is ignored.
                    if (url != null && url.trimEnd('/').endsWith("done")) onPasswordResetLinkSent()
                }
            }
            loadUrl(Constants.PASSWORD_RESET_URL)
        }
        binding.returnToLauncherFragment.setOnClickListener { popStackBack() }
        // Registered with the fragment as lifecycle owner, so the callback goes away with the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) { popStackBack() }
    }

    private fun onPasswordResetLinkSent() {
        binding.webview.setVisible(false)
        binding.passwordResetDoneContainer.setVisible(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                popStackBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun popStackBack() {
        // The title is reset after popping. The cast throws if the host isn't an AuthActivity.
        findNavController().popBackStack()
        (activity as AuthActivity).setAppBarTitle(getString(R.string.welcome))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed view while the fragment itself may stay on the
        // back stack.
        _binding = null
    }
}
