package com.ixnoro.ui

/**
 * The host that shows a request's progress and its messages.
 */
interface DataStateChangeListener {
    /**
     * BaseActivity ignores a null state.
     */
    fun onDataStateChange(dataState: DataState<*>?)
}
