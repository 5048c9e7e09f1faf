/*
 * Holds a server reply that Gson fills from JSON, binding each property to the key named in its
 * SerializedName annotation. Renaming a property leaves the wire format alone, but changing an
 * annotation breaks parsing.
 */
package com.ixnoro.api.editwod.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances without calling this constructor, so a key missing from the JSON leaves
 * its property null, 0 or false despite the non-null types.
 */
class WodCreateUpdateResponse(

    @Expose
    @SerializedName("response")
    var response: String,

    @Expose
    @SerializedName("wod_server_pk")
    var wod_server_pk: Int,

    @Expose
    @SerializedName("wodName")
    var wodName: String,

    @Expose
    @SerializedName("slug")
    var slug: String,

    @Expose
    @SerializedName("wodCategory")
    var wodCategory: Int,

    @Expose
    @SerializedName("wodScoreType")
    var wodScoreType: Int,

    @Expose
    @SerializedName("arrExercises")
    var arrExercises: String,

    @Expose
    @SerializedName("wodDescIntro")
    var wodDescIntro: String,

    @Expose
    @SerializedName("notes")
    var notes: String,

    @Expose
    @SerializedName("bestScore")
    var bestScore: String,

    @Expose
    @SerializedName("isFavorite")
    var isFavorite: Boolean,

    @Expose
    @SerializedName("date_updated")
    var date_updated: String,

    @Expose
    @SerializedName("username")
    var username: String
) {

}
