/*
 * Shows the heroes workout category in a RecyclerView fed by heroesWodList of a view model shared
 * with the host activity. onViewCreated passes the list view and view model to the inherited
 * initRecyclerView, then observes the list and submits each non-null emission to recyclerAdapter.
 */
package com.ixnoro.ui.main.home.wodlists.heroes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.ui.main.home.BaseWodListFragment
import com.ixnoro.ui.main.home.HomeViewPagerViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseWodListFragment::class)
class HeroesWodListFragment : Hilt_HeroesWodListFragment(R.layout.fragment_heroes_wod_list) {

    /**
     * Scoped to the activity, so sibling pages share one instance.
     */
    val viewModel: HomeViewPagerViewModel by activityViewModels()

    override fun cancelActiveJobs(){

    }

    override fun getPageCategory(): Int {
        return Constants.WOD_CAT_HEROES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(
            this,
            requireView().findViewById<RecyclerView>(R.id.rv_heroes_wod),
            viewModel
        )

        subscribeObservers()
    }

    private fun subscribeObservers() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the fragment's view is
        // destroyed.
        viewModel.heroesWodList.observe(viewLifecycleOwner, Observer { wodList ->
            Timber.tag("AppDebug").d("HeroesWodListFragment: subscribeObservers: submitList wodList of ${wodList?.size}")
            wodList?.let{
                recyclerAdapter.submitList(it)
            }
        })
    }

}
