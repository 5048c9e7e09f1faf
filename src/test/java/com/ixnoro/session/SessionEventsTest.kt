/*
 * Robolectric tests of the session counter behind review prompts and interstitial ads. Each test
 * seeds the counter in the preferences DataStore, then logs in a fresh confirmed user against the
 * backend replacement and saves an own workout. One test expects one more interstitial after four
 * earlier sessions. The other expects a bind request for the in-app review service and no ad after
 * fourteen.
 */
package com.ixnoro.session

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.InterstitialAd
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.ui.editwod.EditWodActivity
import com.ixnoro.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A session counts when the user saves something; the 3rd and 15th counted sessions ask for a
 * review, later ones show an interstitial ad to a free user.
 */
@RunWith(RobolectricTestRunner::class)
class SessionEventsTest {

    /**
     * Each test instance starts its own backend, and its base URL is set as a system property
     * before any activity is built.
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    /** Sessions counted before this one, as the app's DataStore keeps them. */
    private fun countedSessions(count: Int) {
        // A separate DataStore on the same file name and key seeds the count. Its scope is
        // cancelled afterwards so this instance does not stay active on the file.
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            RuntimeEnvironment.getApplication().preferencesDataStoreFile("settings")
        }
        // runBlocking returns only after the edit is written, so the app reads the seeded count
        // when it starts.
        runBlocking { store.edit { it[intPreferencesKey("userReviewEventCounter")] = count } }
        scope.cancel()
    }

    /** Logs in and saves an own workout, which counts this session. */
    private fun sessionWithASave(): MainActivity {
        TestApp.confirmedUser(server, "ann@example.com")
        val main = TestApp.login("ann@example.com").get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the user looks around first
        // Index 2 selects the third category page, and the add button is clicked only once it is
        // shown there.
        main.findViewById<ViewPager2>(R.id.view_pager2_wod_cat)!!.currentItem = 2
        idleUntil { main.findViewById<View>(R.id.fab_extended_add_my_wod)!!.isShown }
        main.findViewById<View>(R.id.fab_extended_add_my_wod)!!.performClick()
        // Robolectric does not start activities on its own, so the intent that the click fired is
        // built and set up here.
        val edit = Robolectric.buildActivity(EditWodActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Tapping the header opens the name input, and its first row's field receives the workout
        // name before saving.
        edit.findViewById<View>(R.id.text_header_edit_wod_name)!!.performClick()
        edit.findViewById<LinearLayout>(R.id.layout_input_edit_wod_name)!!.getChildAt(0)
            .findViewById<EditText>(R.id.input_edit_wod_item)!!.setText("Burner")
        edit.findViewById<View>(R.id.button_save_wod)!!.performClick()
        idleUntil { edit.isFinishing }
        return main
    }

    @Test
    fun adAfterTheFourthSession() {
        countedSessions(4)
        // The count is read before the session, so the check holds whatever earlier tests added to
        // it.
        val shown = InterstitialAd.testShowCount
        sessionWithASave()
        idleUntil { InterstitialAd.testShowCount == shown + 1 }
    }

    @Test
    fun reviewInsteadOfAdAtTheFifteenthSession() {
        countedSessions(14)
        val shown = InterstitialAd.testShowCount
        val main = sessionWithASave()
        // the review flow asks the Play store for its review service
        idleUntil { shadowOf(main.application).peekNextStartedService()?.action == "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE" }
        assertEquals(shown, InterstitialAd.testShowCount)
    }
}
