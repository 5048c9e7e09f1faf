/*
 * Tests the score screen on a workout's details: adding, editing and deleting scores. The scores
 * table and the workout's bestScore are checked after each step. The edit helper opens a row in
 * edit mode, types and presses update or delete, and confirmDelete answers the delete dialog. One
 * test starts from a workout and score stored on the server to cover sync flags, server keys and
 * the stored date. Because that test changes the default time zone, it is put back after every
 * test.
 */
package com.ixnoro.ui.woddetails

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.ui.woddetails.Details.addScore
import com.ixnoro.ui.woddetails.Details.await
import com.ixnoro.ui.woddetails.Details.rows
import com.ixnoro.ui.woddetails.Details.scoreRow
import com.ixnoro.ui.woddetails.Details.scores
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A score is logged, edited and deleted on the score screen, saved locally for the background
 * sync, and the workout's best score follows.
 */
@RunWith(RobolectricTestRunner::class)
class EditScoreTest {

    private val server = TestApp.backend()
    /**
     * The default zone is saved here and restored in stop(), since one test switches to New York
     * time.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        server.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * Tapping a row opens the score screen in edit mode; the test waits for the update button
     * before typing and pressing [button].
     */
    private fun edit(details: WodDetailsActivity, row: Int, fields: Map<Int, String>, button: Int) {
        scoreRow(details, row).performClick()
        await(details) { details.findViewById<View>(R.id.button_update_wod)?.isShown == true }
        Details.type(details, fields)
        details.findViewById<View>(button).performClick()
    }

    /**
     * The latest dialog must be the delete confirmation, and its positive button confirms the
     * delete.
     */
    private fun confirmDelete() = (ShadowDialog.getLatestDialog() as MaterialDialog).run {
        assertEquals("Delete this score?", findViewById<TextView>(R.id.md_text_message).text)
        getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun logEditAndDeleteAmrapScore() {
        TestApp.confirmedUser(server, "ann@example.com")
        val details = Details.open(TestApp.login("ann@example.com").get(), 0, "Cindy")

        // Tapping "scaled" first stores the score with scale_fk=1.
        addScore(details, mapOf(R.id.input_edit_score_amrap_rounds to "5", R.id.input_edit_score_amrap_reps to "12",
            R.id.input_edit_score_notes to "felt ok"), 1) { details.findViewById<View>(R.id.text_view_score_type_scaled).performClick() }
        assertEquals(listOf("5 + 12"), scores(details))
        // Cindy has 30 reps a round, so 5 rounds plus 12 reps is stored as 5 × 30 + 12 = 162. The
        // score is marked for sync and has no server key (-1) yet.
        assertEquals(listOf("score_value=162, scale_fk=1, notes=felt ok, sync_server_flag=1, server_score_pk=-1"),
            rows("SELECT score_value, scale_fk, notes, sync_server_flag, server_score_pk FROM scores"))
        assertEquals(listOf("bestScore=162"), rows("SELECT bestScore FROM wods_table WHERE wodName = ?", "Cindy"))

        // Changing the reps to 20 gives 5 × 30 + 20 = 170, and the best score follows.
        edit(details, 0, mapOf(R.id.input_edit_score_amrap_reps to "20"), R.id.button_update_wod)
        await(details) { scores(details) == listOf("5 + 20") }
        assertEquals(listOf("bestScore=170"), rows("SELECT bestScore FROM wods_table WHERE wodName = ?", "Cindy"))

        edit(details, 0, emptyMap(), R.id.button_delete_wod)
        confirmDelete()
        await(details) { scores(details).isEmpty() && details.findViewById<View>(R.id.text_no_data)?.isShown == true }
        // A score that never reached the server is removed outright, and bestScore becomes null.
        assertEquals(emptyList<String>(), rows("SELECT pk FROM scores"))
        assertEquals(listOf("bestScore=null"), rows("SELECT bestScore FROM wods_table WHERE wodName = ?", "Cindy"))
    }

    @Test
    fun bestScoreAndSyncMarksAfterEditAndDelete() {
        TestApp.confirmedUser(server, "ann@example.com")
        // The server gets an own workout (category 2) and a time score of 300 seconds, as if
        // another device had synced them.
        Details.serverWorkoutWithScore(server, "ann@example.com",
            """"wodName":"My burner","wodCategory":2,"wodScoreType":0,"arrExercises":"10 Burpees","wodDescIntro":"For time:"""",
            """"score":300,"scale":0,"date_long":1700000000000""")
        val details = Details.open(TestApp.login("ann@example.com").get(), 2, "My burner")
        fun best() = rows("SELECT bestScore FROM wods_table WHERE wodName = ?", "My burner").single()
        // 300 seconds is shown as 05:00.
        await(details) { scores(details) == listOf("05:00") }
        assertEquals("bestScore=300", best())

        // an update that changes nothing writes nothing
        edit(details, 0, emptyMap(), R.id.button_update_wod)
        await(details) { details.findViewById<View>(R.id.button_add_new_score)?.isShown == true }
        // The score came from the server, so it stays unmarked for sync after an update that
        // changes nothing.
        assertEquals(listOf("sync_server_flag=0"), rows("SELECT sync_server_flag FROM scores"))

        // a new time, dated through the date picker (its selection is a UTC day) west of UTC
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // 4 minutes 30 seconds is 270 seconds.
        addScore(details, mapOf(R.id.input_edit_score_time_minutes to "4", R.id.input_edit_score_time_seconds to "30"), 2) {
            val date = details.findViewById<TextView>(R.id.text_edit_score_date)
            val today = date.text.toString()
            date.performClick()
            var picker: DialogFragment? = null
            await(details) {
                picker = details.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.firstOrNull()
                picker?.dialog?.isShowing == true
            }
            // Confirming the picker without choosing a day must leave the same date text.
            picker!!.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            assertEquals(today, date.text.toString())
        }
        assertEquals(listOf("04:30", "05:00"), scores(details))
        // For a time score the lowest value is best: 270 beats 300.
        assertEquals("bestScore=270", best())
        val dated = rows("SELECT date_updated FROM scores WHERE score_value = ?", 270).single().substringAfter("=").toLong()
        // The stored date, shifted by the local offset, must be a whole number of days, that is
        // local midnight and not UTC midnight.
        assertEquals(0L, (dated + TimeZone.getDefault().getOffset(dated)) % 86_400_000) // local midnight

        // Row 0 is 04:30; setting the minutes to 05 makes 05:30, so 05:00 (300) is best again and
        // sorts first.
        edit(details, 0, mapOf(R.id.input_edit_score_time_minutes to "05"), R.id.button_update_wod)
        await(details) { scores(details) == listOf("05:00", "05:30") }
        assertEquals("bestScore=300", best())

        // a score the server doesn't know is dropped; one it knows is kept, marked for delete and sync
        edit(details, 1, emptyMap(), R.id.button_delete_wod)
        confirmDelete()
        await(details) { scores(details) == listOf("05:00") }
        assertEquals("bestScore=300", best())
        // The 05:00 score has server key 1, so it stays in the table, marked for delete and for
        // sync.
        edit(details, 0, emptyMap(), R.id.button_delete_wod)
        confirmDelete()
        await(details) { details.findViewById<View>(R.id.button_add_new_score)?.isShown == true }
        assertEquals(listOf("server_score_pk=1, mark_for_delete=1, sync_server_flag=1"),
            rows("SELECT server_score_pk, mark_for_delete, sync_server_flag FROM scores"))
    }

    @Test
    fun scoreScreenRefusesMissingScoreAndTooManyReps() {
        TestApp.confirmedUser(server, "ann@example.com")
        val details = Details.open(TestApp.login("ann@example.com").get(), 0, "Cindy")
        details.findViewById<View>(R.id.button_add_new_score).performClick()
        await(details) { details.findViewById<View>(R.id.button_save_wod)?.isShown == true }

        // Saving with no value at all shows the error dialog.
        details.findViewById<View>(R.id.button_save_wod).performClick()
        await(details) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Must enter score value.", (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<TextView>(R.id.md_text_message).text)
        ShadowDialog.getLatestDialog().dismiss()

        details.findViewById<EditText>(R.id.input_edit_score_amrap_reps).setText("30") // Cindy: 30 reps a round
        assertEquals("* Max reps: 29", details.findViewById<TextView>(R.id.text_error_reps_max_val).text)
        // Save is refused while the reps exceed the maximum.
        details.findViewById<View>(R.id.button_save_wod).performClick()
        await(details) { true }
        assertTrue(details.findViewById<View>(R.id.button_save_wod).isShown)
        // The screen stays open and nothing is written.
        assertEquals(emptyList<String>(), rows("SELECT pk FROM scores"))
    }
}
