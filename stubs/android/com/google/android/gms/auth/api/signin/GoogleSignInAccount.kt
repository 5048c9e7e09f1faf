// Stand-in for Google Sign-In (play-services-auth) GoogleSignInAccount, written for this project from the app's calls.
// Holds only the e-mail handed back in the sign-in result and the android.accounts.Account built from it.
package com.google.android.gms.auth.api.signin

import android.accounts.Account

class GoogleSignInAccount(val email: String) {
    val account: Account?
        get() = Account(email, "com.google")
}
