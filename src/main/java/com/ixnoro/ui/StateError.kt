/*
 * Wraps exactly one non-null Response and, unlike StateSuccess, carries no data.
 */
package com.ixnoro.ui

data class StateError(
        val response: Response
)
