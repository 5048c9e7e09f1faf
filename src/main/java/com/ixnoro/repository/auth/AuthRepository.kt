/*
 * Handles mail login, social login, registration, email confirmation and restoring a previous
 * session, and returns each result as a LiveData of DataState<AuthViewState>. The network
 * operations first check input locally and, if it fails, return an error LiveData at once.
 * Otherwise they build an anonymous NetworkBoundResource: createCall picks the API endpoint, and
 * handleApiSuccessResponse turns the body into a success or error through onCompleteJob or
 * onErrorReturn, while the cache hooks stay empty. Each resource registers its coroutine Job by
 * name with the JobManager base through setJob. Session restore reads the last email from
 * SharedPreferences, looks up the account and token through the DAOs on IO, and posts the result
 * on Main.
 */
package com.ixnoro.repository.auth

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import com.ixnoro.api.auth.AuthServiceApi
import com.ixnoro.api.auth.network_responses.LoginResponse
import com.ixnoro.api.auth.network_responses.RegistrationResponse
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.PreferenceKeys
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.models.AccountProperties
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.persistance.AuthTokenDao
import com.ixnoro.persistance.ScoresDao
import com.ixnoro.persistance.WodsDao
import com.ixnoro.repository.JobManager
import com.ixnoro.repository.NetworkBoundResource
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import com.ixnoro.ui.auth.state.AuthViewState
import com.ixnoro.ui.auth.state.LoginFields
import com.ixnoro.ui.auth.state.RegistrationFields
import com.ixnoro.ui.auth.state.SocialLoginType
import com.ixnoro.util.AbsentLiveData
import com.ixnoro.util.ApiSuccessResponse
import com.ixnoro.util.GenericApiResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Inherits JobManager under the name "AuthRepository", so every Job passed to setJob by the
 * resources below goes through addJob on this one instance.
 */
class AuthRepository
constructor(
    val wodsDao: WodsDao,
    val scoresDao: ScoresDao,
    val authTokenDao: AuthTokenDao,
    val accountPropertiesDao: AccountPropertiesDao,
    val authServiceApi: AuthServiceApi,
    val sessionManager: SessionManager,
    val sharedPreferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor
) : JobManager("AuthRepository") {

    // Runs in a new IO scope not tied to any lifecycle, so the caller returns at once and nothing
    // waits for the check.
    fun initDatabaseCheck() {
        CoroutineScope(IO).launch {
            // A zero count from getCountGirlsWods is the only case that writes; any non-zero count
            // skips the insert.
            if (wodsDao.getCountGirlsWods() == 0) {
                Timber.tag("AppDebug").e("AuthRepository: initDatabase: No static wods - triggering onCreate db callback..")
                // Writes a placeholder account with pk -1, empty strings and lastSync 0;
                // checkPreviousAuthUser requires pk > -1, so this row can never be restored as a
                // session.
                accountPropertiesDao.insertAndReplace(AccountProperties(-1, "", "", lastSync = 0))
            }
        }
    }


    // Validates the fields locally, then sends the credentials to the login endpoint; it emits an
    // AuthViewState holding the token on success, or an error DataState otherwise.
    fun loginWithMailAndPassword(
        email: String,
        password: String
    ): LiveData<DataState<AuthViewState>> {
        val loginFieldErrors =
            LoginFields(email, password).isValidForLogin()
        // Any result other than NONE is itself passed on as the error message, so the UI gets the
        // validation text without a network call.
        if (!loginFieldErrors.equals(LoginFields.LoginError.NONE)) {
            return returnErrorResponse(loginFieldErrors, ResponseType.None)
        }

        // Arguments are the connectivity flag and three flags; the last two match loginSocial's
        // named shouldCancelIfNoInternet and shouldLoadFromCache, both false, so the result comes only
        // from the network.
        return object : NetworkBoundResource<LoginResponse, Any, AuthViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            false,
            false
        ) {
            // not applicable
            override suspend fun createCacheRequestAndReturn() {}

            // This is called with the data from the api response
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<LoginResponse>) {

                try {
                    // handleSuccessLoginAndGetAuthToken gets the body and the resource's
                    // coroutineScope and returns the token put into the view state; if it throws,
                    // the catch below reports a login error instead of letting the exception
                    // escape.
                    val authToken = handleSuccessLoginAndGetAuthToken(response.body, coroutineScope) // coroutineScope from NetworkBoundResource
                    onCompleteJob(
                        DataState.success(
                            data = AuthViewState(authToken = authToken)
                        )
                    )
                } catch (e: Throwable) {
                    Timber.tag("AppDebug").e(e, "AuthRepository: handleApiSuccessResponse: ")
                    // Any throwable, including one from token handling, becomes the fixed
                    // can't-login message; every error path in this file passes the same two
                    // flags.
                    onErrorReturn(ErrorHandling.ERROR_SOMETHING_WENT_WRONG_CANT_LOGIN, true, false)
                }

            }

            override fun createCall(): LiveData<GenericApiResponse<LoginResponse>> {
                // Login results are not cached, so this request is the only data source;
                // loadFromCache returns AbsentLiveData and updateLocalDb does nothing.
                return authServiceApi.login(email, password)
            }

            // not applicable
            override fun loadFromCache(): LiveData<AuthViewState> {
                return AbsentLiveData.create(false)
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {}

            override fun setJob(job: Job) {
                // Registered under the fixed key "attemptLogin", so repeated login attempts use
                // the same key in JobManager.
                addJob("attemptLogin", job)
            }
        }.asLiveData()
    }

    // No local validation here: the provider's access_token goes straight to the backend, and
    // success and failure are handled exactly as in mail login.
    fun loginSocial(
        access_token: String,
        socialLoginType: SocialLoginType
    ): LiveData<DataState<AuthViewState>> {
        return object : NetworkBoundResource<LoginResponse, Any, AuthViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            shouldCancelIfNoInternet = false,
            shouldLoadFromCache = false
        ) {
            // not applicable
            override suspend fun createCacheRequestAndReturn() {}

            // This is called with the data from the api response
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<LoginResponse>) {

                try {
                    val authToken = handleSuccessLoginAndGetAuthToken(response.body, coroutineScope)
                    onCompleteJob(
                        DataState.success(
                            data = AuthViewState(authToken = authToken)
                        )
                    )
                } catch (e: Throwable) {
                    Timber.tag("AppDebug").e(e, "AuthRepository: handleApiSuccessResponse: ")
                    onErrorReturn(ErrorHandling.ERROR_SOMETHING_WENT_WRONG_CANT_LOGIN, true, false)
                }

            }

            override fun createCall(): LiveData<GenericApiResponse<LoginResponse>> {
                // The when is used as an expression, so it must cover every SocialLoginType;
                // adding a provider needs a branch here.
                return when(socialLoginType) {
                    SocialLoginType.FACEBOOK -> authServiceApi.facebookLogin(access_token)
                    SocialLoginType.GOOGLE -> authServiceApi.googleLogin(access_token)
                }
            }

            // not applicable
            override fun loadFromCache(): LiveData<AuthViewState> {
                return AbsentLiveData.create(false)
            }

            // not applicable
            override suspend fun updateLocalDb(cacheObject: Any?) {}

            override fun setJob(job: Job) {
                // The key includes the enum name, e.g. "loginSocial GOOGLE", so the two providers
                // are registered under different keys.
                addJob("loginSocial " + socialLoginType, job)
            }
        }.asLiveData()
    }

    // Checks email, password and confirmation locally, then calls the register endpoint; success
    // carries no data, only a message saying a confirmation email was sent.
    fun registerNormal(
        email: String,
        password: String,
        confirmPassword: String
    ): LiveData<DataState<AuthViewState>> {
        // Check for input errors
        val registrationFieldsErrors =
            RegistrationFields(email, password, confirmPassword).isValidForRegistration()
        // As in login, a non-NONE result is used directly as the error message shown to the user.
        if (!registrationFieldsErrors.equals(RegistrationFields.FieldErrors.NONE)) {
            return returnErrorResponse(registrationFieldsErrors, ResponseType.None)
        }

        return object : NetworkBoundResource<RegistrationResponse, Any, AuthViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            false,
            false
        ) {
            override fun loadFromCache(): LiveData<AuthViewState> {
                return AbsentLiveData.create(false)
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
                // not applicable
            }

            // not applicable
            override suspend fun createCacheRequestAndReturn() {}

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<RegistrationResponse>) {
                // Three outcomes: a detail equal to the confirm-email-sent constant gives success,
                // any other detail is shown as the error text, and a null detail falls back to the
                // body's toString.
                if (response.body.detail != null) {
                    if (response.body.detail.equals(SuccessHandling.SUCCESS_CONFIRM_EMAIL_ADDRESS_SENT)) {
                        // data is null; only the Response message tells observers that
                        // registration went through.
                        onCompleteJob(
                            DataState.success(
                                data = null,
                                response = Response(
                                    message = SuccessHandling.SUCCESS_CONFIRM_EMAIL_ADDRESS_SENT,
                                    responseType = ResponseType.None
                                )
                            )
                        )
                    } else {
                        onErrorReturn(response.body.detail, true, false)
                    }
                } else {
                    onErrorReturn(response.body.toString(), true, false)
                }

            }

            override fun createCall(): LiveData<GenericApiResponse<RegistrationResponse>> {
                return authServiceApi.register(
                    email,
                    password,
                    confirmPassword
                )
            }

            override fun setJob(job: Job) {
                addJob("attemptRegistration", job)
            }

        }.asLiveData()
    }

    // Sends the key from an email confirmation link to the backend; a null or blank key fails at
    // once with a Dialog-type error, while the field errors above use None.
    fun attemptEmailConfirm(
        key: String?
    ): LiveData<DataState<AuthViewState>> {
        if (key.isNullOrBlank()) {
            val errorMsg = "Can't get link data.\nPlease try to open it from a browser."
            return returnErrorResponse(errorMsg, ResponseType.Dialog)
        }

        return object : NetworkBoundResource<RegistrationResponse, Any, AuthViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            false,
            false
        ) {
            // not applicable
            override suspend fun createCacheRequestAndReturn() {}

            /**
             * Only a detail exactly equal to SUCCESS_CONFIRM_EMAIL_RESPONSE counts as confirmed;
             * any other detail is replaced by a fixed message, and a null detail falls back to the
             * body's toString.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<RegistrationResponse>) {
                if (response.body.detail != null) {
                    if (response.body.detail.equals(SuccessHandling.SUCCESS_CONFIRM_EMAIL_RESPONSE)) {
                        onCompleteJob(
                            DataState.success(
                                data = null,
                                response = Response(
                                    message = SuccessHandling.SUCCESS_CONFIRM_EMAIL_RESPONSE,
                                    responseType = ResponseType.None
                                )
                            )
                        )
                    } else {
                        onErrorReturn(
                            "Failed to verify this email.\nPlease try to open it from a browser or contact our support.",
                            true,
                            false
                        )
                    }
                } else {
                    onErrorReturn(response.body.toString(), true, false)
                }

            }

            override fun createCall(): LiveData<GenericApiResponse<RegistrationResponse>> {
                // By this point key is known to be neither null nor blank, because the check at
                // the top returned early.
                return authServiceApi.confirmAccountEmail(key)
            }

            // not relevant
            override fun loadFromCache(): LiveData<AuthViewState> {
                return AbsentLiveData.create(false)
            }

            // not relevant
            override suspend fun updateLocalDb(cacheObject: Any?) {}

            override fun setJob(job: Job) {
                addJob("attemptEmailConfirm", job)
            }

        }.asLiveData()
    }

    // Restores a session without a network call: reads the last signed-in email from
    // SharedPreferences, finds that account and its token locally, and emits the token if one
    // exists.
    fun checkPreviousAuthUser(): LiveData<DataState<AuthViewState>> {
        // Written and read only inside the IO coroutine, in sequence, so the not-found branch
        // below sees whether a token was already emitted.
        var foundToken = false
        val previousAuthUserEmail: String? = sharedPreferences.getString(PreferenceKeys.PREVIOUS_AUTH_USER, null)
        // With no stored email there is nothing to restore, so the done signal is emitted without
        // touching the database.
        if (previousAuthUserEmail.isNullOrBlank()) {
            Timber.tag("AppDebug").d("AuthRepository: checkPreviousAuthUser: No previously authenticated user found.")
            return returnNoTokenFound()
        }
        return object : LiveData<DataState<AuthViewState>>() {
            /**
             * The lookup runs each time the LiveData becomes active, so an observer that returns
             * triggers a fresh query and a fresh emission.
             */
            override fun onActive() {
                super.onActive()
                CoroutineScope(IO).launch {
                    val account: AccountProperties? = accountPropertiesDao.getAccountByEmail(previousAuthUserEmail)
                    account?.let {
                        // pk -1 is the placeholder written by initDatabaseCheck, so that row is
                        // skipped.
                        if (it.pk > -1) {
                            authTokenDao.searchByPk(account.pk)?.let {
                                // A token row whose token is null counts as not found.
                                if (it.token != null) {
                                    // LiveData.value may only be set on the main thread, so the
                                    // coroutine switches to Main before assigning.
                                    withContext(Main) {
                                        value = DataState.success(
                                            data = AuthViewState(authToken = it)
                                        )
                                    }
                                    foundToken = true
                                }
                            }
                        }
                    }

                    // Covers every miss (no account, placeholder pk, no token row, or a null
                    // token), and each one produces the same done response as returnNoTokenFound.
                    if (!foundToken) {
                        Timber.tag("AppDebug").d("checkPreviousAuthUser: AuthToken not found...")
                        withContext(Main) {
                            value = DataState.success(data = null, response = Response(SuccessHandling.RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE, ResponseType.None))
                        }
                    }
                }
            }
        }
    }

    // Emits a success with no data whose message marks the previous-user check as finished, so
    // observers can tell the check ended with nothing to restore.
    private fun returnNoTokenFound(): LiveData<DataState<AuthViewState>> {
        return object : LiveData<DataState<AuthViewState>>() {
            override fun onActive() {
                super.onActive()
                value = DataState.success(
                    data = null,
                    response = Response(
                        message = SuccessHandling.RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE,
                        responseType = ResponseType.None
                    )
                )
            }
        }
    }

    // Wraps a message in an error DataState for paths that fail before any network call; like
    // returnNoTokenFound, it sets its value in onActive, so every activation emits the same error
    // again.
    private fun returnErrorResponse(
        errorMessage: String,
        responseType: ResponseType
    ): LiveData<DataState<AuthViewState>> {
        return object : LiveData<DataState<AuthViewState>>() {
            override fun onActive() {
                super.onActive()
                value = DataState.error(
                    response = Response(
                        message = errorMessage,
                        responseType = responseType
                    )
                )
            }
        }
    }

}
