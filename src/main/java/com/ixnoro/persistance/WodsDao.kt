/*
 * Room data access for the wods table, where Room generates the abstract query methods and the
 * open methods combine them inside transactions. Observable reads are exposed only through public
 * getDistinct wrappers over protected LiveData queries. Local edits set sync_to_server so that the
 * sync reads can pick those rows up later. Server keys come back through the pk-map and server_pk
 * update methods, and checkAndInsert applies a per-user limit before calling the BaseDao insert.
 */
package com.ixnoro.persistance

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixnoro.models.ServerPkMap
import com.ixnoro.models.Wod
import com.ixnoro.models.WodMinimal

@Dao
abstract class WodsDao : BaseDao<Wod> {

    protected abstract fun getFavoritesList(nameFilter: String, itemsPerPage: Int): LiveData<List<WodMinimal>>
    protected abstract fun getWodMinimalListByCat(wodCategory: Int, nameFilter: String, itemsPerPage: Int = 1000): LiveData<List<WodMinimal>>
    protected abstract fun getWodById(wodId: Int): LiveData<Wod>

    /**
     * The defaults give an empty name filter and a page size of 1000, and the query result passes
     * through getDistinct before it is returned.
     */
    fun getDistinctFavoriteList(nameFilter: String = "", itemsPerPage: Int = 1000): LiveData<List<WodMinimal>> {
        return getFavoritesList(nameFilter, itemsPerPage).getDistinct()
    }

    fun getDistinctWodMinimalListByCat(
        wodCategory: Int,
        nameFilter: String = ""
    ): LiveData<List<WodMinimal>> {
        // The page size is not a parameter here, so the protected default of 1000 always applies.
        return getWodMinimalListByCat(wodCategory, nameFilter).getDistinct()
    }

    fun getDistinctWodById(wodId: Int): LiveData<Wod> = getWodById(wodId).getDistinct()

    /**
     * Counts every row except category 3, and checkAndInsert compares this figure against its
     * limit.
     */
    @Query("SELECT COUNT(*) FROM wods WHERE category != 3")
    abstract suspend fun getCountMyWods(): Int

    @Query("SELECT COUNT(pk) FROM wods WHERE sync_to_server = 1")
    abstract suspend fun getCountOfWodsToSync(): Int

    @Query("SELECT COUNT(*) FROM wods WHERE category = 3")
    abstract suspend fun getCountGirlsWods(): Int

    @Query("UPDATE wods SET is_favorite = :isFavorite, sync_to_server = :syncServerFlag WHERE pk = :db_wod_pk ")
    abstract suspend fun updateIsFavoriteWod(db_wod_pk: Int, isFavorite: Boolean, syncServerFlag: Boolean)

    @Query("UPDATE wods SET is_favorite = 1 WHERE server_pk = :serverPk")
    abstract suspend fun initFavoriteWodByServer(serverPk: Int)

    @Query("UPDATE wods SET best_result = :newScore WHERE pk = :db_wod_pk ")
    abstract suspend fun updateWodBestScore(db_wod_pk: Int, newScore: Double?)

    @Query("UPDATE wods SET title = :name, description = :desc, " +
            "exercises = :arrExercisesStr, " +
            "reps_in_round = :repsInRound, comment = :notes, " +
            "sync_to_server = :syncServerFlag " +
            "WHERE pk = :pk")
    abstract suspend fun updateWodById(pk: Int, name: String, desc: String?,
                              arrExercisesStr: String?, repsInRound: Int?, notes: String?,
                               syncServerFlag: Boolean
    )

    /**
     * This is not a suspend function, so callers must run it off the main thread, because Room
     * rejects main-thread queries unless the database allows them.
     */
    @Query("UPDATE wods SET add_to_server_delete_that_flag = :markForDelete, sync_to_server = :syncServerFlag WHERE pk = :pk")
    abstract fun markWodForLaterDelete(pk: Int, markForDelete: Boolean, syncServerFlag: Boolean)

    @Query("DELETE FROM wods WHERE pk = :wodId")
    abstract suspend fun deleteWodById(wodId: Int)

    /**
     * Rows with server_pk 0 are left out, so the map holds only rows that already have a server
     * key.
     */
    @Query("SELECT pk as localPk, server_pk as serverPk FROM wods WHERE server_pk != 0")
    abstract suspend fun getServerLocalPkMap(): List<ServerPkMap>

    /**
     * Uses category < 3 rather than != 3, so rows with a category above 3 are excluded too, as are
     * rows marked for later delete.
     */
    @Query("SELECT * FROM wods WHERE category < 3 AND sync_to_server = 1 AND add_to_server_delete_that_flag = 0")
    abstract suspend fun getMyWodsSyncList(): List<Wod>

    @Query("SELECT * FROM wods WHERE sync_to_server = 1")
    abstract suspend fun getStaticWodRelevantFieldsSync(): List<Wod>

    @Query("UPDATE wods SET sync_to_server = :syncServerFlag WHERE pk = :db_wod_pk ")
    abstract fun updateSyncFlagById(db_wod_pk: Int, syncServerFlag: Boolean)

    @Transaction
    open suspend fun insertAllAndReturnMap(wodList: ArrayList<Wod>): List<ServerPkMap> {
        insertAll(wodList)
        return getServerLocalPkMap()
    }

    @Transaction
    open suspend fun checkAndInsert(wod: Wod, isPremium: Boolean): Boolean
    {
        //free users can store limited amount of wods
        if (!isPremium)
        {
            // For example, with two rows outside category 3 stored, the count is 2 and the insert
            // goes ahead; with three stored, the count reaches 3 and false is returned without
            // inserting.
            if (getCountMyWods() >= 3)
                return false
            // Non-premium users cannot add a category 3 row at any count.
            if (wod.wodCategory == 3)
                return false
        }

        insert(wod)

        return true
    }

    @Query("UPDATE wods SET server_pk = :server_pk WHERE pk = :local_pk")
    protected abstract suspend fun updateWodTableServerPk(local_pk: Int, server_pk: Int)

    @Query("UPDATE scores SET wod = :server_pk WHERE wod = :local_pk")
    protected abstract suspend fun updateScoreTableWodServerPk(local_pk: Int, server_pk: Int)

    /**
     * Runs both updates in one transaction so that wods.server_pk and the scores.wod references
     * change together, and any scores row still pointing at local_pk is rewritten to server_pk.
     */
    @Transaction
    open suspend fun updateServerWodPkBothTables(local_pk: Int, server_pk: Int)
    {
        this.updateWodTableServerPk(local_pk, server_pk)
        this.updateScoreTableWodServerPk(local_pk, server_pk)
    }
}
