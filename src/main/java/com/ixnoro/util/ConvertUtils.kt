package com.ixnoro.util

import android.content.Context
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Conversions between stored values and what the screens and the server show. Scores are stored
 * as one number: seconds for "for time", total reps for AMRAP, kilograms for RM.
 */
class ConvertUtils {
    companion object {

        private const val EXERCISES_SEPARATOR = "_,_"
        private const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Case sensitive; "AMRAP, 20 minutes of:" gives group "20".
         */
        private val AMRAP_TIME_CAP = Regex("""AMRAP,\s*(\d+)\s*minutes of:""")

        // The reps of a round: the sum of the counts each exercise starts with ("5 Pull-ups").
        fun getAmrapRepsInRound(arrExercises: String?): Int? {
            if (arrExercises.isNullOrBlank()) return null
            // Exercises without a leading count are skipped: "5 Pull-ups_,_10 Push-ups_,_Run"
            // gives 15.
            val counts = arrExercises.split(EXERCISES_SEPARATOR)
                .mapNotNull { Regex("""^\s*(\d+)""").find(it)?.groupValues?.get(1)?.toIntOrNull() }
            // Null rather than 0, so display falls back to the plain reps total.
            return if (counts.isEmpty()) null else counts.sum()
        }

        fun convertServerStringDateToLong(date: String?): Long? {
            if (date.isNullOrBlank()) return null
            return try {
                // UTC and Locale.US give the same day on every device. Only the first ten
                // characters are parsed, so a time part after the date is ignored; a parse failure
                // gives null.
                SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(date.take(SERVER_DATE_FORMAT.length))?.time
            } catch (e: Exception) {
                null
            }
        }

        /**
         * A blank string gives an empty list, not a list holding one empty exercise.
         */
        fun convertStrExercisesToArrList(strExercises: String): ArrayList<String> =
            if (strExercises.isBlank()) arrayListOf() else ArrayList(strExercises.split(EXERCISES_SEPARATOR))

        /**
         * Reversed by convertStrExercisesToArrList; an exercise that contains the separator would
         * come back as two.
         */
        fun convertArrExercisesListToStr(exercises: ArrayList<String>): String =
            exercises.joinToString(EXERCISES_SEPARATOR)

        // "AMRAP, 20 minutes of:" gives "20".
        fun getAmrapTimeCap(description: String): String? = AMRAP_TIME_CAP.find(description)?.groupValues?.get(1)

        /**
         * The medium date format follows the device's locale and settings.
         */
        fun convertLongToStringDate(context: Context, date: Long?): String {
            if (date == null) return ""
            return android.text.format.DateFormat.getMediumDateFormat(context).format(date)
        }

        fun convertScoreDoubleToStrByType(score: Double?, repsInRound: Int?, scoreType: Int, weightUnit: String): String? {
            if (score == null) return null
            return when (scoreType) {
                Constants.WOD_SCORE_TYPE_FOR_TIME -> {
                    // 3725 seconds show as "1:02:05"; 125 seconds as "02:05", hours left out when
                    // zero.
                    val (sec, min, hours) = convertTimeScoreDoubleToListFields(score)
                    if (hours.toInt() > 0) "${hours.toInt()}:$min:$sec" else "$min:$sec"
                }
                Constants.WOD_SCORE_TYPE_AMRAP -> {
                    // With no known round size the score is the plain reps total.
                    if (repsInRound == null || repsInRound <= 0) score.toInt().toString()
                    else convertAmrapScoreDoubleToListFields(score, repsInRound).let { (reps, rounds) -> "${rounds.toInt()} + ${reps.toInt()}" }
                }
                // 100 kg stored shows as "100 kg"; in lb the value is converted and rounded to one
                // decimal.
                Constants.WOD_SCORE_TYPE_RM -> "${formatWeight(getFactoredScoreByUnit(score, weightUnit))} $weightUnit"
                else -> null
            }
        }

        // [seconds, minutes, hours], each at least two digits.
        fun convertTimeScoreDoubleToListFields(score: Double): List<String> {
            // Any fraction of a second is dropped.
            val total = score.toLong()
            return listOf(total % 60, total / 60 % 60, total / 3600).map { it.toString().padStart(2, '0') }
        }

        // [reps, rounds], each at least two digits.
        fun convertAmrapScoreDoubleToListFields(score: Double, repsInRound: Int): List<String> {
            val total = score.toLong()
            if (repsInRound <= 0) return listOf(total.toString().padStart(2, '0'), "00")
            // Leftover reps come first, whole rounds second: 47 with 15 per round gives ["02",
            // "03"].
            return listOf(total % repsInRound, total / repsInRound).map { it.toString().padStart(2, '0') }
        }

        // Scores are kept in kilograms; shown in pounds when that is the chosen unit.
        fun getFactoredScoreByUnit(score: Double, weightUnit: String): Double =
            if (weightUnit == StringKeys.WEIGHT_UNIT_LBS) round1(score * Constants.KG_LB_FACTOR) else score

        /**
         * The fields come smallest unit first; each unit holds lowerUnitsPerUpper of the one before.
         * A single field is a weight, entered in weightUnit and stored in kilograms. Blank fields
         * count as 0; a total of 0 or a field that isn't a number gives null.
         */
        fun convertScoreStrToDoubleByFields(fields: List<String>, lowerUnitsPerUpper: Int, weightUnit: String?): Double? {
            return try {
                if (weightUnit != null) {
                    // Only the first field is read; a blank or non-numeric one throws
                    // NumberFormatException and gives null.
                    val weight = fields.firstOrNull()?.trim()?.toDouble() ?: return null
                    if (weight <= 0) return null
                    // Pounds are divided back to kilograms without rounding.
                    return if (weightUnit == StringKeys.WEIGHT_UNIT_LBS) weight / Constants.KG_LB_FACTOR else weight
                }
                var total = 0.0
                var unit = 1.0
                // ["30", "2", "1"] with 60 gives 30 + 2*60 + 1*3600 = 3750 seconds; ["2", "3"]
                // with 15 gives 2 + 45 = 47 reps.
                fields.forEach { field ->
                    total += (if (field.isBlank()) 0 else field.trim().toInt()) * unit
                    unit *= lowerUnitsPerUpper
                }
                // A total of zero counts as no score.
                if (total > 0) total else null
            } catch (e: NumberFormatException) {
                null
            }
        }

        /**
         * 220.46 gives round(2204.6) = 2205, so 220.5.
         */
        private fun round1(value: Double) = Math.round(value * 10) / 10.0

        private fun formatWeight(value: Double): String =
            round1(value).let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
    }
}
