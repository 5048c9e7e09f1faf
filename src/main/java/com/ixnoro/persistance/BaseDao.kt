/*
 * Gives DAOs generic insert and delete methods, and gives LiveData an extension that forwards a
 * value only when it differs from the one before it.
 */
package com.ixnoro.persistance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.room.Delete
import androidx.room.Insert

interface BaseDao<CacheObject> {

    @Insert
    suspend fun insert(cacheObject: CacheObject): Long

    @Delete
    fun delete(cacheObject: CacheObject)

    @Insert
    suspend fun insertAll(listObjects: List<CacheObject>)
}

/**
 * The first value is always forwarded. After that, a value is forwarded only when it is not equal
 * to the last one. postValue delivers on the main thread later, so rapid successive posts may
 * merge into the last one.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()

    distinctLiveData.addSource(this, object : Observer<T> {
        private var initialized = false
        private var lastObj: T? = null
        override fun onChanged(obj: T) {
            if (!initialized) {
                initialized = true
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            } else if ((obj == null && lastObj != null)
                || obj != lastObj
            ) {
                lastObj = obj
                distinctLiveData.postValue(lastObj)
            }
        }
    })

    return distinctLiveData
}
