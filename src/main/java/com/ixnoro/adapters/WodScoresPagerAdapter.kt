/*
 * Supplies the two pages of a ViewPager2 that shows a WOD's scores: the list at index 0 and the
 * chart at index 1. A new fragment is built each time the pager asks for a page.
 */
package com.ixnoro.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixnoro.ui.woddetails.details.ScoresChartFragment
import com.ixnoro.ui.woddetails.details.ScoresListFragment

class WodScoresPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        SCORES_LIST_PAGE_INDEX to { ScoresListFragment() },
        SCORES_CHART_PAGE_INDEX to { ScoresChartFragment() }
    )

    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // Any position without an entry in the map throws instead of returning a fragment.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}

const val SCORES_LIST_PAGE_INDEX = 0
const val SCORES_CHART_PAGE_INDEX = 1
