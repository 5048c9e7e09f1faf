/*
 * Declares the Retrofit endpoints that create, update and delete a WOD score on the server. Each
 * call sends the caller's token in the Authorization header and returns the reply as a
 * GenericApiResponse inside LiveData, so the Retrofit instance must have a call adapter that can
 * produce LiveData. Create and update answer with a ScoreCreateUpdateResponse, and delete answers
 * with a GenericResponse.
 */
package com.ixnoro.api.woddetails

import androidx.lifecycle.LiveData
import com.ixnoro.api.GenericResponse
import com.ixnoro.api.woddetails.network_responses.ScoreCreateUpdateResponse
import com.ixnoro.util.GenericApiResponse
import javax.inject.Singleton
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@Singleton
interface WodDetailsServiceApi {

    @FormUrlEncoded
    @POST("score/create")
    fun createScore(
        @Header("Authorization") authorization: String,
        @Field("parent_wod") parent_wod_pk: Int,
        @Field("score") score: Float,
        @Field("scale") scale: Int,
        @Field("notes") notes: String,
        @Field("rm_num") rm_num: Int,
        @Field("date") date: String = "",
    ): LiveData<GenericApiResponse<ScoreCreateUpdateResponse>>

    /**
     * The score's server key fills the {server_score_pk} path segment, and no body is sent.
     */
    @DELETE("score/{server_score_pk}/delete")
    fun deleteScore(
        @Header("Authorization") authorization: String,
        @Path("server_score_pk") server_score_pk: Int,
    ): LiveData<GenericApiResponse<GenericResponse>>

    /**
     * Unlike create, update has no parent_wod or rm_num field, and date has no default.
     */
    @FormUrlEncoded
    @PUT("score/{server_score_pk}/update")
    fun updateScore(
        @Header("Authorization") authorization: String,
        @Path("server_score_pk") server_score_pk: Int,
        @Field("score") score: Float,
        @Field("scale") scale: Int,
        @Field("notes") notes: String,
        @Field("date") date: String,
    ): LiveData<GenericApiResponse<ScoreCreateUpdateResponse>>
}
