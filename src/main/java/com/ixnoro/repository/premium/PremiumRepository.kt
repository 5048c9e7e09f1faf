/*
 * Starts server validation of a newly bought purchase token and returns LiveData that will carry
 * the outcome. It needs the session token cached by SessionManager: without one it returns an
 * absent LiveData and makes no call. Otherwise it builds a PurchaseValidationResource, which uses
 * this repository's API and DAO fields and registers its job with this JobManager.
 */
package com.ixnoro.repository.premium

import androidx.lifecycle.LiveData
import com.ixnoro.api.main.MainServiceApi
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.repository.JobManager
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.DataState
import com.ixnoro.ui.premium.state.PremiumViewState
import com.ixnoro.util.AbsentLiveData

class PremiumRepository(
    private val sessionManager: SessionManager,
    val mainServiceApi: MainServiceApi,
    val accountPropertiesDao: AccountPropertiesDao
): JobManager("PremiumRepository") {

    fun validateNewPurchaseToken(
        productId: String,
        purchaseToken: String
    ): LiveData<DataState<PremiumViewState>>{

        val token = sessionManager.cachedToken.value?.token
        // The safe call above also yields null when cachedToken holds no value, so both a missing
        // session and an empty token end here.
        if(token.isNullOrBlank()){
            return AbsentLiveData.create(false)
        }

        // Network availability is sampled once, at the moment this call is made.
        return PurchaseValidationResource(
            repository = this,
            token = token,
            productId = productId,
            purchaseToken = purchaseToken,
            isNetworkAvailable = sessionManager.isConnectedToTheInternet(),
            shouldLoadFromCache = true,
            saveToCache = false,
            useCache = false
        ).asLiveData()
    }
}
