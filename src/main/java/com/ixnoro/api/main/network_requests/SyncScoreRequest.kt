/*
 * Wraps the scores to upload under the scoreList key, the body of syncScoreList.
 */
package com.ixnoro.api.main.network_requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixnoro.models.Score

data class SyncScoreRequest (

    @Expose
    @SerializedName("scoreList")
    var scoreList: List<Score>
)
