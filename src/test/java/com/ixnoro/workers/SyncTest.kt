package com.ixnoro.workers

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.models.Score
import com.ixnoro.models.Wod
import com.ixnoro.ui.main.MainActivity
import com.ixnoro.ui.main.account.InformationFragment
import com.ixnoro.ui.main.account.accountRow
import com.ixnoro.ui.main.account.awaitDialog
import com.ixnoro.ui.main.account.openAccount
import com.ixnoro.ui.main.account.tapTo
import com.ixnoro.ui.woddetails.Details
import com.ixnoro.ui.woddetails.Details.rows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "sync now" on the information screen runs SyncWodDataWorker, then SyncScoreDataWorker,
 * against the backend replacement; a later login brings the synced data back.
 */
@RunWith(RobolectricTestRunner::class)
class SyncTest {

    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    private fun wods() = rows("SELECT wodName, server_wod_pk > ? AS onServer, isFavorite, syncServerFlag FROM wods_table " +
            "WHERE isFavorite = ? OR creatorPk IS NOT NULL ORDER BY wodName", 0, 1)
    private fun scores() = rows("SELECT w.wodName, s.score_value, s.server_score_pk > ? AS onServer, " +
            "(s.server_parent_wod_pk > ? AND s.server_parent_wod_pk = w.server_wod_pk) AS parentKnown, s.sync_server_flag " +
            "FROM scores s JOIN wods_table w ON w.local_db_wod_pk = s.wod_fk ORDER BY w.wodName", 0, 0)

    /** Ann, logged in, with her own workouts [names] saved as the editor saves them (marked for sync). */
    private fun annWithWods(vararg names: String): MainActivity {
        TestApp.confirmedUser(server, "ann@example.com")
        val main = TestApp.login("ann@example.com").get()
        val ann = main.accountRow()!!.pk
        val db = TestApp.db()
        runBlocking(Dispatchers.IO) {
            for (name in names) db.getWodsDao().insert(Wod(0, -1, ann, wodName = name, wodCategory = 2, wodScoreType = 0,
                arrExercises = "10 Burpees", syncServerFlag = true))
        }
        db.close()
        return main
    }

    /** Taps "sync now" on the information screen and waits for the chain's score step to finish. */
    private fun syncNow(main: MainActivity): WorkInfo.State {
        val wm = WorkManager.getInstance(main)
        val tag = "TAG_OUTPUT_SYNC_WORK_MANUAL"
        val old = wm.getWorkInfosByTag(tag).get().map { it.id }
        main.findViewById<View>(R.id.button_sync).performClick()
        var info: WorkInfo? = null
        idleUntil(30_000) { info = wm.getWorkInfosByTag(tag).get().singleOrNull { it.id !in old }; info?.state?.isFinished == true }
        return info!!.state
    }

    @Test
    fun syncSendsChangesAndALaterLoginBringsThemBack() {
        val main = annWithWods("Burner", "Temp")
        val girls = main.findViewById<RecyclerView>(R.id.rv_girls_wod)
        val fran = { (0 until girls.childCount).map { girls.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.wod_name).text == "Fran" } }
        idleUntil { Details.layout(main); fran() != null }
        fran()!!.findViewById<View>(R.id.image_star_is_fav).performClick()
        Details.open(main, 0, "Cindy").also {
            Details.addScore(it, mapOf(R.id.input_edit_score_amrap_rounds to "5", R.id.input_edit_score_amrap_reps to "12"), 1)
        }.finish()
        Details.open(main, 2, "Burner").also {
            Details.addScore(it, mapOf(R.id.input_edit_score_time_minutes to "4", R.id.input_edit_score_time_seconds to "30"), 1)
        }.finish()

        main.openAccount("ann")
        main.tapTo<InformationFragment>(R.id.text_about)
        val loginTime = main.accountRow()!!.lastSync
        assertEquals(WorkInfo.State.SUCCEEDED, syncNow(main))
        assertEquals(listOf(
            "wodName=Burner, onServer=1, isFavorite=0, syncServerFlag=0",
            "wodName=Fran, onServer=1, isFavorite=1, syncServerFlag=0",
            "wodName=Temp, onServer=1, isFavorite=0, syncServerFlag=0"), wods())
        assertEquals(listOf(
            "wodName=Burner, score_value=270, onServer=1, parentKnown=1, sync_server_flag=0",
            "wodName=Cindy, score_value=162, onServer=1, parentKnown=1, sync_server_flag=0"), scores())
        assertTrue(main.accountRow()!!.lastSync > loginTime)

        val temp = rows("SELECT local_db_wod_pk FROM wods_table WHERE wodName = ?", "Temp").single().substringAfter('=').toInt()
        val db = TestApp.db()
        runBlocking(Dispatchers.IO) { db.getWodsDao().markWodForLaterDelete(temp, true, true) }
        db.close()
        assertEquals(WorkInfo.State.SUCCEEDED, syncNow(main))
        assertEquals(listOf("wodName=Burner", "wodName=Fran"), wods().map { it.substringBefore(',') })

        // Logging out wipes the user's local data, so the next login starts as a fresh install would.
        main.onBackPressed()
        idleUntil { main.findViewById<View>(R.id.logout_button)?.isShown == true }
        main.findViewById<View>(R.id.logout_button).performClick()
        awaitDialog("Are you sure you want to log out?", "Log out")
        idleUntil { main.accountRow() == null }
        assertEquals(emptyList<String>(), wods() + scores())
        TestApp.login("ann@example.com")
        idleUntil { scores().size == 2 && wods().size == 2 }
        assertEquals(listOf(
            "wodName=Burner, onServer=1, isFavorite=0, syncServerFlag=0",
            "wodName=Fran, onServer=1, isFavorite=1, syncServerFlag=0"), wods())
        assertEquals(listOf("wodName=Burner, score_value=270", "wodName=Cindy, score_value=162"),
            scores().map { it.substringBefore(", onServer") })
    }

    @Test
    fun rowsTheServerRejectsKeepTheirFlag() {
        val main = annWithWods("Burner", " ")
        val blank = rows("SELECT local_db_wod_pk FROM wods_table WHERE wodName = ?", " ").single().substringAfter('=').toInt()
        val db = TestApp.db()
        runBlocking(Dispatchers.IO) { db.getScoresDao().insert(Score(0, blank, syncServerFlag = true, score = 100.0, scale = 0)) }
        db.close()
        main.openAccount("ann")
        main.tapTo<InformationFragment>(R.id.text_about)
        val loginTime = main.accountRow()!!.lastSync

        // The workout step goes on past a rejected row; the score step fails on a score whose workout the server lacks.
        assertEquals(WorkInfo.State.FAILED, syncNow(main))
        assertEquals(listOf("wodName= , onServer=0, isFavorite=0, syncServerFlag=1", "wodName=Burner, onServer=1, isFavorite=0, syncServerFlag=0"), wods())
        assertEquals(listOf("wodName= , score_value=100, onServer=0, parentKnown=0, sync_server_flag=1"), scores())
        assertEquals(loginTime, main.accountRow()!!.lastSync)
    }

    @Test
    fun noNetworkEnqueuesNothing() {
        val main = annWithWods("Burner")
        main.openAccount("ann")
        main.tapTo<InformationFragment>(R.id.text_about)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        main.findViewById<View>(R.id.button_sync).performClick()
        awaitDialog("Please check your internet connection and try again")
        assertEquals(emptyList<WorkInfo>(), WorkManager.getInstance(main).getWorkInfosByTag("TAG_OUTPUT_SYNC_WORK_MANUAL").get())
        assertEquals(listOf("wodName=Burner, onServer=0, isFavorite=0, syncServerFlag=1"), wods())
    }
}
