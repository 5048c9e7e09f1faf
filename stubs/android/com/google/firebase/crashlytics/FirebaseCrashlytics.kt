// Stand-in for Firebase Crashlytics (FirebaseCrashlytics), written for this project from the app's calls.
// Nothing is reported anywhere: log() only writes to android.util.Log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.d("CrashlyticsStandIn", message)
    }

    companion object {
        private val sharedInstance by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = sharedInstance
    }
}
