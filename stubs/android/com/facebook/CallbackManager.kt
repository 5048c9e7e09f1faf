// Stand-in for the Facebook SDK's CallbackManager, written for this project from the app's calls.
// It routes activity results by request code to the callbacks registered on it (LoginManager registers its own).
package com.facebook

import android.content.Intent

interface CallbackManager {

    /** Hands the result to the callback registered for [requestCode]; false when none is. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

/** The stand-in's CallbackManager: a map from request code to result handler. */
class CallbackManagerImpl : CallbackManager {

    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    private val callbacks = HashMap<Int, Callback>()

    fun registerCallback(requestCode: Int, callback: Callback) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false
}
