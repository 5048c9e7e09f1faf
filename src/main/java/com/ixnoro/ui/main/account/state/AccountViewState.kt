package com.ixnoro.ui.main.account.state

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so the fields being edited can be saved and restored in a Bundle.
 */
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
