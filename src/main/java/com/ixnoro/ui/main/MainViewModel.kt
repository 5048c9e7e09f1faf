/*
 * Drives the main screen. On creation it schedules a chained background sync through WorkManager
 * and starts ad setup in viewModelScope. It turns each MainStateEvent into LiveData of
 * DataState<PremiumViewState>, sending purchase activations to the premium repository. Review,
 * interstitial and session-event work is handed to the session events handler.
 */
package com.ixnoro.ui.main

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixnoro.constants.StringKeys
import com.ixnoro.repository.premium.PremiumRepository
import com.ixnoro.session.SessionEvent
import com.ixnoro.session.SessionEventsHandler
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.BaseViewModel
import com.ixnoro.ui.DataState
import com.ixnoro.ui.main.state.MainStateEvent
import com.ixnoro.ui.premium.state.PremiumViewState
import com.ixnoro.workers.SyncScoreDataWorker
import com.ixnoro.workers.SyncWodDataWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MainViewModel @ViewModelInject constructor(
    sessionManager: SessionManager,
    @ApplicationContext private val context: Context,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val premiumRepository: PremiumRepository,
    private val sessionEventsHandler: SessionEventsHandler,
) : BaseViewModel<MainStateEvent, PremiumViewState>() {

    private fun setDailySyncWork(inputData: Data) {

        // Both Calendar instances are read back to back, so timeDiff below comes out to roughly
        // 3,600,000 ms.
        val currentDate = Calendar.getInstance()
        val dueDate = Calendar.getInstance()

        // The WOD sync starts one hour from now; the score sync follows it
        dueDate.add(Calendar.HOUR_OF_DAY, 1)

        val timeDiff = dueDate.timeInMillis - currentDate.timeInMillis

        // Both requests share this constraint, so neither runs until a network connection is
        // available.
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val syncWodDataRequest =
            OneTimeWorkRequest.Builder(SyncWodDataWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .build()

        // This request has no initial delay of its own; as the second link of the chain it starts
        // only after the WOD request succeeds.
        val syncScoreDataRequest = OneTimeWorkRequest.Builder(SyncScoreDataWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .addTag(StringKeys.TAG_OUTPUT_SYNC_WORK)
            .build()

        // KEEP leaves an unfinished chain under the same unique key untouched and drops this new
        // one, so recreating the view model does not stack duplicate syncs.
        WorkManager.getInstance(context).beginUniqueWork(
            StringKeys.SYNC_WORK_BG_UNIQUE_KEY,
            ExistingWorkPolicy.KEEP,
            syncWodDataRequest
        ).then(syncScoreDataRequest)
            .enqueue()

    }

    fun showRequestReviewFlow(mainActivity: MainActivity) {
        sessionEventsHandler.showRequestReviewFlow(mainActivity)
    }

    init {
        // This runs on every view model creation; the unique-work KEEP policy keeps repeated calls
        // from queuing extra chains.
        setDailySyncWork(sessionManager.accountPkAsData)
        // The launch is tied to viewModelScope, so the suspending ad setup is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            sessionEventsHandler.initAdMobIfNotPremium()
        }
    }

    override fun handleStateEvent(stateEvent: MainStateEvent): LiveData<DataState<PremiumViewState>> {
        return when (stateEvent) {
            is MainStateEvent.ActivatePremiumEvent -> {
                // The repository's LiveData is returned as is, so its loading, data and error
                // states reach observers unchanged.
                premiumRepository.validateNewPurchaseToken(
                    purchaseToken = stateEvent.purchaseToken,
                    productId = stateEvent.productId
                )
            }

            is MainStateEvent.None -> {
                // The None event yields a single empty DataState, giving observers a value without
                // starting any work.
                liveData { emit(DataState()) }
            }
        }
    }

    override fun initNewViewState(): PremiumViewState {
        return PremiumViewState()
    }


    /**
     * Ad Interstitial
     */
    val uiSessionEvent: LiveData<SessionEvent> = sessionEventsHandler.sessionEventFlow.asLiveData()

    fun showInterstitialAd() {
        sessionEventsHandler.showInterstitialAd()
    }

}
