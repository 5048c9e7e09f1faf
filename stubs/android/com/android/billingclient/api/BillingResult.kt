// Stand-in for the Play billing client library's BillingResult, written for this project from the app's calls.
// A plain value: response code and debug message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}
