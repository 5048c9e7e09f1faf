/*
 * Holds the two login inputs as a parcelable, so they survive being saved and restored. Its check
 * returns one LoginError text instead of a boolean.
 */
package com.ixnoro.ui.auth.state

import android.os.Parcelable
import android.util.Patterns
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginFields(
    var login_email: String? = null,
    var login_password: String? = null
) : Parcelable {
    class LoginError {
        companion object {
            const val MUST_FILL_ALL_FIELDS = "All fields are required."
            const val NOT_VALID_EMAIL = "Not a valid email"
            const val NONE = "None"
        }
    }

    /**
     * The first failing rule's message, or LoginError.NONE when both fields are usable.
     */
    fun isValidForLogin(): String {
        // Blank counts as empty, so input of only spaces fails here before the e-mail pattern
        // runs.
        if (login_email.isNullOrBlank() || login_password.isNullOrBlank()) {
            return LoginError.MUST_FILL_ALL_FIELDS
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(login_email!!).matches()) {
            return LoginError.NOT_VALID_EMAIL
        }
        return LoginError.NONE
    }
}
