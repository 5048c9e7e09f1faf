package com.ixnoro.ui

/**
 * Content that is handled once: getContentIfNotHandled gives it the first time only, peekContent
 * always.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The first call marks the event handled, even if the caller then drops the content.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content

    override fun toString(): String = "Event(content=$content, hasBeenHandled=$hasBeenHandled)"

    companion object {
        /**
         * Null data gives no event at all, not an event holding null.
         */
        fun <T> dataEvent(data: T?): Event<T>? = data?.let { Event(it) }

        fun responseEvent(response: Response?): Event<Response>? = response?.let { Event(it) }
    }
}
