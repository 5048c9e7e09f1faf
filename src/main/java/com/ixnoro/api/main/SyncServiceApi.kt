/*
 * Declares two Retrofit endpoints that POST local workout and score lists as JSON bodies and read
 * back a SyncResultsResponse. They return plain Call objects, so the caller picks execute or
 * enqueue.
 */
package com.ixnoro.api.main

import com.ixnoro.api.main.network_requests.SyncScoreRequest
import com.ixnoro.api.main.network_requests.SyncWodRequest
import com.ixnoro.api.main.network_responses.SyncResultsResponse

import javax.inject.Singleton

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@Singleton
interface SyncServiceApi {

    @POST("wod/synclist")
    fun syncWodList(
        @Header("Authorization") authorization: String,
        @Body requestBody: SyncWodRequest
    ): Call<SyncResultsResponse>


    @POST("score/synclist")
    fun syncScoreList(
        @Header("Authorization") authorization: String,
        @Body requestBody: SyncScoreRequest
    ): Call<SyncResultsResponse>
}
