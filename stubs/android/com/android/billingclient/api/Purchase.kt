// Stand-in for the Play billing client library's Purchase, written for this project from the app's calls.
// A plain value made by the billing stand-in (never by a real store); it carries no signature or JSON.
package com.android.billingclient.api

class Purchase(
    val sku: String,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean
) {
    /**
     * Lacks the library's UNSPECIFIED_STATE, which is 0.
     */
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }

    /** Answer of BillingClient.queryPurchases. */
    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)

    override fun toString() =
        "Purchase(sku=$sku, purchaseToken=$purchaseToken, purchaseState=$purchaseState, isAcknowledged=$isAcknowledged)"
}
