/*
 * Reads a wod and its scores from the local DAOs, and inserts, edits and deletes scores for the
 * wod details screen. Reads are returned straight from the DAOs as LiveData. Each write first
 * validates its fields, then returns a LiveData that starts the database work on the IO dispatcher
 * once it is observed. A successful write sets a success DataState on the main thread and then
 * calls updateBestScore, which recomputes the wod's best score from its stored scores. Failures
 * are logged and become an error DataState with a dialog response.
 */
package com.ixnoro.repository.woddetails

import androidx.lifecycle.LiveData
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.models.Score
import com.ixnoro.models.Wod
import com.ixnoro.persistance.ScoresDao
import com.ixnoro.persistance.ScoresQueryUtils
import com.ixnoro.persistance.WodsDao
import com.ixnoro.persistance.returnScoreListByFilterAndOrder
import com.ixnoro.repository.JobManager
import com.ixnoro.session.SessionEventsHandler
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import com.ixnoro.ui.woddetails.state.WodDetailsViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each write method builds its own CoroutineScope on Dispatchers.IO inside onActive, and nothing
 * here keeps or cancels that scope, so the work is not tied to the returned LiveData's observers.
 */
class WodDetailsRepository(
    private val wodsDao: WodsDao,
    private val scoresDao: ScoresDao,
    private val sessionEventsHandler: SessionEventsHandler
): JobManager(WodDetailsRepository::class.java.simpleName) {

    fun getDistinctWodById(id: Int): LiveData<Wod> {
        return wodsDao.getDistinctWodById(id)
    }

    fun getSortedScoresList(wodId: Int, scoreType: Int, rmNum: Int, filter: String): LiveData<List<Score>> {
        // Order is ascending only when sorting by score on a for-time wod, the same type for which
        // updateBestScore takes the lowest score. Every other filter or score type sorts
        // descending. For example, SCORES_FILTER_BY_SCORE with WOD_SCORE_TYPE_FOR_TIME gives the
        // filter followed by SCORES_ORDER_ASC.
        val order = if(filter == ScoresQueryUtils.SCORES_FILTER_BY_SCORE && scoreType == Constants.WOD_SCORE_TYPE_FOR_TIME) ScoresQueryUtils.SCORES_ORDER_ASC else ScoresQueryUtils.SCORES_ORDER_DESC
        // The filter and order constants are joined into one string, so together they must form
        // what returnScoreListByFilterAndOrder expects.
        return scoresDao.returnScoreListByFilterAndOrder(wodId, rmNum, "$filter$order")
    }

    /**
     * Unlike getSortedScoresList, the caller supplies the whole filter-and-order string, and no
     * direction is chosen here.
     */
    fun getScoresChartValues(wodId: Int, rmNum: Int, filterAndOrder: String): LiveData<List<Score>> {
        return scoresDao.returnScoreListByFilterAndOrder(wodId, rmNum, filterAndOrder)
    }

    fun insertNewScore(
        parentWod: Wod,
        rmNum: Int,
        editScoreFields: WodDetailsViewState.EditScoreFields
    ): LiveData<DataState<WodDetailsViewState>> {

        // Validation runs at once, before any database LiveData is built. A non-null result
        // returns a LiveData that only emits that error.
        val validationError = editScoreFields.isValidForUpdateOrInsert()
        if(validationError != null) return setErrorResponseAndReturn(validationError)

        return object: LiveData<DataState<WodDetailsViewState>>(){
            // onActive runs each time the LiveData gains an active observer after having none, so
            // the insert is launched again on each such transition.
            override fun onActive() {
                super.onActive()
                CoroutineScope(Dispatchers.IO).launch{
                    try{
                        // The new score carries both the local and the server key of parentWod,
                        // plus the rmNum passed in, so it is stored against that wod and rep-max
                        // number.
                        val insertScore = Score(
                            0,
                            parentWod.local_db_wod_pk,
                            -1,
                            parentWod.server_wod_pk,
                            true,
                            score = editScoreFields.inputScore,
                            scale = editScoreFields.scaleType,
                            notes = editScoreFields.inputNotes,
                            date = editScoreFields.inputDate,
                            rm_num = rmNum
                        )
                        val rowId = scoresDao.insert(insertScore)
                        // A row id below 1 counts as a failed insert and goes to the catch block,
                        // which reports ERROR_DB_NOT_SAVED.
                        if(rowId < 1){ throw Exception(ErrorHandling.ERROR_DB_NOT_SAVED) }

                        // setValue must be called on the main thread, hence the switch away from
                        // the IO dispatcher before emitting.
                        withContext(Dispatchers.Main){
                            setValue(
                                DataState.success(
                                    null,
                                    response = Response(SuccessHandling.SUCCESS_SAVED, ResponseType.Toast)
                                )
                            )
                        }

                        // The session counter and the best-score update run after the success
                        // value has been emitted. An exception from either still reaches the catch
                        // block and emits an error after that success.
                        sessionEventsHandler.checkAndIncrementSessionEventCounter()

                        updateBestScore(parentWod)

                    }catch (e: Exception) {
                        Timber.tag("AppDebug").e(e, "WodDetailsRepository: insertNewScore: ")
                        withContext(Dispatchers.Main){
                            setValue(
                                DataState.error(
                                    response = Response(ErrorHandling.ERROR_DB_NOT_SAVED, ResponseType.Dialog)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun updateScore(
        parentWod: Wod,
        updateFields: WodDetailsViewState.EditScoreFields
    ): LiveData<DataState<WodDetailsViewState>>{

        val validationError = updateFields.isValidForUpdateOrInsert()
        if(validationError != null) return setErrorResponseAndReturn(validationError)

        return object: LiveData<DataState<WodDetailsViewState>>(){
            override fun onActive() {
                super.onActive()
                CoroutineScope(Dispatchers.IO).launch{
                    try {
                        // If no score is selected, the !! throws and the catch block reports
                        // ERROR_DB_NOT_UPDATED.
                        val updateScore = updateFields.selectedScore!!
                        // The update is keyed by the selected score's local primary key, and
                        // syncServerFlag is set to true.
                        scoresDao.updateScoreById(
                            pk = updateScore.db_score_pk,
                            score = updateFields.inputScore,
                            date = updateFields.inputDate,
                            notes = updateFields.inputNotes,
                            scaleType = updateFields.scaleType,
                            syncServerFlag = true
                        )

                        withContext(Dispatchers.Main) {
                            setValue(
                                DataState.success(
                                    null,
                                    response = Response(SuccessHandling.SUCCESS_UPDATED, ResponseType.Toast)
                                )
                            )
                        }

                        updateBestScore(parentWod)

                    }catch (e: Exception){
                        Timber.tag("AppDebug").e(e, "WodDetailsRepository: updateScore: ")
                        withContext(Dispatchers.Main) {
                            setValue(
                                DataState.error(
                                    response = Response(ErrorHandling.ERROR_DB_NOT_UPDATED, ResponseType.Dialog)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun deleteScore(
        parentWod: Wod,
        dbScoreId: Int,
        serverScoreId: Int?
    ): LiveData<DataState<WodDetailsViewState>>{
        return object: LiveData<DataState<WodDetailsViewState>>(){
            override fun onActive() {
                super.onActive()
                CoroutineScope(Dispatchers.IO).launch {
                    try{
                        // a server id of -1 means the score only exists locally
                        if(serverScoreId == null || serverScoreId != -1) {
                            // A null server id also takes this branch, so the score is only marked
                            // for later delete with the sync flag set. Only an id of exactly -1
                            // removes the row at once.
                            scoresDao.markWodForLaterDelete(
                                pk = dbScoreId,
                                markForDelete = true,
                                syncServerFlag = true
                            )
                        }else {
                            scoresDao.deleteScoreById(dbScoreId)
                        }

                        withContext(Dispatchers.Main) {
                            setValue(
                                DataState.success(
                                    null,
                                    response = Response(SuccessHandling.SUCCESS_DELETED, ResponseType.Toast)
                                )
                            )
                        }

                        // The best score is recomputed after either branch. An exception here is
                        // reported as ERROR_DB_NOT_DELETED even though the mark or delete has
                        // already been written.
                        updateBestScore(parentWod)

                    }catch (e: Exception){
                        Timber.tag("AppDebug").e(e, "WodDetailsRepository: deleteScore:")
                        withContext(Dispatchers.Main){
                            setValue(
                                DataState.error(
                                    response = Response(ErrorHandling.ERROR_DB_NOT_DELETED, ResponseType.Dialog)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps a validation Response in a LiveData that emits an error on activation, rebuilt from
     * the same message and response type. onActive is called on the main thread, so assigning
     * value directly is allowed here.
     */
    private fun setErrorResponseAndReturn(response: Response): LiveData<DataState<WodDetailsViewState>> {
        return object : LiveData<DataState<WodDetailsViewState>>(){
            override fun onActive() {
                super.onActive()
                value = DataState.error(
                    response = Response(response.message, response.responseType)
                )
            }
        }
    }

    /**
     * Called from the IO coroutines of the three write methods, only after their database write
     * and success emission. For-time wods keep the lowest score as best, and every other score
     * type keeps the highest.
     */
    private suspend fun updateBestScore(
        wod: Wod
    ){
        // request the minimum for score type 0
        val bestScore = if(wod.wodScoreType == Constants.WOD_SCORE_TYPE_FOR_TIME){
            scoresDao.getLowestScoreByWodId(wod.local_db_wod_pk)
        }// request the maximum for all other types
        else{
            scoresDao.getHighestScoreByWodId(wod.local_db_wod_pk)
        }

        // update the bestScore of the wod if it has changed
        if(bestScore != wod.bestScore){
            wodsDao.updateWodBestScore(
                db_wod_pk = wod.local_db_wod_pk,
                newScore = bestScore
            )
        }
    }
}
