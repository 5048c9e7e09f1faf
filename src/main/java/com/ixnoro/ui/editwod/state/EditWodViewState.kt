/*
 * Holds the edit-WOD screen's inputs as a mutable, parcelable state object and checks them before
 * a WOD is created or updated. isValidForCreateOrUpdateWod runs the checks in order: it checks the
 * name, then checks the description for the current score type, then turns null notes into an
 * empty string, and finally compares the inputs with selectedWod. The first failing check returns
 * its Response, and null means the inputs may be saved. Validation can change the state, so the
 * same object should be read after it runs.
 */
package com.ixnoro.ui.editwod.state

import android.os.Parcelable
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.models.Wod
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditWodViewState(
    var selectedWod: Wod? = null,  // Wod table
    var inputName: String? = "",
    var inputDescForTime: String? = "", // NOTE: for ForTime, desc = wodDescIntro
    var inputDescAmrap: String? = "", // NOTE: for Amrap, desc = wodDescIntro
    var inputStrExercisesForTime : String? = "",     // NOTE: for forTime only
    var inputStrExercisesAmrap : String? = "", // NOTE: for Amrap only
    var inputNotes: String? = "",
    var inputScoreType : Int = Constants.WOD_SCORE_TYPE_FOR_TIME, // 0 = for time, 1 = amrap, 2 = RM
    var showPremiumPopupEvent : Boolean = false
) : Parcelable {
    /**
     * Supplies the message texts placed in the Responses built by the checks below.
     */
    class UpdateDataError {
        companion object {
            fun none(): String {
                return "None"
            }

            fun mustFillTimeCap(): String {
                return "Please enter WOD time cap (description)."
            }

            fun mustFillWodName(): String {
                return "Please enter WOD name."
            }

            fun updateContentSame(): String {
                return ErrorHandling.UPDATE_CONTENT_THE_SAME
            }
        }
    }

   /**
    * The order of the steps matters: the description check may fill in a default, and notes are
    * normalized, before the comparison with selectedWod runs.
    */
   fun isValidForCreateOrUpdateWod(): Response? {
        // A null name and a blank name such as "   " both return the same name dialog.
        inputName?.let {
            if (it.isBlank()) {
                return Response(
                    message = UpdateDataError.mustFillWodName(),
                    responseType = ResponseType.Dialog)
            }
        }?: return Response(message = UpdateDataError.mustFillWodName(),
            responseType = ResponseType.Dialog)

        // check time cap for Amrap WOD (description for a For Time WOD is optional)
        val result = checkDescFieldByScoreType()
        if (result != null) {
            return result
        }
        // Turns null notes into "" so that a null input compares equal to an empty stored note.
        if (inputNotes == null) {
            inputNotes = ""
        }
        // Unchanged content is reported with ResponseType.None rather than a dialog.
        if (isUpdateFieldsTheSame()) {
            return Response(message = UpdateDataError.updateContentSame(),
                responseType = ResponseType.None)
        }
        return null
    }


    /**
     * For Time never fails, because a blank description is replaced with "For time". AMRAP needs
     * at least one digit, so "12 min" passes and "ten minutes" fails. Any other score type passes
     * unchecked.
     */
    private fun checkDescFieldByScoreType() : Response? {
        if (inputScoreType == Constants.WOD_SCORE_TYPE_FOR_TIME) {
            if (inputDescForTime.isNullOrBlank()) {
                inputDescForTime = "For time"
            }
        }
        else if (inputScoreType == Constants.WOD_SCORE_TYPE_AMRAP) {
            inputDescAmrap.let { cap ->
                // only get the digits from this string
                val digits = cap?.filter { it.isDigit() }

                // A null description gives null digits, so it is also caught here.
                if (digits.isNullOrBlank()) {
                    return Response(message = UpdateDataError.mustFillTimeCap(),
                        responseType = ResponseType.Dialog)
                }
            }?:
            return Response(message = UpdateDataError.mustFillTimeCap(),
                responseType = ResponseType.Dialog)
        }
        return null
    }

    /**
     * Compares only the name, the description and exercises for the current score type, and the
     * notes. The score type itself is not compared. The result is false when selectedWod is null.
     */
    fun isUpdateFieldsTheSame() : Boolean {
        var description : String? = null
        var exercises : String? = null
        selectedWod?.let {
            if (inputScoreType == Constants.WOD_SCORE_TYPE_FOR_TIME) {
                description = inputDescForTime
                exercises = inputStrExercisesForTime
            }
            else if (inputScoreType == Constants.WOD_SCORE_TYPE_AMRAP) {
                description = inputDescAmrap
                exercises = inputStrExercisesAmrap
            }
            else if (inputScoreType == Constants.WOD_SCORE_TYPE_RM) { // RM
                // For RM, the stored WOD must have an empty description and empty exercises to
                // count as unchanged.
                description = ""
                exercises = ""
            }

            if (inputName == it.wodName
                &&   description == it.wodDescIntro
                &&  exercises == it.arrExercises
                && inputNotes == it.notes
                ) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        return "EditWodViewState(" +
                "selectedWod=${selectedWod}, " +
                "inputName=${inputName}, " +
                "inputDescForTime=${inputDescForTime}, " +
                "inputDescAmrap=${inputDescAmrap}, " +
                "inputStrExercisesForTime=${inputStrExercisesForTime}, " +
                "inputStrExercisesAmrap=${inputStrExercisesAmrap}, " +
                "inputNotes=${inputNotes}, " +
                "inputScoreType=${inputScoreType}" +
                "showPremiumPopup=$showPremiumPopupEvent)"
    }

}

/**
 * A string key equal to the fully qualified name of the state class.
 */
const val EDIT_WOD_VIEW_STATE_BUNDLE_KEY = "com.ixnoro.ui.editwod.state.EditWodViewState"
