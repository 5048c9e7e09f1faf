/*
 * Pairs a non-null message text with its UIMessageType, unlike Response's nullable message.
 */
package com.ixnoro.ui

data class UIMessage(
        val message: String,
        val uiMessageType: UIMessageType
)
