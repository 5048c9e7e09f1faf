package com.ixnoro.ui.woddetails

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The workout details screen as a user reaches it (a card on the main screen) and what it shows. */
object Details {

    /** The controller of the details screen [open] returned last, to send it to the background and back. */
    lateinit var controller: ActivityController<WodDetailsActivity>

    /** Selects home tab [tab] (0 Girls, 1 Heroes, 2 My WODs, 3 RM), clicks the card [name] and opens the details screen. */
    fun open(main: MainActivity, tab: Int, name: String): WodDetailsActivity {
        main.findViewById<TabLayout>(R.id.tabs_wod_cat).getTabAt(tab)!!.select()
        // Same order as the tab numbers: index 0 Girls, 1 Heroes, 2 My WODs, 3 RM.
        val list = listOf(R.id.rv_girls_wod, R.id.rv_heroes_wod, R.id.rv_my_wod, R.id.rv_rm_wod)[tab]
        var card: View? = null
        // A longer limit than the other waits, as the list may still be filling after login.
        idleUntil(20_000) {
            // Robolectric doesn't lay views out by itself, and the list binds rows only during
            // layout.
            layout(main)
            // Only bound rows are searched, so the card has to fit on the 1920-pixel screen.
            card = main.findViewById<RecyclerView>(list)?.children?.firstOrNull { it.findViewById<TextView>(R.id.wod_name).text == name }
            card != null
        }
        card!!.performClick()
        // Kept in controller so tests can stop and restart this screen.
        controller = Robolectric.buildActivity(WodDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val details = controller.get()
        // A matching title shows the screen has loaded the chosen workout.
        idleUntil { layout(details); details.findViewById<TextView>(R.id.textToolbarTitleWodName).text == name }
        return details
    }

    fun layout(activity: Activity) = activity.window.decorView.run {
        // A fixed 1080 × 1920 pixel screen, so row positions match on every run.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Runs the main looper until [done], laying the screen out each time so lists bind their rows. */
    fun await(activity: Activity, done: () -> Boolean) = idleUntil { layout(activity); done() }

    fun menu(details: WodDetailsActivity) = details.findViewById<Toolbar>(R.id.toolbarWodDetails).menu

    /** The score texts the list shows, top to bottom. */
    fun scores(details: Activity): List<String> = details.findViewById<RecyclerView>(R.id.rv_scores_list)?.children
        ?.map { it.findViewById<TextView>(R.id.text_score_value).text.toString() }?.toList().orEmpty()

    /**
     * index counts laid-out rows from the top, not adapter positions.
     */
    fun scoreRow(details: Activity, index: Int): View = details.findViewById<RecyclerView>(R.id.rv_scores_list).getChildAt(index)

    /**
     * Opens the score screen with "Add score", does [onScreen], types [fields] (view id to text) and
     * saves; waits for the list to hold [count] scores.
     */
    fun addScore(details: Activity, fields: Map<Int, String>, count: Int, onScreen: () -> Unit = {}) {
        details.findViewById<View>(R.id.button_add_new_score).performClick()
        await(details) { details.findViewById<View>(R.id.button_save_wod)?.isShown == true }
        onScreen()
        type(details, fields)
        details.findViewById<View>(R.id.button_save_wod).performClick()
        // count is the total number of scores after this save, not the number added.
        await(details) { scores(details).size == count }
    }

    fun type(activity: Activity, fields: Map<Int, String>) = fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /** Rows of [sql], its values bound from [args], in the app's database, as "column=value" joined by ", ". */
    fun rows(sql: String, vararg args: Any?): List<String> {
        val db = TestApp.db()
        // The ? placeholders are bound from args in order.
        val cursor = db.openHelper.readableDatabase.query(sql, args)
        val rows = mutableListOf<String>()
        // A SQL NULL comes back as null and prints as "bestScore=null".
        while (cursor.moveToNext()) rows += (0 until cursor.columnCount).joinToString(", ") { cursor.getColumnName(it) + "=" + cursor.getString(it) }
        cursor.close()
        // Each call opens and closes its own database handle.
        db.close()
        return rows
    }

    /** What another device of [email] has stored on the server: one own workout and its score (JSON fields). */
    fun serverWorkoutWithScore(server: BackendServer, email: String, wod: String, score: String) {
        val login = TestApp.post(server.baseUrl + "auth/login/", "email" to email, "password" to "secret123").second
        // Later posts act as this account through the token from the login reply.
        val token = Regex("\"token\":\"([^\"]+)\"").find(login)!!.groupValues[1]
        // The reply gives the server key of the stored workout; the score refers to it through
        // server_parent_wod_pk.
        val wodPk = Regex("\"server_obj_pk\":(\\d+)").find(
            TestApp.post(server.baseUrl + "wod/synclist/", token = token, json = """{"wodList":[{$wod}]}""").second)!!.groupValues[1]
        // wod and score are bare JSON fields, spliced into the braces here.
        TestApp.post(server.baseUrl + "score/synclist/", token = token, json = """{"scoreList":[{"server_parent_wod_pk":$wodPk,$score}]}""")
    }
}
