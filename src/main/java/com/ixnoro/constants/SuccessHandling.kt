/*
 * Holds the success strings: short local outcomes, texts worded as server replies, and messages
 * for finished loads and syncs. Any check of a server reply against one of these values only
 * matches when the backend sends exactly that text, including its case.
 */
package com.ixnoro.constants

class SuccessHandling {
    companion object{
        const val SUCCESS_RESPONSE = "success"
        const val SUCCESS_DELETED = "deleted"
        const val SUCCESS_UPDATED = "updated"
        const val SUCCESS_SAVED = "saved"
        const val SERVER_SUCCESS_CREATED = "created successfully"
        const val SERVER_SUCCESS_UPDATED = "updated successfully"
        const val SERVER_SUCCESS_DELETED = "deleted successfully"
        const val SUCCESS_CONFIRM_EMAIL_ADDRESS_SENT = "Verification e-mail sent."
        const val SUCCESS_CONFIRM_EMAIL_RESPONSE = "ok"
        const val SUCCESS_ACCOUNT_UPDATED = "Account updated successfuly"
        const val SUCCESS_ACCOUNT_PASSWORD_CHANGED = "successfully changed password"
        const val SUCCESS_ACCOUNT_DELETED = "account_deleted_successfully"
        const val SUCCESS_PURCHASE_CREATED = "Purchase validated successfully"
        const val SUCCESS_IS_FAVORITE_UPDATED = "isFavorite updated successfully"
        const val SUCCESS_LOADED_WODS = "Successfully Loaded wods from server"
        const val SUCCESS_LOADED_SCORES = "Successfully Loaded scores from server"
        /**
         * These messages say that a fetch, check or sync step is done. They carry no result data.
         */
        const val DONE_LOAD_INIT_DATA = "Done fetching init data from server"
        const val RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE = "Done checking for previously authenticated user."
        const val RESPONSE_SYNC_WODS_WITH_SERVER_DONE = "Done sync wods with server."
        const val RESPONSE_SYNC_SCORES_WITH_SERVER_DONE = "Done sync scores with server."
    }
}
