/*
 * Holds the server's JSON reply to a score create or update, which Gson maps field by field
 * through the @SerializedName keys; @Expose only takes effect when Gson is built to exclude fields
 * that lack it.
 */
package com.ixnoro.api.woddetails.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreCreateUpdateResponse(
    @SerializedName("response")
    @Expose
    var response: String,

    @SerializedName("score_server_pk")
    @Expose
    var score_server_pk: Int,

    @SerializedName("parent_wod_name")
    @Expose
    var parent_wod_name: String,

    @SerializedName("score")
    @Expose
    var score: Float,

    @SerializedName("scale")
    @Expose
    var scale: Int,

    @SerializedName("notes")
    @Expose
    var notes: String,

    @SerializedName("date")
    @Expose
    var date: String,

    @SerializedName("rm_num")
    @Expose
    var rm_num: String,

    @SerializedName("username")
    @Expose
    var username: String,
)
