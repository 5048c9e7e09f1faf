/*
 * Shows the rm workout category in a RecyclerView fed by rmWodList of a view model shared with the
 * host activity. After super.onViewCreated, the list view and view model go to the inherited
 * initRecyclerView, then an observer submits each non-null list to recyclerAdapter.
 */
package com.ixnoro.ui.main.home.wodlists.rm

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
class RmWodListFragment : Hilt_RmWodListFragment(R.layout.fragment_rm_wod_list) {

    val viewModel: HomeViewPagerViewModel by activityViewModels()

    override fun cancelActiveJobs(){

    }

    override fun getPageCategory(): Int {
        return Constants.WOD_CAT_RM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView(
            this,
            requireView().findViewById<RecyclerView>(R.id.rv_rm_wod),
            viewModel
        )

        subscribeObservers()
    }

    private fun subscribeObservers() {
        // Tied to viewLifecycleOwner, so a recreated view gets a fresh observer instead of one
        // being left on a destroyed view.
        viewModel.rmWodList.observe(viewLifecycleOwner, Observer { wodList ->
            Timber.tag("AppDebug").d("RmWodListFragment: subscribeObservers: submitList wodList of ${wodList?.size}")
            wodList?.let {
                recyclerAdapter.submitList(it)
            }
        })
    }

}
