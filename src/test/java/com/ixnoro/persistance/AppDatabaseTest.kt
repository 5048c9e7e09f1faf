package com.ixnoro.persistance

import com.ixnoro.awaitValue
import com.ixnoro.di.AppModule
import com.ixnoro.models.AccountProperties
import com.ixnoro.models.AuthToken
import com.ixnoro.models.Score
import com.ixnoro.models.Wod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The database as the app builds it (AppModule: migrations, fallback, seed callback) opens, and the
 * DAOs' given SQL runs against its schema.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = AppModule.provideAppDb(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = db.close()

    @Test
    fun daosReadWhatTheyWrite() {
        val accounts = db.getAccountPropertiesDao()
        val tokens = db.getAuthTokenDao()
        val wods = db.getWodsDao() // the committed WodsDao_Impl
        val scores = db.getScoresDao()
        val wodId = onIo {
            accounts.insertAndReplace(AccountProperties(7, "ann@example.com", "ann", lastSync = 0))
            assertEquals("ann", accounts.getAccountByEmail("ann@example.com").username)
            assertFalse(accounts.isAccountPremium(7))
            tokens.insert(AuthToken(7, "token-7"))
            assertEquals("token-7", tokens.searchByPk(7)?.token)
            assertEquals(1, tokens.nullifyToken(7))
            wods.insert(Wod(0, 0, 7, wodName = "Test burner", wodCategory = 2, wodScoreType = 1,
            arrExercises = "5 Pull-ups_,_10 Push-ups")).toInt()
        }
        assertEquals(15, wods.getDistinctWodById(wodId).awaitValue()?.repsInRound)
        onIo {
            assertEquals(1, wods.getCountMyWods())
            scores.insert(Score(0, wodId, syncServerFlag = true, score = 130.0, scale = 0))
        }
        assertEquals(130.0, scores.returnScoreListByFilterAndOrder(wodId, 0, ScoresQueryUtils.SCORES_ORDER_BY_SCORE_DESC)
            .awaitValue()!!.single().score!!, 0.0)

        onIo {
            // the server pk reaches both the workout and its scores
            wods.updateServerWodPkBothTables(wodId, 1055)
            assertEquals(1055, scores.getScoresShouldSync().single().server_parent_wod_pk)

            // logout: the user's own workouts and all scores go
            accounts.clearUserCacheData()
            assertEquals(0, wods.getCountMyWods())
            assertEquals(0, scores.getCountScoresInDb())
            assertNull(accounts.getAccountByEmail("ann@example.com"))
        }
    }

    private fun <T> onIo(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
}
