// Stand-in for Google Mobile Ads (AdMob) InterstitialAd, written for this project from the app's calls.
// Loading "succeeds" at once (onAdLoaded posted to the main looper); show() displays nothing and reports closed.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class InterstitialAd(context: Context) {

    var adUnitId: String? = null

    var adListener: AdListener? = null

    /** True once a load has been delivered and until the ad is shown. */
    var isLoaded: Boolean = false
        private set

    private val handler = Handler(Looper.getMainLooper())

    fun loadAd(request: AdRequest) {
        handler.post {
            isLoaded = true
            adListener?.onAdLoaded()
        }
    }

    /** Shows nothing; counts the show and posts onAdClosed. The app calls it only when [isLoaded]. */
    fun show() {
        isLoaded = false
        testShowCount++
        Log.d(TAG, "show: stand-in interstitial for $adUnitId (nothing is displayed)")
        handler.post { adListener?.onAdClosed() }
    }

    companion object {
        private const val TAG = "AdMobStandIn"

        /** Test entry point: how many times any interstitial was shown since start or the last reset. */
        @JvmStatic
        var testShowCount: Int = 0
    }
}
