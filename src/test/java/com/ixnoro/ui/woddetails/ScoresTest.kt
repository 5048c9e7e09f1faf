/*
 * Tests how a workout's scores are shown: as a list and as a line chart, sorted by value or by
 * date, and in kg or lb. It also covers the RM number picker, which filters scores by repetition
 * maximum, and the RM percentage table, which is free three times and then asks for premium.
 * Workouts are opened through Details.open on the home tabs (0 Girls, 3 RM), and scores are added
 * through Details.addScore. Tests wait on the looper with laid-out views before reading lists or
 * dialogs.
 */
package com.ixnoro.ui.woddetails

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.github.mikephil.charting.charts.LineChart
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.ui.premium.PremiumActivity
import com.ixnoro.ui.woddetails.Details.addScore
import com.ixnoro.ui.woddetails.Details.await
import com.ixnoro.ui.woddetails.Details.rows
import com.ixnoro.ui.woddetails.Details.scoreRow
import com.ixnoro.ui.woddetails.Details.scores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A workout's scores as a list and a chart, sorted by score or date, in kg or lb; the RM number
 * picker and the RM percentage table.
 */
@RunWith(RobolectricTestRunner::class)
class ScoresTest {

    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    /**
     * Registers and signs in ann, then opens workout [name] on home tab [tab].
     */
    private fun open(tab: Int, name: String): WodDetailsActivity {
        TestApp.confirmedUser(server, "ann@example.com")
        return Details.open(TestApp.login("ann@example.com").get(), tab, name)
    }

    /**
     * Clicks the picker item whose number text equals [rm].
     */
    private fun pickRm(details: Activity, rm: String) = details.findViewById<RecyclerView>(R.id.rv_rm_num_picker).children
        .first { it.findViewById<TextView>(R.id.text_rm_picker_number).text == rm }.performClick()

    private fun weight(kg: String) = mapOf(R.id.input_edit_score_rm_weight to kg)

    @Test
    fun scoresListAndChartInPounds() {
        // The weight unit is written to preferences before sign-in, so the details screen starts
        // in pounds.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.ixnoro.util.APP_PREFERENCES", 0).edit()
            .putString("com.ixnoro.util.WEIGHT_UNIT_KEY", "lb").commit() // as the preferences screen saves it
        val details = open(3, "Back Squat")
        pickRm(details, "3")
        addScore(details, weight("225"), 1)
        assertEquals(listOf("225 lb"), scores(details))
        // Weights are stored in kg: 225 lb × 0.45359237 ≈ 102.058, rounded in SQL to 3 places
        // through the bound argument.
        assertEquals(listOf("score_value=102.058, rm_number=3"), rows("SELECT round(score_value, ?) AS score_value, rm_number FROM scores", 3))

        // Page 1 of the scores pager is the chart.
        details.findViewById<ViewPager2>(R.id.view_pager2_scores_list).currentItem = 1
        lateinit var chart: LineChart
        await(details) { chart = details.findViewById(R.id.chart_line_scores); chart.isShown && chart.data != null }
        assertEquals("Weight [lb]", details.findViewById<TextView>(R.id.text_chart_units).text)
        // The screen pixel of the only data point is where the tap lands.
        val point = chart.testPixelOf(chart.data.dataSets.single().entries.single())
        val time = SystemClock.uptimeMillis()
        // One tap is a down event at time + at and an up event 50 ms later, both at the point.
        fun tap(at: Long) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            chart.dispatchTouchEvent(MotionEvent.obtain(time + at, time + at + 50 * i, action, point.x, point.y, 0))
        }
        tap(0)
        // Tapping the point shows a marker whose text starts with the score in pounds.
        assertTrue(chart.marker.findViewById<TextView>(R.id.text_chart_score_marker).text.startsWith("225 lb\n"))

        // back from the background, a double tap zooms in and shows the reset-zoom button
        Details.controller.pause().stop().start().resume()
        // Two taps 150 ms apart form a double tap.
        tap(1000)
        tap(1150)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.button_chart_reset_zoom).visibility)
    }

    @Test
    fun sortByScoreOrDate() {
        TestApp.confirmedUser(server, "ann@example.com")
        val main = TestApp.login("ann@example.com").get()
        val details = Details.open(main, 0, "Fran") // for time: the lowest time is best
        addScore(details, mapOf(R.id.input_edit_score_time_minutes to "4", R.id.input_edit_score_time_seconds to "30"), 1)
        addScore(details, mapOf(R.id.input_edit_score_time_minutes to "5", R.id.input_edit_score_time_seconds to "00"), 2)
        assertEquals(listOf("04:30", "05:00"), scores(details))

        val cindy = Details.open(main, 0, "Cindy") // AMRAP: the most reps is best
        addScore(cindy, mapOf(R.id.input_edit_score_amrap_rounds to "9", R.id.input_edit_score_amrap_reps to "3"), 1)
        addScore(cindy, mapOf(R.id.input_edit_score_amrap_rounds to "5", R.id.input_edit_score_amrap_reps to "0"), 2)
        // For an AMRAP score the higher result sorts first: 9 + 3 before 5 + 0.
        assertEquals(listOf("9 + 3", "5 + 0"), scores(cindy))

        Details.menu(cindy).performIdentifierAction(R.id.action_filter_scores, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).run {
            // Sorting by value is the default choice.
            assertTrue(findViewById<RadioButton>(R.id.filter_scores_value).isChecked)
            findViewById<RadioButton>(R.id.filter_date).performClick()
            findViewById<View>(R.id.positive_button).performClick()
        }
        await(cindy) { scores(cindy) == listOf("5 + 0", "9 + 3") } // newest first
        Details.menu(cindy).performIdentifierAction(R.id.action_filter_scores, 0)
        // The chosen sort is kept and shown when the dialog opens again.
        assertTrue((ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<RadioButton>(R.id.filter_date).isChecked)
    }

    @Test
    fun rmPickerShowsTheScoresOfTheChosenRm() {
        val details = open(3, "Back Squat")
        // The picker offers 1 to 6, 8 and 10.
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "8", "10"), details.findViewById<RecyclerView>(R.id.rv_rm_num_picker).children
            .map { it.findViewById<TextView>(R.id.text_rm_picker_number).text.toString() }.toList())
        // Scores are saved under the selected RM, 1 by default, so the RM 3 list starts empty.
        addScore(details, weight("100"), 1)
        addScore(details, weight("110"), 2)
        pickRm(details, "3")
        await(details) { scores(details).isEmpty() }
        addScore(details, weight("90"), 1)
        assertEquals(listOf("90 kg"), scores(details))
        pickRm(details, "1")
        await(details) { scores(details) == listOf("110 kg", "100 kg") }
        // Each score keeps the RM number it was saved under.
        assertEquals(listOf("rm_number=1", "rm_number=1", "rm_number=3"), rows("SELECT rm_number FROM scores ORDER BY pk"))
    }

    @Test
    fun percentTableIsPremiumOnlyAfterThreeFreeViews() {
        val details = open(3, "Back Squat")
        addScore(details, weight("100"), 1)
        // The first three opens of the table are free.
        repeat(3) {
            scoreRow(details, 0).findViewById<View>(R.id.image_percent_calc).performClick()
            await(details) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).children
                .associate { it.findViewById<TextView>(R.id.text_percentage_key).text.toString() to it.findViewById<TextView>(R.id.text_percentage_result).text.toString() }
            // Each row maps a percentage to that share of the 100 kg score.
            assertEquals("100 kg", rows["100%"])
            assertEquals("105 kg", rows["105%"])
            ShadowDialog.getLatestDialog().dismiss()
        }
        // The fourth open shows the premium prompt instead of the table.
        scoreRow(details, 0).findViewById<View>(R.id.image_percent_calc).performClick()
        await(details) { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            assertEquals("The RM percentage table is a premium feature.", findViewById<TextView>(android.R.id.message)!!.text)
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // Accepting the prompt starts the premium screen.
        await(details) { shadowOf(details).peekNextStartedActivity()?.component?.className == PremiumActivity::class.java.name }
        // The account row in the database still has isPremiumUser=0.
        assertEquals(listOf("isPremiumUser=0"), rows("SELECT isPremiumUser FROM account_properties WHERE email = ?", "ann@example.com"))
    }
}
