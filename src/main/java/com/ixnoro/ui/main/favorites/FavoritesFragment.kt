/*
 * Shows the user's favorite wods in a grid, using the list setup shared from BaseWodListFragment
 * and the activity-scoped HomeViewPagerViewModel as its data source. When the view is created it
 * sets the toolbar title, sets the view model's current page category to -1, builds the recycler
 * view and then observes favoritesList. Each non-null list goes into the adapter and switches the
 * empty-state layout on or off.
 */
package com.ixnoro.ui.main.favorites

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ixnoro.R
import com.ixnoro.ui.ToolbarInteraction
import com.ixnoro.ui.main.home.BaseWodListFragment
import com.ixnoro.ui.main.home.HomeViewPagerViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseWodListFragment::class)
class FavoritesFragment: Hilt_FavoritesFragment(R.layout.fragment_favorites)
{
    /**
     * Scoped to the host activity, so every fragment in that activity that asks for it gets the
     * same instance.
     */
    val viewModel: HomeViewPagerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        toolbarInteraction.setToolbarTitle(getString(R.string.favorites), false)
        // Uses the same -1 that getPageCategory returns for this page.
        viewModel.setCurrPageWodCat(-1)
        initRecyclerView(this, requireView().findViewById(R.id.rv_favorites), viewModel)

        subscribeObservers()
    }

    private fun subscribeObservers()
    {
        viewModel.favoritesList.observe(viewLifecycleOwner)
        { resultWorkoutList ->

            Timber.tag("AppDebug").d("FavoritesFragment: subscribeObservers: submitList size ${resultWorkoutList?.size}")

            // A null emission is ignored, so the previous list and the empty-state view stay as
            // they were.
            if(resultWorkoutList != null){
                showEmptyList(resultWorkoutList.isEmpty())
                recyclerAdapter.submitList(resultWorkoutList)
            }

        }

    }

    private fun showEmptyList(show: Boolean)
    {

        if(show)
        {
            requireView().findViewById<View>(R.id.layout_no_favorite_data).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_no_data).text = getString(R.string.no_favorite_data_yet)
        }
        else
        {
            requireView().findViewById<View>(R.id.layout_no_favorite_data).visibility = View.GONE
        }

    }

    override fun getPageCategory(): Int {
        return -1
    }

    /**
     * super.onAttach already casts the context to both listener types, so this repeats the
     * ToolbarInteraction cast; a failed cast is only logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try{
            toolbarInteraction = context as ToolbarInteraction

        }catch(e: ClassCastException){
            Timber.tag("AppDebug").e("BaseWodListFragment: onAttach: " +
                    "$context must implement ToolbarInteraction")
        }

    }

    override fun cancelActiveJobs() {
        //none
    }


}
