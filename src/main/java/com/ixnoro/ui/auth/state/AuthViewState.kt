/*
 * Parcelable state of the auth screen. The token starts as null, and the login and registration
 * fields start as empty instances.
 */
package com.ixnoro.ui.auth.state

import android.os.Parcelable
import com.ixnoro.models.AuthToken
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthViewState(
    var authToken: AuthToken? = null,
    var loginFields: LoginFields? = LoginFields(),
    var registrationFields: RegistrationFields? = RegistrationFields()
) : Parcelable
