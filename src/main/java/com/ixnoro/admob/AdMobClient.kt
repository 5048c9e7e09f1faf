/*
 * Wraps one app-wide interstitial ad. initInterstitialAd starts the ad SDK, builds the
 * interstitial, attaches a listener and starts the first load. showInterstitialAd displays the ad
 * only once a load has finished. Both methods share mInterstitialAd, so initInterstitialAd must
 * run first or showInterstitialAd does nothing. Each time the ad is closed, the listener requests
 * a new one, so a fresh ad begins loading for the next show.
 */
package com.ixnoro.admob

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.ixnoro.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AdMobClient @Inject constructor(
    @ApplicationContext val context: Context
){
    init {
        Timber.tag("AppDebug").e("AdMobClient: init... ")
    }

    /**
     * Stays null until initInterstitialAd runs; once it is non-null it also serves as the flag
     * that stops a second setup.
     */
    private var mInterstitialAd: InterstitialAd? = null

    fun initInterstitialAd(){
        Timber.tag("AppDebug").e("AdMobClient: initInterstitialAd(): ")

        // Only set up the interstitial once
        if (mInterstitialAd != null) {
            Timber.tag("AppDebug").e("AdMobClient: initInterstitialAd: mInterstitialAd != null.. not initializing again")
            return
        }

        MobileAds.initialize(context.applicationContext)
        mInterstitialAd = InterstitialAd(context.applicationContext)
        mInterstitialAd?.let {
            it.adUnitId = context.getString(R.string.ad_unit_id_data_saved)

            it.adListener = object : AdListener(){
                override fun onAdLoaded() {
                    Timber.tag("AppDebug").e("listenToAdMobEvents: onAdLoaded..")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val errorDescription = "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                            "message: ${loadAdError.message}"
                    Timber.tag("AppDebug").e("listenToAdMobEvents :onAdFailedToLoad() with error $errorDescription")
                }

                override fun onAdClosed() {
                    Timber.tag("AppDebug").e("listenToAdMobEvents: onAdClosed..")
                    // Load the next interstitial.
                    it.loadAd(AdRequest.Builder().build())
                }
            }

            // Load the initial interstitial.
            it.loadAd(AdRequest.Builder().build())

        }

    }

    fun showInterstitialAd(){
        mInterstitialAd?.let {
            // If the load is still running or has failed, this only logs, and the show is not
            // queued for later.
            if(it.isLoaded)    it.show()
            else{
                Timber.tag("AppDebug").e("SessionManager: showInterstitial: " +
                        "Ad wasn't loaded...")
            }
        }
    }


}
