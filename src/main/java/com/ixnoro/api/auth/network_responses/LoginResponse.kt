/*
 * Holds the login reply that Gson parses from the JSON keys named in @SerializedName. It carries
 * the session token, the account id and profile values, the premium flag and the nested
 * InitDataResponse.
 */
package com.ixnoro.api.auth.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixnoro.api.main.network_responses.InitDataResponse

/**
 * Gson fills fields by reflection and does not apply Kotlin's null checks, so a non-null property
 * such as token can still be null if the key is absent.
 */
class LoginResponse (

    @Expose
    @SerializedName("response")
    var response: String,

    @Expose
    @SerializedName("error_message")
    var errorMessage: String?,

    @Expose
    @SerializedName("token")
    var token: String,

    @Expose
    @SerializedName("pk")
    var pk: Int,

    @Expose
    @SerializedName("email")
    var email: String,

    @Expose
    @SerializedName("username")
    var username: String,

    @Expose
    @SerializedName("gender")
    var gender: String?,

    @Expose
    @SerializedName("age")
    var age: String?,

    @Expose
    @SerializedName("height")
    var height: Float?,

    @Expose
    @SerializedName("weight")
    var weight: Float?,

    @Expose
    @SerializedName("image")
    var image: String?,

    @Expose
    @SerializedName("is_premium")
    var isPremium: Boolean,

    @Expose
    @SerializedName("init_data")
    var init_data: InitDataResponse
){
    /**
     * Puts each field on its own line; null values print as the text null inside the quotes, for
     * example gender='null'.
     */
    override fun toString(): String {
        return "LoginResponse(\n" +
                "response='$response', \n" +
                "errorMessage='$errorMessage', \n" +
                "token='$token', \n" +
                "pk=$pk, \n" +
                "email='$email', \n" +
                "username='$username', \n" +
                "gender='$gender', \n" +
                "age='$age', \n" +
                "height='$height', \n" +
                "weight='$weight', \n" +
                "image='$image', \n" +
                "isPremium=$isPremium, \n" +
                "init_data=$init_data)"
    }


}
