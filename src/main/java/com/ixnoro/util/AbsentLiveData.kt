package com.ixnoro.util

import androidx.lifecycle.LiveData

/**
 * A LiveData for the "nothing to load" cases. With postNull it delivers a single null value,
 * otherwise it never emits.
 */
class AbsentLiveData<T> private constructor(postNull: Boolean) : LiveData<T>() {

    init {
        // postValue works from any thread; the null reaches observers on the main thread.
        if (postNull) postValue(null)
    }

    companion object {
        fun <T> create(postNull: Boolean = true): LiveData<T> = AbsentLiveData(postNull)
    }
}
