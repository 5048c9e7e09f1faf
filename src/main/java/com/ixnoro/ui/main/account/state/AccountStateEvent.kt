/*
 * Sealed hierarchy of account-screen requests, so a when over them can be exhaustive; object cases
 * carry no data, while data classes carry the user's form input.
 */
package com.ixnoro.ui.main.account.state

import android.net.Uri

sealed class AccountStateEvent{
    object None : AccountStateEvent()
    object SyncDataWithServer : AccountStateEvent()
    data class ChangePasswordEvent(
        val currentPassword: String,
        val newPassword: String,
        val confirmNewPassword: String
    ) : AccountStateEvent()
    /**
     * Only username must be passed, though it may be null; every other field defaults to null.
     */
    data class UpdateAccountPropertiesEvent(
        val username: String?,
        val gender: String? = null,
        val age: String? = null,
        val height: String? = null,
        val weight: String? = null,
        val image: Uri? = null
    ) : AccountStateEvent()
}
