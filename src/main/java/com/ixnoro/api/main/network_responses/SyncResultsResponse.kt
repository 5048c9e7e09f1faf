/*
 * Wraps the JSON results array, with each element parsed by Gson as a SingleSyncResponse.
 */
package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SyncResultsResponse(
    @Expose
    @SerializedName("results")
    var results: List<SingleSyncResponse>
)
{
    override fun toString(): String
    {
        return "SyncResultsResponse(results=$results)"
    }
}
