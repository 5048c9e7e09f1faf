/*
 * Shows the signed-in user's account screen: profile picture, username and premium status, plus
 * entries for editing the profile, preferences, password, about, feedback email, inviting a
 * friend, premium and logging out. Data comes from a view model shared with the activity. Its
 * account properties and data state are observed once the view exists: the properties fill the
 * fields through setAccountDataFields and the data state goes to the host's state listener. One
 * click listener routes every tappable view by id to a navigation action, an outgoing intent or a
 * logout confirmation. The premium badge is checked again on each resume.
 */
package com.ixnoro.ui.main.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import com.jaredrummler.android.device.DeviceName
import com.ixnoro.R
import com.ixnoro.databinding.FragmentAccountBinding
import com.ixnoro.models.AccountProperties
import com.ixnoro.ui.AreYouSureCallback
import com.ixnoro.ui.BaseActivity
import com.ixnoro.ui.UIMessage
import com.ixnoro.ui.UIMessageType
import com.ixnoro.ui.main.account.state.ACCOUNT_VIEW_STATE_BUNDLE_KEY
import com.ixnoro.ui.main.account.state.AccountViewState
import com.ixnoro.ui.setVisible
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * stateChangeListener, uiCommunicationListener and the overridden cancelActiveJobs come from the
 * base classes; the layout id is passed to the superclass constructor.
 */
@AndroidEntryPoint(BaseAccountFragment::class)
class AccountFragment : Hilt_AccountFragment(R.layout.fragment_account), View.OnClickListener
{

    // Glide request manager supplied by Hilt, used to load the profile image.
    @Inject
    lateinit var requestManager: RequestManager

    // activityViewModels returns the instance held by the host activity, so it outlives this
    // fragment and is shared with other fragments that obtain it the same way.
    private val viewModel: AccountViewModel by activityViewModels()

    // Bound to the fragment's view, so it is usable only between onViewCreated and the view's
    // destruction.
    private val binding by viewBinding(FragmentAccountBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the shared view model to cancel its jobs before this screen restores any state.
        cancelActiveJobs()
        // A missing or null entry under the key leaves the view model untouched; an entry of
        // another type makes the cast throw.
        savedInstanceState?.let { inState ->
            (inState[ACCOUNT_VIEW_STATE_BUNDLE_KEY] as AccountViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickListeners()
        subscribeObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge follows the current seen flag after returning from
        // another screen.
        updatePremiumBadge()
    }

    private fun updatePremiumBadge() {
        // Tied to the view's lifecycle, so the check is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The badge is visible only while the premium screen has not been seen.
            val premiumSeen = viewModel.isPremiumScreenSeen()
            binding.imagePremiumNewBadge.setVisible(!premiumSeen)
        }
    }

    override fun cancelActiveJobs(){
        viewModel.cancelActiveJobs()
    }

    private fun setOnClickListeners() {
        binding.apply {
            imageProfile.setOnClickListener(this@AccountFragment)
            buttonEditProfile.setOnClickListener(this@AccountFragment)
            textAccountUsername.setOnClickListener(this@AccountFragment)
            textPreferences.setOnClickListener(this@AccountFragment)
            root.findViewById<View>(R.id.text_change_password).setOnClickListener(this@AccountFragment)
            textAbout.setOnClickListener(this@AccountFragment)
            textSendFeedback.setOnClickListener(this@AccountFragment)
            textInviteFriend.setOnClickListener(this@AccountFragment)
            logoutButton.setOnClickListener(this@AccountFragment)
            textPremium.setOnClickListener(this@AccountFragment)
        }
    }


    override fun onClick(view: View?) {

        // A null view matches no branch, so the click is ignored.
        when(view?.id) {

            R.id.image_profile,
            R.id.text_account_username,
            R.id.button_edit_profile -> {
                // Prepares the edit fields in the shared view model before navigating, so the
                // update screen finds them set.
                viewModel.initUpdateInputFields()
                findNavController().navigate(R.id.action_accountFragment_to_updateAccountFragment)
            }

            R.id.text_preferences -> {
                findNavController().navigate(R.id.action_accountFragment_to_preferencesFragment)
            }

            R.id.text_change_password -> {
                findNavController().navigate(R.id.action_accountFragment_to_changePasswordFragment)
            }

            R.id.text_about -> {
                findNavController().navigate(R.id.action_accountFragment_to_informationFragment)
            }

            R.id.text_send_feedback -> {
                // Skipped when the fragment is detached and has no context.
                context?.let {
                    composeEmailFeedbackMessage(it)
                }
            }

            R.id.text_invite_friend -> {
                composeInviteFriendMessage()
            }

            R.id.logout_button -> {
                showLogoutDialog()
            }

            R.id.text_premium -> {
                // Requires the host to be a BaseActivity; otherwise the cast throws
                // ClassCastException.
                val baseActivity = activity as BaseActivity
                baseActivity.navPremiumActivity()
            }
        }
    }

    private fun composeEmailFeedbackMessage(context: Context){

        // Must run before getDebugDeviceInfo, which calls DeviceName.getDeviceName.
        DeviceName.init(context)

        val recipient = arrayOf(getString(R.string.email_feedback_address))
        val subject = getString(R.string.email_feedback_subject)
        val emailBody = getString(R.string.email_feedback_body, getDebugDeviceInfo())

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, recipient)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }
        // With no app able to handle mailto, the tap does nothing and the user gets no message.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    private fun getDebugDeviceInfo(): String{
        // On API 30 the result reads "Platform: Android", then "Device: " with brand and model
        // name, then "API Level: 30", a blank line and the app version.
        var returnString = "Platform: Android"
        returnString += "\nDevice: ${Build.BRAND}, ${DeviceName.getDeviceName()}"
        returnString += "\nAPI Level: ${Build.VERSION.SDK_INT}"
        returnString += "\n\nApp version: 1.2.2"
        return returnString
    }

    private fun composeInviteFriendMessage(){
        val playStoreLink = getString(R.string.app_link_google_play)
        val appStoreLink = getString(R.string.app_link_app_store)
        val userFullName = viewModel.getUserName()
        val message = getString(
            R.string.invite_friend_message,
            userFullName,
            playStoreLink,
            appStoreLink
        )

        // The chooser offers any app that accepts plain text; if none can be started, a short
        // toast is shown instead.
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
            try {
                startActivity(Intent.createChooser(this, "Invite friend.."))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show()
            }
        }

    }


    private fun showLogoutDialog(){
        // Logout runs only on confirmation; cancel does nothing, so the session stays as it is.
        val callback: AreYouSureCallback = object: AreYouSureCallback{

            override fun proceed() {
                viewModel.logout()
            }

            override fun cancel() {
                
            }
        }
        // The dialog is shown by whoever implements uiCommunicationListener; the message text is
        // empty, and the title, body and confirm label travel in the dialog type.
        uiCommunicationListener.onUIMessageReceived(
            UIMessage(
                "",
                uiMessageType = UIMessageType.AreYouSureDialog(
                    title = getString(R.string.log_out_of_ixnoro),
                    body = getString(R.string.are_you_sure_logout),
                    posBtnText = getString(R.string.log_out),
                    callback = callback
                )
            )
        )
    }


    private fun subscribeObservers(){
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // creating the view again does not register duplicates.
        viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            stateChangeListener.onDataStateChange(dataState)
        })

        viewModel.accountProperties.observe(viewLifecycleOwner, {
            Timber.tag("AppDebug").d("AccountFragment: subscribeObservers: accountProperties = $it")
            // Null properties leave the fields as they were.
            if(it != null){
                setAccountDataFields(it)
            }
        })
    }

    private fun setAccountDataFields(accountProperties: AccountProperties){
        binding.apply {
            // If the image fails to load, the default account icon is shown instead; circleCrop
            // crops whichever image is shown to a circle.
            requestManager
                .load(accountProperties.image)
                .error(R.drawable.ic_baseline_account_circle_100)
                .circleCrop()
                .into(imageProfile)

            textAccountUsername.text = accountProperties.username

            // The premium label is visible only for premium accounts.
            textPremiumStatus.setVisible(accountProperties.isPremium)
        }
    }
}
