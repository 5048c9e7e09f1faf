package com.ixnoro.session

/**
 * What a new session asks the main screens to do.
 */
enum class SessionEvent {
    REVIEW_REQUEST,
    AD_MOB_INTERSTITIAL,
    /**
     * NONE asks the main screens for nothing.
     */
    NONE
}
