// Stand-in for Google auth (play-services-auth) GoogleAuthUtil, written for this project from the app's calls.
// getToken asks no server: it returns the stand-in token "google:" + e-mail, which the backend replacement accepts.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context

object GoogleAuthUtil {

    /** "google:" + the account's e-mail; null when there is no account. */
    @JvmStatic
    fun getToken(context: Context?, account: Account?, scope: String): String? = account?.let { "google:" + it.name }
}
