package com.ixnoro.ui

/** Stores nullable data and a nullable response that is fired once.
 */
data class StateSuccess<out T>(
        val data: Event<T>?,
        val response: Event<Response>?
)
