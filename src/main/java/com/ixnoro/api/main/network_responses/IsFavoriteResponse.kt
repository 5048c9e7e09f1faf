package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server pk of a workout the user marked as favourite.
 */
class IsFavoriteResponse(
    @Expose
    @SerializedName("id")
    var id: Int
) {
    /**
     * Used for logging only; Gson works on the fields, not on this text.
     */
    override fun toString(): String {
        return "IsFavoriteResponse(id=$id)"
    }
}
