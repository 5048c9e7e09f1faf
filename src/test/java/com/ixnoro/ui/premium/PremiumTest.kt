/*
 * Tests the premium screen, reached from ann's account tab, against a controllable billing client.
 * Before each test the billing state is reset. The tests then list products, launch a purchase and
 * complete it as purchased or pending, mark items as owned, or make the store unreachable. A
 * completed purchase is sent to the backend, which refuses it. The tests then check the dialog or
 * toast shown and the account's premium flag in the local database.
 */
package com.ixnoro.ui.premium

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.latestDialogTexts
import com.ixnoro.ui.main.MainActivity
import com.ixnoro.ui.main.account.openAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The premium screen lists the store's product; a purchase goes to the server for validation,
 * which refuses it, so premium stays off.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private val server = TestApp.backend()

    /**
     * Clears purchases, owned items and the connection response left over from an earlier test.
     */
    @Before
    fun unpaidStore() = BillingClient.testReset()

    @After
    fun stop() = server.stop()

    /** Ann opens the premium screen from the account tab. */
    private fun premiumScreen(): PremiumActivity {
        TestApp.confirmedUser(server, "ann@example.com")
        val controller = TestApp.login("ann@example.com")
        val main: MainActivity = controller.get()
        main.openAccount("ann")
        main.findViewById<View>(R.id.text_premium)!!.performClick()
        controller.pause().stop() // the premium screen covers the main screen, as on a device
        // The premium activity is built from the intent the main screen started.
        return Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Each child of the container is one product row, and its purchase button is collected.
     */
    private fun PremiumActivity.productButtons() =
        findViewById<LinearLayout>(R.id.linear_layout_container_in_app_purchase)!!.let { container ->
            (0 until container.childCount).map { container.getChildAt(it).findViewById<Button>(R.id.button_sku_purchase)!! }
        }

    @Test
    fun purchaseIsRefusedAndPremiumStaysOff() {
        val premium = premiumScreen()
        // The store offers exactly one product, the one-time payment.
        idleUntil { premium.productButtons().size == 1 }
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.text_premium_one_time_payment)!!.visibility)
        premium.productButtons().single().performClick()
        // Clicking the button launches the billing flow for that product.
        assertEquals("in_app_premium_life_time", BillingClient.testLastLaunchedSku)

        BillingClient.testCompletePurchase("in_app_premium_life_time")
        // The server refuses the purchase, so the app shows this dialog.
        idleUntil { "Can't finish the purchase.\nYou won't be charge." in latestDialogTexts() }
        // The screen stays open after the refusal.
        assertFalse(premium.isFinishing)
        val db = TestApp.db()
        // The account row is read on the IO dispatcher; after the refusal isPremium is still
        // false.
        assertFalse(runBlocking(Dispatchers.IO) { db.getAccountPropertiesDao().getAccountByEmail("ann@example.com").isPremium })
        // The database handle opened by the test is closed.
        db.close()
    }

    @Test
    fun pendingAndOwnedPurchases() {
        val premium = premiumScreen()
        idleUntil { premium.productButtons().size == 1 }

        BillingClient.testCompletePurchase("in_app_premium_life_time", Purchase.PurchaseState.PENDING)
        // A pending purchase shows the pending-status message from the app's strings.
        idleUntil { premium.getString(R.string.your_purchase_status_pending) in latestDialogTexts() }

        BillingClient.testAddOwnedItem("in_app_premium_life_time")
        premium.productButtons().single().performClick()
        // Once the item is owned, tapping the product only shows a toast and starts no new
        // purchase.
        assertEquals("Already owned this item", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableStoreListsNothing() {
        // The billing connection fails with BILLING_UNAVAILABLE.
        BillingClient.testConnectionResponseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        val premium = premiumScreen()
        // After two seconds of looper time no product rows have been added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, premium.productButtons().size)
    }
}
