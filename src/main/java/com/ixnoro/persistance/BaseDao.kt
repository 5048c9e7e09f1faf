package com.ixnoro.persistance

import androidx.room.Delete
import androidx.room.Insert

interface BaseDao<CacheObject> {

    /**
     * No conflict strategy is set, so inserting an existing key throws.
     */
    @Insert
    suspend fun insert(cacheObject: CacheObject): Long

    @Delete
    fun delete(cacheObject: CacheObject)

    @Insert
    suspend fun insertAll(listObjects: List<CacheObject>)
}
