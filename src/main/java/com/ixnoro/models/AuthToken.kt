/*
 * Stores an account's auth token as a Parcelable Room row keyed by account pk, with the token read
 * from the server's "token" field.
 */
package com.ixnoro.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "auth_tokens")
data class AuthToken(
    @PrimaryKey
    var account_pk: Int? = -1,
    @SerializedName("token") @Expose var token: String? = null,
) : Parcelable

const val AUTH_TOKEN_BUNDLE_KEY = "com.ixnoro.models.AuthToken"
