/*
 * Runs one repository request on a coroutine scope tied to its own job and publishes each stage to
 * a MediatorLiveData. A subclass supplies the call, the cache source and the success handling.
 * asLiveData must be called to start anything. Every outcome that reaches onCompleteJob completes
 * the job and posts the final state on the main thread. That completion is also what keeps the
 * timeout watcher from reporting an error.
 */
package com.ixnoro.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import com.ixnoro.util.ApiEmptyResponse
import com.ixnoro.util.ApiErrorResponse
import com.ixnoro.util.ApiSuccessResponse
import com.ixnoro.util.GenericApiResponse
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * One request, reported as DataState: loading first, then the outcome of the network call (handed
 * to handleApiSuccessResponse, or an error message), or of the cache request. Without a network a
 * network request ends in an error, or is dropped when shouldCancelIfNoInternet; a call that takes
 * longer than Constants.NETWORK_TIMEOUT ends in an error.
 */
abstract class NetworkBoundResource<ResponseObject, CacheObject, ViewStateType>(
    private val isNetworkAvailable: Boolean,
    private val isNetworkRequest: Boolean,
    private val shouldCancelIfNoInternet: Boolean,
    private val shouldLoadFromCache: Boolean
) {

    /**
     * MediatorLiveData value writes and addSource calls must happen on the main thread. That is
     * why doNetworkRequest and onCompleteJob switch to Main before touching it.
     */
    protected val result = MediatorLiveData<DataState<ViewStateType>>()
    /**
     * Cancelling this job cancels everything launched on coroutineScope. Completing it marks the
     * request as finished for the timeout check.
     */
    protected val job: CompletableJob = Job()
    protected val coroutineScope = CoroutineScope(IO + job)
    private var started = false

    // Started from asLiveData, once the subclass is fully built.
    private fun start() {
        // The job goes to the subclass before any work starts, so it can be registered, for
        // example with a JobManager, and cancelled from the first moment.
        setJob(job)
        setValue(DataState.loading(isLoading = true, cachedData = null))

        if (shouldLoadFromCache) {
            val dbSource = loadFromCache()
            // The cached value is shown once, as data attached to the loading state. The source is
            // removed on its first emission, so later database changes don't overwrite what the
            // network step posts.
            result.addSource(dbSource) { cached ->
                result.removeSource(dbSource)
                setValue(DataState.loading(isLoading = true, cachedData = cached))
            }
        }

        if (isNetworkRequest) {
            if (isNetworkAvailable) {
                doNetworkRequest()
            } else if (shouldCancelIfNoInternet) {
                // Ends without a message: loading off, no error and no data.
                onCompleteJob(DataState(loading = com.ixnoro.ui.Loading(false)))
            } else {
                onErrorReturn(ErrorHandling.UNABLE_TODO_OPERATION_WO_INTERNET, true, false)
            }
        } else {
            // Cache-only requests skip the network checks entirely. Nothing in this class
            // completes the job on this path, so the subclass's implementation has to end through
            // onCompleteJob or onErrorReturn.
            coroutineScope.launch { createCacheRequestAndReturn() }
        }
    }

    private fun doNetworkRequest() {
        coroutineScope.launch {
            // createCall and addSource run on Main because LiveData sources must be added from the
            // main thread.
            withContext(Main) {
                val apiResponse = createCall()
                result.addSource(apiResponse) { response ->
                    result.removeSource(apiResponse)
                    // Handling goes back to the IO scope, so the subclass's suspend handlers don't
                    // run on the UI thread.
                    coroutineScope.launch { handleNetworkCall(response) }
                }
            }
        }
        // The watcher runs in GlobalScope rather than coroutineScope, so it isn't a child of the
        // request's job. After the NETWORK_TIMEOUT delay in milliseconds, it reports an error only
        // if that job has not completed yet.
        GlobalScope.launch(IO) {
            delay(Constants.NETWORK_TIMEOUT)
            if (!job.isCompleted) {
                Timber.tag("AppDebug").e("NetworkBoundResource: network timeout")
                onErrorReturn("Network timeout", true, false)
            }
        }
    }

    private suspend fun handleNetworkCall(response: GenericApiResponse<ResponseObject>?) {
        when (response) {
            is ApiSuccessResponse -> handleApiSuccessResponse(response)
            is ApiErrorResponse -> onErrorReturn(response.errorMessage, true, false)
            is ApiEmptyResponse -> onErrorReturn("HTTP 204. Returned nothing.", true, false)
            // A null response falls back to the generic unknown error.
            null -> onErrorReturn(ErrorHandling.ERROR_UNKNOWN, true, false)
        }
    }

    /**
     * The job is completed first, so a timeout check running afterwards sees the request as done.
     * Then the final state is posted.
     */
    fun onCompleteJob(dataState: DataState<ViewStateType>) {
        GlobalScope.launch(Main) {
            job.complete()
            setValue(dataState)
        }
    }

    fun onErrorReturn(errorMessage: String?, shouldUseDialog: Boolean, shouldUseToast: Boolean) {
        var message = errorMessage ?: ErrorHandling.ERROR_UNKNOWN
        // Dialog takes precedence when both flags are true; with neither flag set, the type is
        // None.
        var responseType: ResponseType = when {
            shouldUseDialog -> ResponseType.Dialog
            shouldUseToast -> ResponseType.Toast
            else -> ResponseType.None
        }
        // Network errors are always shown as a toast. For example, a message that isNetworkError
        // recognises, passed with shouldUseDialog true, becomes ERROR_CHECK_NETWORK_CONNECTION
        // shown as a Toast. Any other message keeps its text and the Dialog type.
        if (ErrorHandling.isNetworkError(message)) {
            message = ErrorHandling.ERROR_CHECK_NETWORK_CONNECTION
            responseType = ResponseType.Toast
        }
        onCompleteJob(DataState.error(Response(message, responseType)))
    }

    private fun setValue(dataState: DataState<ViewStateType>) {
        result.value = dataState
    }

    fun asLiveData(): LiveData<DataState<ViewStateType>> {
        // The flag means repeated calls return the same LiveData without launching the request
        // again.
        if (!started) {
            started = true
            start()
        }
        return result
    }

    abstract suspend fun createCacheRequestAndReturn()

    abstract suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ResponseObject>)

    /**
     * Called on the main thread; only its first emission is handled.
     */
    abstract fun createCall(): LiveData<GenericApiResponse<ResponseObject>>

    abstract fun loadFromCache(): LiveData<ViewStateType>

    /**
     * Not called from this class; subclasses use it from their own handlers.
     */
    abstract suspend fun updateLocalDb(cacheObject: CacheObject?)

    abstract fun setJob(job: Job)
}
