/*
 * Declares the Retrofit endpoints that create, update and delete a wod. Each call takes the
 * Authorization header value from its caller and returns LiveData of GenericApiResponse. Create
 * and update send form fields, while update and delete pick the wod through the slug path segment.
 */
package com.ixnoro.api.editwod

import androidx.lifecycle.LiveData
import com.ixnoro.api.GenericResponse
import com.ixnoro.api.editwod.network_responses.WodCreateUpdateResponse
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
interface EditWodServiceApi {

    /**
     * arrExercises defaults to an empty string, so a create call made without exercises still
     * sends the field with an empty value.
     */
    @FormUrlEncoded
    @POST("wod/create")
    fun createWod(
        @Header("Authorization") authorization: String,
        @Field("wodName") wodName: String,
        @Field("wodDescIntro") wodDescIntro: String,
        @Field("wodCategory") wodCategory: Int,
        @Field("wodScoreType") wodScoreType: Int,
        @Field("arrExercises") arrExercises: String = "",
        @Field("notes") notes: String
    ): LiveData<GenericApiResponse<WodCreateUpdateResponse>>

    /**
     * Only the name, intro and notes are sent here; category, score type and exercises are not
     * part of an update.
     */
    @FormUrlEncoded
    @PUT("wod/{slug}/update")
    fun updateWod(
        @Header("Authorization") authorization: String,
        @Path("slug") slug: String = "",
        @Field("wodName") wodName: String,
        @Field("wodDescIntro") wodDescIntro: String,
        @Field("notes") notes: String
    ): LiveData<GenericApiResponse<WodCreateUpdateResponse>>

    @DELETE("wod/{slug}/delete")
    fun deleteWod(
        @Header("Authorization") authorization: String,
        @Path("slug") slug: String = ""
    ): LiveData<GenericApiResponse<GenericResponse>>

}
