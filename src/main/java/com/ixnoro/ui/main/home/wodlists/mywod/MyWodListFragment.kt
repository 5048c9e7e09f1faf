/*
 * Shows the my-wod workout category from myWodList of the activity-shared view model in a
 * RecyclerView, and swaps in a placeholder when that list is empty. onViewCreated sets up the list
 * through the inherited initRecyclerView and then observes. Each non-null emission first toggles
 * the placeholder, then goes to recyclerAdapter.submitList.
 */
package com.ixnoro.ui.main.home.wodlists.mywod

import android.os.Bundle
import android.view.View
import android.widget.TextView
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
class MyWodListFragment : Hilt_MyWodListFragment(R.layout.fragment_my_wod_list) {

    val viewModel: HomeViewPagerViewModel by activityViewModels()

    override fun cancelActiveJobs(){

    }

    override fun getPageCategory(): Int {
        return Constants.WOD_CAT_MY_WOD
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(
            this,
            requireView().findViewById<RecyclerView>(R.id.rv_my_wod),
            viewModel
        )

        subscribeObservers()
    }

    private fun subscribeObservers() {
        viewModel.myWodList.observe(viewLifecycleOwner, Observer { wodList ->
            Timber.tag("AppDebug").d("MyWodListFragment: subscribeObservers: submitList pagedList of ${wodList?.size}")
            wodList?.let{
                // An empty list still reaches submitList below, so any old rows are cleared while
                // the placeholder shows. A list of 3 hides the placeholder.
                showEmptyList(it.isEmpty())
                recyclerAdapter.submitList(it)
            }
        })
    }

    /**
     * Looks the views up again on each call. text_no_data is set only when showing, and hiding
     * only sets the layout to GONE.
     */
    private fun showEmptyList(show: Boolean){
        if (show) {
            requireView().findViewById<View>(R.id.layout_no_my_wod_data).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_no_data).text = getString(R.string.no_my_wods_entered_yet)
        } else {
            requireView().findViewById<View>(R.id.layout_no_my_wod_data).visibility = View.GONE
        }
    }
}
