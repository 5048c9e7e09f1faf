/*
 * Holds a lighter, read-only view of a workout: ids, name, category, score type, AMRAP reps per
 * round, best score and favourite flag, without exercise text or notes. @Parcelize lets it be
 * passed between Android components. Its equals and hashCode cover every constructor field.
 */
package com.ixnoro.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WodMinimal (
        val local_db_wod_pk :Int,
        val wodCategory: Int,
        val wodName: String,
        val wodScoreType: Int,
        // the amount of reps in a round of AMRAP wod
        val repsInRound: Int?,

        var creatorPk: Int? = null,
        // the best score the user achieved in logs
        val bestScore: Double? = null,

        val isFavorite: Boolean = false

):Parcelable {

    /**
     * The repsInRound value is printed under the label strArrExercises.
     */
    override fun toString(): String {
        return "WodMinimal(local_db_wod_pk=$local_db_wod_pk, wodCategory=$wodCategory, " +
                "wodName='$wodName', wodScoreType=$wodScoreType, " +
                "strArrExercises=$repsInRound, creatorPk=$creatorPk, " +
                " bestScore=$bestScore, isFavorite=$isFavorite)"
    }

    /**
     * Uses an is-check rather than a class comparison; the data class is final, so only WodMinimal
     * instances can pass it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WodMinimal) return false
        if (local_db_wod_pk != other.local_db_wod_pk) return false
        if (wodCategory != other.wodCategory) return false
        if (wodName != other.wodName) return false
        if (wodScoreType != other.wodScoreType) return false
        if (repsInRound != other.repsInRound) return false
        if (creatorPk != other.creatorPk) return false
        if (bestScore != other.bestScore) return false
        if (isFavorite != other.isFavorite) return false
        return true
    }

    /**
     * Each nullable Int adds 0 when null. For example, repsInRound null and repsInRound 0 add the
     * same term, so those two objects hash alike even though equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = local_db_wod_pk
        result = 31 * result + wodCategory
        result = 31 * result + wodName.hashCode()
        result = 31 * result + wodScoreType
        result = 31 * result + (repsInRound ?: 0)
        result = 31 * result + (creatorPk ?: 0)
        result = 31 * result + (bestScore?.hashCode() ?: 0)
        // Maps isFavorite to 1 or 0 instead of calling Boolean.hashCode.
        result = 31 * result + (if (isFavorite) 1 else 0)
        return result
    }
}
