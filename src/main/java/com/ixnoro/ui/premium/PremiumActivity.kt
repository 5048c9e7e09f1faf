/*
 * Shows purchasable premium products and takes a one-time purchase through Google Play Billing,
 * then a server check. Product details arrive from the view model as a map and become one button
 * each; a click launches the billing flow and reacts to its response code. Purchase updates pick
 * the first unacknowledged purchase: pending shows a dialog, purchased sends its sku and token for
 * server validation. When the data state later reports premium activated with a token, the
 * purchase is acknowledged, a toast shows and the activity finishes.
 */
package com.ixnoro.ui.premium

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixnoro.R
import com.ixnoro.databinding.ActivityPremiumBinding
import com.ixnoro.ui.BaseActivity
import com.ixnoro.ui.displayInfoDialog
import com.ixnoro.ui.displayToast
import com.ixnoro.ui.premium.state.PremiumStateEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class PremiumActivity : Hilt_PremiumActivity(), AppBarLayout.OnOffsetChangedListener {

    private lateinit var binding: ActivityPremiumBinding
    /**
     * Optional intent extra, checked in showPremiumProducts to decide whether the test product is
     * offered too; when absent only the lifetime product can show.
     */
    private var emailDebug: String? = null

    val viewModel: PremiumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emailDebug = intent.getStringExtra("emailDeveloperDebugPremium")
        setToolbar()
        subscribeObservers()
        viewModel.setSeenPremiumScreen()
    }

    private fun setToolbar() {
        // The activity is its own offset listener; onDestroy removes it again.
        binding.appBarLayoutPremium.addOnOffsetChangedListener(this)
        setSupportActionBar(binding.toolbarPremium)
        supportActionBar?.apply {
            title = getString(R.string.premium)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun showProgressBar(show: Boolean) {
        binding.progressBarPremium.isVisible = show
    }

    private fun subscribeObservers() {
        // Every emission rebuilds all product buttons from scratch.
        viewModel.skusWithSkuDetails.observe(this, Observer { skuMap ->
            Timber.tag("AppDebug").d("PremiumActivity: subscribeObservers: skuMap size = ${skuMap.size}")
            showPremiumProducts(skuMap)
        })

        viewModel.purchaseUpdateEvent.observe(this, Observer { listPurchase ->
            Timber.tag("AppDebug").e("PremiumActivity: subscribeObservers: purchaseUpdateEvent > listPurchase = $listPurchase ")
            // Only the first unacknowledged purchase is handled; a null or empty list, or only
            // acknowledged purchases, does nothing, and states other than pending or purchased are
            // ignored.
            listPurchase?.firstOrNull { purchase -> !purchase.isAcknowledged }?.let { purchase ->
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        displayInfoDialog(this@PremiumActivity, getString(R.string.your_purchase_status_pending))
                    }
                    Purchase.PurchaseState.PURCHASED -> {
                        viewModel.setStateEvent(PremiumStateEvent.ValidatePurchaseWithServer(purchase.sku, purchase.purchaseToken))
                    }
                    else -> {
                    }
                }
            }
        })

        viewModel.dataState.observe(this, Observer { dataState ->
            onDataStateChange(dataState)
            dataState?.success?.data?.getContentIfNotHandled()?.let { viewState ->
                if (viewState.premiumActivated && !viewState.purchaseToken.isNullOrBlank()) {
                    viewModel.ackPurchaseAfterServerSetPremium(viewState.purchaseToken!!)
                    displayToast(this, R.string.premium_activated)
                    this.finish()
                }
            }
        })
    }

    private fun showPremiumProducts(skuMap: Map<String, SkuDetails>) {
        val containerReference = binding.linearLayoutContainerInAppPurchase
        // Clearing first keeps repeated emissions from stacking duplicate buttons.
        containerReference.removeAllViewsInLayout()
        // If the key is missing no button is added and the one-time label keeps its layout
        // visibility.
        skuMap["in_app_premium_life_time"]?.let { skuDetails ->
            binding.textPremiumOneTimePayment.isVisible = true
            addSkuPurchaseView(containerReference, skuDetails)
            // The match is case-sensitive on the exact phrase, and nothing here hides the discount
            // text again.
            if (skuDetails.description.contains("founding members")) {
                binding.textPremiumFoundingMemberDiscount.isVisible = true
            }
        }
        // Developer accounts also get the test product
        if (emailDebug == "developer.one@mail.example" || emailDebug == "developer.two@mail.example") {
            // Added after the lifetime product, so its button appears below it.
            skuMap["test_before_prod"]?.let { skuDetails ->
                binding.textPremiumOneTimePayment.isVisible = true
                addSkuPurchaseView(containerReference, skuDetails)
            }
        }
    }

    private fun addSkuPurchaseView(container: LinearLayout, skuDetails: SkuDetails) {
        // Inflated with attachToRoot false so the single addView below attaches it.
        val dynamicView = layoutInflater.inflate(R.layout.layout_button_billing_sku_details, container, false)
        val dynamicButton: AppCompatButton = dynamicView.findViewById(R.id.button_sku_purchase)
        // A description "Lifetime" and price "4.99" give a two-line label "Lifetime" then "4.99".
        dynamicButton.text = skuDetails.description + "\n" + skuDetails.price
        dynamicButton.setOnClickListener {
            // The returned code only says whether the flow launched; the purchase itself arrives
            // through purchaseUpdateEvent.
            val response = viewModel.launchBillingFlow(skuDetails, this)
            handleBillingFlowResponse(response)
        }
        container.addView(dynamicView)
    }

    private fun handleBillingFlowResponse(response: Int) {
        when (response) {
            // Nothing to do on OK, since the purchase observer handles the outcome.
            BillingClient.BillingResponseCode.OK -> {
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> displayToast(this, "Already owned this item")
            else -> {
                displayToast(this, "Failed launch purchase flow")
                // Only the generic failure branch is logged to Crashlytics, not
                // ITEM_ALREADY_OWNED.
                FirebaseCrashlytics.getInstance().log("Failed launch purchase flow")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Makes the toolbar up arrow behave like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            // With scroll range 200, offset -200 gives 0 and shows the divider; offset -150 gives
            // -50 and hides it while keeping its layout space.
            val seekPosition = abs(verticalOffset) - appBarLayout.totalScrollRange
            if (seekPosition == 0) binding.viewToolbarDivider.isVisible = true
            else binding.viewToolbarDivider.isInvisible = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the product buttons and unregisters the listener added in setToolbar.
        binding.linearLayoutContainerInAppPurchase.removeAllViewsInLayout()
        binding.appBarLayoutPremium.removeOnOffsetChangedListener(this)
    }
}
