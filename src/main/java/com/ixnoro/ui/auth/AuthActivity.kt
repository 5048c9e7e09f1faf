/*
 * Hosts the sign-in flow: it shows the authentication navigation graph and moves the user to
 * MainActivity once a valid session token exists. On creation it inflates the layout, registers
 * observers, makes sure a NavHostFragment fills the container, and asks the view model whether a
 * user is already signed in. A token arriving in dataState is copied into the view state, whose
 * observer hands it to the session manager, and the manager's cached token then triggers the
 * switch to MainActivity. Response messages in dataState drive the other steps: the finished
 * previous-user check reveals the auth screens and may confirm an email from an app link, and a
 * confirmed email leads to automatic login or a success dialog.
 */
package com.ixnoro.ui.auth

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.ixnoro.R
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.auth.state.AuthStateEvent
import com.ixnoro.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.ixnoro.databinding.ActivityAuthBinding
import timber.log.Timber

@AndroidEntryPoint(BaseAuthActivity::class)
class AuthActivity: Hilt_AuthActivity() {

    /**
     * Activity-scoped, so the view model and its sentEmailConfirmRequest flag survive rotation
     * while this activity instance is recreated.
     */
    private val viewModel: AuthViewModel by viewModels()
    private lateinit var binding: ActivityAuthBinding
    /**
     * Belongs to this instance only, so a recreated activity wires the action bar again against
     * its own NavController.
     */
    private var isActionBarSetUp = false

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("AppDebug").e("AuthActivity: onCreate: ...")
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCollapseToolbar()
        subscribeObservers()
        // Creates a nav host only when the fragment manager has none in the container, so after
        // recreation the restored host and its back stack are kept.
        onRestoreInstanceState()

        checkPreviousAuthUser()

    }

    private fun setCollapseToolbar() {
        setSupportActionBar(binding.authToolbar)
        if(resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            // keep the app bar collapsed in landscape mode
            binding.authAppBar.setExpanded(false, false)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.tag("AppDebug").e("AuthActivity: onNewIntent: ...")
        super.onNewIntent(intent)
        //The intent in our activity is the intent sent to start the activity and
        // we need to update that when onNewIntent is called.
        setIntent(intent)

        // A new intent may carry a new email link, so the check runs again and the flag is cleared
        // to let onFinishCheckPreviousAuthUser handle that link.
        checkPreviousAuthUser()
        viewModel.sentEmailConfirmRequest = false
    }

    override fun onResume() {
        super.onResume()
        // Done in the first onResume, when the NavHost created in onCreate has been committed and
        // can be found by its container id; each call adds a destination listener.
        if (!isActionBarSetUp) {
            setupActionBarWithNavController()
            isActionBarSetUp = true
        }
    }

    private fun onRestoreInstanceState(){
        val navHost = supportFragmentManager.findFragmentById(R.id.authFragmentsContainer)
        navHost?.let{

        }?: createNavHost()
    }

    private fun createNavHost(){
       val navHost = NavHostFragment.create(R.navigation.auth_nav_graph)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.authFragmentsContainer,
                navHost,
                getString(R.string.AuthNavHost)
            )
            .setPrimaryNavigationFragment(navHost)//set this NavHost is the primary.
            .commit()
    }

    private fun subscribeObservers(){

        viewModel.dataState.observe(this, { dataState ->
            onDataStateChange(dataState)
            // getContentIfNotHandled consumes the event, so a re-delivered dataState does not set
            // the same token twice.
            dataState.success?.let { success ->
                success.data?.let { event ->
                    event.getContentIfNotHandled()?.let { data ->
                        data.authToken?.let { authToken ->
                            viewModel.setAuthToken(authToken)
                        }
                    }
                }
                // react to the message of a finished request
                success.response?.let { event ->
                    event.peekContent().message?.let { message ->
                        if(message == SuccessHandling.RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE){
                            // The message is read with peekContent, which leaves the event
                            // unconsumed, so each delivery of this dataState runs the matching
                            // branch again.
                            onFinishCheckPreviousAuthUser()
                        }else if(message == SuccessHandling.SUCCESS_CONFIRM_EMAIL_RESPONSE){
                            autoLoginAfterEmailVerified()
                        }
                    }
                }
            }
        })

        // Any token present in the view state is passed to the session manager, which publishes it
        // through cachedToken below.
        viewModel.viewState.observe(this, { viewState ->
            viewState.authToken?.let { authToken ->
                //triggers login for Session Manager
                sessionManager.login(authToken)
            }
        })

        sessionManager.cachedToken.observe(this, {authToken ->
            if(authToken != null){
                // An account_pk of -1 or a null token counts as signed out, so the activity stays
                // on the auth screens.
                if(authToken.account_pk != -1
                    && authToken.token != null){
                        navMainActivity()
                }
            }

        })



    }

    /**
     * Uses the email and password kept from registration to sign in right after confirmation; if
     * either is missing or blank, the success dialog is shown instead.
     */
    private fun autoLoginAfterEmailVerified() {
        viewModel.viewState.value?.registrationFields?.let { registrationFields ->
            val registrationEmail = registrationFields.registration_email
            val registrationPass = registrationFields.registration_password
            if(!registrationEmail.isNullOrBlank() && !registrationPass.isNullOrBlank()){
                viewModel.setStateEvent(
                    AuthStateEvent.LoginAttemptEvent(
                        registrationEmail,
                        registrationPass
                    )
                )
            }else{
                showVerifiedMailSuccessDialog()
            }
        }?: showVerifiedMailSuccessDialog()
    }

    private fun showVerifiedMailSuccessDialog(){
        val dialog = MaterialDialog(this)
        // The dialog closes only through the two buttons below, which call dismiss themselves.
        dialog.noAutoDismiss()
        dialog.customView(R.layout.layout_success_ferified_email_popup, noVerticalPadding = true)
        dialog.cornerRadius(15f)
        val buttonClose = dialog.findViewById<AppCompatImageView>(R.id.button_close_verified_email_popup)
        val buttonOk = dialog.findViewById<AppCompatButton>(R.id.button_ok_popup)
        buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        buttonOk.setOnClickListener {
                    try{
                        dialog.dismiss()
                        // Sends the user back to login only from the register or forgot-password
                        // screens; on any other destination the dialog just closes. Navigation
                        // errors are logged instead of crashing.
                        val navController = findAuthNavController()
                        navController.currentDestination?.let { currentDestination ->
                            when(currentDestination.id) {
                                R.id.registerFragment -> {
                                    navController.navigate(R.id.action_registerFragment_to_loginFragment)
                                }
                                R.id.forgotPasswordFragment -> {
                                    navController.navigate(R.id.action_forgotPasswordFragment_to_loginFragment)
                                }
                            }
                        }
                    }catch (e: Exception){
                        Timber.tag("AppDebug").e( "AuthActivity: showVerifiedMailSuccessDialog: $e")
                    }
        }
        dialog.show()
    }

    private fun navMainActivity(){
        Intent(this@AuthActivity, MainActivity::class.java).also {
            startActivity(it)
            // Finishing removes the auth screens from the back stack, so Back from MainActivity
            // does not return here.
            finish()
        }
    }

    private fun checkPreviousAuthUser(){
        viewModel.setStateEvent(AuthStateEvent.CheckPreviousAuthEvent)
    }

    private fun onFinishCheckPreviousAuthUser(){
        // Hides the splash icon and shows the toolbar and fragments only after the previous-user
        // check, so a signed-in user moves on without seeing the login form.
        binding.imgIxnoroIcon.visibility = View.GONE
        binding.authParentLayout.background = resources.getDrawable(R.drawable.design_gradient_account_bg, null)
        binding.authAppBar.visibility = View.VISIBLE
        binding.authFragmentsContainer.visibility = View.VISIBLE

        // Stops the same link from being confirmed again when the check finishes a second time,
        // for example after rotation.
        if(!viewModel.sentEmailConfirmRequest){
            handleAppLinkIntent()
        }
    }


    // sends the email confirmation request when the activity was opened from an email link
    private fun handleAppLinkIntent() {
        val intent = getIntent()
       if(intent.action == Intent.ACTION_VIEW){
           val data = intent.data
           data?.let { emailLink ->
               val sessionToken = emailLink.lastPathSegment
               viewModel.setStateEvent(
                   AuthStateEvent.ConfirmEmailEvent(
                       sessionToken
                   )
               )
               // set the boolean to true to indicate we send request to check the session
               viewModel.sentEmailConfirmRequest = true
           }

        }
    }

    override fun showProgressBar(show: Boolean) {
        if(show){
            // Uses GONE rather than INVISIBLE, so a hidden bar takes no layout space.
            binding.progressBar.visibility = View.VISIBLE
        }else{
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun setupActionBarWithNavController(){

        // loginFragment is the only top-level destination, so it shows no Up arrow; the other
        // screens do.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(R.id.loginFragment)
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        NavigationUI.setupActionBarWithNavController(
            this,
            findAuthNavController(),
            appBarConfiguration
        )
    }

    // we want to return NavController tied from the NavHostFragment
   internal fun findAuthNavController(): NavController {
        // Finds the controller through the container's view id, which works only after the NavHost
        // transaction has been committed; this is why action bar setup waits for onResume.
        return findNavController(R.id.authFragmentsContainer)
    }

    fun setAppBarTitle(title: String?){
        // Sets the title on the collapsing toolbar layout rather than the action bar; null clears
        // it.
        binding.authToolbarLayout.title = title
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("AppDebug").e("AuthActivity: onDestroy: ...")
    }
}
