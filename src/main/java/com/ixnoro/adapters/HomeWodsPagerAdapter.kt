/*
 * Supplies the home screen's ViewPager2 with one newly built list fragment per tab, looked up by
 * page position.
 */
package com.ixnoro.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixnoro.ui.main.home.wodlists.girls.GirlsWodListFragment
import com.ixnoro.ui.main.home.wodlists.heroes.HeroesWodListFragment
import com.ixnoro.ui.main.home.wodlists.mywod.MyWodListFragment
import com.ixnoro.ui.main.home.wodlists.rm.RmWodListFragment

/**
 * The home pager's pages, in tab order: Girls, Heroes, My WODs, RM.
 */
class HomeWodsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Keys must run from 0 to size minus 1 with no gaps, because getItemCount reports the map's
     * size and createFragment looks positions up by key. Each entry is a lambda so that every call
     * returns a new fragment.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { GirlsWodListFragment() },
        1 to { HeroesWodListFragment() },
        2 to { MyWodListFragment() },
        3 to { RmWodListFragment() }
    )

    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position with no entry, below 0 or above 3, throws instead of returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
