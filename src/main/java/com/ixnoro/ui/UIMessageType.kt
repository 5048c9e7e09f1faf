/*
 * Sealed message kinds: three singletons plus one variant that carries data.
 */
package com.ixnoro.ui

sealed class UIMessageType{
    object Toast: UIMessageType()
    object Dialog: UIMessageType()
    /**
     * A class, not an object, because each instance holds its own title, body, button text and
     * callback.
     */
    class AreYouSureDialog(
            val title: String?,
            val body: String?,
            val posBtnText: String,
            val callback: AreYouSureCallback
    ): UIMessageType()

    object None: UIMessageType()
}
