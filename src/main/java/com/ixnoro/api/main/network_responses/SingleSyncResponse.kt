package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's answer for one synced row: "created successfully", "updated successfully",
 * "deleted successfully" or an error text, with the row's local and server pks.
 */
class SingleSyncResponse(
    @Expose
    @SerializedName("response")
    var response: String,
    @Expose
    @SerializedName("local_db_obj_pk")
    var local_db_obj_pk: Int,
    @Expose
    @SerializedName("server_obj_pk")
    var server_obj_pk: Int
) {
    /**
     * Logs both pks, so a log line ties the server's answer to the local row it is about.
     */
    override fun toString(): String {
        return "SingleSyncResponse(response='$response', local_db_obj_pk=$local_db_obj_pk, server_obj_pk=$server_obj_pk)"
    }
}
