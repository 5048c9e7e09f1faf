// Stand-in for the Facebook SDK's LoginManager, written for this project from the app's calls.
// logIn opens nothing; a test completes the login with testCompleteLogin, token "facebook:" + e-mail.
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
 * [EXTRA_GRANTED_PERMISSIONS].
 *
 * Test entry point: [testCompleteLogin]. Nothing in the app calls it.
 */
class LoginManager private constructor() {

    private var callbackManager: CallbackManagerImpl? = null
    private var pendingPermissions: List<String>? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        val manager = callbackManager as? CallbackManagerImpl
            ?: throw FacebookException("Unexpected CallbackManager, use CallbackManager.Factory.create()")
        this.callbackManager = manager
        // The result code is ignored: every result gives onSuccess, where the SDK would call
        // onCancel for RESULT_CANCELED.
        manager.registerCallback(REQUEST_CODE_LOGIN) { _, data -> handleResult(data!!, callback) }
    }

    /** Records a login request; nothing is opened. */
    fun logIn(fragment: Fragment, permissions: Collection<String>) {
        pendingPermissions = permissions.toList()
        Log.d(TAG, "logIn requested from ${fragment.javaClass.simpleName} with $permissions (stand-in: waits for a test)")
    }

    /** Nothing is kept between logins, so there is nothing to forget. */
    fun logOut() {
    }

    private fun handleResult(data: Intent, callback: FacebookCallback<LoginResult>): Boolean {
        val requested = pendingPermissions ?: emptyList()
        pendingPermissions = null
        val granted = data.getStringArrayListExtra(EXTRA_GRANTED_PERMISSIONS)?.toSet() ?: requested.toSet()
        callback.onSuccess(LoginResult(AccessToken("facebook:" + data.getStringExtra(EXTRA_EMAIL)), granted))
        return true
    }

    companion object {
        private const val TAG = "FacebookLoginStandIn"

        /** Request code of the login's activity result. */
        const val REQUEST_CODE_LOGIN = 64206
        const val EXTRA_EMAIL = "com.facebook.login.STAND_IN_EMAIL"
        const val EXTRA_GRANTED_PERMISSIONS = "com.facebook.login.STAND_IN_GRANTED_PERMISSIONS"

        private val sharedInstance by lazy { LoginManager() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getInstance(): LoginManager = sharedInstance

        // ---- test entry points ----

        /**
         * Completes the pending login as the user [email], granting [grantedPermissions] (default: those logIn asked
         * for): the registered FacebookCallback gets onSuccess with token "facebook:" + email, posted to the main looper.
         */
        @JvmStatic
        @JvmOverloads
        fun testCompleteLogin(email: String, grantedPermissions: Set<String>? = null) {
            check(sharedInstance.pendingPermissions != null) { "Facebook login stand-in: no logIn is pending" }
            val manager = checkNotNull(sharedInstance.callbackManager) { "Facebook login stand-in: no callback registered" }
            val data = Intent().putExtra(EXTRA_EMAIL, email)
            grantedPermissions?.let { data.putStringArrayListExtra(EXTRA_GRANTED_PERMISSIONS, ArrayList(it)) }
            mainHandler.post { manager.onActivityResult(REQUEST_CODE_LOGIN, Activity.RESULT_OK, data) }
        }
    }
}
