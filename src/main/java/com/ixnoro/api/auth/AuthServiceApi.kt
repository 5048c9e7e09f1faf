/*
 * Declares the Retrofit endpoints for registration, login, email confirmation and login with a
 * social-provider token, all sent as form-encoded POST bodies. Each call returns LiveData wrapping
 * GenericApiResponse, so the Retrofit instance that builds this interface needs a call adapter
 * that produces LiveData.
 */
package com.ixnoro.api.auth

import androidx.lifecycle.LiveData
import com.ixnoro.api.auth.network_responses.LoginResponse
import com.ixnoro.api.auth.network_responses.RegistrationResponse
import com.ixnoro.util.GenericApiResponse
import javax.inject.Singleton
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@Singleton
interface AuthServiceApi {

    @FormUrlEncoded
    @POST("auth/registration/")
    fun register(@Field("email") email: String,
                 @Field("password1") password1: String,
                 @Field("password2") password2: String
    ): LiveData<GenericApiResponse<RegistrationResponse>>

    @FormUrlEncoded
    @POST("auth/login/")
    fun login(@Field("email") email: String,
              @Field("password") password: String
    ): LiveData<GenericApiResponse<LoginResponse>>


    @FormUrlEncoded
    @POST("auth/registration/account-confirm-email/")
    fun confirmAccountEmail(@Field("key") key: String
    ): LiveData<GenericApiResponse<RegistrationResponse>>

    /**
     * The Facebook and Google calls send only the token issued by that provider, under the form
     * field access_token.
     */
    @FormUrlEncoded
    @POST("auth/facebook/")
    fun facebookLogin(@Field("access_token") access_token: String
    ): LiveData<GenericApiResponse<LoginResponse>>

    @FormUrlEncoded
    @POST("auth/google/")
    fun googleLogin(@Field("access_token") access_token: String
    ): LiveData<GenericApiResponse<LoginResponse>>
}
