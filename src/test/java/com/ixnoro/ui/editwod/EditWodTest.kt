/*
 * Runs the workout editor end to end. Each test logs a user in, picks a category page on the main
 * screen, opens the editor from the add button or from a workout's details page, and checks both
 * the screen and the rows stored in wods_table. The helpers share state: openNew sets editor, and
 * editFromDetails sets editRequest. leavingWhileSavingSavesOnce and closeAndDeleteAskFirst read
 * these later, so the helpers must run first. fill and type are extensions that return the
 * activity so calls chain, and confirm checks the latest dialog's text before pressing its
 * positive button.
 */
package com.ixnoro.ui.editwod

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.latestDialogTexts
import com.ixnoro.ui.main.MainActivity
import com.ixnoro.ui.premium.PremiumActivity
import com.ixnoro.ui.woddetails.Details
import com.ixnoro.ui.woddetails.WodDetailsActivity
import com.ixnoro.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A user creates a workout from the main screen's add button, edits and deletes it from its
 * details page; free users are held to 3 workouts and no RM lift (need-premium dialog).
 */
@RunWith(RobolectricTestRunner::class)
class EditWodTest {

    /**
     * A new server for each test instance, stopped after each test.
     */
    private val server = TestApp.backend()
    /**
     * main is set by start, editor by openNew and editRequest by editFromDetails. Each holds only
     * the most recent one.
     */
    private lateinit var main: MainActivity
    private lateinit var editRequest: Intent
    private lateinit var editor: ActivityController<EditWodActivity>

    @After
    fun stop() = server.stop()

    @Test
    fun createThenEditFromDetails() {
        start()
        val created = openNew().fill("Burner", "5 pull-ups", "10 push-ups")
        // Saving finishes the editor with RESULT_OK. The main screen's list must then show the new
        // name.
        created.save()
        assertEquals(Activity.RESULT_OK, shadowOf(created).resultCode)
        idleUntil { viewTexts(main.window.decorView).contains("Burner") }

        val (details, edit) = editFromDetails("Burner")
        // The edit screen shows the stored name and exercises and states that the score type is
        // fixed.
        assertTrue(viewTexts(edit.window.decorView).containsAll(
            listOf("Edit your WOD", "The score type can't be changed", "Burner", "5 pull-ups", "10 push-ups")))
        // Typing into row 0 replaces 5 pull-ups. The second row is then removed, so only 8
        // pull-ups is stored.
        edit.type(R.id.layout_input_edit_wod_exercises, "8 pull-ups")
        edit.findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises).getChildAt(1)
            .findViewById<View>(R.id.button_edit_wod_remove_item).performClick()
        edit.findViewById<View>(R.id.button_update_wod).performClick()
        idleUntil { edit.isFinishing }
        // The details page was stopped while the editor ran. Starting and resuming it, as
        // returning from the editor would, lets the test check that it shows the edited list.
        details.start().resume()
        idleUntil { viewTexts(details.get().window.decorView).let { it.contains("8 pull-ups") && !it.contains("10 push-ups") } }
        // repsInRound is 8, the reps of the single remaining exercise, and syncServerFlag stays 1
        // after an edit.
        assertEquals(listOf("wodName=Burner, arrExercises=8 pull-ups, repsInRound=8, syncServerFlag=1, markForDelete=0"), myWods())
    }

    @Test
    fun freeUserGetsNeedPremiumForRmAndFourthWod() {
        // On page 3 the editor opens as an RM entry, as its title shows. Saving there hits the
        // premium check before anything is stored.
        start(page = 3)
        val rm = openNew()
        assertEquals("Enter your RM", rm.findViewById<TextView>(R.id.text_title_edit_wod_page).text.toString())
        needsPremium(rm.fill("Bench"), "Saving RM lifts is a premium feature.")

        showPage(2)
        // Three saves on page 2 reach the free limit. The fourth is stopped at save by the
        // need-premium dialog, so only A, B and C are stored.
        listOf("A", "B", "C").forEach { openNew().fill(it, "1 run").save() }
        needsPremium(openNew().fill("D", "1 run"), "can hold up to 3 WODs")
        // substringBefore(',') keeps only the wodName=... part of each row.
        assertEquals(listOf("wodName=A", "wodName=B", "wodName=C"), myWods().map { it.substringBefore(',') })
    }

    @Test
    fun amrapRepsInRoundFollowTheExercises() {
        start()
        // With an AMRAP cap, each exercise is split into reps and name, so 10 + 15 gives
        // repsInRound 25. The exercises are stored joined by _,_.
        openNew().fill("Mary", "10 pull-ups", "15 push-ups", amrapCap = "20").save()
        assertEquals(listOf("wodName=Mary, arrExercises=10 pull-ups_,_15 push-ups, repsInRound=25, syncServerFlag=1, markForDelete=0"), myWods())

        val (_, edit) = editFromDetails("Mary")
        assertEquals("20", edit.findViewById<EditText>(R.id.input_edit_wod_amrap_time_cap).text.toString())
        // Only row 0's reps input changes, from 10 to 20, so the sum becomes 20 + 15 = 35.
        edit.type(R.id.layout_input_edit_wod_exercises, "20", R.id.input_reps_exercises)
        edit.findViewById<View>(R.id.button_update_wod).performClick()
        idleUntil { edit.isFinishing }
        assertEquals(listOf("wodName=Mary, arrExercises=20 pull-ups_,_15 push-ups, repsInRound=35, syncServerFlag=1, markForDelete=0"), myWods())
    }

    @Test
    fun duplicateNameIsRefused() {
        start()
        openNew().fill("Burner", "5 pull-ups").save()
        val again = openNew().fill("Burner", "1 run")
        // The test clicks save directly instead of calling save(), because save() waits for a
        // finish that a refused name never brings.
        again.findViewById<View>(R.id.button_save_wod).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(latestDialogTexts().joinToString("\n").contains("WOD name already exists."))
        // The editor stays open, and only the first Burner is stored.
        assertFalse(again.isFinishing)
        assertEquals(1, myWods().size)
    }

    @Test
    fun leavingWhileSavingSavesOnce() {
        start()
        val edit = openNew().fill("Burner", "5 pull-ups")
        edit.findViewById<View>(R.id.button_save_wod).performClick()
        // The editor is paused and stopped while its save is still running. The wait shows that
        // one row is written. After resuming, the editor finishes without inserting a second row.
        editor.pause().stop() // the user leaves the screen while it saves
        idleUntil { myWods().size == 1 }
        editor.start().resume()
        idleUntil { edit.isFinishing }
        assertEquals(1, myWods().size)
    }

    @Test
    fun closeAndDeleteAskFirst() {
        start()
        val discarded = openNew().fill("Temp", "1 run")
        // Closing with unsaved input asks first, and confirming discards the input and finishes
        // the editor.
        discarded.findViewById<View>(R.id.button_close_edit_wod).performClick()
        confirm("Discard your changes?")
        assertTrue(discarded.isFinishing)
        listOf("Local", "Synced").forEach { openNew().fill(it, "1 run").save() }
        // Marks Synced as known to the server by writing a server pk and clearing syncServerFlag
        // directly in the database, then closes that handle.
        TestApp.db().apply {
            openHelper.writableDatabase.execSQL("UPDATE wods_table SET server_wod_pk = ?, syncServerFlag = ? WHERE wodName = ?", arrayOf(42, 0, "Synced"))
        }.close()

        for (name in listOf("Local", "Synced")) {
            // Local and Synced take the same delete path, which is what lets the stored results
            // differ only by sync state.
            val (details, edit) = editFromDetails(name)
            edit.findViewById<View>(R.id.button_delete_wod).performClick()
            confirm("Delete this WOD and all of its scores?")
            idleUntil { edit.isFinishing }
            // The details page is handed the editor's result by hand, using the request intent
            // saved in editFromDetails, and it finishes in response.
            shadowOf(details.get()).receiveResult(editRequest, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
            assertTrue(details.get().isFinishing)
        }
        // An unsynced workout is gone; a synced one stays, marked for the background sync to delete.
        assertEquals(listOf("wodName=Synced, arrExercises=1 run, repsInRound=1, syncServerFlag=1, markForDelete=1"), myWods())
    }

    private fun start(page: Int = 2) {
        // Logs in a confirmed user, then waits for the category pager's adapter so that showPage
        // has pages to switch to.
        TestApp.confirmedUser(server, "eve@example.com")
        main = TestApp.login("eve@example.com").get()
        idleUntil { main.findViewById<ViewPager2>(R.id.view_pager2_wod_cat)?.adapter != null }
        showPage(page)
    }

    private fun showPage(page: Int) {
        // Switching without smooth scroll makes the change immediate. The wait for the add button
        // confirms that the page that shows it is current.
        main.findViewById<ViewPager2>(R.id.view_pager2_wod_cat).setCurrentItem(page, false)
        idleUntil { main.findViewById<View>(R.id.fab_extended_add_my_wod).isShown }
    }

    /** Opens the editor from the main screen's add button. */
    private fun openNew(): EditWodActivity {
        main.findViewById<View>(R.id.fab_extended_add_my_wod).performClick()
        // Under Robolectric the add button only records the started intent. The editor is built
        // from that intent and driven through setup by hand.
        editor = Robolectric.buildActivity(EditWodActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val edit = editor.get()
        // Waits until the screen observes dataState before the caller starts typing.
        idleUntil { edit.viewModel.dataState.hasObservers() }
        return edit
    }

    /** Opens the workout's details from the My WODs list, then the editor from its edit item. */
    private fun editFromDetails(name: String): Pair<ActivityController<WodDetailsActivity>, EditWodActivity> {
        val list = main.findViewById<RecyclerView>(R.id.rv_my_wod)
        // The list may not have bound the row yet, so the test waits until some child shows the
        // name and then clicks the first such child.
        idleUntil { (0 until list.childCount).any { viewTexts(list.getChildAt(it)).contains(name) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains(name) }.performClick()
        val details = Robolectric.buildActivity(WodDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val toolbar = details.get().findViewById<Toolbar>(R.id.toolbarWodDetails)
        idleUntil { toolbar.menu.findItem(R.id.action_edit_wod)?.isVisible == true }
        shadowOf(details.get()).clickMenuItem(R.id.action_edit_wod)
        val started = shadowOf(details.get()).nextStartedActivityForResult
        // The edit item starts the editor for a result with request code 200. The intent is kept
        // so the result can be handed back later.
        assertEquals(200, started.requestCode)
        editRequest = started.intent
        // Pausing and stopping the details page mirrors it going behind the editor.
        details.pause().stop()
        val edit = Robolectric.buildActivity(EditWodActivity::class.java, started.intent).setup().get()
        // Waits until the chosen workout is loaded and viewState is observed, so the fields hold
        // the stored values.
        idleUntil { edit.viewModel.getSelectedWod() != null && edit.viewModel.viewState.hasObservers() }
        return details to edit
    }

    /** Types into the [row]th input of a section, adding the section's input first when it has none. */
    private fun EditWodActivity.type(layout: Int, text: String, input: Int = R.id.input_edit_wod_item, row: Int = 0): EditWodActivity {
        val rows = findViewById<LinearLayout>(layout)
        // When the section has no row at index row, row 0 is created by the section's header and
        // later rows by the add-exercise button. The text then goes into input of that row. For
        // example, two exercises click the header for row 0 and the add button for row 1.
        if (rows.childCount <= row) findViewById<View>(if (row == 0) headers.getValue(layout) else R.id.button_add_exercise).performClick()
        rows.getChildAt(row).findViewById<EditText>(input).setText(text)
        return this
    }

    /**
     * Maps each section to the header whose click adds its first row. getValue throws for any
     * other layout, so row 0 can only be created in these three sections.
     */
    private val headers = mapOf(R.id.layout_input_edit_wod_name to R.id.text_header_edit_wod_name,
        R.id.layout_input_edit_wod_desc to R.id.text_header_edit_wod_desc,
        R.id.layout_input_edit_wod_exercises to R.id.text_header_edit_wod_exercises)

    /** Fills name and exercises ("reps exercise"); an AMRAP time cap switches the score type first. */
    private fun EditWodActivity.fill(name: String, vararg exercises: String, amrapCap: String? = null): EditWodActivity {
        if (amrapCap != null) {
            // The AMRAP type is chosen before anything is typed, and the cap goes into the
            // description section's time-cap input.
            findViewById<View>(R.id.text_button_edit_wod_type_amrap).performClick()
            type(R.id.layout_input_edit_wod_desc, amrapCap, R.id.input_edit_wod_amrap_time_cap)
        }
        type(R.id.layout_input_edit_wod_name, name)
        // Without a cap, the whole text goes into one input. With a cap, "10 pull-ups" becomes
        // reps 10 in input_reps_exercises and the name pull-ups in the same row's item input, and
        // the second type call adds no row.
        exercises.forEachIndexed { i, exercise ->
            if (amrapCap == null) type(R.id.layout_input_edit_wod_exercises, exercise, row = i)
            else type(R.id.layout_input_edit_wod_exercises, exercise.substringBefore(' '), R.id.input_reps_exercises, i)
                .type(R.id.layout_input_edit_wod_exercises, exercise.substringAfter(' '), row = i)
        }
        return this
    }

    /** Saving shows the need-premium dialog, whose button opens the premium screen. */
    private fun needsPremium(edit: EditWodActivity, message: String) {
        // The dialog's positive button must leave a started PremiumActivity intent on the editor.
        edit.findViewById<View>(R.id.button_save_wod).performClick()
        confirm(message)
        assertEquals(PremiumActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
    }

    private fun EditWodActivity.save() {
        findViewById<View>(R.id.button_save_wod).performClick()
        // The helper waits for the editor to finish, so it suits only saves that are expected to
        // succeed.
        idleUntil { isFinishing }
    }

    private fun confirm(message: String) {
        // The helper checks the text across the latest dialog's views, presses its positive button
        // and waits until the dialog is gone.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(latestDialogTexts().joinToString("\n").contains(message))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !dialog.isShowing }
    }

    /** The user's own workouts as stored: name, exercises, reps in round, sync flag, delete mark. */
    private fun myWods() = Details.rows("SELECT wodName, arrExercises, repsInRound, syncServerFlag, markForDelete FROM wods_table " +
        "WHERE creatorPk IS NOT NULL ORDER BY local_db_wod_pk")
}
