package com.ixnoro.ui.main.account

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.work.WorkManager
import com.ixnoro.constants.PreferenceKeys
import com.ixnoro.constants.StringKeys
import com.ixnoro.persistance.ScoresQueryUtils
import com.ixnoro.repository.main.AccountRepository
import com.ixnoro.session.SessionManager
import com.ixnoro.ui.BaseViewModel
import com.ixnoro.ui.DataState
import com.ixnoro.ui.Loading
import com.ixnoro.ui.main.account.state.AccountStateEvent
import com.ixnoro.ui.main.account.state.AccountViewState
import com.ixnoro.util.AbsentLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * ViewModel for the account screen that turns account events into repository calls and keeps the
 * edit form's username and image in its view state, while simple settings go to SharedPreferences
 * and DataStore.
 */
class AccountViewModel @ViewModelInject
constructor(
    @ApplicationContext private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val sharedPreferences: SharedPreferences,
    private val editor: SharedPreferences.Editor,
    private val sessionManager: SessionManager,
    private val accountRepository: AccountRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel<AccountStateEvent, AccountViewState>(){


    private val workManager: WorkManager = WorkManager.getInstance(context)
    // Other methods read this LiveData's current value directly, so until it has loaded they see
    // null and either do nothing or treat the original image and username as absent.
    val accountProperties = accountRepository.getAccountProperties()
    // Observes work tagged for manual sync, which lets the screen follow the work started by the
    // SyncDataWithServer event.
    internal val outputSyncWorkInfos = workManager.getWorkInfosByTagLiveData(StringKeys.TAG_OUTPUT_SYNC_WORK_MANUAL)


    override fun handleStateEvent(stateEvent: AccountStateEvent): LiveData<DataState<AccountViewState>> {
        when(stateEvent){
            is AccountStateEvent.UpdateAccountPropertiesEvent -> {
                // The username is sent as a plain-text request part, and a null username means no
                // update request is made at all.
                val body = stateEvent.username?.let { RequestBody.create(MediaType.parse("text/plain"), it) }
                return if (body != null){
                    // Without a cached auth token, no update call is made and an absent LiveData
                    // is returned instead.
                    sessionManager.cachedToken.value?.let { authToken ->
                        accountRepository.updateAccountProperties(
                            authToken = authToken,
                            username = body,
                            image = stateEvent.image
                        )
                    } ?: AbsentLiveData.create(false)
                } else
                    AbsentLiveData.create(false)
            }

            is AccountStateEvent.ChangePasswordEvent -> {
                // Like the update event, a password change is only attempted when a cached token
                // exists.
                return sessionManager.cachedToken.value?.let { authToken ->
                    accountRepository.updatePassword(
                        authToken = authToken,
                        currentPassword = stateEvent.currentPassword,
                        newPassword = stateEvent.newPassword,
                        confirmNewPassword = stateEvent.confirmNewPassword
                    )
                } ?: AbsentLiveData.create(false)
            }

            is AccountStateEvent.SyncDataWithServer -> {
                // Sync work needs no token here; it is given the account key from the session as
                // its WorkManager input data.
                return accountRepository.startOneTimeSyncWork(inputData = sessionManager.accountPkAsData)
            }

            is AccountStateEvent.None -> {
                // The None event produces a state with no data and loading off, which clears any
                // loading indicator left by a cancelled job.
                return emptyDataState()
            }
        }
    }


    private fun emptyDataState(): LiveData<DataState<AccountViewState>> {
        // The liveData builder emits this single value once the result is observed.
        return liveData {
            emit(DataState(null, Loading(false)))
        }
    }

    override fun initNewViewState(): AccountViewState {
        return AccountViewState()
    }

    fun logout() {
        sessionManager.logout()
    }

    // Cancels the repository's running jobs first and then sends the None event, so the UI does
    // not stay in a loading state.
    fun cancelActiveJobs() {
        accountRepository.cancelActiveJobs() // cancel active jobs
        handlePendingData()
    }

    suspend fun isPremiumScreenSeen(): Boolean {
        // Reads only the first emission of the preferences flow, so the result is false whenever
        // the key has never been written.
        return dataStore.data.map { preferences -> preferences[PreferenceKeys.PREMIUM_SCREEN_SEEN] ?: false }.first()
    }

    private fun handlePendingData() {
        setStateEvent(AccountStateEvent.None)
    }

    fun saveWeightUnits(unit: String) {
        editor.putString(PreferenceKeys.WEIGHT_UNIT_KEY, unit)
        // apply() writes asynchronously, so a read straight after may be served from memory before
        // the write reaches disk.
        editor.apply()
    }

    // Falls back to kilograms both when the key is missing and when the stored value is null.
    fun getPrefWeightUnit() = sharedPreferences.getString(PreferenceKeys.WEIGHT_UNIT_KEY, StringKeys.WEIGHT_UNIT_KG) ?: StringKeys.WEIGHT_UNIT_KG

    fun saveSortScoreBy(sortBy: String) {
        editor.putString(PreferenceKeys.SCORES_LIST_FILTER_KEY, sortBy)
        editor.apply()
    }

    fun getSortScoreBy() = sharedPreferences.getString(PreferenceKeys.SCORES_LIST_FILTER_KEY, ScoresQueryUtils.SCORES_FILTER_BY_SCORE) ?: ScoresQueryUtils.SCORES_FILTER_BY_SCORE

    fun initUpdateInputFields(){
        // When the account has not loaded yet this does nothing, and the form fields keep their
        // previous values.
        accountProperties.value?.let {
            val uri = it.image?.let { image -> Uri.parse(image) }
            setUpdateAccountFields(it.username, uri)
        }
    }

    fun setUpdateAccountFields(
        username: String?,
        imageUri: Uri?
    ) {
        // The current state object is changed in place and then set again so that observers are
        // notified of the new fields.
        val update = getCurrentViewStateOrNew()
        val updateFields = update.updateAccountFields
        updateFields.username = username
        updateFields.imageUri = imageUri
        setViewState(update)
    }

    fun setImageUri(uri: Uri?) {
        val update = getCurrentViewStateOrNew()
        update.updateAccountFields.imageUri = uri
        setViewState(update)
    }

    fun getImageUri(): Uri? {
        return getCurrentViewStateOrNew().updateAccountFields.imageUri
    }

    // Returns a Uri only when it differs from the stored one: for example, if the stored image
    // parses to the same Uri as the form, the result is null, and it is also null when the form's
    // image was cleared.
    fun getImageIfUpdatedOrNull(): Uri? {
        val imageUri = getImageUri()
        val imageUriBeforeUpdates = accountProperties.value?.image?.let { Uri.parse(it) }
        if (imageUri != imageUriBeforeUpdates)
            return imageUri
        return null
    }

    fun getUserName() = accountProperties.value?.username

    // Jobs are cancelled when the ViewModel is destroyed, so no repository work outlives the
    // screen.
    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

}
