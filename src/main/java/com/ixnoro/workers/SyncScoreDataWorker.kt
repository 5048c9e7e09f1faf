/*
 * Uploads the scores flagged for sync to the server, then applies the server's per-score results
 * to the local database. doWork first loads the account's auth token into the token field, which
 * createCall then uses in its header. It then sends every flagged score in one call and passes a
 * 200 body to handleApiSuccessResponse. Next, endSyncCheckTest confirms that no flagged score
 * remains. Only a success path records the last sync date; every thrown error, including a
 * leftover flagged score, returns failure.
 */
package com.ixnoro.workers

import android.content.Context
import androidx.hilt.Assisted
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixnoro.api.main.SyncServiceApi
import com.ixnoro.api.main.network_requests.SyncScoreRequest
import com.ixnoro.api.main.network_responses.SyncResultsResponse
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.models.Score
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.persistance.AppDatabase
import com.ixnoro.persistance.AuthTokenDao
import com.ixnoro.persistance.ScoresDao
import java.util.Calendar
import kotlinx.coroutines.delay
import retrofit2.Call
import timber.log.Timber

/**
 * Context and params are assisted arguments; the database and API are supplied by the injector.
 */
class SyncScoreDataWorker
constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    database: AppDatabase,
    private val syncServiceApi: SyncServiceApi
) : CoroutineWorker(context, params) {

    private val scoresDao: ScoresDao = database.getScoresDao()
    private val authTokenDao: AuthTokenDao = database.getAuthTokenDao()
    private val accountPropertiesDao: AccountPropertiesDao = database.getAccountPropertiesDao()
    // If the input has no account key this is -1, so the pk > 0 check in doWork leaves token null
    // and the run fails.
    private val accountPk: Int = inputData.getInt(StringKeys.KEY_ACCOUNT_PK, -1)
    // Stays null until doWork reads it from the token table; createCall must not run before that.
    private var token: String? = null

    override suspend fun doWork(): Result {
        try {
            Timber.tag("AppDebug").e("SyncScoreDataWorker: doWork: Scores sync called..")
            // get Token to perform network call
            if (accountPk > 0) {
                val authToken = authTokenDao.searchByPk(accountPk)
                // A stored row with a null token leaves the field null, which the validation below
                // rejects.
                authToken?.token?.let { token = it }
            }
            // validate Token
            token?.let {
                if (it.isBlank()) {
                    throw IllegalArgumentException("Token not found")
                }
            } ?: throw IllegalArgumentException("Token not found")

            // An empty list still counts as success, so the last sync date is updated even with
            // nothing sent.
            val scoreList = scoresDao.getScoresShouldSync()
            if (scoreList.isEmpty()) {
                // Nothing to sync, return success!
                return successResultWithOutput(">>> PASS: No scores to sync. return success!")
            }

            delay(Constants.TESTING_NETWORK_DELAY)

            // make network call
            val response = createCall(scoreList).execute()
            when (response.code()) {
                200 -> {
                    // A 200 with a null body skips handling, and the scores stay flagged, so
                    // endSyncCheckTest then throws.
                    response.body()?.let {
                        handleApiSuccessResponse(it)
                    }
                }
                else -> {
                    throw Exception(
                        "Response error code = ${response.code()}, error body = ${response.errorBody()}"
                    )
                }
            }

            endSyncCheckTest(scoreList)

            return successResultWithOutput(
                ">>> PASS: done working with success! synced ${scoreList.size} scores"
            )
        } catch (exception: Throwable) {
            Timber.tag("AppDebug").e(exception, "SyncScoreDataWorker: doWork: ")
            // Every error ends here, so a run that fails never updates the last sync date.
            return Result.failure()
        }
    }

    private fun createCall(scoreList: List<Score>): Call<SyncResultsResponse> {
        return syncServiceApi.syncScoreList(
            authorization = "Token $token",
            requestBody = SyncScoreRequest(scoreList)
        )
    }


    private suspend fun handleApiSuccessResponse(response: SyncResultsResponse) {
        // Each result is handled on its own; a failing one is only logged, and the loop moves on
        // to the rest.
        for (syncResult in response.results) {
            try {
                when (syncResult.response) {
                    // A created score gets its flag cleared and the server's pk stored against its
                    // local pk.
                    SuccessHandling.SERVER_SUCCESS_CREATED -> {
                        scoresDao.updateSyncFlagById(syncResult.local_db_obj_pk, false)
                        scoresDao.updateServerScorePkById(
                            syncResult.local_db_obj_pk,
                            syncResult.server_obj_pk
                        )
                    }
                    SuccessHandling.SERVER_SUCCESS_UPDATED -> {
                        scoresDao.updateSyncFlagById(syncResult.local_db_obj_pk, false)
                    }
                    // A deleted result removes the local row instead of clearing its flag.
                    SuccessHandling.SERVER_SUCCESS_DELETED -> {
                        scoresDao.deleteScoreById(syncResult.local_db_obj_pk)
                    }
                    else -> {
                        throw Exception("Server failure response")
                    }
                }
            } catch (exception: Throwable) {
                Timber.tag("AppDebug")
                    .e("SyncScoreDataWorker: handleApiSuccessResponse: Exception at syncResult $syncResult")
            }
        }
    }

    private suspend fun endSyncCheckTest(startSyncList: List<Score>) {
        // Example: if the run starts with 5 flagged scores and 2 are still flagged, this throws
        // with start size 5 and end size 2.
        val endSyncList = scoresDao.getScoresShouldSync()
        if (endSyncList.isEmpty()) {
            return
        } else {
            throw Exception(
                "scoreList for sync isn't empty after syncing.. " +
                        "start size = ${startSyncList.size}. end size = ${endSyncList.size}"
            )
        }
    }

    private fun successResultWithOutput(logMsg: String): Result {
        Timber.tag("AppDebug").e("SyncScoreDataWorker: successResultWithOutput: $logMsg")
        val currentDateLong = Calendar.getInstance().timeInMillis
        // accountPk is positive here because any path that reaches this call has already passed
        // the pk > 0 token check.
        accountPropertiesDao.updateAccountLastSyncDate(accountPk, currentDateLong)
        return Result.success()
    }

}
