/*
 * Backs a workout detail screen. A workout id, a selected rep-max number and a list filter feed
 * LiveData of the workout, its sorted scores and its chart values, each fetched again from the
 * repository through switchMap. The edit-score fields and the list's layout state live in the view
 * state inherited from BaseViewModel. handleStateEvent turns save, update and delete events into
 * repository calls against the currently loaded workout. SharedPreferences supply the weight unit
 * and saved filter at construction, and a DataStore counter limits the percentage table for
 * non-premium users.
 */
package com.ixnoro.ui.woddetails

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable

import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.edit
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ixnoro.constants.Constants
import com.ixnoro.constants.PreferenceKeys
import com.ixnoro.constants.StringKeys
import com.ixnoro.models.AuthToken
import com.ixnoro.models.Score
import com.ixnoro.persistance.ScoresQueryUtils
import com.ixnoro.repository.woddetails.WodDetailsRepository
import com.ixnoro.session.SessionEvent
import com.ixnoro.session.SessionEventsHandler
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.BaseViewModel
import com.ixnoro.ui.DataState
import com.ixnoro.ui.woddetails.state.WodDetailsStateEvent
import com.ixnoro.ui.woddetails.state.WodDetailsViewState
import com.ixnoro.util.AbsentLiveData

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WodDetailsViewModel
@ViewModelInject
constructor(
    private val sessionManager: SessionManager,
    private val wodDetailsRepository: WodDetailsRepository,
    sharedPreferences: SharedPreferences,
    private val editor: SharedPreferences.Editor,
    private val dataStore: DataStore<Preferences>,
    private val sessionEventsHandler: SessionEventsHandler,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel<WodDetailsStateEvent, WodDetailsViewState>()  {

    // Starts at 0, so selectedWod queries id 0 until setWodId is called.
    private val _wodId: MutableLiveData<Int> = MutableLiveData(0)
    // 0 means no rep-max selection; setWodScoreTypeAndInitRmNum sets 1 for rep-max workouts. Every
    // change here re-runs listScores and chartScoresByDateAsc.
    private val _selRmNum: MutableLiveData<Int> = MutableLiveData(0)
    private val _filter:   MutableLiveData<String> = MutableLiveData(ScoresQueryUtils.SCORES_FILTER_BY_SCORE)
    private lateinit var weightUnit: String

    var wodCategory = 0
        private set
    var wodScoreType = 0
        private set
    private var repsInRound = 100
    private var wodCreatorId = 100
    // Stays null until initIsExpanded runs, and toggleIsExpanded leaves a null value unchanged.
    val isExpandView = MutableLiveData<Boolean?>(null)

    val uiSessionEvent: LiveData<SessionEvent> = sessionEventsHandler.sessionEventFlow.asLiveData()

    fun setWodId(wodId: Int) {
        this._wodId.value = wodId
    }

    // A null argument is stored as 0.
    fun setRmNum(rmNum: Int?) {
        this._selRmNum.value = rmNum ?: 0
    }

    fun getFilter(): String? {
        return _filter.value
    }

    fun getWeightUnit(): String {
        return weightUnit
    }

    // Runs before the property initializers declared below it, so listScores does not yet exist
    // when the filter is first applied.
    init {
        // Falls back to kilograms when no unit has been saved.
        weightUnit = sharedPreferences.getString(PreferenceKeys.WEIGHT_UNIT_KEY, null) ?: StringKeys.WEIGHT_UNIT_KG
        setScoreListFilter(sharedPreferences.getString(PreferenceKeys.SCORES_LIST_FILTER_KEY, ScoresQueryUtils.SCORES_FILTER_BY_SCORE))
    }

    fun setScoreListFilter(filter: String?){
        // Null filters and filters equal to the current one are ignored, so an unchanged filter
        // causes no new query.
        if(filter != null && filter != _filter.value){
            _filter.value = filter
            // Writes the same rep-max value again so listScores, which only reacts to _selRmNum,
            // queries again with the new filter.
            setRmNum(_selRmNum.value)
        }
    }

    fun setWodScoreTypeAndInitRmNum(type: Int){
        wodScoreType = type
        // For example, a rep-max type stores 1 and any other type stores 0. Setting the value also
        // starts new score and chart queries under the new type.
        _selRmNum.value = if(wodScoreType == Constants.WOD_SCORE_TYPE_RM) 1 else 0
    }

    private fun getOrderByScoreType(): String{
        if(wodScoreType == Constants.WOD_SCORE_TYPE_FOR_TIME) return ScoresQueryUtils.SCORES_ORDER_ASC
        return ScoresQueryUtils.SCORES_ORDER_DESC
    }

    // 21 percentages from 150 down to 50 in steps of 5, built on first access.
    private val listPercentages: List<Int> by lazy {
        listOf(
            150, 145, 140, 135, 130, 125, 120,  115, 110,
            105, 100, 95,  90,  85,  80,  75,   70,  65,
        60,  55,  50)
    }
    fun getPercentagesList() = listPercentages

    val selectedWod = _wodId.switchMap {
            wodDetailsRepository.getDistinctWodById(it)
    }

    // Fires only when _selRmNum is set; the workout id, score type and filter are read as they
    // stand at that moment.
    val listScores = _selRmNum.switchMap { rm ->
        wodDetailsRepository.getSortedScoresList(_wodId.value!!, wodScoreType,rm,_filter.value!!)
    }

    fun setWodCat(selWodCat: Int){
        wodCategory = selWodCat
    }

    // Always ordered by ascending date; the list filter is not applied here.
    val chartScoresByDateAsc = _selRmNum.switchMap { rm ->
        wodDetailsRepository.getScoresChartValues(_wodId.value!!,rm,ScoresQueryUtils.SCORES_ORDER_BY_DATE_ASC)
    }

    fun getSelectedRmNum(): Int{
        return _selRmNum.value ?: 0
    }

    fun cancelActiveJobsAndPendingData() {
        // Repository jobs are cancelled first, then the None event replaces any pending result
        // with an empty DataState.
        wodDetailsRepository.cancelActiveJobs()
        setStateEvent(WodDetailsStateEvent.None)
    }

    override fun initNewViewState(): WodDetailsViewState {
        return WodDetailsViewState()
    }

    fun isEditScore(): Boolean{
        // A non-null selected score means an existing score is being edited; null means a new one.
        return getCurrentViewStateOrNew().editScoreFields.selectedScore != null
    }

    fun resetEditScoreViewState(){
        val update = getCurrentViewStateOrNew()
        update.editScoreFields = WodDetailsViewState.EditScoreFields()
        setViewState(update)
    }

    fun getSelectedScore(): Score? {
        return getCurrentViewStateOrNew().editScoreFields.selectedScore
    }

    fun setEditScoreFields(selectedScore: Score?,
                           inputScore: Double?,
                           inputDate: Long?,
                           inputNotes: String?,
                           scaleType: Int) {
        // Mutates the current view state object in place and then publishes it again through
        // setViewState.
        val update = getCurrentViewStateOrNew()
        update.editScoreFields.selectedScore = selectedScore
        update.editScoreFields.inputScore = inputScore
        update.editScoreFields.inputDate = inputDate
        update.editScoreFields.inputNotes = inputNotes
        update.editScoreFields.scaleType = scaleType
        setViewState(update)
    }

    fun setLayoutManagerState(rvLayoutState: Parcelable){
        val update = getCurrentViewStateOrNew()
        update.wodDetailsFields.rvLayoutState = rvLayoutState
        setViewState(update)
    }

    override fun handleStateEvent(stateEvent: WodDetailsStateEvent): LiveData<DataState<WodDetailsViewState>>{
        return when(stateEvent){

            is WodDetailsStateEvent.SaveNewScoreEvent -> {
                // selectedWod.value!! throws unless the workout has already loaded, which requires
                // selectedWod to be observed. The new score is stored under the currently selected
                // rep-max number.
                wodDetailsRepository.insertNewScore(selectedWod.value!!, getSelectedRmNum(), WodDetailsViewState.EditScoreFields(
                    inputScore = stateEvent.inputScore,
                    inputDate = stateEvent.scoreDate,
                    inputNotes = stateEvent.scoreNotes,
                    scaleType = stateEvent.scaleType)
                )
            }

            is WodDetailsStateEvent.UpdateScoreEvent -> {
                wodDetailsRepository.updateScore(selectedWod.value!!, stateEvent.updateFields)
            }

            is WodDetailsStateEvent.DeleteScoreEvent -> {
                // With a null scoreId no delete call is made, and AbsentLiveData.create(false) is
                // returned instead.
                stateEvent.scoreId?.let { scoreId ->
                    wodDetailsRepository.deleteScore(selectedWod.value!!,scoreId, stateEvent.scoreServerId)
                } ?: AbsentLiveData.create(false)
            }

            is WodDetailsStateEvent.None -> {
                liveData { emit(DataState()) }
            }
        }
    }

    fun saveFilterOptions(filter: String){
        // Only persists the filter, and apply writes asynchronously; the in-memory filter changes
        // only through setScoreListFilter.
        editor.putString(PreferenceKeys.SCORES_LIST_FILTER_KEY, filter)
        editor.apply()
    }

    fun getRepsInRound(): Int{
        return repsInRound
    }

    fun setRepsInRound(reps: Int){
        repsInRound = reps
    }

    fun setCreatorId(creatorId: Int){
        wodCreatorId = creatorId
    }

    fun isUserCanEditWod(): Boolean{
        val authToken: AuthToken? = sessionManager.cachedToken.value
        // Returns true only when a cached token exists, its account_pk is non-null and it matches
        // wodCreatorId. Otherwise the result is false.
        authToken?.account_pk?.let {
            return (wodCreatorId == it)
        }
        return false
    }

    suspend fun hasAccessToPercentTable(): Boolean {
        if(sessionManager.isPremiumUser()){
            return true
        }
        // Reads the counter once. Access is allowed while it is at most 2: for example, a count of
        // 2 gives true and a count of 3 gives false.
        return dataStore.data
            .map{ prefs ->
                val numWatchedPercentTable = prefs[PreferenceKeys.NUM_WATCHED_RM_PERCENT_TABLE] ?: 0
                numWatchedPercentTable <= 2
            }.first()
    }

    fun incrementRmPercentageCounter(){
        viewModelScope.launch {
            // edit performs the read-modify-write as one transaction; a missing counter starts
            // from 0, so the first call stores 1.
            dataStore.edit { prefs ->
                val currentPercentCount = prefs[PreferenceKeys.NUM_WATCHED_RM_PERCENT_TABLE] ?: 0
                val newPercentCount = currentPercentCount + 1
                prefs[PreferenceKeys.NUM_WATCHED_RM_PERCENT_TABLE] = newPercentCount
            }
        }
    }

    fun toggleIsExpanded(){
        // Flips true and false, and leaves null unchanged.
        isExpandView.value = isExpandView.value?.let { !it }
    }

    fun initIsExpanded(){
        isExpandView.value = false
    }

    fun showInterstitialAd(){
        sessionEventsHandler.showInterstitialAd()
    }

    fun showRequestReviewFlow(activity: WodDetailsActivity){
        sessionEventsHandler.showRequestReviewFlow(activity)
    }

    fun sendLogEventPercentTablePressed() {
        val bundle = Bundle()
        // The rep-max number is sent as a string under "selected_rm".
        bundle.putString("selected_rm", getSelectedRmNum().toString())
        Firebase.analytics.logEvent(StringKeys.LOG_EVENT_RM_PERCENT_TABLE_PRESSED, bundle,)
    }

    fun sendLogEventPercentTableShown() {
        val bundle = Bundle()
        bundle.putString("selected_rm", getSelectedRmNum().toString())
        Firebase.analytics.logEvent(StringKeys.LOG_EVENT_RM_PERCENT_TABLE_SHOWN, bundle,)
    }
}
