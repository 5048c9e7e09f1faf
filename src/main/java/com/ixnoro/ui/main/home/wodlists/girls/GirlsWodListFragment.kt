/*
 * Shows the girls WOD list as one page of the home pager. It shares the activity-scoped
 * HomeViewPagerViewModel with its sibling pages, so they all use the same filter and page state.
 * Once the view exists, the base class sets up the recycler view, and then this page observes
 * girlsWodList and passes each emitted list to the adapter.
 */
package com.ixnoro.ui.main.home.wodlists.girls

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
class GirlsWodListFragment : Hilt_GirlsWodListFragment(R.layout.fragment_girls_wod_list) {

    /**
     * Scoped to the activity, so every pager page gets the same instance and sees the same filter.
     */
    private val viewModel: HomeViewPagerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(
            fragment = this,
            recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_girls_wod),
            viewModel = viewModel
        )
        // Runs after initRecyclerView, and observes through viewLifecycleOwner so the subscription
        // ends when the view is destroyed.
        subscribeObservers()

    }

    private fun subscribeObservers() {
        viewModel.girlsWodList.observe(viewLifecycleOwner, Observer {
            Timber.tag("AppDebug").d("GirlsWodListFragment: subscribeObservers: submitList size = ${it.size}")
            // A null emission is skipped, and the adapter keeps its current list.
            it?.let {
                recyclerAdapter.submitList(it)
            }

        })
    }


    /**
     * This is the same category constant the view model uses to build girlsWodList.
     */
    override fun getPageCategory(): Int {
        return Constants.WOD_CAT_GIRLS // girls
    }

    override fun cancelActiveJobs() {
    }


}
