// Stand-in for the Play billing client library (com.android.billingclient.api), written for this project from the app's calls.
// It answers unpaid: it connects, lists products and launches nothing; only testCompletePurchase below completes a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Plain billing client. Every answer is delivered on the main looper (posted), as the real client does. The app calls
 * the query, launch and acknowledge methods only when [isReady], so they don't check it again.
 *
 * Test entry points (companion, static from Java): [testConnectionResponseCode], [testAddOwnedItem],
 * [testCompletePurchase], [testLastLaunchedSku], [testReset]. Nothing in the app calls them.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient =
            BillingClient(listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."))
    }

    /** True after startConnection was answered with OK, until endConnection. */
    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        val code = testConnectionResponseCode
        post {
            isReady = code == BillingResponseCode.OK
            if (isReady) clients.add(this) else clients.remove(this)
            listener.onBillingSetupFinished(BillingResult(code, if (isReady) "" else "Billing stand-in: connection refused"))
        }
    }

    fun endConnection() {
        isReady = false
        clients.remove(this)
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.map { sku -> SkuDetails(sku, "Stand-in product $sku", DEFAULT_PRICE) }
        post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details) }
    }

    /** Synchronous, as in the 3.x client: the owned items, all in-app ones (none unless a test added some). */
    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), owned.values.map { it.toPurchase() })

    /** Opens nothing and completes nothing: it answers OK (or ITEM_ALREADY_OWNED). */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails.sku
        testLastLaunchedSku = sku
        if (owned.containsKey(sku)) return BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned")
        Log.d(TAG, "launchBillingFlow: $sku (stand-in: no purchase screen, nothing is charged)")
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val item = owned.values.firstOrNull { it.purchaseToken == params.purchaseToken }
        val result = if (item == null) {
            BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token")
        } else {
            item.acknowledged = true
            BillingResult(BillingResponseCode.OK)
        }
        post { listener.onAcknowledgePurchaseResponse(result) }
    }

    private class OwnedItem(val sku: String, val purchaseToken: String, var acknowledged: Boolean) {
        fun toPurchase() = Purchase(sku, purchaseToken, Purchase.PurchaseState.PURCHASED, acknowledged)
    }

    companion object {
        private const val TAG = "BillingStandIn"
        private const val DEFAULT_PRICE = "€4.99"

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private fun post(block: () -> Unit) { mainHandler.post(block) }

        /** Connected clients; testCompletePurchase delivers to their PurchasesUpdatedListeners. */
        private val clients = LinkedHashSet<BillingClient>()
        private val owned = LinkedHashMap<String, OwnedItem>()
        private var tokenCounter = 0

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        // ---- test entry points ----

        /** Response code the next startConnection answers with (OK by default); anything else leaves the client not ready. */
        @JvmStatic
        var testConnectionResponseCode: Int = BillingResponseCode.OK

        /** SKU of the last launchBillingFlow call that reached the stand-in, or null. */
        @JvmStatic
        var testLastLaunchedSku: String? = null
            private set

        /**
         * Marks [sku] as already owned: queryPurchases lists it (state PURCHASED) and launchBillingFlow for it answers
         * ITEM_ALREADY_OWNED. Returns the purchase token.
         */
        @JvmStatic
        @JvmOverloads
        fun testAddOwnedItem(sku: String, acknowledged: Boolean = true): String {
            val token = newToken(sku)
            owned[sku] = OwnedItem(sku, token, acknowledged)
            return token
        }

        /**
         * Completes a purchase of [sku] as if the user paid: posts a Purchase to the PurchasesUpdatedListener of every
         * connected client on the main looper (idle it to deliver). A PURCHASED item becomes owned.
         * Throws IllegalStateException when no client is connected. Returns the delivered Purchase.
         */
        @JvmStatic
        @JvmOverloads
        fun testCompletePurchase(sku: String, state: Int = Purchase.PurchaseState.PURCHASED, acknowledged: Boolean = false): Purchase {
            check(clients.isNotEmpty()) { "Billing stand-in: no connected BillingClient to deliver the purchase to" }
            val token = newToken(sku)
            val purchase = Purchase(sku, token, state, acknowledged)
            if (state == Purchase.PurchaseState.PURCHASED) owned[sku] = OwnedItem(sku, token, acknowledged)
            val targets = clients.toList()
            post { targets.forEach { it.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase)) } }
            return purchase
        }

        /** Forgets owned items, connections and the last launch; connection answers OK again. */
        @JvmStatic
        fun testReset() {
            clients.clear()
            owned.clear()
            testConnectionResponseCode = BillingResponseCode.OK
            testLastLaunchedSku = null
        }

        private fun newToken(sku: String) = "stand-in-token-$sku-${++tokenCounter}"
    }
}
