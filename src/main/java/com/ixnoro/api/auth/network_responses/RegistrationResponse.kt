/*
 * Carries the reply for both registration and email confirmation. Every field is nullable, so a
 * reply with only some keys, such as just detail or just non_field_errors, still parses with the
 * rest left null.
 */
package com.ixnoro.api.auth.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegistrationResponse(

    @Expose
    @SerializedName("detail")
    var detail: String?,

    @Expose
    @SerializedName("username")
    var username: String?,

    @Expose
    @SerializedName("password1")
    var password1: String?,

    @Expose
    @SerializedName("non_field_errors")
    var non_field_errors: String?

) {

    override fun toString(): String {
        return "RegistrationResponse(detail=$detail, username=$username, password1=" +
                "$password1, non_field_errors=$non_field_errors)"
    }
}
