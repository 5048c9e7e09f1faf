/*
 * Holds a user's account profile as one Room row keyed by the server pk. It is Parcelable so it
 * can be passed between components, and Gson maps it from server JSON using the @SerializedName
 * keys. lastSync is kept only locally.
 */
package com.ixnoro.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "account_properties")
data class AccountProperties(

    // server
    @SerializedName("pk")
    @PrimaryKey
    @Expose
    var pk: Int,

    @SerializedName("email")
    @Expose
    var email: String,

    @SerializedName("username")
    @Expose
    var username: String,
    var image: String? = null,
    var gender: String? = null,
    var birthDate: Long? = null,
    var height: Float? = null,
    var weight: Float? = null,
    @ColumnInfo(name = "isPremiumUser")
    var isPremium: Boolean = false,

    // local
    var lastSync: Long
) : Parcelable {

    override fun toString(): String {
        return "AccountProperties(pk=$pk, email='$email', username='$username', image=$image, gender=$gender, age=$birthDate, height=$height, weight=$weight, isPremium=$isPremium, lastSync=$lastSync)"
    }
}
