package com.ixnoro.ui

import android.widget.EditText

/*
This is for calling back to the parent to deal with common UI tasks
*/
interface UICommunicationListener {
    fun showProgressBar(show: Boolean)
    /**
     * Lets child screens route messages through the parent instead of showing them directly.
     */
    fun onUIMessageReceived(uiMessage: UIMessage)
    fun showSoftKeyboard(editText: EditText)
    fun hideSoftKeyboard()
}
