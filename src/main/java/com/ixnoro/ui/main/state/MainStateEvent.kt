/*
 * Sealed set of main-screen events: premium activation carrying product id and purchase token, or
 * nothing.
 */
package com.ixnoro.ui.main.state

sealed class MainStateEvent {
    data class ActivatePremiumEvent(val productId: String, val purchaseToken: String) : MainStateEvent()
    object None : MainStateEvent()
}
