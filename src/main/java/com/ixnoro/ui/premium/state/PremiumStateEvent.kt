/*
 * Events the premium ViewModel handles: a server purchase check, or nothing.
 */
package com.ixnoro.ui.premium.state

sealed class PremiumStateEvent {
    data class ValidatePurchaseWithServer(
        val productId: String,
        val purchaseToken: String
    ): PremiumStateEvent()

    object None : PremiumStateEvent()
}
