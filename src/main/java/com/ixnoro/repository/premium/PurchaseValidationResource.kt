/*
 * Performs one purchase-validation request through the NetworkBoundResource flow and turns the
 * reply into a DataState for the premium screen. createCall sends the session token and the
 * purchase identifiers. handleApiSuccessResponse checks the server's reply text, stores the
 * premium flag locally, then completes the job. The cache hooks supply nothing. The running job is
 * registered with the repository's JobManager under a fixed key.
 */
package com.ixnoro.repository.premium

import androidx.lifecycle.LiveData
import com.ixnoro.api.main.network_responses.ValidatePurchaseResponse
import com.ixnoro.repository.NetworkBoundResource
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import com.ixnoro.ui.premium.state.PremiumViewState
import com.ixnoro.util.AbsentLiveData
import com.ixnoro.util.ApiSuccessResponse
import com.ixnoro.util.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * isNetworkRequest is fixed to true and shouldCancelIfNoInternet to false, so only network
 * availability and shouldLoadFromCache vary per call.
 */
class PurchaseValidationResource(
    private val repository: PremiumRepository,
    private val token: String?,
    private val productId: String,
    private val purchaseToken: String,
    isNetworkAvailable: Boolean,
    shouldLoadFromCache: Boolean,
    saveToCache: Boolean,
    useCache: Boolean
): NetworkBoundResource<ValidatePurchaseResponse, Any, PremiumViewState>(
    isNetworkAvailable = isNetworkAvailable,
    isNetworkRequest = true,
    shouldCancelIfNoInternet = false,
    shouldLoadFromCache = shouldLoadFromCache
) {

    override suspend fun createCacheRequestAndReturn() {
        //not used
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ValidatePurchaseResponse>) {
        val body = response.body
        try{
            when{
                // Success is recognised only by this exact response text; any other text, even one
                // differing only in case, goes to the catch block as a failure.
                body.response != "Purchase validated successfully" -> {
                    throw Exception(
                        "Server didn't create new purchase" +
                                    "\nerror = ${body.error_message}"
                    )
                }
                else -> {
                    // The premium flag is written before switching to Main, so the local account
                    // row is updated before the success state is emitted.
                    repository.accountPropertiesDao.updateAccountIsPremiumByPk(
                        body.user_id,
                        body.is_premium
                    )

                    withContext(Dispatchers.Main){
                        onCompleteJob(
                            DataState.success(
                                data = PremiumViewState(
                                    premiumActivated = body.is_premium,
                                    purchaseToken = body.purchase_token
                                ),
                                response = Response(
                                    message = response.body.response,
                                    responseType = ResponseType.None
                                )
                            )
                        )
                    }
                }
            }
        }catch (e: Exception){
            // Any exception raised in the block, whether from the text check or from the DAO
            // update, lands here; its detail goes only to the log, while the user sees a fixed
            // dialog message.
            Timber.tag("AppDebug").e("PremiumRepository: handleApiSuccessResponse: exception = ${e.message}")
            onCompleteJob(
                DataState.error(
                    response = Response(
                        message = "Can't finish the purchase.\nYou won't be charge.",
                        responseType = ResponseType.Dialog
                    )
                )
            )
        }
    }

    /**
     * Returns absent LiveData, so no cached PremiumViewState is ever supplied.
     */
    override fun loadFromCache(): LiveData<PremiumViewState> {
        return AbsentLiveData.create(false)
    }

    override fun createCall(): LiveData<GenericApiResponse<ValidatePurchaseResponse>> {
        // The auth value is the session token prefixed with "Token "; PremiumRepository creates
        // this resource only after checking that the token is non-blank.
        return repository.mainServiceApi.validateNewPurchase(
            "Token $token",
            productId,
            purchaseToken
        )
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {
        //Not used
    }

    override fun setJob(job: Job) {
        // Every validation registers under the same key, so jobs from repeated validations share a
        // single entry name in the repository.
        repository.addJob("updateAccountIsPremium", job)
    }
}
