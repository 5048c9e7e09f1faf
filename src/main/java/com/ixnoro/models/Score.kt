/*
 * Stores one score row in the Room table "scores", serializes its @Expose fields to JSON with
 * Gson, and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same eleven fields in the same order. Each nullable number is
 * preceded by an int flag, 0 for null and 1 for present, so the reader knows whether to read the
 * value. equals and hashCode compare the same eleven fields, which keeps them consistent with each
 * other.
 */
package com.ixnoro.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Room generates pk on insert when db_score_pk is 0, because autoGenerate treats 0 as not set;
 * server_score_pk and server_parent_wod_pk default to -1 unless given.
 */
@Entity(tableName = "scores")
data class Score(
        @Expose
        @SerializedName("db_score_pk")
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "pk")
        var db_score_pk: Int,

        @Expose
        @SerializedName("db_parent_wod_pk")
        @ColumnInfo(name = "wod_fk")
        var db_parent_wod_pk: Int,

        @Expose
        @SerializedName("server_score_pk")
        var server_score_pk: Int = -1,

        @Expose
        @SerializedName("server_parent_wod_pk")
        var server_parent_wod_pk: Int = -1,

        @Expose
        @SerializedName("syncServerFlag")
        @ColumnInfo(name = "sync_server_flag")
        var syncServerFlag: Boolean,

        @Expose
        @SerializedName("markForDelete")
        @ColumnInfo(name = "mark_for_delete")
        var markForDelete: Boolean = false,

        @Expose
        @SerializedName("score")
        @ColumnInfo(name = "score_value")
        var score: Double? = null,

        @Expose
        @SerializedName("scale")
        @ColumnInfo(name = "scale_fk")
        var scale: Int,

        @Expose
        @SerializedName("notes")
        var notes: String? = null,

        @Expose
        @SerializedName("date_long")
        @ColumnInfo(name = "date_updated")
        var date: Long? = null,

        @Expose
        @SerializedName("rm_num")
        @ColumnInfo(name = "rm_number")
        var rm_num: Int = 0
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, and any shift misaligns every later field.
     * Booleans come back as nonzero ints, and score and date are read only when their flag is not
     * 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt()) {
    }

    override fun toString(): String {
        return "Score(db_score_pk=$db_score_pk, db_parent_wod_pk=$db_parent_wod_pk, server_score_pk=$server_score_pk, server_parent_wod_pk=$server_parent_wod_pk, " +
                " syncServerFlag=$syncServerFlag, " +
                " markForDelete=$markForDelete, " +
                "score=$score, scale=$scale, notes=$notes, date=$date, strRmNum='$rm_num')"
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Compares all eleven properties, so two rows with equal values but different pk values
        // are not equal.
        if (other is Score) {
            // Compared through equals(), not IEEE 754 double comparison
            return db_score_pk == other.db_score_pk &&
                    db_parent_wod_pk == other.db_parent_wod_pk &&
                    server_score_pk == other.server_score_pk &&
                    server_parent_wod_pk == other.server_parent_wod_pk &&
                    syncServerFlag == other.syncServerFlag &&
                    markForDelete == other.markForDelete &&
                    (score as Any?) == other.score &&
                    scale == other.scale &&
                    notes == other.notes &&
                    date == other.date &&
                    rm_num == other.rm_num
        }

        // Null and objects of any other type are never equal to a Score.
        return false
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 31 each time. Example:
     * db_score_pk=1 and db_parent_wod_pk=2 give 31*1+2=33 after two steps. Booleans add 1 or 0,
     * and null fields add 0.
     */
    override fun hashCode(): Int {
        var result = db_score_pk
        result = 31 * result + db_parent_wod_pk
        result = 31 * result + server_score_pk
        result = 31 * result + server_parent_wod_pk
        result = 31 * result + (if (syncServerFlag) 1 else 0)
        result = 31 * result + (if (markForDelete) 1 else 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + scale
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + rm_num
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(db_score_pk)
        parcel.writeInt(db_parent_wod_pk)
        parcel.writeInt(server_score_pk)
        parcel.writeInt(server_parent_wod_pk)
        parcel.writeInt(if (syncServerFlag) 1 else 0)
        parcel.writeInt(if (markForDelete) 1 else 0)
        // Writes the presence flag first, so a null score costs one int and the reader skips
        // readDouble.
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(score ?: 0.0)
        }
        parcel.writeInt(scale)
        // Parcel write and read of strings keep null, so notes needs no flag.
        parcel.writeString(notes)
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date ?: 0)
        }
        parcel.writeInt(rm_num)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Score> {
            override fun createFromParcel(parcel: Parcel): Score {
                return Score(parcel)
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<Score?> {
                return arrayOfNulls(size)
            }
        }
    }
}
