package com.ixnoro.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthToken(
    var account_pk: Int? = -1,
    @SerializedName("token") @Expose var token: String? = null,
) : Parcelable
