@file:JvmName("ScoresQueryUtilsKt")

package com.ixnoro.persistance

import androidx.lifecycle.LiveData
import com.ixnoro.models.Score
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_DATE_ASC
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_DATE_DESC
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_SCORE_ASC
import com.ixnoro.persistance.ScoresQueryUtils.Companion.SCORES_ORDER_BY_SCORE_DESC
import com.ixnoro.util.AbsentLiveData

fun ScoresDao.returnScoreListByFilterAndOrder(
    wodId: Int,
    rmNum: Int,
    filterAndOrder: String
) : LiveData<List<Score>>{
    // Input must exactly match one of the four joined keys, e.g. "date_updated_desc". Matching is
    // case-sensitive.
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
            // Any other string gives a LiveData from AbsentLiveData rather than a query result.
            return AbsentLiveData.create(false)
        }
    }

}
