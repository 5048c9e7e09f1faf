// Stand-in for Google Mobile Ads (AdMob) LoadAdError, written for this project from the app's calls.
// A plain value (code, message, domain); the stand-in's loads never fail, so nothing makes one.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String)
