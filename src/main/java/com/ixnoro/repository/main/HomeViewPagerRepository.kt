/*
 * Exposes the home pager's wod lists as LiveData returned straight from the DAO and flips a wod's
 * favorite flag in the background. Reads need no threading here, while the single write is
 * launched on the IO dispatcher so callers never block.
 */
package com.ixnoro.repository.main

import androidx.lifecycle.LiveData
import com.ixnoro.models.WodMinimal
import com.ixnoro.persistance.WodsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

class HomeViewPagerRepository(
    private val wodsDao: WodsDao,
){

    fun getWodMinimalList(wodCategory: Int, filter: String): LiveData<List<WodMinimal>>{
        return wodsDao.getDistinctWodMinimalListByCat(wodCategory, filter)
    }

    fun getFavoritesList(filter: String = ""): LiveData<List<WodMinimal>>{
        return wodsDao.getDistinctFavoriteList(filter)
    }

    fun updateIsFavorite(wodMinimal: WodMinimal){
        // A new scope is created on each call, so this launch is not tied to any screen's
        // lifecycle and is not cancelled with one.
        CoroutineScope(IO).launch {
            // Stores the negation of the flag held by the passed object, e.g. isFavorite = true
            // writes false; the value comes from the caller's copy, not from a fresh read.
            wodsDao.updateIsFavoriteWod(
                wodMinimal.local_db_wod_pk,
                !wodMinimal.isFavorite,
                true
            )
        }
    }
}
