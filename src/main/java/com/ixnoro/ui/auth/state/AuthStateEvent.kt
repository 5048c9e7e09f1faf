/*
 * The requests the auth screen can make of AuthViewModel, one for each repository call, plus None
 * for when nothing should be requested.
 */
package com.ixnoro.ui.auth.state

sealed class AuthStateEvent {

    data class LoginAttemptEvent(
        val email: String,
        val password: String
    ) : AuthStateEvent()

    data class LoginSocialEvent(
        val accessToken: String,
        val socialLoginType: SocialLoginType
    ) : AuthStateEvent()

    data class RegisterAttemptEvent(
        val email: String,
        val password: String,
        val confirm_password: String
    ) : AuthStateEvent()

    /**
     * Carries no data, so a single object serves.
     */
    object CheckPreviousAuthEvent : AuthStateEvent()

    // The key from the confirmation link the user opened.
    data class ConfirmEmailEvent(val key: String?) : AuthStateEvent()

    object None : AuthStateEvent()
}
