/*
 * Keeps the account screen's editable username and image URI in a Parcelable holder, so the whole
 * state can be written to and restored from a Parcel.
 */
package com.ixnoro.ui.main.account.state

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AccountViewState(
    var updateAccountFields: UpdateAccountFields = UpdateAccountFields()
) : Parcelable {

    @Parcelize
    data class UpdateAccountFields(
        var username: String? = null,
        var imageUri: Uri? = null
    )
    : Parcelable
}

/**
 * Its value equals the fully qualified name of AccountViewState.
 */
const val ACCOUNT_VIEW_STATE_BUNDLE_KEY =
    "com.ixnoro.ui.main.account.state.AccountViewState"
