/*
 * Declares the Retrofit endpoints for account data, profile and password changes, purchase checks,
 * and workout and score lists, each taking the Authorization header as a ready-made string. Every
 * method returns LiveData wrapping a GenericApiResponse, so the Retrofit instance needs a call
 * adapter registered for that type.
 */
package com.ixnoro.api.main

import androidx.lifecycle.LiveData

import com.ixnoro.api.GenericResponse
import com.ixnoro.api.main.network_responses.InitDataResponse
import com.ixnoro.api.main.network_responses.ScoreDetailResponse
import com.ixnoro.api.main.network_responses.UpdateAccountResponse
import com.ixnoro.api.main.network_responses.ValidatePurchaseResponse
import com.ixnoro.api.main.network_responses.WodDetailResponse
import com.ixnoro.util.GenericApiResponse

import javax.inject.Singleton

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

@Singleton
interface MainServiceApi {

    @GET("account/init_data")
    fun getInitData(
        @Header("Authorization") authorization: String
    ): LiveData<GenericApiResponse<InitDataResponse>>

    /**
     * Every part defaults to null, and Retrofit leaves null parts out of the multipart body, so a
     * caller sends only the fields it changes. The unnamed image part must carry its own form name
     * inside the MultipartBody.Part.
     */
    @Multipart
    @PUT("account/properties/update")
    fun updateAccountProperties(
        @Header("Authorization") authorization: String,
        @Part("username") username: RequestBody? = null,
        @Part("gender") gender: RequestBody? = null,
        @Part("age") age: RequestBody? = null,
        @Part("height") height: RequestBody? = null,
        @Part("weight") weight: RequestBody? = null,
        @Part("is_premium") isPremium: RequestBody? = null,
        @Part image: MultipartBody.Part? = null
    ): LiveData<GenericApiResponse<UpdateAccountResponse>>


    /**
     * Sends all three password fields as a form body, and none of them is optional.
     */
    @FormUrlEncoded
    @PUT("account/change_password/")
    fun updatePassword(
        @Header("Authorization") authorization: String,
        @Field("old_password") currentPassword: String,
        @Field("new_password") newPassword: String,
        @Field("confirm_new_password") confirmNewPassword: String
    ): LiveData<GenericApiResponse<GenericResponse>>


    /**
     * Posts the Google Play product id and purchase token as form fields, and the reply is parsed
     * as a ValidatePurchaseResponse.
     */
    @FormUrlEncoded
    @POST("purchases/validate_purchase_google_play")
    fun validateNewPurchase(
        @Header("Authorization") authorization: String,
        @Field("product_id") productId: String,
        @Field("purchase_token") purchaseToken: String
    ): LiveData<GenericApiResponse<ValidatePurchaseResponse>>

    /**
     * A null wodCategory is left out of the query string, so the default call sends no category
     * filter.
     */
    @GET("wod/list")
    fun getWodListByCategory(
        @Header("Authorization") authorization: String,
        @Query("wodCategory") wodCategory: Int? = null
    ): LiveData<GenericApiResponse<List<WodDetailResponse>>>

    /**
     * As with the category list, a null parentWodId drops the parent_wod__id query parameter.
     */
    @GET("score/list")
    fun getScoreListByParentWodId(
        @Header("Authorization") authorization: String,
        @Query("parent_wod__id") parentWodId: Int? = null
    ): LiveData<GenericApiResponse<List<ScoreDetailResponse>>>

}
