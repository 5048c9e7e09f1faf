// Stand-in for Firebase Analytics' Kotlin extension (Firebase.analytics), written for this project from the app's
// calls: it hands out the one no-op FirebaseAnalytics of the stand-in.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
