@file:JvmName("WodScoresPagerAdapterKt")

package com.ixnoro.adapters

/**
 * Page positions in the scores pager; they are the keys of the pager's fragment map, so they must
 * stay contiguous from zero.
 */
const val SCORES_LIST_PAGE_INDEX = 0
const val SCORES_CHART_PAGE_INDEX = 1
