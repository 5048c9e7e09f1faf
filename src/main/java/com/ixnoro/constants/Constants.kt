package com.ixnoro.constants

import com.ixnoro.R

class Constants {
    companion object{
        // WOD categories
        const val WOD_CAT_GIRLS = 0
        const val WOD_CAT_HEROES = 1
        const val WOD_CAT_MY_WOD = 2
        const val WOD_CAT_RM = 3

        // WOD TYPES
        const val WOD_SCORE_TYPE_FOR_TIME = 0
        const val WOD_SCORE_TYPE_AMRAP = 1
        const val WOD_SCORE_TYPE_RM = 2

        // SCORE SCALE TYPE
        const val SCORE_SCALE_TYPE_RX = 0
        const val SCORE_SCALE_TYPE_SCALED = 1

        // RETROFIT2
        // The system property "ixnoro.base_url" points the app at another server (the local backend
        // replacement in tests and the start command).
        val BASE_URL: String
            get() = System.getProperty("ixnoro.base_url") ?: "https://fitness-api.example/api/"
        /**
         * Milliseconds.
         */
        const val NETWORK_TIMEOUT: Long = 10000; // 10 seconds
        const val TESTING_CACHE_DELAY: Long = 0; // fake network delay for testing cache
        const val TESTING_NETWORK_DELAY: Long  =0; // fake network delay for testing client

        /**
         * A page size of 1000 makes most lists load in one page.
         */
        const val PAGINATION_PAGE_SIZE = 1000

        // Android Activity Result
        const val GALLERY_REQUEST_CODE = 202
        /**
         * 2 MB in bytes: 2 * 1024 * 1024 = 2097152.
         */
        const val IMAGE_MAX_SIZE_2MB = 2097152

        // WOD DATA
        const val GIRLS_WODS_DATA_FILENAME = "GirlsWodData.json"
        const val HEROES_WODS_DATA_FILENAME = "HeroesWodData.json"

        // SCORES LIST
        const val NUM_OF_WOD_CARDS_PER_ROW_PORTRAITE = 2
        const val NUM_OF_WOD_CARDS_PER_ROW_LANDSCAPE = 4

        // Log tag
        const val APP_DEBUG = "AppDebug"

        // KG-LB CONVERTER
        const val KG_LB_FACTOR = 2.20462

        // SIGN_IN ACTIVITY
        const val RC_GOOGLE_SIGN_IN = 101

        const val RC_EDIT_WOD = 200

        // WEB VIEW URLs
        const val PASSWORD_RESET_URL = "https://fitness-api.example/password_reset/"
        const val TERMS_AND_CONDITIONS_URL = "https://fitness-api.example/terms_and_conditions/"
        const val PRIVACY_URL = "https://fitness-api.example/privacy_policy/"
        /**
         * Count of user WODs tied to premium; changing it moves that threshold.
         */
        const val NUM_MY_WODS_PREMIUM_TH = 3

        // IN APP PURCHASES
        const val IN_APP_PRE_PRODUCTION = "test_before_prod"
        const val IN_APP_PREMIUM_SKU = "in_app_premium_life_time"

        // Marked / not marked selection backgrounds
        const val MARKED_OUT_LINE = R.drawable.enter_wod_type_bg_marked
        const val MARKED_CIRCLES = R.drawable.circles_wod_scale_type_marked
        const val NOT_MARKED_OUT_LINE = R.drawable.enter_wod_type_bg_not_marked
        const val NOT_MARKED_CIRCLES = R.drawable.circles_wod_type_not_marked

    }
}
