/*
 * Reads the signed-in account's cached properties, sends profile and password updates to the main
 * service, and queues a manual two-step sync. Profile and password updates each wrap one network
 * call in an anonymous NetworkBoundResource. Its success handler posts a DataState back on the
 * main thread, and its coroutine is registered under a name with JobManager. A profile image is
 * first compressed by a blocking call and size-checked, so an oversized image ends the request
 * before any network work starts. Early failures and the sync reply are LiveData objects that set
 * their value only once an observer arrives.
 */
package com.ixnoro.repository.main

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixnoro.api.GenericResponse
import com.ixnoro.api.main.MainServiceApi
import com.ixnoro.api.main.network_responses.UpdateAccountResponse
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.StringKeys
import com.ixnoro.models.AccountProperties
import com.ixnoro.models.AuthToken
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.repository.JobManager
import com.ixnoro.repository.NetworkBoundResource
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import com.ixnoro.ui.main.account.state.AccountViewState
import com.ixnoro.util.AbsentLiveData
import com.ixnoro.util.ApiSuccessResponse
import com.ixnoro.util.GenericApiResponse
import com.ixnoro.workers.SyncScoreDataWorker
import com.ixnoro.workers.SyncWodDataWorker
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * The session, API and DAO come from the caller; the fields are internal, so other code in the
 * same module can reach them.
 */
class AccountRepository constructor(
    internal val sessionManager: SessionManager,
    internal val mainServiceApi: MainServiceApi,
    internal val accountPropertiesDao: AccountPropertiesDao
) : JobManager("AccountRepository") {

    /**
     * Looks up the account by the primary key carried in the cached token. When there is no cached
     * token, the token has no key, or the DAO gives null, the caller gets
     * AbsentLiveData.create(false) instead, so the result is never null.
     */
    fun getAccountProperties(): LiveData<AccountProperties> {
        sessionManager.cachedToken.value?.account_pk?.let {
            accountPropertiesDao.getAccountByPkDistinct(it)?.let {
                return it
            }
        }
        return AbsentLiveData.create(false)
    }

    fun updateAccountProperties(
        authToken: AuthToken,
        username: RequestBody? = null,
        gender: RequestBody? = null,
        age: RequestBody? = null,
        height: RequestBody? = null,
        weight: RequestBody? = null,
        image: Uri? = null,
    ): LiveData<DataState<AccountViewState>> {
        // getCompressedImageFile blocks the calling thread until compression finishes. A null
        // image or a failed compression leaves compressedFile null, and the request then carries
        // no image part.
        val compressedFile = image?.let {
            getCompressedImageFile(it)
        }
        // Logs the length using integer division by 1024, so 3,145,728 bytes shows as 3072 kb;
        // with no file it prints null.
        Timber.tag("AppDebug").e("AccountRepository: updateAccountProperties: compressedFile size = ${compressedFile?.length()?.div(1024)} kb")
        // The limit is checked on the compressed file, so a large original that compresses below
        // IMAGE_MAX_SIZE_2MB still goes through. When the file is over the limit, a dialog error
        // is returned and no resource or call is created.
        if (compressedFile != null && compressedFile.length() > Constants.IMAGE_MAX_SIZE_2MB) {
            return setErrorResponseAndReturn(ErrorHandling.ERROR_IMAGE_TO_LARGE, ResponseType.Dialog)
        }
        val imgMultiPart = compressedFile?.let { getMultipartBodyFromFile(it) }
        return object : NetworkBoundResource<UpdateAccountResponse, Any, AccountViewState>(
            isNetworkAvailable = sessionManager.isConnectedToTheInternet(),
            isNetworkRequest = true,
            shouldCancelIfNoInternet = false,
            shouldLoadFromCache = false
        ) {
            override suspend fun createCacheRequestAndReturn() {

            }

            /**
             * Only pk, username and image from the reply are written to the local table; gender,
             * age, height and weight are not stored here.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<UpdateAccountResponse>) {
                // Update account in the local db
                Timber.tag("AppDebug").e("AccountRepository: handleApiSuccessResponse: response = ${response.body}")
                accountPropertiesDao.updateAccountProperties(
                    response.body.pk,
                    response.body.username,
                    response.body.image
                )
                // onCompleteJob runs on the main dispatcher; the success carries no data, only the
                // server's message shown as a toast.
                withContext(Dispatchers.Main) {
                    onCompleteJob(DataState.success(data = null, response = Response(message = response.body.response, responseType = ResponseType.Toast)))
                }

            }

            override fun loadFromCache(): LiveData<AccountViewState> {
                return AbsentLiveData.create(false)
            }

            /**
             * Builds the authorization value as "Token " plus the token, and the !! throws if the
             * token is null. Fields the caller left null are passed to the API as null.
             */
            override fun createCall(): LiveData<GenericApiResponse<UpdateAccountResponse>> {
                return mainServiceApi.updateAccountProperties(
                    "Token ${authToken.token!!}",
                    username,
                    gender,
                    age,
                    height,
                    weight,
                    null,
                    imgMultiPart
                )
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {}

            /**
             * Registers the running coroutine with JobManager under this name; updatePassword uses
             * its own key.
             */
            override fun setJob(job: Job) {
                addJob("saveAccountProperties", job)
            }

        }.asLiveData()
    }

    /**
     * runBlocking waits on join, so the caller's thread stays blocked until the job launched on
     * Dispatchers.Default ends, and only then is compressedFile read and returned.
     */
    private fun getCompressedImageFile(image: Uri): File? {
        var compressedFile: File? = null
        runBlocking {
            CoroutineScope(Dispatchers.Default).launch {
                // Uses the Uri's path as a file path. If the path is null, or compression throws (a
                // content Uri's path is no file), compressedFile stays null and the update goes
                // ahead without an image.
                val file = image.path?.let {
                    File(it)
                }
                file?.let {
                    try {
                        compressedFile = Compressor.compress(sessionManager.context, it, Dispatchers.Default)
                    } catch (e: Exception) {
                        Timber.tag("AppDebug").e("AccountRepository: getCompressedImageFile: $e")
                    }
                }
            }.join()
        }
        return compressedFile
    }

    private fun getMultipartBodyFromFile(imageFile: File): MultipartBody.Part {
        val reqFile = RequestBody.create(MediaType.parse("image/*"), imageFile)
        return MultipartBody.Part.createFormData("image", imageFile.name, reqFile)
    }

    /**
     * Sends the three password strings exactly as given; this code does not compare them. On
     * success, no local data is touched, and only the server's message is posted.
     */
    fun updatePassword(
        authToken: AuthToken,
        currentPassword: String,
        newPassword: String,
        confirmNewPassword: String
    ): LiveData<DataState<AccountViewState>> {
        return object : NetworkBoundResource<GenericResponse, Any, AccountViewState>(
            isNetworkAvailable = sessionManager.isConnectedToTheInternet(),
            isNetworkRequest = true,
            shouldCancelIfNoInternet = false,
            shouldLoadFromCache = false
        ) {
            override suspend fun createCacheRequestAndReturn() {

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {
                withContext(Dispatchers.Main) {
                    onCompleteJob(DataState.success(data = null, response = Response(message = response.body.response, responseType = ResponseType.Toast)))
                }
            }

            override fun loadFromCache(): LiveData<AccountViewState> {
                return AbsentLiveData.create(false)
            }

            override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
                return mainServiceApi.updatePassword(
                    "Token ${authToken.token!!}",
                    currentPassword,
                    newPassword,
                    confirmNewPassword
                )
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {}

            override fun setJob(job: Job) {
                addJob("updatePassword", job)
            }

        }.asLiveData()
    }

    fun startOneTimeSyncWork(inputData: Data): LiveData<DataState<AccountViewState>> {
        // Without a connection, the caller gets a dialog error at once and nothing is queued.
        if (!sessionManager.isConnectedToTheInternet()) {
            return setErrorResponseAndReturn(ErrorHandling.UNABLE_TODO_OPERATION_WO_INTERNET, ResponseType.Dialog)
        }
        // Both requests share this constraint, so WorkManager holds each one until a network is
        // connected.
        val workConstraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // if connected to network
            .build()

        val syncWodsWork = OneTimeWorkRequest.Builder(SyncWodDataWorker::class.java)
            .setConstraints(workConstraints)
            .setInputData(inputData)
            .build()

        // Only this second request gets the manual-sync tag, so watching by that tag follows the
        // scores step, which runs after the wods step.
        val syncScoresWork = OneTimeWorkRequest.Builder(SyncScoreDataWorker::class.java)
            .setConstraints(workConstraints)
            .setInputData(inputData)
            .addTag(StringKeys.TAG_OUTPUT_SYNC_WORK_MANUAL)


            .build()

        // Chains wods, then scores, under one unique name with KEEP: while a chain with that name
        // is still unfinished, a new call adds nothing. If the wods step fails, the chained scores
        // step does not run.
        WorkManager.getInstance(sessionManager.context)
            .beginUniqueWork(StringKeys.SYNC_WORK_MANUAL_UNIQUE_KEY, ExistingWorkPolicy.KEEP, syncWodsWork)
            .then(syncScoresWork)
            .enqueue()



        // Success here only means the chain was handed to WorkManager, not that syncing finished;
        // ResponseType.None is used for this reply.
        return setSuccessResponseAndReturn("Enqueued work request for syncing..", ResponseType.None)
    }

    /**
     * The value is set in onActive, so nothing is emitted until an observer makes this LiveData
     * active. It is set again each time it goes from inactive to active.
     */
    private fun setErrorResponseAndReturn(errMsg: String, responseType: ResponseType): LiveData<DataState<AccountViewState>> {
        return object : LiveData<DataState<AccountViewState>>() {
            override fun onActive() {
                super.onActive()
                value = DataState.error(
                    Response(
                        errMsg,
                        responseType
                    )
                )
            }
        }
    }

    /**
     * Uses the same onActive pattern as setErrorResponseAndReturn, but emits a success state with
     * no data and the given message.
     */
    private fun setSuccessResponseAndReturn(msg: String, responseType: ResponseType): LiveData<DataState<AccountViewState>> {
        return object : LiveData<DataState<AccountViewState>>() {
            override fun onActive() {
                super.onActive()
                value = DataState.success(
                    data = null,
                    response = Response(
                        msg,
                        responseType
                    )
                )
            }
        }
    }

}
