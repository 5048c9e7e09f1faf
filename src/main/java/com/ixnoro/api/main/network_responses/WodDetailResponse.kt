/*
 * Gson target for one workout record; its category and score type arrive as integers and its
 * exercise list as a single string rather than a JSON array.
 */
package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only creatorId differs from its JSON key, creator; the other properties share their key names.
 */
class WodDetailResponse(
    @Expose
    @SerializedName("pk")
    var pk: Int,

    @Expose
    @SerializedName("wodName")
    var wodName: String,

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
    @SerializedName("creator")
    var creatorId: Int

)
{
    override fun toString(): String
    {
        // String fields are wrapped in quotes so empty values stay visible, while Int fields print
        // bare.
        return "WodDetailResponse(pk=$pk, wodName='$wodName', wodCategory=$wodCategory, wodScoreType=$wodScoreType, arrExercises='$arrExercises', wodDescIntro='$wodDescIntro', notes='$notes', creatorId=$creatorId)"
    }
}
