/*
 * Maps a string key, built from a column prefix and a direction, onto one of ScoresDao's four
 * distinct LiveData score queries.
 */
package com.ixnoro.persistance

import androidx.lifecycle.LiveData
import com.ixnoro.models.Score
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_DATE_ASC
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_DATE_DESC
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_SCORE_ASC
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_SCORE_DESC
import com.ixnoro.util.AbsentLiveData

class ScoresQueryUtils {

    companion object {

        // values for the score list filter and order
        const val SCORES_ORDER_DESC = "desc"

        const val SCORES_ORDER_ASC = "asc"

        const val SCORES_FILTER_BY_SCORE = "score_value_"

        const val SCORES_FILTER_BY_DATE = "date_updated_"

        /**
         * Example: "date_updated_" + "desc" gives "date_updated_desc".
         */
        const val SCORES_ORDER_BY_DATE_DESC = SCORES_FILTER_BY_DATE + SCORES_ORDER_DESC
        const val SCORES_ORDER_BY_DATE_ASC = SCORES_FILTER_BY_DATE + SCORES_ORDER_ASC

        const val SCORES_ORDER_BY_SCORE_DESC = SCORES_FILTER_BY_SCORE + SCORES_ORDER_DESC
        const val SCORES_ORDER_BY_SCORE_ASC = SCORES_FILTER_BY_SCORE + SCORES_ORDER_ASC
    }
}

fun ScoresDao.returnScoreListByFilterAndOrder(
    wodId: Int,
    rmNum: Int,
    filterAndOrder: String
) : LiveData<List<Score>>{
    // Matching is by exact string equality, so a key with different case or spacing goes to the
    // else branch.
    when(filterAndOrder){

        SCORES_ORDER_BY_SCORE_ASC -> {
            return getDistinctScoreListOrderByScoreASC(wodId, rmNum)
        }
        SCORES_ORDER_BY_SCORE_DESC->{
            return getDistinctScoreListOrderByScoreDESC(wodId, rmNum)
        }
        SCORES_ORDER_BY_DATE_DESC->{
            return getDistinctScoreListOrderByDateDESC(wodId, rmNum)
        }
        SCORES_ORDER_BY_DATE_ASC->{
            return getDistinctScoreListOrderByDateASC(wodId, rmNum)
        }
        else->{
            // Any key other than the four constants ends here instead of running a query.
            return AbsentLiveData.create(false)
        }
    }

}
