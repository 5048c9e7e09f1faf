/*
 * Wraps workouts under the wodList key, forming the body of syncWodList.
 */
package com.ixnoro.api.main.network_requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixnoro.models.Wod

data class SyncWodRequest (

    @Expose
    @SerializedName("wodList")
    var wodList: List<Wod>
)
