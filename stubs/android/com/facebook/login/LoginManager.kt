// Stand-in for the Facebook SDK's LoginManager, written for this project from the app's calls.
// logIn opens nothing; a test completes the login with the test* entry points, token "facebook:" + e-mail.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException

/**
 * The login result travels as an activity result for [REQUEST_CODE_LOGIN] through the CallbackManager that
 * registerCallback was given, as the app forwards onActivityResult to it. The result Intent holds [EXTRA_EMAIL] and
 * [EXTRA_GRANTED_PERMISSIONS] (RESULT_OK), or [EXTRA_ERROR]; RESULT_CANCELED means cancelled.
 *
 * Test entry points: [testCompleteLogin], [testCancelLogin], [testFailLogin], [testIsLoginPending]. Nothing in the
 * app calls them.
 */
class LoginManager private constructor() {

    private var callbackManager: CallbackManagerImpl? = null
    private var pendingPermissions: List<String>? = null

    /** The token of the last completed login, until logOut. */
    var currentAccessToken: AccessToken? = null
        private set

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        val manager = callbackManager as? CallbackManagerImpl
            ?: throw FacebookException("Unexpected CallbackManager, use CallbackManager.Factory.create()")
        this.callbackManager = manager
        manager.registerCallback(REQUEST_CODE_LOGIN) { resultCode, data -> handleResult(resultCode, data, callback) }
    }

    /** Records a login request; nothing is opened. */
    fun logIn(fragment: Fragment, permissions: Collection<String>) {
        pendingPermissions = permissions.toList()
        Log.d(TAG, "logIn requested from ${fragment.javaClass.simpleName} with $permissions (stand-in: waits for a test)")
    }

    fun logOut() {
        currentAccessToken = null
    }

    private fun handleResult(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>): Boolean {
        val requested = pendingPermissions ?: emptyList()
        pendingPermissions = null
        val error = data?.getStringExtra(EXTRA_ERROR)
        val email = data?.getStringExtra(EXTRA_EMAIL)
        when {
            error != null -> callback.onError(FacebookException(error))
            resultCode == Activity.RESULT_CANCELED || email.isNullOrBlank() -> callback.onCancel()
            else -> {
                val granted = data?.getStringArrayListExtra(EXTRA_GRANTED_PERMISSIONS)?.toSet() ?: requested.toSet()
                val token = AccessToken("facebook:$email", granted)
                currentAccessToken = token
                callback.onSuccess(LoginResult(token, granted, requested.toSet() - granted))
            }
        }
        return true
    }

    companion object {
        private const val TAG = "FacebookLoginStandIn"

        /** Request code of the login's activity result. */
        const val REQUEST_CODE_LOGIN = 64206
        const val EXTRA_EMAIL = "com.facebook.login.STAND_IN_EMAIL"
        const val EXTRA_GRANTED_PERMISSIONS = "com.facebook.login.STAND_IN_GRANTED_PERMISSIONS"
        const val EXTRA_ERROR = "com.facebook.login.STAND_IN_ERROR"

        private val sharedInstance by lazy { LoginManager() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getInstance(): LoginManager = sharedInstance

        // ---- test entry points ----

        /** True after logIn until the login is completed, cancelled or failed. */
        @JvmStatic
        fun testIsLoginPending(): Boolean = sharedInstance.pendingPermissions != null

        /**
         * Completes the pending login as the user [email], granting [grantedPermissions] (default: those logIn asked
         * for): the registered FacebookCallback gets onSuccess with token "facebook:" + email, posted to the main looper.
         */
        @JvmStatic
        @JvmOverloads
        fun testCompleteLogin(email: String, grantedPermissions: Set<String>? = null) {
            val data = Intent().putExtra(EXTRA_EMAIL, email)
            grantedPermissions?.let { data.putStringArrayListExtra(EXTRA_GRANTED_PERMISSIONS, ArrayList(it)) }
            deliver(Activity.RESULT_OK, data)
        }

        /** The user backs out: the registered FacebookCallback gets onCancel (posted to the main looper). */
        @JvmStatic
        fun testCancelLogin() = deliver(Activity.RESULT_CANCELED, null)

        /** The login fails: the registered FacebookCallback gets onError(FacebookException(message)) (posted). */
        @JvmStatic
        fun testFailLogin(message: String) = deliver(Activity.RESULT_OK, Intent().putExtra(EXTRA_ERROR, message))

        private fun deliver(resultCode: Int, data: Intent?) {
            check(sharedInstance.pendingPermissions != null) { "Facebook login stand-in: no logIn is pending" }
            val manager = checkNotNull(sharedInstance.callbackManager) { "Facebook login stand-in: no callback registered" }
            mainHandler.post { manager.onActivityResult(REQUEST_CODE_LOGIN, resultCode, data) }
        }
    }
}
