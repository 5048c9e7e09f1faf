/*
 * Decides, at most once per process, whether the app should ask for an in-app review or show an
 * interstitial ad, based on a session counter stored in DataStore.
 * checkAndIncrementSessionEventCounter clears the new-session flag and bumps the counter. The
 * resulting preference write makes sessionEventFlow emit again, and it maps the counter to a
 * SessionEvent. Collectors then call showRequestReviewFlow or showInterstitialAd, with the ad
 * loaded beforehand by initAdMobIfNotPremium.
 */
package com.ixnoro.session

import android.app.Activity
import android.content.Context
import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.edit
import androidx.datastore.preferences.emptyPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixnoro.admob.AdMobClient
import com.ixnoro.constants.PreferenceKeys
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class SessionEventsHandler @Inject constructor(
    @ApplicationContext val context: Context,
    private val sessionManager: SessionManager,
    private val dataStore: DataStore<Preferences>,
    private val adMobClient: AdMobClient
) {
    /**
     * Set once a review or ad event is produced and never reset, so every later emission of this
     * singleton maps to NONE.
     */
    private var isEventConsumed = false
    /**
     * Stays true until the first checkAndIncrementSessionEventCounter call. While it is true, both
     * predicates fail and the flow yields NONE.
     */
    private val isUserNewMainSession = AtomicBoolean(true)

    val sessionEventFlow: Flow<SessionEvent> = dataStore.data
        .distinctUntilChanged()
        .catch { exception ->
            if (exception is IOException) {
                // A read failure is treated as having no stored preferences, so the counter reads
                // as 0 and the event comes out as NONE.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { prefs -> getSessionEventFromPreferences(prefs) }

    private suspend fun getSessionEventFromPreferences(prefs: Preferences): SessionEvent {
        val eventCounter: Int = prefs[PreferenceKeys.NEW_SESSION_EVENT_COUNTER] ?: 0
        Timber.tag("AppDebug").e("SessionEventsHandler: sessionEventFlow: eventCounter = $eventCounter")

        return when {
            // Review is checked before the ad, so the review wins at a counter of 3; at 15 the ad
            // predicate excludes itself anyway.
            shouldShowReview(eventCounter) -> {
                isEventConsumed = true
                SessionEvent.REVIEW_REQUEST
            }
            shouldShowAdMob(eventCounter) -> {
                isEventConsumed = true
                SessionEvent.AD_MOB_INTERSTITIAL
            }
            else -> SessionEvent.NONE
        }
    }

    suspend fun initAdMobIfNotPremium() {
        if(sessionManager.isPremiumUser()) {
            Timber.tag("AppDebug").e("SessionEventsHandler: initAdMob(): user it premium.. not initiating adMobClient")
        } else {
            delay(500)
            adMobClient.initInterstitialAd()
        }
    }

    fun showInterstitialAd() {
        adMobClient.showInterstitialAd()
    }

    fun showRequestReviewFlow(activity: Activity){
        val reviewManager = ReviewManagerFactory.create(activity)
        val request = reviewManager.requestReviewFlow()
        Timber.tag("AppDebug").e("SessionEventsHandler: showRequestReviewFlow: ")
        // The review dialog can only be launched with the ReviewInfo that a successful request
        // returns.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.tag("AppDebug").e("SessionEventsHandler: showRequestReviewFlow: requestReviewFlow isSuccessful")
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    Timber.tag("AppDebug").e("SessionEventsHandler: showRequestReviewFlow: launchReviewFlow done...")
                }
            } else {
                // There was some problem, log or handle the error code.
                Timber.tag("AppDebug").e("SessionEventsHandler: showRequestReviewFlow: requestReviewFlow failed")
            }
        }
    }

    fun checkAndIncrementSessionEventCounter() {
        // Only the first call in the process flips the flag and bumps the counter; later calls do
        // nothing. The flag is cleared before the write is launched, so the emission the write
        // triggers already sees it as false.
        if(isUserNewMainSession.compareAndSet(true, false)) {
            incrementReviewEventCounter()
        }
    }

    private fun incrementReviewEventCounter() {
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.edit { prefs ->
                val counter = prefs[PreferenceKeys.NEW_SESSION_EVENT_COUNTER] ?: 0
                prefs[PreferenceKeys.NEW_SESSION_EVENT_COUNTER] = counter + 1
            }
        }
    }

    private fun shouldShowReview(eventCounter: Int): Boolean =
        (eventCounter == NUM_EVENTS_FOR_REV_REQ_1 || eventCounter == NUM_EVENTS_FOR_REV_REQ_2) && !isEventConsumed && !isUserNewMainSession.get()

    private suspend fun shouldShowAdMob(eventCounter: Int): Boolean =
        eventCounter > NUM_MIN_EVENTS_FOR_AD_MOB &&
        eventCounter != NUM_EVENTS_FOR_REV_REQ_2 &&
        !isEventConsumed &&
        !isUserNewMainSession.get() &&
        !sessionManager.isPremiumUser()
    

    companion object{
        const val NUM_EVENTS_FOR_REV_REQ_1 = 3
        const val NUM_EVENTS_FOR_REV_REQ_2 = 15
        const val NUM_MIN_EVENTS_FOR_AD_MOB = 4
    }

}
