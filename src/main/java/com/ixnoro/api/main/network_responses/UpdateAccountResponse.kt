/*
 * Gson model of the server's reply to an account update. It holds the reply message, the account's
 * pk and username, and an image value that may be null.
 */
package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateAccountResponse(
    @Expose
    @SerializedName("response")
    var response: String,
    @Expose
    @SerializedName("pk")
    var pk: Int,
    @Expose
    @SerializedName("username")
    var username: String,
    @Expose
    @SerializedName("image")
    var image: String?
) {
    override fun toString(): String {
        return "UpdateAccountResponse(response='$response', pk=$pk, username='$username', image=$image)"
    }
}
