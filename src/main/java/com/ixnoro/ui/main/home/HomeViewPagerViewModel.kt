/*
 * Holds the home pager's shared state: a WOD-name filter, the selected page, the last page shown
 * and a saved list layout state. Each of the four category lists is a switchMap over the filter,
 * so every filter change starts a new repository query for every category. The favorites list does
 * not depend on the filter. The remaining methods answer UI questions from this state, the
 * session's cached token and shared preferences.
 */
package com.ixnoro.ui.main.home

import android.content.SharedPreferences
import android.os.Parcelable
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.ixnoro.constants.Constants
import com.ixnoro.constants.PreferenceKeys
import com.ixnoro.constants.StringKeys
import com.ixnoro.models.WodMinimal
import com.ixnoro.repository.main.HomeViewPagerRepository
import com.ixnoro.session.SessionManager

class HomeViewPagerViewModel
@ViewModelInject
constructor(
    private val sessionManager: SessionManager,
    private val wodListRepository: HomeViewPagerRepository,
    private val sharedPreferences: SharedPreferences,
    @Assisted private val savedStateHandle: SavedStateHandle
    ): ViewModel()
{

    // Starts at 0 and changes only when saveLastPageShown copies the current page; like
    // layoutManagerState, it lives only as long as this view model.
    private var lastPageShown = 0 // default
    private var layoutManagerState: Parcelable? = null

    /**
     Filtering WOD name
     */
    private val filterWodName: MutableLiveData<String> = MutableLiveData("")

    fun setFilterStr(str: String) {
        filterWodName.value = str
    }
    fun getFilter(): String?{
        return filterWodName.value
    }
    fun isFiltered(): Boolean {
        // Both null and an empty string count as not filtered.
        return getFilter()?.let { it.length > 0 } ?: false
    }

    /**
     Keeping track of which pager fragment is active (selected).
     */
    private val _currPageWodCat: MutableLiveData<Int> = MutableLiveData(0) // prevent initializing this to null
    val currPageWodCat: LiveData<Int>
        get() = _currPageWodCat

    // Page categories: 0 = girls, 1 = heroes, 2 = my WODs, 3 = RM WODs
    val girlsWodList =  filterWodName.switchMap { search ->
        getWodMinimalList(Constants.WOD_CAT_GIRLS,  search)
    }


    // When the filter changes, switchMap drops the previous repository LiveData and observes a new
    // query for this category; the initial empty string means the first query uses no name filter.
    val heroesWodList = filterWodName.switchMap { search ->
        getWodMinimalList(Constants.WOD_CAT_HEROES, search)
    }


    val myWodList = filterWodName.switchMap { search ->
        getWodMinimalList(Constants.WOD_CAT_MY_WOD,  search)
    }


    val rmWodList = filterWodName.switchMap { search ->
        getWodMinimalList(Constants.WOD_CAT_RM,  search)
    }

    // Fetched once at construction and not tied to filterWodName, so filtering never changes this
    // list.
    val favoritesList: LiveData<List<WodMinimal>> = wodListRepository.getFavoritesList()



    private fun getWodMinimalList(wodCat: Int, search: String): LiveData<List<WodMinimal>> {
        return wodListRepository.getWodMinimalList(wodCat, search)
    }

    fun updateIsFavorite(wod: WodMinimal){
        wodListRepository.updateIsFavorite(wod)
    }

    fun getLastPageShown() = lastPageShown

    fun saveLastPageShown(){
        lastPageShown = _currPageWodCat.value ?: 0 // in case null
    }

    fun getWeightUnit(): String {
        // If the key has never been written, the unit defaults to kilograms.
        return sharedPreferences.getString(PreferenceKeys.WEIGHT_UNIT_KEY, null) ?: StringKeys.WEIGHT_UNIT_KG
    }

    fun isUserCanEditWod(wodCreatorId: Int?): Boolean{ // can be null
        // A null creator id, a missing cached token or a null account_pk all yield false;
        // otherwise editing is allowed only when the ids match.
        return wodCreatorId?.let{
            it == sessionManager.cachedToken.value?.account_pk
        } ?: false // default false
    }

    fun setLayoutManagerState(lmState: Parcelable?){
        layoutManagerState = lmState
    }

    fun getLayoutManagerState(): Parcelable? = layoutManagerState

    fun shouldShowFab(): Boolean {
        // Only the my-WOD and RM pages show the FAB; girls, heroes or a null page give false.
        return  (_currPageWodCat.value == Constants.WOD_CAT_MY_WOD
                || _currPageWodCat.value == Constants.WOD_CAT_RM)
    }




    /**
     Utility methods to interact with view pager layout
     */

    /**
     Currently scrolled to page.
     */
    fun setCurrPageWodCat(pageIndex: Int) {
        // Assigns only on a real change, so observers of currPageWodCat get no repeat emission
        // when the same page is reported again.
        if (_currPageWodCat.value == null || pageIndex != _currPageWodCat.value) {
            _currPageWodCat.value = pageIndex
        }
    }

}
