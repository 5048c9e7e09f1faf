package com.ixnoro.billing

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ixnoro.constants.Constants
import com.ixnoro.ui.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Upper bound on billing connection attempts.
 */
const val BILLING_CONNECT_RETRIES_LIMIT = 7

/**
 * Owns the one BillingClient of the app. MainActivity adds it as a lifecycle observer (connect on ON_CREATE,
 * disconnect on ON_DESTROY); PremiumViewModel calls [create] directly. After connecting it queries the in-app
 * SKUs and the owned purchases; purchases from the billing flow arrive in [onPurchasesUpdated].
 */
@Singleton
class BillingClientLifecycle @Inject constructor(
    @ApplicationContext private val context: Context
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /** Purchases of the last billing flow update; each update is delivered once. */
    val purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()

    private val _purchases = MutableLiveData<List<Purchase>>()

    /** The current purchases: from the last query of owned items or the last billing flow update. */
    val purchases: LiveData<List<Purchase>> = _purchases

    private val _skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()

    /** SKU details keyed by SKU, filled after each successful [querySkuDetails]. */
    val skusWithSkuDetails: LiveData<Map<String, SkuDetails>> = _skusWithSkuDetails

    private var billingClient: BillingClient? = null
    private var connecting = false
    /** Reconnections after a lost connection since the last [create]; at most [BILLING_CONNECT_RETRIES_LIMIT]. */
    private var connectRetries = 0

    override fun onCreate(owner: LifecycleOwner) {
        create()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    /** Builds the client (once) and connects it unless it is connected or connecting already. */
    fun create() {
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        if (!client.isReady && !connecting) {
            Timber.tag("AppDebug").d("BillingClientLifecycle: create: starting connection")
            connectRetries = 0
            connect(client)
        }
    }

    /** Ends the connection; a later [create] builds a new client. */
    fun destroy() {
        billingClient?.let {
            Timber.tag("AppDebug").d("BillingClientLifecycle: destroy: ending connection")
            it.endConnection()
        }
        billingClient = null
        connecting = false
    }

    private fun connect(client: BillingClient) {
        connecting = true
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connecting = false
        Timber.tag("AppDebug").d("BillingClientLifecycle: onBillingSetupFinished: $billingResult")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        connecting = false
        val client = billingClient ?: return
        if (connectRetries < BILLING_CONNECT_RETRIES_LIMIT) {
            connectRetries++
            Timber.tag("AppDebug")
                .d("BillingClientLifecycle: onBillingServiceDisconnected: retry $connectRetries of $BILLING_CONNECT_RETRIES_LIMIT")
            connect(client)
        } else {
            Timber.tag("AppDebug").e("BillingClientLifecycle: onBillingServiceDisconnected: giving up after $connectRetries retries")
        }
    }

    /** Asks for the details of the premium product and the pre-production test product. */
    fun querySkuDetails() {
        val client = billingClient
        if (client == null || !client.isReady) {
            Timber.tag("AppDebug").e("BillingClientLifecycle: querySkuDetails: billing client not ready")
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(listOf(Constants.IN_APP_PREMIUM_SKU, Constants.IN_APP_PRE_PRODUCTION))
            .build()
        client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                publish(_skusWithSkuDetails, skuDetailsList.orEmpty().associateBy { it.sku })
            } else {
                Timber.tag("AppDebug").e("BillingClientLifecycle: onSkuDetailsResponse: $billingResult")
            }
        }
    }

    /** Reads the owned in-app items into [purchases]. */
    fun queryPurchases() {
        val client = billingClient
        if (client == null || !client.isReady) {
            Timber.tag("AppDebug").e("BillingClientLifecycle: queryPurchases: billing client not ready")
            return
        }
        val result = client.queryPurchases(BillingClient.SkuType.INAPP)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            publish(_purchases, result.purchasesList.orEmpty())
        } else {
            Timber.tag("AppDebug").e("BillingClientLifecycle: queryPurchases: ${result.billingResult}")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.tag("AppDebug").d("BillingClientLifecycle: onPurchasesUpdated: $billingResult, $purchases")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val list = purchases.orEmpty()
                publish(purchaseUpdateEvent, list)
                publish(_purchases, list)
            }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                Timber.tag("AppDebug").d("BillingClientLifecycle: onPurchasesUpdated: user canceled the purchase")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                queryPurchases()
            else ->
                Timber.tag("AppDebug").e("BillingClientLifecycle: onPurchasesUpdated: error $billingResult")
        }
    }

    /** Acknowledges a purchase (after the server accepted it), then refreshes [purchases]. */
    fun acknowledgePurchase(purchaseToken: String) {
        val client = billingClient
        if (client == null || !client.isReady) {
            Timber.tag("AppDebug").e("BillingClientLifecycle: acknowledgePurchase: billing client not ready")
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        client.acknowledgePurchase(params) { billingResult ->
            Timber.tag("AppDebug").d("BillingClientLifecycle: onAcknowledgePurchaseResponse: $billingResult")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryPurchases()
            }
        }
    }

    /** Starts the billing flow for [skuDetails]; returns the client's response code for the launch. */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): Int {
        val client = billingClient
        if (client == null || !client.isReady) {
            Timber.tag("AppDebug").e("BillingClientLifecycle: launchBillingFlow: billing client not ready")
            return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        }
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        val billingResult = client.launchBillingFlow(activity, params)
        Timber.tag("AppDebug").d("BillingClientLifecycle: launchBillingFlow: $billingResult")
        return billingResult.responseCode
    }

    private fun <T> publish(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value
        else liveData.postValue(value)
    }
}
