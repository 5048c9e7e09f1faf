// Stand-in for Google Mobile Ads (AdMob) MobileAds, written for this project from the app's calls.
// Initialising does nothing: there is no ad network here.
package com.google.android.gms.ads

import android.content.Context
import android.util.Log

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
        Log.d("AdMobStandIn", "MobileAds.initialize (stand-in: no ad network)")
    }
}
