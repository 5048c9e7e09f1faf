/*
 * Room DAO for auth_tokens rows keyed by account_pk: replace-on-conflict insert, token clearing,
 * and a lookup that returns null when no row exists.
 */
package com.ixnoro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixnoro.models.AuthToken

@Dao
interface AuthTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authToken: AuthToken) : Long

    /**
     * Keeps the row and sets only token to NULL; returns the number of rows changed, 0 when the pk
     * is absent.
     */
    @Query("UPDATE auth_tokens SET token = null WHERE account_pk = :pk ")
    fun nullifyToken(pk: Int) : Int

    @Query("SELECT * FROM auth_tokens WHERE account_pk = :pk")
    suspend fun searchByPk(pk: Int) : AuthToken?

}
