// Stand-in for Google Sign-In (play-services-auth) GoogleSignInClient, written for this project from the app's calls.
// Its sign-in intent only names the app's own package (launcher); it carries nothing secret and opens no account chooser.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import android.util.Log

class GoogleSignInClient internal constructor(private val context: Context) {
    /** An Intent for the app's launcher package, to be started for a result; the result carries GoogleSignIn.EXTRA_ACCOUNT_EMAIL. */
    val signInIntent: Intent
        get() = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)

    /** Nothing is kept between sign-ins, so this only logs. */
    fun signOut() {
        Log.d("GoogleSignInStandIn", "signOut")
    }
}
