package com.ixnoro.ui.woddetails

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.ui.editwod.EditWodActivity
import com.ixnoro.ui.woddetails.Details.await
import com.ixnoro.ui.woddetails.Details.menu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A workout card opens its details: description, exercises (expand/collapse), notes or the
 * hero info popup, category colours, and the app bar.
 */
@RunWith(RobolectricTestRunner::class)
class WodDetailsTest {

    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    private fun bullets(details: WodDetailsActivity) = details.findViewById<android.view.ViewGroup>(R.id.linear_layout_bullets_container)
        .children.filter { it.isShown }.map { it.findViewById<TextView>(R.id.text_exercise).text.toString() }.toList()

    @Test
    fun cardOpensWorkoutDetails() {
        TestApp.confirmedUser(server, "ann@example.com")
        val details = Details.open(TestApp.login("ann@example.com").get(), 0, "Cindy")

        assertEquals("AMRAP, 20 minutes of:", details.findViewById<TextView>(R.id.text_wod_desc_intro).text)
        assertEquals(listOf("5 Pull-ups"), bullets(details))
        details.findViewById<View>(R.id.image_arrow_expand_description).performClick()
        await(details) { bullets(details).size == 3 }
        assertEquals(listOf("5 Pull-ups", "10 Push-ups", "15 Air squats"), bullets(details))
        details.findViewById<View>(R.id.linear_view_description).performClick()
        await(details) { bullets(details).size == 1 }

        val tabs = details.findViewById<TabLayout>(R.id.tabs_scores_list)
        assertEquals(details.getColor(R.color.girls_color_theme),
            tabs.tabIconTint!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0))
        assertTrue(menu(details).findItem(R.id.action_filter_scores).isVisible)
        assertFalse(menu(details).findItem(R.id.action_info_popup).isVisible)
        assertFalse(menu(details).findItem(R.id.action_edit_wod).isVisible)
    }

    @Test
    fun shortWorkoutShowsEveryExerciseWithoutExpanding() {
        TestApp.confirmedUser(server, "ann@example.com")
        Details.serverWorkoutWithScore(server, "ann@example.com",
            """"wodName":"Pair","wodCategory":2,"wodScoreType":0,"arrExercises":"10 Burpees_,_20 Squats"""", """"score":300,"scale":0""")
        val main = TestApp.login("ann@example.com").get()
        idleUntil { Details.rows("SELECT pk FROM scores").isNotEmpty() } // synced
        TestApp.db().apply { // no intro at all, as a workout can come from the server
            openHelper.writableDatabase.execSQL("UPDATE wods_table SET wodDescIntro = ? WHERE wodName = ?", arrayOf(null, "Pair"))
        }.close()
        val pair = Details.open(main, 2, "Pair")
        assertEquals(listOf("10 Burpees", "20 Squats"), bullets(pair))
        assertFalse(pair.findViewById<View>(R.id.image_arrow_expand_description).isShown)
    }

    @Test
    fun heroInfoPopupAndOwnWorkoutAppBar() {
        TestApp.confirmedUser(server, "ann@example.com")
        Details.serverWorkoutWithScore(server, "ann@example.com",
            """"wodName":"My burner","wodCategory":2,"wodScoreType":0,"arrExercises":"10 Burpees_,_20 Squats","wodDescIntro":"For time:","notes":"Go hard"""",
            """"score":300,"scale":0""")
        val main = TestApp.login("ann@example.com").get()

        val hero = Details.open(main, 1, "Murph")
        assertTrue(menu(hero).findItem(R.id.action_info_popup).isVisible)
        menu(hero).performIdentifierAction(R.id.action_info_popup, 0)
        val popup = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(popup.findViewById<TextView>(R.id.text_hero_info_popup_body).text.startsWith("In memory of Navy Lieutenant Michael P. Murphy"))
        assertEquals(View.GONE, hero.findViewById<View>(R.id.layout_notes_section).visibility)

        val own = Details.open(main, 2, "My burner")
        assertFalse(menu(own).findItem(R.id.action_info_popup).isVisible)
        own.findViewById<View>(R.id.image_arrow_expand_description).performClick()
        await(own) { own.findViewById<View>(R.id.layout_notes_section).isShown }
        assertEquals("Go hard", own.findViewById<TextView>(R.id.text_notes).text)
        assertTrue(menu(own).findItem(R.id.action_edit_wod).isVisible)
        menu(own).performIdentifierAction(R.id.action_edit_wod, 0)
        assertEquals(EditWodActivity::class.java.name, shadowOf(own).nextStartedActivity.component!!.className)

        own.findViewById<Toolbar>(R.id.toolbarWodDetails).children.first { it is ImageButton }.performClick() // up
        assertTrue(own.isFinishing)
    }
}
