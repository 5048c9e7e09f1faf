/*
 * Closed set of three singleton response kinds, so a when over it can be exhaustive.
 */
package com.ixnoro.ui

sealed class ResponseType {

    object Toast: ResponseType()
    object Dialog: ResponseType()
    object None: ResponseType()
}
