/*
 * Loads the web page whose URL arrives in the fragment arguments, under the key
 * InformationFragment sets when navigating. It starts no jobs, so cancelling has nothing to do.
 */
package com.ixnoro.ui.main.account

import android.os.Bundle
import android.view.View
import com.ixnoro.R
import com.ixnoro.constants.StringKeys
import com.ixnoro.databinding.FragmentAccountWebViewBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the terms or the privacy page whose URL it is given.
 */
@AndroidEntryPoint(BaseAccountFragment::class)
class TermsOrPrivacyWebFragment : Hilt_TermsOrPrivacyWebFragment(R.layout.fragment_account_web_view) {

    private val binding by viewBinding(FragmentAccountWebViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, or without that key, the web view stays empty.
        arguments?.getString(StringKeys.ARGS_ACCOUNT_WEB_VIEW_URL_KEY)?.let { url ->
            binding.webViewAccountTermOrPrivacy.loadUrl(url)
        }
    }

    override fun cancelActiveJobs() {}
}
