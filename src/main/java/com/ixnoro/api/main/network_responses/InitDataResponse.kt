/*
 * Holds the three lists Gson reads from one JSON object: workout details, scores and favourite-id
 * entries, each element parsed by its own response class.
 */
package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null Kotlin, but Gson fills fields by reflection and does not enforce that
 * nullability.
 */
class InitDataResponse(
    @Expose
    @SerializedName("myWods")
    var myWods: List<WodDetailResponse>,

    @Expose
    @SerializedName("scores")
    var scores: List<ScoreDetailResponse>,

    @Expose
    @SerializedName("favoritesWodsId")
    var favoritesWodsId: List<IsFavoriteResponse>,

)
{
    /**
     * The output nests each list element's own toString.
     */
    override fun toString(): String
    {
        return "InitDataResponse(myWods=$myWods, scores=$scores, favoritesWodsId=$favoritesWodsId)"
    }
}
