// Stand-in for Google Sign-In (play-services-auth) GoogleSignIn, written for this project from the app's calls.
// No Google account is involved: the result Intent names the account's e-mail in a plain extra; no token is checked.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleSignIn {

    /**
     * Extra of the sign-in result Intent holding the signed-in account's e-mail. A test (or whoever answers the
     * sign-in intent) puts it in the result data; without it the sign-in counts as cancelled.
     */
    const val EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.api.signin.STAND_IN_ACCOUNT_EMAIL"

    /** Status code of a sign-in the user cancelled. */
    const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity.applicationContext)

    /** The account named by [EXTRA_ACCOUNT_EMAIL]; a failed Task with ApiException(12501) when data or the extra is missing. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_ACCOUNT_EMAIL)
        return if (email.isNullOrBlank()) {
            Task(null, ApiException(SIGN_IN_CANCELLED))
        } else {
            Task(GoogleSignInAccount(email), null)
        }
    }
}
