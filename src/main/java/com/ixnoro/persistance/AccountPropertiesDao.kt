/*
 * Room DAO for the single account_properties row, plus a reset routine that also writes to
 * wods_table and scores. Reads come back either as LiveData passed through getDistinct, which
 * re-emits only when the row really changes, or as one-shot suspend lookups. Writes are
 * single-column UPDATEs keyed by pk, and updateAccountProperties combines two of them.
 * clearUserCacheData runs four statements in a fixed order to wipe user data while keeping part of
 * wods_table.
 */
package com.ixnoro.persistance

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixnoro.models.AccountProperties

@Dao
abstract class AccountPropertiesDao {

    /**
     * On a key conflict the existing row is kept, nothing is written, and Room returns -1 instead
     * of the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(accountProperties: AccountProperties) : Long

    /**
     * On a key conflict the old row is deleted and the new one inserted in its place, so every
     * column takes the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAndReplace(accountProperties: AccountProperties) : Long

    /**
     * Kept protected so that callers go through getAccountByPkDistinct and do not get duplicate
     * emissions.
     */
    @Query("SELECT * FROM account_properties WHERE pk = :pk")
    protected abstract fun getAccountByPk(pk: Int) : LiveData<AccountProperties>

    @Query("SELECT * FROM account_properties WHERE email = :email")
    abstract suspend fun getAccountByEmail(email: String) : AccountProperties

    @Query("UPDATE account_properties SET username = :username WHERE pk = :pk")
    abstract fun updateAccountUsernameByPk(pk: Int, username: String)

    @Query("UPDATE account_properties SET isPremiumUser = :isPremium WHERE pk = :pk")
    abstract fun updateAccountIsPremiumByPk(pk: Int, isPremium: Boolean)

    @Query("UPDATE account_properties SET lastSync = :lastSync WHERE pk = :pk")
    abstract fun updateAccountLastSyncDate(pk: Int, lastSync:Long)

    @Query("UPDATE account_properties SET image = :image WHERE pk = :pk")
    abstract fun updateAccountImageByPk(pk: Int, image: String)

    /**
     * Room re-runs the query whenever account_properties changes, and getDistinct drops the
     * results that are equal to the last one.
     */
    fun getAccountByPkDistinct(pk: Int) : LiveData<AccountProperties> {
        return getAccountByPk(pk).getDistinct()
    }

    /**
     * Username and image are written by two separate UPDATE statements.
     */
    open fun updateAccountProperties(pk: Int, username: String, image: String?){
        updateAccountUsernameByPk(pk, username)
        // only update the image when one is given
        if (image != null){
            updateAccountImageByPk(pk, image)
        }
    }

    @Query("SELECT isPremiumUser FROM account_properties WHERE pk = :pk")
    abstract suspend fun isAccountPremium(pk: Int): Boolean

    @Query("DELETE FROM account_properties")
    abstract fun deleteAccount()

    /**
     * Rows with a NULL creatorPk are kept, and so are their favourite and sync values until the
     * next statement.
     */
    @Query("DELETE FROM wods_table WHERE creatorPk IS NOT NULL")
    abstract fun deleteAllWodsExceptStatics()

    /**
     * Has no WHERE clause, so it resets both flags on every wod that is left.
     */
    @Query("UPDATE wods_table SET isFavorite = 0, syncServerFlag = 0")
    abstract fun clearFavoriteWodsAndSyncFlags()

    @Query("DELETE FROM scores")
    abstract fun deleteAllScores()

    /**
     * Order: the account row goes first, then wods with a creator are deleted, then flags on the
     * remaining wods are reset, then every score is removed.
     */
    open fun clearUserCacheData(){
        deleteAccount()
        deleteAllWodsExceptStatics()
        clearFavoriteWodsAndSyncFlags()
        deleteAllScores()
    }

}
