/*
 * Whether a request is still in progress, as carried by DataState.
 */
package com.ixnoro.ui

data class Loading(val isLoading: Boolean)
