/*
 * Holds the three registration inputs as a parcelable value and validates them in one pass,
 * returning the first failing rule's FieldErrors message, or NONE when every check passes.
 */
package com.ixnoro.ui.auth.state

import android.os.Parcelable
import android.util.Patterns
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegistrationFields(
    var registration_email: String? = null,
    var registration_password: String? = null,
    var registration_confirm_password: String? = null,
) : Parcelable {
    class FieldErrors {
        companion object {
            const val MUST_FILL_ALL_FIELDS = "All fields are required."
            const val PASSWORD_DONT_MATCH = "Passwords don't match."
            const val NOT_VALID_EMAIL = "Not a valid email"
            const val PASSWORD_CONTAINS_8_CHARS = "Must contain at least 8 characters"
            const val PASSWORD_ENTIRELY_NUMERIC = "Password can't be entirely numeric"
            const val NONE = "None"
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so a blank confirm field reports
     * missing fields before any email or length error.
     */
    fun isValidForRegistration(): String {
        if (
            registration_email.isNullOrBlank() ||
            registration_password.isNullOrBlank() ||
            registration_confirm_password.isNullOrBlank()
        ) {
            return FieldErrors.MUST_FILL_ALL_FIELDS
        }
        // The non-null assertions here and below hold because the blank check above has already
        // returned on null values.
        if (!Patterns.EMAIL_ADDRESS.matcher(this.registration_email!!).matches()) {
            return FieldErrors.NOT_VALID_EMAIL
        }
        if (this.registration_password!!.length < 8) {
            return FieldErrors.PASSWORD_CONTAINS_8_CHARS
        }
        // Keep only the leading run of digits; if it spans the whole password, it is all numeric
        var leadingDigits = this.registration_password!!
        for (i in 0 until leadingDigits.length) {
            if (!leadingDigits[i].isDigit()) {
                leadingDigits = leadingDigits.substring(0, i)
                break
            }
        }
        // For "12345678" the loop never breaks and the lengths match; for "1234567a" it keeps
        // "1234567", seven against eight.
        if (leadingDigits.length == this.registration_password!!.length) {
            return FieldErrors.PASSWORD_ENTIRELY_NUMERIC
        }
        // Mismatch is checked last, only after the password itself passes every rule.
        if (this.registration_password != this.registration_confirm_password) {
            return FieldErrors.PASSWORD_DONT_MATCH
        }


        return FieldErrors.NONE
    }
}
