package com.ixnoro.persistance

class ScoresQueryUtils {

    companion object {

        // values for the score list filter and order
        const val SCORES_ORDER_DESC = "desc"

        const val SCORES_ORDER_ASC = "asc"

        /**
         * The trailing underscore lets the order suffix join on directly: "score_value_" + "asc"
         * gives "score_value_asc".
         */
        const val SCORES_FILTER_BY_SCORE = "score_value_"

        const val SCORES_FILTER_BY_DATE = "date_updated_"

        /**
         * The joined keys are what returnScoreListByFilterAndOrder matches on, so changing any
         * part changes the accepted values.
         */
        const val SCORES_ORDER_BY_DATE_DESC = SCORES_FILTER_BY_DATE + SCORES_ORDER_DESC
        const val SCORES_ORDER_BY_DATE_ASC = SCORES_FILTER_BY_DATE + SCORES_ORDER_ASC

        const val SCORES_ORDER_BY_SCORE_DESC = SCORES_FILTER_BY_SCORE + SCORES_ORDER_DESC
        const val SCORES_ORDER_BY_SCORE_ASC = SCORES_FILTER_BY_SCORE + SCORES_ORDER_ASC
    }
}
