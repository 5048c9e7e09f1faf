/*
 * Collects the user-facing error texts as constants on a companion object, plus one check that
 * tells a network failure apart from other errors by its message text alone.
 */
package com.ixnoro.constants

class ErrorHandling {
    /**
     * The const members compile to static fields, so callers read them as ErrorHandling.NAME
     * without an instance, and they reach isNetworkError through the companion in the same way.
     */
    companion object{
        // Networking
        const val UNABLE_TO_RESOLVE_HOST = "Unable to resolve host"
        /**
         * This is a case-sensitive substring match: a message such as "Unable to resolve host
         * some.server: No address" returns true, while a lowercase "unable to resolve host" or an
         * empty msg returns false. Other network failures whose text lacks this phrase are not
         * detected.
         */
        fun isNetworkError(msg: String): Boolean{
            return msg.contains(UNABLE_TO_RESOLVE_HOST)
        }
        const val ERROR_CHECK_NETWORK_CONNECTION = "Check network connection."

        // GENERIC DB Operations
        const val ERROR_DB_NOT_DELETED = "Couldn't delete"
        const val ERROR_DB_NOT_SAVED = "Couldn't save"
        const val ERROR_DB_NOT_UPDATED = "Couldn't update"
        const val ERROR_WOD_NOT_CREATED = "Couldn't insert new Wod"
        const val ERROR_DB_SYNC_REQUEST = "Couldn't save sync request"
        const val ERROR_SOMETHING_WRONG_WITH_IMAGE = "Something went wrong with the image."
        const val UPDATE_CONTENT_THE_SAME = "Fields value didn't changed. Do nothing.."
        const val ERROR_IMAGE_TO_LARGE = "Image size is to large.\nPlease try to crop smaller part or pick a different Image."
        const val PAGINATION_DONE_ERROR = "Invalid page."

        // shared preference
        const val ERROR_SAVE_AUTH_TOKEN = "Error saving authentication token.\nTry restarting the app."
        const val ERROR_SAVE_ACCOUNT_PROPERTIES = "Error saving account properties.\nTry restarting the app."
        const val UNABLE_TODO_OPERATION_WO_INTERNET = "Please check your internet connection and try again"
        const val GENERIC_AUTH_ERROR = "Error"
        const val ERROR_WOD_NOT_FOUND = "WOD not found"
        const val ERROR_NO_REQUEST_FIELDS = "Sync web request fields is null"
        const val ERROR_SOMETHING_WENT_WRONG_TRY_LOGIN = "Something went wrong. Try to logout and than login again."
        const val ERROR_UNKNOWN = "Unknown error"
        const val ERROR_GET_INIT_DATA = "Something went wrong retrieving data.\nTry to logout and enter again."
        const val ERROR_SOMETHING_WENT_WRONG_CANT_LOGIN = "Something went wrong while trying to login."
        const val ERROR_FAILED_LAUNCH_PURCHASE_FLOW = "Failed launch purchase flow"
        const val ERROR_TRY_AGAIN_GOOGLE_LOGIN = "Something went wrong. Try again."
        const val ERROR_FAILED_CONNECT_GOOGLE = "Failed connect with Google"
        const val ERROR_CANT_UPDATE_IS_PREMIUM = "Can't finish the purchase.\nYou won't be charge."
    }
}
