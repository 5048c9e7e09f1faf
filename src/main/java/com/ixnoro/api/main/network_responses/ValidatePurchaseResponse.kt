/*
 * Gson target for a purchase-validation reply, mapping five snake_case JSON keys one-to-one onto
 * same-named properties.
 */
package com.ixnoro.api.main.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike its sibling response classes it overrides no toString, so logging it prints only the
 * default class name and hash.
 */
class ValidatePurchaseResponse(
    @Expose
    @SerializedName("user_id")
    var user_id: Int,

    @Expose
    @SerializedName("is_premium")
    var is_premium: Boolean,

    @Expose
    @SerializedName("response")
    var response: String,

    @Expose
    @SerializedName("purchase_token")
    var purchase_token: String,

    @Expose
    @SerializedName("error_message")
    var error_message: String
)
