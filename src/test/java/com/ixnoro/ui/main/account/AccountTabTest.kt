/*
 * Covers the account tab, starting each test from a logged-in Ann on that tab. The tests check
 * that preferences persist and reach WodDetailsViewModel, and that the information screen shows
 * the version, runs a manual sync and opens the terms page. They also check the feedback mail and
 * invite share intents, and that logout clears the user. Each test owns a backend server stopped
 * after it. Sync and logout are checked against the local database through accountRow and
 * Details.rows.
 */
package com.ixnoro.ui.main.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButtonToggleGroup
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.constants.Constants
import com.ixnoro.idleUntil
import com.ixnoro.ui.auth.AuthActivity
import com.ixnoro.ui.woddetails.Details
import com.ixnoro.ui.woddetails.WodDetailsViewModel
import com.ixnoro.util.ConvertUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account tab: preferences, information and sync, feedback and invite, logout.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun preferencesAreSavedForTheScoreScreens() {
        val main = annOnAccountTab(server)
        main.tapTo<PreferencesFragment>(R.id.text_preferences)
        // Kilograms are checked as the starting unit before the test changes it.
        assertEquals(R.id.button_unit_kg, main.findViewById<MaterialButtonToggleGroup>(R.id.toggle_button_units).checkedButtonId)
        main.findViewById<View>(R.id.button_unit_lbs).performClick()
        main.findViewById<View>(R.id.button_by_score_date).performClick()

        // Going back and reopening the preferences reloads them, so the checked buttons must show
        // what was saved.
        main.onBackPressed()
        idleUntil { main.screen() is AccountFragment }
        main.tapTo<PreferencesFragment>(R.id.text_preferences)
        assertEquals(R.id.button_unit_lbs, main.findViewById<MaterialButtonToggleGroup>(R.id.toggle_button_units).checkedButtonId)
        assertEquals(R.id.button_by_score_date, main.findViewById<MaterialButtonToggleGroup>(R.id.toggle_button_group_score_sort).checkedButtonId)
        // The view model scoped to MainActivity reads the same preferences: lbs comes back as lb,
        // and sorting by score date as date_updated_.
        val scores = ViewModelProvider(main)[WodDetailsViewModel::class.java]
        assertEquals("lb", scores.getWeightUnit())
        assertEquals("date_updated_", scores.getFilter())
    }

    @Test
    fun informationShowsVersionSyncsAndOpensTerms() {
        val main = annOnAccountTab(server)
        // lastSync is read before the tap, so the wait can tell a new sync from the old value.
        val before = main.accountRow()!!.lastSync
        main.tapTo<InformationFragment>(R.id.text_about)
        assertEquals("1.0", main.findViewById<TextView>(R.id.text_about_version).text.toString())

        main.findViewById<View>(R.id.button_sync).performClick()
        // Sync goes through the server, so this wait is given a longer limit than the others.
        idleUntil(30_000) { main.accountRow()!!.lastSync > before }
        idleUntil { main.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        // The shown time must be the stored lastSync, formatted by ConvertUtils with the activity
        // as context.
        assertEquals(ConvertUtils.convertLongToStringDate(main, main.accountRow()!!.lastSync),
            main.findViewById<TextView>(R.id.text_last_sync_time).text.toString())

        main.tapTo<TermsOrPrivacyWebFragment>(R.id.button_about_terms_cond)
        val web = main.findViewById<WebView>(R.id.web_view_account_term_or_privacy)
        assertEquals(Constants.TERMS_AND_CONDITIONS_URL, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun feedbackMailAndInviteShare() {
        val main = annOnAccountTab(server)
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers a mail app for mailto: SENDTO intents on the package manager, so a lookup for
        // a handler finds one.
        shadowOf(main.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "Compose" }
        })
        main.findViewById<View>(R.id.text_send_feedback).performClick()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The mail goes to exactly one recipient, and its body carries device details.
        assertEquals("feedback@example.com", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Device: "))

        main.findViewById<View>(R.id.text_invite_friend).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The invite is wrapped in a chooser, and the share text inside starts with the username.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("ann invites you"))
    }

    @Test
    fun logoutClearsTheUserAndReturnsToLogin() {
        val main = annOnAccountTab(server)
        // Ann's pk is kept before logout, because her account row is deleted and her token row is
        // looked up by this pk.
        val ann = main.accountRow()!!.pk
        main.findViewById<View>(R.id.logout_button).performClick()
        // Logout asks first, and the dialog's Log out button confirms it.
        awaitDialog("Are you sure you want to log out?", "Log out")

        idleUntil { shadowOf(main).nextStartedActivity?.component?.className == AuthActivity::class.java.name }
        assertTrue(main.isFinishing)
        assertNull(main.accountRow())
        // The token row for Ann remains, but its token is null.
        assertEquals(listOf("token=null"), Details.rows("SELECT token FROM auth_tokens WHERE account_pk = ?", ann))
        // A new launch after logout shows the login button again.
        assertTrue(TestApp.launch().get().findViewById<View>(R.id.login_button).isShown)
    }
}
