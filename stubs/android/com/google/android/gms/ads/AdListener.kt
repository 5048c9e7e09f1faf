// Stand-in for Google Mobile Ads (AdMob) AdListener, written for this project from the app's calls.
// Empty callbacks that the InterstitialAd stand-in calls on the main looper.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdClosed() {}
}
