// Stand-in for Google Sign-In (play-services-auth) GoogleSignInOptions and its Builder, written for this project
// from the app's calls. The options are only stored; the stand-in asks no server for an ID token.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(
    val requestsEmail: Boolean,
    val requestsProfile: Boolean,
    val serverClientId: String?
) {
    class Builder(options: GoogleSignInOptions) {
        private var email = options.requestsEmail
        private var profile = options.requestsProfile
        private var serverClientId = options.serverClientId

        fun requestEmail(): Builder = apply { email = true }
        fun requestProfile(): Builder = apply { profile = true }
        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }
        fun build(): GoogleSignInOptions = GoogleSignInOptions(email, profile, serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(requestsEmail = false, requestsProfile = false, serverClientId = null)
    }
}
