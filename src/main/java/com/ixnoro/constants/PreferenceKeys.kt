/*
 * Names the preference stores and keys: plain strings name stores and SharedPreferences-style
 * entries, and typed DataStore keys fix the value type each entry holds.
 */
package com.ixnoro.constants

import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.preferencesKey

class PreferenceKeys {
    companion object {

        const val PREVIOUS_AUTH_USER = "com.ixnoro.util.PREVIOUS_AUTH_USER"

        const val APP_PREFERENCES = "com.ixnoro.util.APP_PREFERENCES"

        /**
         * The name stored on disk is "userReviewEventCounter", not the constant's name.
         */
        val NEW_SESSION_EVENT_COUNTER: Preferences.Key<Int> = preferencesKey<Int>("userReviewEventCounter")

        val PREMIUM_SCREEN_SEEN: Preferences.Key<Boolean> = preferencesKey<Boolean>("premiumScreenSeen")

        val NUM_WATCHED_RM_PERCENT_TABLE: Preferences.Key<Int> = preferencesKey<Int>("numWatchedRmPercentTable")

        // SCORE LIST FILTER
        const val SCORES_LIST_ORDER_KEY = "com.ixnoro.util.SCORES_LIST_ORDER"
        const val SCORES_LIST_FILTER_KEY = "com.ixnoro.util.SCORES_LIST_FILTER"

        // WEIGHT UNIT
        const val WEIGHT_UNIT_KEY = "com.ixnoro.util.WEIGHT_UNIT_KEY"
    }
}
