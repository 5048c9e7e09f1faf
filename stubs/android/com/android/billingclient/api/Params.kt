// Stand-in for the Play billing client library's request parameters (SkuDetailsParams, BillingFlowParams,
// AcknowledgePurchaseParams), written for this project from the app's calls: plain builders of plain values.
package com.android.billingclient.api

/**
 * Unlike the Play billing library, whose SkuDetailsParams keeps the type passed to setType, these
 * builders drop it, so built params carry only the sku list.
 */
class SkuDetailsParams private constructor(val skusList: List<String>) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()

        fun setSkusList(skusList: List<String>): Builder = apply { skus = ArrayList(skusList) }

        /** Stores nothing: there are only in-app products here. */
        fun setType(type: String): Builder = this
        fun build(): SkuDetailsParams = SkuDetailsParams(skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }
        fun build(): BillingFlowParams =
            BillingFlowParams(skuDetails ?: throw IllegalArgumentException("SkuDetails must be set"))
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }
        fun build(): AcknowledgePurchaseParams =
            AcknowledgePurchaseParams(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
