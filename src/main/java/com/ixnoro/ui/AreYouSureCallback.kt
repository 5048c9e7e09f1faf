/*
 * The two outcomes of a confirmation dialog: the positive button or cancel.
 */
package com.ixnoro.ui

interface AreYouSureCallback {
    fun proceed()
    fun cancel()
}
