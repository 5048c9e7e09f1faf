package com.ixnoro.ui

/**
 * What a request reports to the screen: an error, the loading flag, or a success with its data and
 * response. Each data, response and error is an Event, so it is acted on once.
 */
data class DataState<T>(
    var error: Event<StateError>? = null,
    var loading: Loading = Loading(false),
    var success: StateSuccess<T>? = null
) {
    companion object {

        /**
         * An error state has loading false.
         */
        fun <T> error(response: Response): DataState<T> =
            DataState(error = Event(StateError(response)))

        /**
         * Cached data travels as a success event, so the screen can show it while still loading.
         * No response goes with it.
         */
        fun <T> loading(isLoading: Boolean, cachedData: T? = null): DataState<T> =
            DataState(loading = Loading(isLoading), success = StateSuccess(Event.dataEvent(cachedData), null))

        fun <T> success(data: T? = null, response: Response? = null): DataState<T> =
            DataState(success = StateSuccess(Event.dataEvent(data), Event.responseEvent(response)))
    }
}
