/*
 * Defines one workout as a Room row in wods_table. The same object is also serialized through
 * Gson's @Expose and @SerializedName annotations and passed between Android components via
 * @Parcelize. Room generates local_db_wod_pk, while server_wod_pk and syncServerFlag track the
 * row's server copy. creatorPk, repsInRound, bestScore and syncServerFlag carry no @Expose, so a
 * Gson setup that honours @Expose leaves them out. equals and hashCode are written by hand and
 * skip repsInRound.
 */
package com.ixnoro.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixnoro.util.ConvertUtils
import kotlinx.android.parcel.Parcelize

/**
 * The unique index on wodName means no two rows in wods_table can hold the same name, so an insert
 * with an existing wodName conflicts. repsInRound's default is derived from arrExercises only when
 * the constructor runs; assigning arrExercises later does not recompute it.
 */
@Parcelize
@Entity(tableName = "wods_table", indices = [Index(value = ["wodName"], unique = true)])
data class Wod (

    @Expose
    @SerializedName("local_db_wod_pk")
    @PrimaryKey(autoGenerate = true)
    var local_db_wod_pk :Int,

    @Expose
    @SerializedName("server_wod_pk")
    var server_wod_pk: Int,

    var creatorPk: Int? = null,

    @Expose
    @SerializedName("markForDelete")
    var markForDelete: Boolean = false,

    @Expose
    @SerializedName("wodName")
    var wodName: String,

    @Expose
    @SerializedName("wodCategory")
    var wodCategory: Int,

    @Expose
    @SerializedName("wodScoreType")
    var wodScoreType: Int,

    @Expose
    @SerializedName("arrExercises")
    var arrExercises: String? = "",

    @Expose
    @SerializedName("wodDescIntro")
    var wodDescIntro: String? = "",

    @Expose
    @SerializedName("notes")
    var notes: String? = "",

    @Expose
    @SerializedName("isFavorite")
    var isFavorite: Boolean = false,


    // the amount of reps in a round of AMRAP wod
    var repsInRound: Int? = ConvertUtils.getAmrapRepsInRound(arrExercises),
    // the best score the user achieved in logs
    var bestScore: Double? = null,
    // whether the local wod was ever synced to the server
    var syncServerFlag: Boolean = false

): Parcelable {

    /**
     * Starts with a newline so that printing a list puts each Wod on its own line; repsInRound is
     * not printed.
     */
    override fun toString(): String {
        return "\nWod(local_db_wod_pk=$local_db_wod_pk, server_wod_pk=$server_wod_pk, " +
                "syncServerFlag=$syncServerFlag, markForDelete=$markForDelete, " +
                "creatorPk=$creatorPk, wodCategory=$wodCategory, " +
                "wodName='$wodName',wodScoreType=$wodScoreType, " +
                "arrExercises=$arrExercises, wodDescIntro=$wodDescIntro, " +
                "notes=$notes, bestScore=$bestScore, isFavorite=$isFavorite)"
    }

    /**
     * Two Wods are equal only when every listed field matches; repsInRound is never compared, so
     * rows that differ only there count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a plain Wod.
        if (javaClass != other?.javaClass) return false

        other as Wod

        if (local_db_wod_pk != other.local_db_wod_pk) return false
        if (server_wod_pk != other.server_wod_pk) return false
        if (syncServerFlag != other.syncServerFlag) return false
        if (markForDelete != other.markForDelete) return false
        if (creatorPk != other.creatorPk) return false
        if (wodCategory != other.wodCategory) return false
        if (wodName != other.wodName) return false
        if (wodScoreType != other.wodScoreType) return false
        if (arrExercises != other.arrExercises) return false
        if (wodDescIntro != other.wodDescIntro) return false
        if (notes != other.notes) return false
        if (bestScore != other.bestScore) return false
        if (isFavorite != other.isFavorite) return false

        return true
    }

    /**
     * Combines fields in the usual multiply-by-31 chain, with a null field adding 0. creatorPk and
     * repsInRound are left out, which still gives equal objects equal hashes because equals checks
     * a superset of these fields.
     */
    override fun hashCode(): Int {
        var result = local_db_wod_pk
        result = 31 * result + server_wod_pk
        result = 31 * result + syncServerFlag.hashCode()
        result = 31 * result + markForDelete.hashCode()
        result = 31 * result + wodCategory
        result = 31 * result + wodName.hashCode()
        result = 31 * result + wodScoreType
        result = 31 * result + (arrExercises?.hashCode() ?: 0)
        result = 31 * result + (wodDescIntro?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (bestScore?.hashCode() ?: 0)
        result = 31 * result + isFavorite.hashCode()
        return result
    }


}
