/*
 * Turns authentication events into AuthRepository requests and keeps the token, login fields and
 * registration fields in the view state. The setters change the current state object in place and
 * republish it only when the new value differs. cancelActiveJobs stops the repository's work and
 * resets the event, so the screen drops the cancelled request's results.
 */
package com.ixnoro.ui.auth

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.ixnoro.models.AuthToken
import com.ixnoro.repository.auth.AuthRepository
import com.ixnoro.ui.BaseViewModel
import com.ixnoro.ui.DataState
import com.ixnoro.ui.auth.state.AuthStateEvent
import com.ixnoro.ui.auth.state.AuthViewState
import com.ixnoro.ui.auth.state.LoginFields
import com.ixnoro.ui.auth.state.RegistrationFields

class AuthViewModel @ViewModelInject constructor(
    val authRepository: AuthRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel<AuthStateEvent, AuthViewState>() {

    // Set once the confirmation of the link that opened the app was sent.
    var sentEmailConfirmRequest = false

    init {
        // An empty database gets its built-in workouts on first use.
        authRepository.initDatabaseCheck()
    }

    override fun handleStateEvent(stateEvent: AuthStateEvent): LiveData<DataState<AuthViewState>> {
        // Each event maps to one repository LiveData. The switchMap in BaseViewModel stops
        // following the previous one when a new event arrives.
        return when (stateEvent) {
            is AuthStateEvent.LoginAttemptEvent ->
                authRepository.loginWithMailAndPassword(stateEvent.email, stateEvent.password)
            is AuthStateEvent.LoginSocialEvent ->
                authRepository.loginSocial(stateEvent.accessToken, stateEvent.socialLoginType)
            is AuthStateEvent.RegisterAttemptEvent ->
                authRepository.registerNormal(stateEvent.email, stateEvent.password, stateEvent.confirm_password)
            is AuthStateEvent.CheckPreviousAuthEvent -> authRepository.checkPreviousAuthUser()
            is AuthStateEvent.ConfirmEmailEvent -> authRepository.attemptEmailConfirm(stateEvent.key)
            is AuthStateEvent.None -> liveData { emit(DataState()) }
        }
    }

    override fun initNewViewState(): AuthViewState = AuthViewState()

    fun setAuthToken(authToken: AuthToken) {
        val update = getCurrentViewStateOrNew()
        // The state object is changed in place, so the equality check has to run before the
        // assignment. Without it, an equal value would still notify observers. The other two
        // setters follow the same pattern.
        if (update.authToken == authToken) return
        update.authToken = authToken
        setViewState(update)
    }

    fun setLoginFields(loginFields: LoginFields) {
        val update = getCurrentViewStateOrNew()
        if (update.loginFields == loginFields) return
        update.loginFields = loginFields
        setViewState(update)
    }

    fun setRegistrationFields(registrationFields: RegistrationFields) {
        val update = getCurrentViewStateOrNew()
        if (update.registrationFields == registrationFields) return
        update.registrationFields = registrationFields
        setViewState(update)
    }

    /**
     * Null when no view state was ever set or it holds no registration fields.
     */
    fun getRegistrationEmail(): String? = viewState.value?.registrationFields?.registration_email

    fun cancelActiveJobs() {
        authRepository.cancelActiveJobs()
        // None makes switchMap swap to a single empty DataState, so the screen stops following the
        // cancelled request's LiveData.
        setStateEvent(AuthStateEvent.None)
    }

    override fun onCleared() {
        super.onCleared()
        // When the ViewModel is cleared, the repository's jobs are stopped without touching the
        // state event.
        authRepository.cancelActiveJobs()
    }
}
