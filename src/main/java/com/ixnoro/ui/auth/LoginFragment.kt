/*
 * Runs the login screen, turning typed credentials and Facebook or Google sign-in results into
 * AuthStateEvents sent to the activity-scoped AuthViewModel. onViewCreated binds the view, then
 * sets up styling, click handlers, input listeners and observers in turn. Social sign-ins start
 * through the Facebook LoginManager or startActivityForResult. They return through
 * onActivityResult, which routes each result to the Google handler or the Facebook callback. Typed
 * text is saved to the view model in onDestroyView and written back by the viewState observer, so
 * it survives leaving and returning to this screen.
 */
package com.ixnoro.ui.auth

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.appbar.AppBarLayout
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.databinding.FragmentLoginBinding
import com.ixnoro.ui.auth.state.AuthStateEvent
import com.ixnoro.ui.auth.state.LoginFields
import com.ixnoro.ui.auth.state.SocialLoginType
import com.ixnoro.ui.displayErrorDialog
import com.ixnoro.ui.displayToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login){

    /**
     * Shared with the host activity, so the same instance, with its saved login fields, outlives
     * this fragment's view.
     */
    val viewModel : AuthViewModel by activityViewModels()
    private var _binding: FragmentLoginBinding? = null
    /**
     * Only valid between onViewCreated and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var gso : GoogleSignInOptions
    /**
     * Receives the Facebook activity results forwarded from onActivityResult and passes them to
     * fbResultsCallback once setFacebookLogin has registered it.
     */
    private val callbackManager = CallbackManager.Factory.create()
    lateinit var mGoogleSignInClient: GoogleSignInClient

    private val fbResultsCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult?) {
            result?.let {
                // The access token is sent on only when the user granted the email permission in
                // this login; otherwise an error dialog is shown and no event is raised.
                if(it.recentlyGrantedPermissions.contains("email")) {
                    result.accessToken?.token?.let { token -> viewModel.setStateEvent(
                            AuthStateEvent.LoginSocialEvent(token, SocialLoginType.FACEBOOK))
                    }
                } else {
                    activity?.let { displayErrorDialog(it, getString(R.string.missing_email_permission)) }
                }
            }
            // Runs on every success, with or without the email permission, so the Facebook SDK
            // session is dropped once the token has been handled.
            LoginManager.getInstance().logOut()
        }

        override fun onCancel() {
            Timber.tag("AppDebug").e("LauncherFragment: onCancel..")
        }

        override fun onError(error: FacebookException) {
            Timber.tag("AppDebug").e("LauncherFragment: onError: ${error.message}")
            activity?.let { displayErrorDialog(it, error.localizedMessage) }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLoginBinding.bind(view)

        (activity as AuthActivity).setAppBarTitle(getString(R.string.welcome))
        setHasOptionsMenu(true) // for handle back arrow

        setSpannableText()
        setClickListeners()
        setInputChangeListeners()
        subscribeObservers()
    }

    private fun setSpannableText() {
        val ss = SpannableString(getString(R.string.or_sign_up))
        // Both spans cover index 3 to the end; for a 14-character string, characters 3 through 13
        // turn blue and bold while the first three keep the default style. The string needs at
        // least 3 characters.
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue_app_theme)), 3, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), 3, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textOrSignUp.text = ss
    }

    private fun setClickListeners() {
        binding.loginButton.setOnClickListener {
            login()
        }

        binding.textOrSignUp.setOnClickListener {
            navRegistration()
        }

        binding.forgotPassword.setOnClickListener {
            navForgotPassword()
        }

        setFacebookLogin()
        setGoogleLogin()
    }

    private fun setInputChangeListeners() {
        with(binding) {
            // Editing a field clears the error flag set by isThereBlankField or
            // setErrorFieldsText.
            editTextLoginInputEmail.doOnTextChanged{ text, start, before, count -> inputLayoutLoginEmail.error = null }
            editTextLoginInputPassword.doOnTextChanged{ text, start, before, count -> inputLayoutLoginPassword.error = null }
        }
    }

    fun subscribeObservers() {
        // Only an error that carries a response message reaches setErrorFieldsText; a null state
        // or any null link in the chain is ignored.
        viewModel.dataState.observe(viewLifecycleOwner) { dataState ->
            dataState?.error?.peekContent()?.response?.message?.let {
                setErrorFieldsText(it)
            }
        }
        // Restores the text saved in onDestroyView; each field is set only when its saved value is
        // non-null.
        viewModel.viewState.observe(viewLifecycleOwner){ viewState ->
            viewState.loginFields?.let { loginFields ->
                loginFields.login_email?.let { binding.editTextLoginInputEmail.setText(it) }
                loginFields.login_password?.let { binding.editTextLoginInputPassword.setText(it) }
            }
        }

    }

    private fun login() {
        // No event is sent when either field is blank; the blank fields are flagged instead.
        if(!isThereBlankField()) {
            viewModel.setStateEvent(
                    AuthStateEvent.LoginAttemptEvent(
                            binding.editTextLoginInputEmail.text.toString(),
                            binding.editTextLoginInputPassword.text.toString()
                    ))
        }
    }

    private fun isThereBlankField(): Boolean {
        var hasBlank = false
        with(binding) {
            if(editTextLoginInputEmail.text.isNullOrBlank()){
                // A single-space error marks the field as invalid without showing any message
                // text.
                inputLayoutLoginEmail.error = " "
                hasBlank = true
            }
            if(editTextLoginInputPassword.text.isNullOrBlank()){
                inputLayoutLoginPassword.error = " "
                hasBlank = true
            }
        }
        return hasBlank
    }

    private fun setErrorFieldsText(msg: String) {
        // Only the invalid-email message is shown, on the email field; any other message is
        // ignored here.
        when(msg) {
            LoginFields.LoginError.NOT_VALID_EMAIL -> binding.inputLayoutLoginEmail.error = msg
        }
    }

    private fun setFacebookLogin() {
        LoginManager.getInstance().registerCallback(callbackManager, fbResultsCallback)
        binding.buttonFbLogin.setOnClickListener {
            // The result comes back through onActivityResult and callbackManager to
            // fbResultsCallback.
            LoginManager.getInstance().logIn(this, arrayListOf("public_profile", "email"))
        }
    }

    private fun setGoogleLogin() {
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(getString(R.string.google_client_id_web)).build()

        // Must be set before the button is tapped; the click handler and googleHandleSignInResult
        // both use this client.
        mGoogleSignInClient = GoogleSignIn.getClient(activity as AuthActivity, gso)

        binding.buttonGoogleLogin.setOnClickListener {
            // The result returns in onActivityResult under the same request code.
            startActivityForResult(mGoogleSignInClient.signInIntent, Constants.RC_GOOGLE_SIGN_IN)
        }
    }

    private fun googleHandleSignInResult(data: Intent?) {
        // Runs on the IO dispatcher because getToken blocks; dialogs, toasts and the view model
        // event are switched back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // getResult throws ApiException when sign-in failed, which the first catch
                // handles.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                val token = GoogleAuthUtil.getToken(context, account?.account, "oauth2:https://www.googleapis.com/auth/plus.login")
                token?.let {
                    withContext(Dispatchers.Main){
                        viewModel.setStateEvent(AuthStateEvent.LoginSocialEvent(token, SocialLoginType.GOOGLE)) }
                }
                // Reached only when nothing above threw, so the client is signed out after each
                // successful token request.
                mGoogleSignInClient.signOut()
            } catch (e: ApiException){
                Timber.tag("AppDebug").e("LauncherFragment: googleHandleSignInResult: failed code = ${e.statusCode}")
                // no message for status code 12501
                if(e.statusCode != 12501){
                    withContext(Dispatchers.Main) {
                        activity?.let { displayToast(it, ErrorHandling.ERROR_FAILED_CONNECT_GOOGLE) }
                    }
                }

            } catch (e: UserRecoverableAuthException) {
                // Caught before the general Exception, so its message appears in a dialog rather
                // than the generic toast.
                withContext(Dispatchers.Main) {
                    activity?.let { displayErrorDialog(it, e.message) }
                }
            } catch (e: Exception) {
                // getToken's other failures: no network (IOException) or a GoogleAuthException
                withContext(Dispatchers.Main) {
                    activity?.let { displayToast(it, ErrorHandling.ERROR_FAILED_CONNECT_GOOGLE) }
                }
            }
        }
    }

    private fun navRegistration(){
        (activity as AuthActivity).setAppBarTitle(getString(R.string.sign_up))
        findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
    }

    private fun navForgotPassword(){
        // The app bar is collapsed without animation before moving to the forgot-password screen;
        // the safe call tolerates a missing view.
        val appBar = (activity as AuthActivity).findViewById<AppBarLayout>(R.id.authAppBar)
        appBar?.setExpanded(false, false)
        (activity as AuthActivity).setAppBarTitle(getString(R.string.password))
        findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google results are matched by request code; every other result goes to the Facebook
        // callbackManager.
        if (requestCode == Constants.RC_GOOGLE_SIGN_IN) {
            googleHandleSignInResult(data)
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    // set behaviour of back arrow
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home arrow pops this fragment off the navigation back stack and consumes the
                // event.
                findNavController().popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fields are read before _binding is cleared, because binding would throw afterwards;
        // the viewState observer restores them when the view is recreated.
        viewModel.setLoginFields(
                LoginFields(
                        binding.editTextLoginInputEmail.text.toString(),
                        binding.editTextLoginInputPassword.text.toString(),
                )
        )
        _binding = null
    }
}
