// Stand-in for the Play billing client library's SkuDetails, written for this project from the app's calls.
// A plain value made by the billing stand-in: sku, description and price text.
package com.android.billingclient.api

class SkuDetails(val sku: String, val description: String, val price: String) {
    override fun toString() = "SkuDetails(sku=$sku, price=$price)"
}
