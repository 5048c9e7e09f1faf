/*
 * Holds the parcelable state for a workout's details screen, split into list display settings and
 * score-editing input, so it can be saved and restored through Parcelize. Edit input is checked by
 * isValidForUpdateOrInsert, which returns a Response explaining why a save should stop, or null
 * when it may go ahead.
 */
package com.ixnoro.ui.woddetails.state

import android.os.Parcelable
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.models.Score
import com.ixnoro.persistance.ScoresQueryUtils
import com.ixnoro.ui.Response
import com.ixnoro.ui.ResponseType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WodDetailsViewState(
    var wodDetailsFields: WodDetailsFields = WodDetailsFields(),
    var editScoreFields: EditScoreFields = EditScoreFields()
) : Parcelable {

    @Parcelize
    data class WodDetailsFields(
        var listScores: List<Score>? = null,
        var rmPickerNum: String? = null,
        var filter: String = ScoresQueryUtils.SCORES_FILTER_BY_SCORE,
        var order: String = ScoresQueryUtils.SCORES_ORDER_DESC,
        var rvLayoutState: Parcelable? = null
    ) : Parcelable

    @Parcelize
    data class EditScoreFields(
        var selectedScore: Score? = null,
        var inputScore: Double? = null,
        var inputDate: Long? = null,
        var inputNotes: String? = null,
        var scaleType: Int = 0
    ) : Parcelable {

        fun isValidForUpdateOrInsert(): Response? {
            return when {
                // A score of 0.0 counts as missing, the same as null. This check runs first, so an
                // empty input never reaches the sameness comparison.
                inputScore == null || inputScore == 0.0 -> {
                    Response(
                        UpdateScoreDataError.mustFillAllFields(),
                        ResponseType.Dialog
                    )
                }
                // When an existing score is edited with no changes, ResponseType.None tells the
                // caller to show nothing.
                isUpdateFieldsTheSame() -> {
                    Response(
                        UpdateScoreDataError.updateContentSame(), // No event triggered, do nothing
                        ResponseType.None
                    )
                }
                else -> null
            }
        }

        /**
         * Returns false when there is no selectedScore, as for a new insert, so any nonzero score
         * passes validation. All four fields must match exactly.
         */
        private fun isUpdateFieldsTheSame(): Boolean{
            return selectedScore?.let {
                inputScore == it.score
                        && inputDate == it.date
                        && inputNotes == it.notes
                        && scaleType == it.scale
            } ?: return false
        }
    }

    class UpdateScoreDataError {
        companion object {

            fun mustFillAllFields(): String{
                return "Must enter score value."
            }

            fun none(): String{
                return "None"
            }

            fun updateContentSame(): String{
                return ErrorHandling.UPDATE_CONTENT_THE_SAME
            }
        }
    }
}
