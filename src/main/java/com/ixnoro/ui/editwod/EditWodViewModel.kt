/*
 * Holds the edit-WOD screen's form state and turns user actions into EditWodStateEvent requests,
 * which handleStateEvent maps to EditWodRepository calls that return LiveData<DataState>. The
 * selected id decides between create and edit mode and starts a one-time load of that WOD's
 * fields. Form text is kept separately for the for-time and AMRAP score types, so switching type
 * saves the old screen's text into its own fields while the getters return the stored text of each
 * type. A premium-popup request in an incoming view state goes to a separate LiveData instead of
 * being merged into the form.
 */
package com.ixnoro.ui.editwod

import androidx.hilt.Assisted
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.ixnoro.constants.Constants
import com.ixnoro.models.Wod
import com.ixnoro.repository.editwod.EditWodRepository
import com.ixnoro.ui.BaseViewModel
import com.ixnoro.ui.DataState
import com.ixnoro.ui.SingleLiveEvent
import com.ixnoro.ui.editwod.state.EditWodStateEvent
import com.ixnoro.ui.editwod.state.EditWodViewState
import com.ixnoro.util.AbsentLiveData

class EditWodViewModel(
    private val editWodRepository: EditWodRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel<EditWodStateEvent, EditWodViewState>(){

    /**
     * -1 means no WOD is selected, which isActionEdit reads as create mode.
     */
    private var selectedWodId: Int = -1

    private val _showPremiumPopup = SingleLiveEvent<Boolean>()
    /**
     * Set only by setEditWodViewState, when an incoming state carries showPremiumPopupEvent.
     */
    val showPremiumPopup: LiveData<Boolean?>
        get() = _showPremiumPopup


    /**
     * Each event maps to exactly one repository call whose LiveData is returned unchanged. None
     * yields AbsentLiveData, which setEditWodViewState sends after raising the popup.
     */
    override fun handleStateEvent(stateEvent: EditWodStateEvent): LiveData<DataState<EditWodViewState>> {
        when(stateEvent){

            is EditWodStateEvent.CreateNewWodEvent ->{
                return editWodRepository.insertNewWod(stateEvent.inputFields)
            }
            is EditWodStateEvent.UpdateWodEvent ->{
                return editWodRepository.updateWod(stateEvent.inputFields)
            }
            is EditWodStateEvent.DeleteWodEvent ->{
                return editWodRepository.deleteWod(wodId = stateEvent.wodId, serverWodId = stateEvent.serverWodId)
            }
            is EditWodStateEvent.GetSelectedWodArgs ->{
                return editWodRepository.getWodArgsById(stateEvent.wodId)
            }
            is EditWodStateEvent.None ->{
                return AbsentLiveData.create()
            }
        }
    }

    override fun initNewViewState(): EditWodViewState {
        return EditWodViewState()
    }


    /**
     * The id is stored on any change, but the fetch runs only while no view state exists. An
     * existing form is therefore not overwritten. Calling twice with 5 fetches once.
     */
    fun setSelectedWodIdAndFetchData(wodId: Int){
        if(selectedWodId != wodId){
            selectedWodId = wodId
            if(viewState.value == null){
                setStateEvent(EditWodStateEvent.GetSelectedWodArgs(selectedWodId))
            }
        }
    }

    fun isActionEdit(): Boolean{
        return selectedWodId != -1
    }

    /**
     * Copies only selectedWod, the text inputs and the score type onto the current state. Other
     * fields of the current state stay as they are. A popup request copies nothing.
     */
    fun setEditWodViewState(viewState: EditWodViewState){
        if(!viewState.showPremiumPopupEvent){
            val update = getCurrentViewStateOrNew()

            update.selectedWod = viewState.selectedWod
            update.inputName = viewState.inputName
            update.inputDescForTime = viewState.inputDescForTime
            update.inputDescAmrap = viewState.inputDescAmrap
            update.inputStrExercisesForTime = viewState.inputStrExercisesForTime
            update.inputStrExercisesAmrap = viewState.inputStrExercisesAmrap
            update.inputNotes = viewState.inputNotes
            update.inputScoreType = viewState.inputScoreType

            setViewState(update)
        }

        else{
            _showPremiumPopup.value =  true
            setStateEvent(EditWodStateEvent.None)
        }
    }



    /**
     * Does nothing when no WOD is selected. The repository gets both the local and the server
     * keys.
     */
    fun applyDeleteWodEvent(){
        getSelectedWod()?.let {
            setStateEvent(EditWodStateEvent.DeleteWodEvent(it.local_db_wod_pk, it.server_wod_pk))
        }
    }


    /**
     * Returns true only when all six text fields are null or blank. Score type and selectedWod are
     * not checked.
     */
    fun areInputFieldsEmpty(viewState: EditWodViewState): Boolean{
        return (viewState.inputName.isNullOrBlank()
                && viewState.inputDescForTime.isNullOrBlank()
                && viewState.inputDescAmrap.isNullOrBlank()
                && viewState.inputStrExercisesForTime.isNullOrBlank()
                && viewState.inputStrExercisesAmrap.isNullOrBlank()
                && viewState.inputNotes.isNullOrBlank())
    }


    fun setScoreType(scoreType: Int){
        // Negative types are ignored. For any other type, setViewState runs even when the type is
        // unchanged, so the current state is republished.
        if(scoreType > -1) {
            val update = getCurrentViewStateOrNew()
            if (scoreType != update.inputScoreType) {
                update.inputScoreType = scoreType
            }
            setViewState(update)
        }
    }

    fun getWodScoreType(): Int{
        return getCurrentViewStateOrNew().inputScoreType
    }

    fun getSelectedWod(): Wod?{
        return getCurrentViewStateOrNew().selectedWod
    }

    /**
     * Keeps the shared name and notes but writes the description and exercises, which the caller
     * reads from the screen of the previous score type, into that type's fields, so each type keeps
     * its own text. Nothing changes when the type is the same.
     */
    fun onChangeScoreType(
        scoreType: Int,
        inputName: String?,
        prevDesc: String?,
        prevExercises: String?,
        inputNotes: String?){
        val update = getCurrentViewStateOrNew()
        if(scoreType != update.inputScoreType){
            update.inputScoreType = scoreType
            update.inputName = inputName
            update.inputNotes = inputNotes
            // 0 stores into the AMRAP fields, 1 into the for-time fields
            when(scoreType){
                Constants.WOD_SCORE_TYPE_FOR_TIME -> {
                    update.inputDescAmrap = prevDesc
                    update.inputStrExercisesAmrap = prevExercises
                }
                Constants.WOD_SCORE_TYPE_AMRAP -> {
                    update.inputDescForTime = prevDesc
                    update.inputStrExercisesForTime = prevExercises
                }
            }
            setViewState(update)
        }
    }


    /**
     * These four getters turn null into "" so callers always get a String.
     */
    fun getDescriptionAmrap(): String{
        return getCurrentViewStateOrNew().inputDescAmrap?: ""
    }

    fun getStrExercisesAmrap(): String{
        return getCurrentViewStateOrNew().inputStrExercisesAmrap?: ""
    }

    fun getDescriptionForTime(): String{
        return getCurrentViewStateOrNew().inputDescForTime ?: ""
    }

    fun getStrExercisesForTime(): String{
        return getCurrentViewStateOrNew().inputStrExercisesForTime ?: ""
    }
}
