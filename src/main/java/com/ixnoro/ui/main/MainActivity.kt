/*
 * Runs the main screen: a bottom navigation bar swaps a NavHostFragment per tab into one
 * container, and the toolbar and extended FAB are driven through ToolbarInteraction. onCreate
 * relies on its call order. The bar and its listener are set up before the saved tab is selected,
 * and the saved token is restored before the observers subscribe. A purchased, unacknowledged
 * Purchase from either billing LiveData becomes an ActivatePremiumEvent on the view model. When
 * dataState later reports premiumActivated, the purchase is acknowledged and a dialog is shown. A
 * missing or invalid cached token sends the user to AuthActivity, and the token and selected tab
 * id are saved for state restoration.
 */
package com.ixnoro.ui.main

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.Purchase
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixnoro.R
import com.ixnoro.billing.BillingClientLifecycle
import com.ixnoro.constants.StringKeys
import com.ixnoro.databinding.ActivityMainBinding
import com.ixnoro.dialogs.PremiumActivatedDialogFragment
import com.ixnoro.models.AUTH_TOKEN_BUNDLE_KEY
import com.ixnoro.models.AuthToken
import com.ixnoro.session.SessionEvent
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.BaseActivity
import com.ixnoro.ui.ToolbarInteraction
import com.ixnoro.ui.auth.AuthActivity
import com.ixnoro.ui.disableTooltipText
import com.ixnoro.ui.editwod.EditWodActivity
import com.ixnoro.ui.main.account.BaseAccountFragment
import com.ixnoro.ui.main.home.BaseWodListFragment
import com.ixnoro.ui.main.home.HomeViewPagerFragment
import com.ixnoro.ui.main.state.MainStateEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), ToolbarInteraction {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips synchronisation
     * because only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    val viewModel: MainViewModel by viewModels()

    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var currentNavController: LiveData<NavController>


    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("AppDebug").e("MainActivity: onCreate: ...")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarMainActivity)
        // Must run before restoreBottomNav: it assigns bottomNavigationView and installs the
        // listener, so selecting the restored tab goes through the listener and commits that tab's
        // NavHost.
        setClickListeners()
        restoreBottomNav(savedInstanceState)
        restoreSession(savedInstanceState)
        subscribeObservers()
        lifecycle.addObserver(billingClientLifecycle)
    }


    private fun setClickListeners() {
        bottomNavigationView = findViewById(R.id.bottom_navigation_view)

        disableTooltipText(bottomNavigationView)

        // Non-account tabs always get a new NavHostFragment, so their back stack starts over. The
        // account lookup uses the item id string, the same tag onNavigationItemSelected passes to
        // replace, so it finds that host only while the fragment manager still holds it.
        bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            // only the account NavHost is reused when it already exists
            val navHostFragment =
                if (menuItem.itemId != R.id.bottom_menu_item_account) {
                    createNavHost(menuItem.itemId)
                } else {
                    supportFragmentManager.findFragmentByTag(
                        menuItem.itemId.toString()
                    ) ?: createNavHost(menuItem.itemId)
                }
            onNavigationItemSelected(
                navHost = navHostFragment,
                navHostId = menuItem.itemId
            )
        }

        binding.fabExtendedAddMyWod.setOnClickListener {
            // The RM flag comes from the home pager currently shown, and is false on any other
            // tab.
            navEditWodActivity(isRmWod = isRmWodCategory())
        }
    }


    /**
     * Restore the selected menu-item
     */
    private fun restoreBottomNav(savedInstanceState: Bundle?) {
        // A fresh start opens home. After restoration the saved item id is used, and a missing key
        // leaves the current selection untouched.
        if (savedInstanceState == null) {
            bottomNavigationView.selectedItemId = R.id.bottom_menu_item_home
        } else {
            val selectedItemId = savedInstanceState[StringKeys.BOTTOM_NAV_BACKSTACK_KEY] as Int?
            selectedItemId?.let { itemId ->
                bottomNavigationView.selectedItemId = itemId
            }
        }
    }

    private fun restoreSession(savedInstanceState: Bundle?) {
        // restore session data if the app is being restored.
        savedInstanceState?.let { inState ->
            (inState[AUTH_TOKEN_BUNDLE_KEY] as AuthToken?)?.let {
                sessionManager.setCachedTokenValue(it)
            }
        }
    }

    private fun subscribeObservers() {
        sessionManager.cachedToken.observe(
            this,
            { token ->
                if (token == null || token.account_pk == -1 || token.token == null) {
                    navAuthActivity()
                }
            }
        )
        viewModel.uiSessionEvent.observe(this) {
            handleSessionEvent(it)
        }

        // Both billing streams feed the same handler; only this one can deliver a null list, which
        // is ignored.
        billingClientLifecycle.purchaseUpdateEvent.observe(this) { listPurchases ->
            Timber.tag("AppDebug")
                .e("MainActivity: subscribeObservers: purchaseUpdateEvent >> listPurchase size = ${listPurchases?.size} ")
            listPurchases?.let { handlePremiumPurchaseUpdate(it) }
        }

        billingClientLifecycle.purchases.observe(this) { listPurchases ->
            Timber.tag("AppDebug")
                .e("MainActivity: subscribeObservers: purchases >> listPurchases size = ${listPurchases.size}")
            handlePremiumPurchaseUpdate(listPurchases)
        }

        viewModel.dataState.observe(this) { dataState ->
            // if premium activated -> acknowledge purchase on success:
            dataState.success?.data?.getContentIfNotHandled()?.let { data ->
                if (data.premiumActivated) {
                    acknowledgeBillingPurchase(data.purchaseToken)
                }
            }
        }
    }

    private fun handlePremiumPurchaseUpdate(listPurchases: List<Purchase>) {
        // Only the first purchase that is PURCHASED and not yet acknowledged is sent. For example,
        // [acknowledged A, purchased B, purchased C] activates only B. Pending purchases and an
        // empty list send nothing.
        val purchase =
            listPurchases.firstOrNull { !it.isAcknowledged && it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchase?.let {
            Timber.tag("AppDebug")
                .d("MainActivity: handlePremiumPurchaseUpdate: try to activate premium for purchase = $purchase")
            viewModel.setStateEvent(MainStateEvent.ActivatePremiumEvent(it.sku, it.purchaseToken))
        }
    }

    private fun acknowledgeBillingPurchase(purchaseToken: String?) {
        // A null or blank token neither acknowledges nor shows the dialog.
        purchaseToken?.let { token ->
            if (!token.isBlank()) {
                billingClientLifecycle.acknowledgePurchase(token)

                // show premium activated dialog
                val dialog = PremiumActivatedDialogFragment()
                dialog.show(supportFragmentManager, "PremiumActivatedMainActivity")
            }
        }
    }

    /**
     * handle all session events here
     *          SessionEvent.REVIEW_REQUEST
     *          SessionEvent.AD_MOB_INTERSTITIAL
     *          SessionEvent.NONE
     */
    private fun handleSessionEvent(sessionEvent: SessionEvent?) {
        // A null event falls through to the else branch along with NONE.
        when (sessionEvent) {
            SessionEvent.REVIEW_REQUEST -> {
                Timber.tag("AppDebug")
                    .e("MainActivity: listenToReviewRequestEvents SessionEvent = REVIEW_REQUEST >>> should show review flow!")
                viewModel.showRequestReviewFlow(this)
            }

            SessionEvent.AD_MOB_INTERSTITIAL -> {
                Timber.tag("AppDebug")
                    .e("MainActivity: listenToReviewRequestEvents SessionEvent = AD_MOB_INTERSTITIAL >>> should show AdMob!")
                viewModel.showInterstitialAd()
            }

            else -> {
                Timber.tag("AppDebug").d("MainActivity: listenToReviewRequestEvents SessionEvent = NONE")
            }
        }
    }


    // ============================= Navigation functions =================================

    /** region Navigation **/

    /**
     * Create NavGraph - NavHostFragment
     */
    private fun createNavHost(menuItemId: Int): Fragment {
        // Any id other than account or favorites, home included, gets the home graph.
        val navGraphRes = when (menuItemId) {
            R.id.bottom_menu_item_account -> R.navigation.nav_user_account
            R.id.bottom_menu_item_favorites -> R.navigation.nav_favorites_wods
            else -> R.navigation.nav_home_wods
        }
        return NavHostFragment.create(navGraphRes)
    }


    private fun onNavigationItemSelected(navHost: Fragment?, navHostId: Int): Boolean {
        // A null host means no transaction, and false is returned.
        if (navHost == null) return false

        supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragments_container, navHost, navHostId.toString())
            .setPrimaryNavigationFragment(navHost)
            .commit()

        onGraphChange(navHostId)

        return true
    }


    private fun onGraphChange(navHostId: Int) {
        // On the home tab the FAB is left as it is, for later showFab calls to set.
        if (navHostId != R.id.bottom_menu_item_home) { // Home btn?
            showFab(false, null, null)
        }

        val isAccountScreen = navHostId == R.id.bottom_menu_item_account
        setToolbarParamsByNavHost(isAccountScreen)

        showToolbar(show = true, animate = false)


        // commit() is scheduled rather than run at once, so this lookup can still return the
        // outgoing tab's host.
        cancelActiveJobs()
    }

    /** ---------------------- Navigation helpers ---------------------- **/

    /**
     * Cancel active jobs of every child fragment which extends [BaseAccountFragment] or [BaseWodListFragment]
     * and hide the progress bar.
     */
    private fun cancelActiveJobs() {
        val fragmentsContainer = supportFragmentManager.findFragmentById(R.id.main_fragments_container)
        // Only the NavHost's direct children are visited, and fragments nested deeper are not
        // cancelled. The progress bar is hidden even when the container is empty.
        val childFragmentsList = fragmentsContainer?.childFragmentManager?.fragments
        childFragmentsList?.let { list ->
            for (fragment in list) {
                when (fragment) {
                    is BaseAccountFragment -> {
                        fragment.cancelActiveJobs()
                    }

                    is BaseWodListFragment -> {
                        fragment.cancelActiveJobs()
                    }
                }
            }
        }
        showProgressBar(false)
    }


    private fun isRmWodCategory(): Boolean {
        val fragmentsContainer = supportFragmentManager.findFragmentById(R.id.main_fragments_container)
        fragmentsContainer?.let { fragment ->
            fragment.childFragmentManager.fragments.let { childFragments ->
                for (childFrag in childFragments) {
                    if (childFrag is HomeViewPagerFragment) {
                        // The first HomeViewPagerFragment found decides the result.
                        return childFrag.isRmWodCategory()
                    }
                }
            }
        }
        return false
    }

    private fun navEditWodActivity(isRmWod: Boolean) {
        val intent = Intent(this, EditWodActivity::class.java)
        intent.putExtra(StringKeys.INTENT_IS_SELECTED_WOD_RM, isRmWod)
        startActivity(intent)
    }

    /**
     * Called when the cached token is missing or invalid.
     */
    private fun navAuthActivity() {
        startActivity(Intent(this, AuthActivity::class.java))
        // Finishing removes the main screen, so back from the auth screen cannot return to it.
        finish()
    }

    // endregion


    // ====================================================================================






    // ============================= Setup Ui elements =================================
    /** region setupUi UI **/


    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    // endregion


    // ====================================================================================






    // ============================= Save data =================================

    /** region Save data to save the state of the app **/

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The token may be null, and restoreSession then skips it on the way back.
        outState.putParcelable(
            AUTH_TOKEN_BUNDLE_KEY, sessionManager.cachedToken.value
        )
        // Read back by restoreBottomNav under the same key to reselect this tab.
        outState.putInt(StringKeys.BOTTOM_NAV_BACKSTACK_KEY, bottomNavigationView.selectedItemId)
    }

    // endregion


    override fun setToolbarTitle(text: String?, hasBackBtn: Boolean) {
        supportActionBar?.let { toolbar ->
            toolbar.setDisplayHomeAsUpEnabled(hasBackBtn)
            toolbar.title = text
        }
    }

    /**
     * Colorize AppBarLayout and set its scrollFlags by current tab.
     */
    override fun setToolbarParamsByNavHost(isAccountScreen: Boolean) {
        binding.toolbarMainActivity.apply {
            // The cast assumes the toolbar's parent is an AppBarLayout.
            val toolbarLayoutParams = layoutParams as AppBarLayout.LayoutParams

            // No-scroll is the default and is kept for the account tab.
            toolbarLayoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            if (isAccountScreen) {
                setBackgroundColor(resources.getColor(R.color.account_start_dark_blue))
            } else {
                setBackgroundColor(resources.getColor(R.color.gray_dark))
                // The flags are distinct bits, so + acts as OR: the toolbar scrolls away with
                // content, comes back on any upward scroll and snaps fully open or closed.
                toolbarLayoutParams.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL +
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS +
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            }
        }
    }


    override fun showToolbar(show: Boolean, animate: Boolean) {
        // Expands or collapses the AppBarLayout holding the toolbar instead of changing
        // visibility; onGraphChange calls it to expand on every tab switch.
        binding.appBarLayout.setExpanded(show, animate)
    }

    override fun showFab(show: Boolean, extended: Boolean?, text: String?) {
        Timber.tag("fab").e("MainActivity: showFab: ...")
        binding.fabExtendedAddMyWod.apply {
            // A null text keeps the current label, and a null extended keeps the current extended
            // state. Both are ignored when hiding.
            if (show) {
                show()
                text?.let { setText(it) }
                if (extended == true) {
                    extend()
                } else if (extended == false) {
                    shrink()
                }
            } else {
                hide()
            }
        }
    }
}
