/*
 * Maps one JSON score record onto Kotlin properties through Gson, matching each SerializedName
 * key.
 */
package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties server_pk and parent_wod_pk differ from their JSON keys pk and parent_wod, so
 * renaming a property leaves parsing intact, but editing a SerializedName value breaks it.
 */
class ScoreDetailResponse(
    @Expose
    @SerializedName("pk")
    var server_pk: Int,

    @Expose
    @SerializedName("score")
    var score: Double,

    @Expose
    @SerializedName("scale")
    var scale: Int,

    @Expose
    @SerializedName("notes")
    var notes: String,

    @Expose
    @SerializedName("date")
    var date: String,

    @Expose
    @SerializedName("rm_num")
    var rm_num: Int,

    @Expose
    @SerializedName("parent_wod")
    var parent_wod_pk: Int

)
{
    override fun toString(): String
    {
        // String fields are quoted, so an empty notes or date prints as ''.
        return "ScoreDetailResponse(server_pk=$server_pk, score=$score, scale=$scale, notes='$notes', date='$date', rm_num=$rm_num, parent_wod_pk=$parent_wod_pk)"
    }
}
