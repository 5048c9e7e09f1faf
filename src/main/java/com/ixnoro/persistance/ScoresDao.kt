/*
 * Room DAO for the scores table that adds per-wod queries to BaseDao's insert and delete. Score
 * lists come from four protected LiveData queries that differ only in ORDER BY, and callers reach
 * them through public getDistinct wrappers. Sync state is held in sync_server_flag. Rows set to 1
 * are counted and fetched for upload. Afterwards the flag is set back and the server pk is stored
 * on the local row. Deletion is either immediate through deleteScoreById or deferred through
 * mark_for_delete.
 */
package com.ixnoro.persistance

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.ixnoro.models.Score

@Dao
abstract class ScoresDao: BaseDao<Score> {

    /**
     * MAX over zero matching rows yields SQL NULL, which is returned as null.
     */
    @Query("SELECT MAX(score_value) FROM scores WHERE wod_fk = :pk")
    abstract fun getHighestScoreByWodId(pk: Int): Double?

    @Query("SELECT MIN(score_value) FROM scores WHERE wod_fk = :pk")
    abstract fun getLowestScoreByWodId(pk: Int): Double?


    // rmNum = 0 means all scores of the wod
    @Query("SELECT * FROM scores WHERE wod_fk = :wodId AND (:rmNum = 0 OR rm_number = :rmNum) ORDER BY score_value ASC")
    protected abstract fun getScoreListOrderByScoreASC(
        wodId: Int, rmNum: Int): LiveData<List<Score>>

    /**
     * Example: wodId = 5, rmNum = 3 returns only rows with wod_fk 5 and rm_number 3, highest
     * score_value first.
     */
    @Query("SELECT * FROM scores WHERE wod_fk = :wodId AND (:rmNum = 0 OR rm_number = :rmNum) ORDER BY score_value DESC")
    protected abstract fun getScoreListOrderByScoreDESC(
        wodId: Int, rmNum: Int): LiveData<List<Score>>

    @Query("SELECT * FROM scores WHERE wod_fk = :wodId AND (:rmNum = 0 OR rm_number = :rmNum) ORDER BY date_updated ASC")
    protected abstract fun getScoreListOrderByDateASC(
        wodId: Int, rmNum: Int): LiveData<List<Score>>

    @Query("SELECT * FROM scores WHERE wod_fk = :wodId AND (:rmNum = 0 OR rm_number = :rmNum) ORDER BY date_updated DESC")
    protected abstract fun getScoreListOrderByDateDESC(
        wodId: Int, rmNum: Int): LiveData<List<Score>>

    /**
     * Each public wrapper adds getDistinct so that observers skip list emissions equal to the
     * previous list.
     */
    fun getDistinctScoreListOrderByScoreASC(wodId: Int, rmNum: Int): LiveData<List<Score>> {
        return getScoreListOrderByScoreASC(wodId, rmNum).getDistinct()
    }

    fun getDistinctScoreListOrderByScoreDESC(wodId: Int, rmNum: Int): LiveData<List<Score>> {
        return getScoreListOrderByScoreDESC(wodId, rmNum).getDistinct()
    }

    fun getDistinctScoreListOrderByDateASC(wodId: Int, rmNum: Int): LiveData<List<Score>> {
        return getScoreListOrderByDateASC(wodId, rmNum).getDistinct()
    }

    fun getDistinctScoreListOrderByDateDESC(wodId: Int, rmNum: Int): LiveData<List<Score>> {
        return getScoreListOrderByDateDESC(wodId, rmNum).getDistinct()
    }

    /**
     * Removes the row at once, unlike markWodForLaterDelete, which only flags it.
     */
    @Query("DELETE FROM scores WHERE pk = :scoreId")
    abstract suspend fun deleteScoreById(scoreId: Int)


    // Local scores
    @Query("SELECT COUNT(*) FROM scores WHERE sync_server_flag = 1")
    abstract suspend fun getCountScoresInDb(): Int

    @Query("SELECT * FROM scores WHERE sync_server_flag = 1")
    abstract suspend fun getScoresShouldSync(): List<Score>

    /**
     * Room stores the Boolean as 1 or 0, so passing false removes the row from
     * getScoresShouldSync.
     */
    @Query("UPDATE scores SET sync_server_flag = :syncServerFlag WHERE pk = :local_pk")
    abstract fun updateSyncFlagById(local_pk : Int, syncServerFlag: Boolean)

    @Query(
        """
        UPDATE scores
        SET score_value = :score, date_updated = :date, notes = :notes, scale_fk = :scaleType,
         sync_server_flag = :syncServerFlag
        WHERE pk = :pk 
        """)
    /**
     * Writes all five columns at once, and a null score, date or notes stores NULL over the old
     * value.
     */
    abstract suspend fun updateScoreById(pk: Int,
                                         score: Double?,
                                         date: Long?,
                                         notes: String?,
                                         scaleType: Int,
                                         syncServerFlag: Boolean
    )

    @Query(
        """
        UPDATE scores 
        SET mark_for_delete = :markForDelete, sync_server_flag = :syncServerFlag 
        WHERE pk = :pk 
        """)
    /**
     * Despite its name, this writes the scores table, setting the flags on one score row.
     */
    abstract fun markWodForLaterDelete(pk: Int, markForDelete: Boolean, syncServerFlag: Boolean)

    @Query(
        """
        UPDATE scores 
        SET server_score_pk = :server_pk
        WHERE pk = :local_pk 
        """)
    /**
     * local_pk matches the local pk column, and server_pk is written into server_score_pk.
     */
    abstract fun updateServerScorePkById(local_pk: Int, server_pk: Int)

}
