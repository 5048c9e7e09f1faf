/*
 * Holds a single server message string, read by Gson from the "response" field.
 */
package com.ixnoro.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericResponse(
    @Expose
    @SerializedName("response")
    var response: String
) {
    override fun toString(): String {
        return "GenericResponse(response='$response')"
    }
}
