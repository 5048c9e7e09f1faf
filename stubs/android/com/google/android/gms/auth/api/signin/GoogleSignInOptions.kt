// Stand-in for Google Sign-In (play-services-auth) GoogleSignInOptions and its Builder, written for this project
// from the app's calls. Nothing reads the options, so none are kept; the stand-in asks no server for an ID token.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestEmail(): Builder = this
        fun requestProfile(): Builder = this
        fun requestIdToken(serverClientId: String): Builder = this
        fun build(): GoogleSignInOptions = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
