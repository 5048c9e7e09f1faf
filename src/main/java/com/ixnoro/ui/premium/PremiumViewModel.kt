/*
 * Connects the premium screen to the Play billing client and to the server check of new purchases.
 * Billing LiveData from BillingClientLifecycle is passed through to the screen, and the other
 * methods forward calls to it. ValidatePurchaseWithServer events go through handleStateEvent to
 * the repository. Acknowledging a purchase is a separate call that the caller makes.
 */
package com.ixnoro.ui.premium

import android.app.Activity
import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.edit
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ixnoro.billing.BillingClientLifecycle
import com.ixnoro.constants.PreferenceKeys
import com.ixnoro.repository.premium.PremiumRepository
import com.ixnoro.ui.BaseViewModel
import com.ixnoro.ui.DataState
import com.ixnoro.ui.SingleLiveEvent
import com.ixnoro.ui.premium.state.PremiumStateEvent
import com.ixnoro.ui.premium.state.PremiumViewState
import com.ixnoro.util.AbsentLiveData
import kotlinx.coroutines.launch

class PremiumViewModel
@ViewModelInject
constructor(
    private val premiumRepository: PremiumRepository,
    private val billingClientLifecycle: BillingClientLifecycle,
    private val dataStore: DataStore<Preferences>,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel<PremiumStateEvent, PremiumViewState>() {

    // distinctUntilChanged drops a map equal to the last one, so observers are not notified again
    // for unchanged SKU details.
    val skusWithSkuDetails: LiveData<Map<String, SkuDetails>> =
        billingClientLifecycle.skusWithSkuDetails.distinctUntilChanged()
    private val purchases: LiveData<List<Purchase>> = billingClientLifecycle.purchases
    // This is the billing lifecycle's own event object, so updates it posts reach observers of
    // this field directly.
    val purchaseUpdateEvent: SingleLiveEvent<List<Purchase>> = billingClientLifecycle.purchaseUpdateEvent

    init {
        // Runs once per ViewModel instance at construction, before any querySkuDetails or
        // launchBillingFlow call made through this class.
        billingClientLifecycle.create()
    }

    override fun handleStateEvent(stateEvent: PremiumStateEvent): LiveData<DataState<PremiumViewState>> {
        // None returns AbsentLiveData.create(false) and makes no repository call. Because the
        // sealed type makes this when exhaustive, any new event subclass needs a branch here.
        return when (stateEvent) {
            is PremiumStateEvent.None -> AbsentLiveData.create(false)
            is PremiumStateEvent.ValidatePurchaseWithServer ->
                premiumRepository.validateNewPurchaseToken(
                    stateEvent.productId,
                    stateEvent.purchaseToken
                )
        }
    }

    override fun initNewViewState(): PremiumViewState {
        return PremiumViewState()
    }

    // Only forwards the token; nothing here checks that the server validation has already
    // succeeded.
    fun ackPurchaseAfterServerSetPremium(purchaseToken: String) {
        billingClientLifecycle.acknowledgePurchase(purchaseToken)
    }

    fun launchBillingFlow(skuDetails: SkuDetails, activity: Activity): Int {
        // The billing lifecycle's Int result comes back unchanged; note that it takes the activity
        // first, in the reverse order of this method's parameters.
        return billingClientLifecycle.launchBillingFlow(activity, skuDetails)
    }

    fun querySkuDetails() {
        billingClientLifecycle.querySkuDetails()
    }

    // Stores in the preferences that the premium screen has been shown
    fun setSeenPremiumScreen() {
        // edit suspends, so it runs in viewModelScope, and the write is cancelled if the ViewModel
        // is cleared before it finishes.
        viewModelScope.launch {
            dataStore.edit {
                it[PreferenceKeys.PREMIUM_SCREEN_SEEN] = true
            }
        }
    }
}
