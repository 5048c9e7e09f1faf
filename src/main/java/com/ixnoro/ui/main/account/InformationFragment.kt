/*
 * Information screen. It shows the installed version name and the date of the last sync, and
 * offers buttons for a manual sync and for the terms and privacy pages. Clicks become state events
 * on the shared AccountViewModel or become navigation. Three observers keep the view current:
 * account properties fill the sync date, data states go to the host, and sync work states drive
 * the progress bar.
 */
package com.ixnoro.ui.main.account

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.databinding.FragmentAccountInformationBinding
import com.ixnoro.ui.main.account.state.AccountStateEvent
import com.ixnoro.util.ConvertUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * About the app: its version, the last sync with the server, a manual sync, and the terms and
 * privacy pages.
 */
@AndroidEntryPoint(BaseAccountFragment::class)
class InformationFragment : Hilt_InformationFragment(R.layout.fragment_account_information) {

    private val viewModel: AccountViewModel by activityViewModels()
    private val binding by viewBinding(FragmentAccountInformationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops jobs the shared view model still runs before this screen issues its own.
        cancelActiveJobs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textAboutVersion.text =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName

        binding.buttonSync.setOnClickListener { viewModel.setStateEvent(AccountStateEvent.SyncDataWithServer) }
        binding.buttonAboutTermsCond.setOnClickListener { navWebView(Constants.TERMS_AND_CONDITIONS_URL) }
        binding.buttonAboutPrivacy.setOnClickListener { navWebView(Constants.PRIVACY_URL) }

        viewModel.accountProperties.observe(viewLifecycleOwner) { account ->
            binding.textLastSyncTime.text = ConvertUtils.convertLongToStringDate(requireContext(), account?.lastSync)
        }
        viewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            stateChangeListener.onDataStateChange(dataState)
        }
        // The progress bar shows while a manual sync is waiting or running.
        viewModel.outputSyncWorkInfos.observe(viewLifecycleOwner) { workInfos ->
            uiCommunicationListener.showProgressBar(workInfos.any { !it.state.isFinished })
        }
    }

    /**
     * The URL travels as a navigation argument under the key that TermsOrPrivacyWebFragment reads
     * back.
     */
    private fun navWebView(url: String) {
        findNavController().navigate(
            R.id.action_informationFragment_to_termsOrPrivacyWebFragment,
            bundleOf(StringKeys.ARGS_ACCOUNT_WEB_VIEW_URL_KEY to url)
        )
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }
}
