/*
 * Serves the WOD edit screen by turning load, create, update and delete requests into LiveData
 * streams of DataState<EditWodViewState>. Loading maps the DAO's LiveData for one WOD into a view
 * state, refreshed whenever that source emits. Create and update first validate the input, then
 * pick the description and exercise text that match the chosen score type. The DAO work runs on
 * the IO dispatcher when the returned LiveData becomes active, and the result is posted back on
 * Main. Input errors, and a missing session token on insert, return a LiveData that only emits an
 * error and never touches the database.
 */
package com.ixnoro.repository.editwod

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.models.Wod
import com.ixnoro.persistance.WodsDao
import com.ixnoro.repository.JobManager
import com.ixnoro.session.SessionEventsHandler
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import com.ixnoro.ui.editwod.state.EditWodViewState
import com.ixnoro.util.ConvertUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * JobManager is given the name "EditWodRepository"; the session manager supplies the token and
 * premium status, and the events handler is notified only after a successful insert.
 */
class EditWodRepository(
    private val sessionManager: SessionManager,
    private val sessionEventsHandler: SessionEventsHandler,
    private val wodsDao: WodsDao,
) : JobManager("EditWodRepository") {

    /**
     * Used only as the Timber tag when handleInsertExcept logs.
     */
    private val TAG = "AppDebug"

    /**
     * Ids below 1 are rejected before any query; for example, 0 yields a WOD-not-found error
     * dialog.
     */
    fun getWodArgsById(wodId: Int): LiveData<DataState<EditWodViewState>> {
        if (wodId < 1)
            return setErrorResponseAndReturn(Response(ErrorHandling.ERROR_WOD_NOT_FOUND, ResponseType.Dialog))

        // switchMap builds a new view state each time the DAO source emits, so the screen follows
        // later changes to the row. Both the AMRAP and the For Time input fields are filled from
        // the same stored intro and exercises.
        return wodsDao.getDistinctWodById(wodId).switchMap { selectedWod ->
            liveData {
                emit(
                    DataState.success(
                        EditWodViewState(
                            selectedWod = selectedWod,
                            inputName = selectedWod.wodName,
                            inputDescAmrap = selectedWod.wodDescIntro,
                            inputDescForTime = selectedWod.wodDescIntro,
                            inputStrExercisesAmrap = selectedWod.arrExercises,
                            inputStrExercisesForTime = selectedWod.arrExercises,
                            inputNotes = selectedWod.notes,
                            inputScoreType = selectedWod.wodScoreType
                        )
                    )
                )
            }
        }
    }

    /**
     * Requires a cached auth token with an account pk and input that passes
     * isValidForCreateOrUpdateWod; either failure returns an error without touching the database.
     */
    fun insertNewWod(inputFields: EditWodViewState): LiveData<DataState<EditWodViewState>> {

        // The token is read once, when this method is called, not when the insert later runs.
        val authToken = sessionManager.cachedToken.value

        if (authToken == null)
            return setErrorResponseAndReturn(
                Response(ErrorHandling.ERROR_UNKNOWN, ResponseType.Toast)
            )

        val invalidForInsertResponse = inputFields.isValidForCreateOrUpdateWod()
        if (invalidForInsertResponse != null)
            return setErrorResponseAndReturn(invalidForInsertResponse)

        val wodDescIntro = getDescIntroByType(inputFields)
        val strArrExercises = getStrExercisesByType(inputFields)
        // A score type of 2 gives category 3; any other score type gives category 2.
        val wodCategory = if (inputFields.inputScoreType == 2) 3 else 2

        return object : LiveData<DataState<EditWodViewState>>() {
            /**
             * Each call to insertNewWod gets its own flag, so separate calls each insert once.
             */
            private var isInsertStarted = false

            override fun onActive() {
                super.onActive()
                // The insert runs on the first activation only; an observer that comes back gets
                // its result instead of a second insert.
                if (isInsertStarted) return
                isInsertStarted = true

                // The loading state is set on the main thread before the background work starts.
                value = DataState.loading(isLoading = true)

                // The scope is not tied to any observer, so the write finishes and its result is
                // stored in value even if the observer has gone; the next observer then receives
                // it.
                CoroutineScope(IO).launch {
                    try {
                        // A server pk of -1 marks a WOD that exists only locally
                        val newWodEntity = Wod(
                            local_db_wod_pk = 0,
                            server_wod_pk = -1,
                            creatorPk = authToken.account_pk!!,
                            markForDelete = false,
                            wodName = inputFields.inputName!!,
                            wodCategory = wodCategory,
                            wodScoreType = inputFields.inputScoreType,
                            arrExercises = strArrExercises,
                            wodDescIntro = wodDescIntro,
                            notes = inputFields.inputNotes,
                            isFavorite = false,
                            syncServerFlag = true
                        )

                        // checkAndInsert reports success as a Boolean, and the user's premium
                        // status is passed along with the entity.
                        val succeeded = wodsDao.checkAndInsert(
                            wod = newWodEntity,
                            isPremium = sessionManager.isPremiumUser()
                        )

                        // LiveData's value setter must run on the main thread, so each result is
                        // posted from Main.
                        withContext(Main) {
                            val dataState = if (succeeded) {
                                // The session event counter goes up only when the insert
                                // succeeded.
                                sessionEventsHandler.checkAndIncrementSessionEventCounter()
                                DataState.success<EditWodViewState>(
                                    response = Response(message = SuccessHandling.SUCCESS_SAVED, responseType = ResponseType.Toast)
                                )
                            } else {
                                // A false result is not treated as an error: it is a success state
                                // whose view state asks the UI to show the premium popup.
                                DataState.success(
                                    EditWodViewState(showPremiumPopupEvent = true)
                                )
                            }

                            value = dataState
                        }
                    } catch (e: Exception) {
                        withContext(Main) {
                            value = handleInsertExcept(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike insert, this checks no session token and sets no loading state. selectedWod and
     * inputName are force-unwrapped inside the try, so a null value ends in the generic not-saved
     * error.
     */
    fun updateWod(updateFields: EditWodViewState): LiveData<DataState<EditWodViewState>> {

        val invalidForUpdateResponse = updateFields.isValidForCreateOrUpdateWod()
        if (invalidForUpdateResponse != null)
            return setErrorResponseAndReturn(invalidForUpdateResponse)

        val wodDescIntro = getDescIntroByType(updateFields)
        val strArrExercises = getStrExercisesByType(updateFields)

        return object : LiveData<DataState<EditWodViewState>>() {
            // No started flag is kept here, so each new activation of this LiveData runs the
            // update again.
            override fun onActive() {
                super.onActive()


                CoroutineScope(IO).launch {

                    try {
                        wodsDao.updateWodById(
                            pk = updateFields.selectedWod!!.local_db_wod_pk,
                            name = updateFields.inputName!!,
                            desc = wodDescIntro,
                            arrExercisesStr =  strArrExercises,
                            repsInRound = ConvertUtils.getAmrapRepsInRound(
                                strArrExercises
                            ),
                            notes = updateFields.inputNotes,
                            syncServerFlag = true
                        )

                        withContext(Main) {
                            value = DataState.success(
                                response = Response(SuccessHandling.SERVER_SUCCESS_UPDATED, ResponseType.Toast)
                            )
                        }

                    } catch (e: Exception) {
                        withContext(Main) {
                            value = handleInsertExcept(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * wodId is the local primary key; serverWodId only decides how the row is removed.
     */
    fun deleteWod(wodId: Int, serverWodId: Int): LiveData<DataState<EditWodViewState>> {
        return object : LiveData<DataState<EditWodViewState>>() {
            override fun onActive() {
                super.onActive()

                CoroutineScope(IO).launch {
                    try {
                        // WODs never synced with the server are deleted right away
                        if (serverWodId == -1)
                            wodsDao.deleteWodById(wodId)
                        else
                            wodsDao.markWodForLaterDelete(wodId, true, true)

                        withContext(Main) {
                            value = DataState.success(
                                response = Response(SuccessHandling.SERVER_SUCCESS_DELETED, ResponseType.Toast)
                            )
                        }
                    } catch (e: Exception) {
                        withContext(Main) {
                            // Any failure in either delete path shows the same not-deleted dialog.
                            value = DataState.error(
                                response = Response(
                                    message = ErrorHandling.ERROR_DB_NOT_DELETED,
                                    responseType = ResponseType.Dialog
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns the AMRAP or For Time description for the current score type; any other score type
     * yields an empty string.
     */
    private fun getDescIntroByType(inputFields: EditWodViewState) =
        when (inputFields.inputScoreType) {
            Constants.WOD_SCORE_TYPE_AMRAP -> {
                inputFields.inputDescAmrap
            }
            Constants.WOD_SCORE_TYPE_FOR_TIME -> {
                inputFields.inputDescForTime
            }
            else -> ""
        }

    /**
     * Uses the same score type choice as getDescIntroByType, so the saved description and exercise
     * text always belong to the same type.
     */
    private fun getStrExercisesByType(inputFields: EditWodViewState) =
        when (inputFields.inputScoreType) {
            Constants.WOD_SCORE_TYPE_AMRAP -> {
                inputFields.inputStrExercisesAmrap
            }
            Constants.WOD_SCORE_TYPE_FOR_TIME -> {
                inputFields.inputStrExercisesForTime
            }
            else -> ""
        }

    /**
     * Shared by insert and update. An exception message containing "UNIQUE", as a
     * unique-constraint failure reports, becomes the duplicate-name message; any other exception
     * becomes ERROR_DB_NOT_SAVED. The full exception is logged either way.
     */
    private fun handleInsertExcept(e: Exception): DataState<EditWodViewState> {
        var errMsg = ErrorHandling.ERROR_DB_NOT_SAVED
        if(e.message?.contains("UNIQUE") == true) {
            errMsg = "WOD name already exists.\nPlease Choose unique name."
        }

        Timber.tag(TAG).e("EditWodRepository: handleInsertExcept: errMsg = $e")

        return DataState.error(
            Response(message = errMsg, responseType = ResponseType.Dialog)
        )
    }


    private fun setErrorResponseAndReturn(
        response: Response
    ): LiveData<DataState<EditWodViewState>> {
        // The error is emitted on every activation as a new Response with the same message and
        // type, so each observer that attaches receives it.
        return object: LiveData<DataState<EditWodViewState>>() {
            override fun onActive() {
                super.onActive()

                value = DataState.error(Response(response.message, response.responseType))
            }
        }
    }
}
