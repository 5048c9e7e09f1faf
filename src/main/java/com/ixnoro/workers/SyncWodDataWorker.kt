/*
 * Uploads the local Wod rows that need syncing to the server and applies the server's result for
 * each item back to the local database. doWork loads the auth token for the account pk passed in
 * the input data and collects both Wod lists. It sends them in one blocking call, then clears
 * flags, stores server pks or deletes rows for each result, and finally checks that no rows are
 * still waiting. Errors are only logged, and the job still reports success.
 */
package com.ixnoro.workers

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixnoro.api.main.SyncServiceApi
import com.ixnoro.api.main.network_requests.SyncWodRequest
import com.ixnoro.api.main.network_responses.SyncResultsResponse
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.models.Wod
import com.ixnoro.persistance.AppDatabase
import kotlinx.coroutines.delay
import retrofit2.Call
import timber.log.Timber

class SyncWodDataWorker
@WorkerInject
constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    database: AppDatabase,
    private val syncServiceApi: SyncServiceApi
): CoroutineWorker(context, params)
{
    private val wodsDao = database.getWodsDao()
    private val authTokenDao = database.getAuthTokenDao()

    // Defaults to -1 when the key is missing, and getAuthTokenForOperation skips the lookup for
    // any value that is not above zero.
    private val accountPk: Int = inputData.getInt(StringKeys.KEY_ACCOUNT_PK, -1)
    // Set only by getAuthTokenForOperation, which must run before createCall, or the header would
    // carry a null token.
    private var token: String? = null


    override suspend fun doWork(): Result {
        Timber.tag("AppDebug").e("SyncWodDataWorker: doWork: Wods sync called..")

        try {
            // Throws when no token is found, which skips the whole upload and goes straight to the
            // catch.
            getAuthTokenForOperation()

            val staticWodsList = wodsDao.getStaticWodRelevantFieldsSync()
            val usersWodsList = wodsDao.getMyWodsSyncList()
            val wodsToSyncList: MutableList<Wod> = mutableListOf()
            wodsToSyncList.addAll(staticWodsList)
            wodsToSyncList.addAll(usersWodsList)
            if(wodsToSyncList.isEmpty()){
                Timber.tag("AppDebug").e("SyncWodDataWorker: doWork: >>> PASS: No wods to sync. return success!")
                return Result.success()
            }

            // Recorded before the upload so the end check can report how many rows were sent.
            val startListSize = wodsToSyncList.size
            delay(Constants.TESTING_NETWORK_DELAY)
            val response = createCall(wodsToSyncList).execute()

            // Only 200 counts as success, so any other code, even another 2xx, is thrown below. A
            // null body is passed over without changing any row.
            if(response.code() == 200 ){
                response.body()?.let { handleApiSuccessResponse(it) }
            }

            else { // if not success code
                throw Exception("Response error code = ${response.code()}, error body = ${response.errorBody()}")
            }

            // Runs after the results are applied and throws if the pending count is not zero; the
            // catch below only logs this.
            endSyncCheckTest(startListSize)

        } catch (exception: Throwable) {
            Timber.tag("AppDebug").e("SyncWodDataWorker: doWork: work done with errors: $exception")
        }

        return Result.success()  // regardless of what's happening here - retry will only happen on the next sync try.
    }


    private fun createCall(wodList: MutableList<Wod>): Call<SyncResultsResponse> {
        return syncServiceApi.syncWodList(
            "Token $token",
            SyncWodRequest(wodList)
        )
    }


    internal suspend fun handleApiSuccessResponse(response: SyncResultsResponse) {

        // Each result has its own try, so one failing row does not stop the rest from being
        // applied.
        for (syncResult in response.results) {

            try {

                when (syncResult.response) {

                    SuccessHandling.SERVER_SUCCESS_UPDATED -> {
                        wodsDao.updateSyncFlagById(syncResult.local_db_obj_pk, false)
                    }

                    // Newly created rows have their flag cleared, and the server pk is then
                    // written against the local pk.
                    SuccessHandling.SERVER_SUCCESS_CREATED -> {
                        // mainTable
                        wodsDao.updateSyncFlagById(syncResult.local_db_obj_pk, false)
                        // acquire server pk
                        wodsDao.updateServerWodPkBothTables(
                            syncResult.local_db_obj_pk,
                            syncResult.server_obj_pk
                        )
                    }

                    // The server confirmed the delete, so the local row is removed.
                    SuccessHandling.SERVER_SUCCESS_DELETED -> {
                        wodsDao.deleteWodById(syncResult.local_db_obj_pk)
                    }

                    else -> {
                        // Any other response is logged by the catch below, and that row is left
                        // unchanged.
                        throw Exception("Server failure response..")
                    }
                }

            } catch (e: Throwable) {
                Timber.tag("AppDebug").e(e, "SyncWodDataWorker: handleApiSuccessResponse: Sync action not succeed for $syncResult")
            }
        }

    }


        internal suspend fun endSyncCheckTest(startListSize: Int) {
            val endListSize = wodsDao.getCountOfWodsToSync()

            if (endListSize != 0) {
                throw Exception("ERROR!! wodList for sync isn't empty after syncing: start size = $startListSize. end size = $endListSize")
            }
            else {
                Timber.tag("AppDebug").d("SyncWodDataWorker: endSyncCheckTest: >>> PASS: done working with success! synced $startListSize wods")
            }
        }


    private suspend fun getAuthTokenForOperation() {
        // For example, the -1 default skips the lookup, so the token stays null and the check
        // below throws.
        if(accountPk > 0) {
            authTokenDao.searchByPk(accountPk)?.token?.let { token = it }
        }
        if (token.isNullOrBlank()) {
            throw IllegalArgumentException("Token not found")
        }
    }

}
