// Stand-in for Firebase Analytics (FirebaseAnalytics), written for this project from the app's calls.
// logEvent sends nothing anywhere: it only writes the event to android.util.Log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalyticsStandIn", "logEvent: $name ${params?.keySet()?.associateWith { params.get(it) } ?: ""}")
    }

    companion object {
        internal val instance by lazy { FirebaseAnalytics() }
    }
}
