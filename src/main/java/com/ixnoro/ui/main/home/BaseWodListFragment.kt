/*
 * Gives wod list pages a shared grid-list behaviour that subclasses set up by calling
 * initRecyclerView from onViewCreated. After that, the adapter's click and long-click callbacks
 * start WodDetailsActivity or EditWodActivity, and its favorite callback goes to
 * HomeViewPagerViewModel. onAttach must run first, because it casts the host context to
 * UICommunicationListener and ToolbarInteraction, and onViewCreated and the scroll listener use
 * these lateinit fields. The RecyclerView is kept in rvInstance so rvLayoutManagerState can save
 * or restore its scroll position. Subclasses supply getPageCategory, which picks the card
 * gradients, and cancelActiveJobs.
 */
package com.ixnoro.ui.main.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnoro.R
import com.ixnoro.adapters.WodListAdapter
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.models.WodMinimal
import com.ixnoro.ui.ToolbarInteraction
import com.ixnoro.ui.UICommunicationListener
import com.ixnoro.ui.editwod.EditWodActivity
import com.ixnoro.ui.woddetails.WodDetailsActivity
import com.ixnoro.util.TopSpacingItemDecoration
import com.ixnoro.util.WodCardColorWheel
import timber.log.Timber
import java.io.Serializable

// Base class for wod list fragments such as the FavoritesFragment,
// which share near identical UIs & initial logic.

abstract class BaseWodListFragment constructor(private val layoutRes: Int) : Fragment(layoutRes)
{
    /**
     * Set only if the host implements the interface; otherwise it stays uninitialized and the
     * first read throws.
     */
    lateinit var uiCommunicationListener: UICommunicationListener
    lateinit var toolbarInteraction: ToolbarInteraction
    /**
     * Null until initRecyclerView finishes, so until then rvLayoutManagerState reads null and
     * ignores writes.
     */
    private var rvInstance: RecyclerView? = null

    protected lateinit var recyclerAdapter: WodListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Depends on onAttach having set uiCommunicationListener.
        uiCommunicationListener.hideSoftKeyboard()
    }

    fun initRecyclerView(
        fragment: BaseWodListFragment,
        recyclerView: RecyclerView,
        viewModel: HomeViewPagerViewModel
    )
    {
        // Falls back to portrait when the fragment has no activity; only landscape picks the
        // landscape column count.
        val orientation: Int = activity?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        val gridCount: Int = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Constants.NUM_OF_WOD_CARDS_PER_ROW_LANDSCAPE else Constants.NUM_OF_WOD_CARDS_PER_ROW_PORTRAITE

        recyclerView.apply{
            layoutManager = GridLayoutManager(fragment.context, gridCount)

            val cardSpacing = context.resources.getDimension(R.dimen.recycler_wod_cards_margin).toInt()
            val topSpacingItemDecoration = TopSpacingItemDecoration(cardSpacing, gridCount)
            removeItemDecoration(topSpacingItemDecoration)
            addItemDecoration(topSpacingItemDecoration)

            val wodListCardColorWheel = WodCardColorWheel()
            // Each call creates a new adapter and replaces recyclerAdapter. The gradients come
            // from the subclass's getPageCategory, for example -1 for favorites.
            recyclerAdapter = WodListAdapter(
                viewModel.getWeightUnit(),
                wodListCardColorWheel.getArrGradientsByCat(fragment.getPageCategory())
            )
            recyclerAdapter.onItemClick = {
                    selectedWod -> navWodDetailsActivity(selectedWod) }

            // A long press opens the editor only when the view model allows editing wods by that
            // creator; otherwise it does nothing.
            recyclerAdapter.onLongItemClick = {
                selectedWod ->
                if(viewModel.isUserCanEditWod(selectedWod.creatorPk))
                    navEditWodActivity(selectedWod)
            }

            recyclerAdapter.onFavoriteClick = {
                    selectedWod -> viewModel.updateIsFavorite(selectedWod)
            }


            addOnScrollListener(
                object : RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
                    {
                        super.onScrolled(recyclerView, dx, dy)

                        // The second argument is true when dy < 1, meaning upward or no vertical
                        // movement (dy of 0 or -3). It is false for any downward scroll, such as
                        // dy = 5.
                        if(viewModel.shouldShowFab())
                        {
                            toolbarInteraction.showFab(
                                true,
                                dy < 1,
                                null
                            )
                        }
                    }
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
                    {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Hide the Soft Keyboard on RC scroll
                        uiCommunicationListener.hideSoftKeyboard()
                    }

                }

            )

            adapter = recyclerAdapter
            // Kept so that rvLayoutManagerState can reach the layout manager later.
            rvInstance = this
        }

    }

    abstract fun cancelActiveJobs()
    abstract fun getPageCategory(): Int

    // Saves and restores the scroll state of the RC's layout manager.
    var rvLayoutManagerState : Parcelable?
        get() {
            return rvInstance?.layoutManager?.onSaveInstanceState()
        }
        set(restoredState) {
            // A null state is skipped, so restoring when nothing was saved leaves the scroll
            // position unchanged.
            if(restoredState != null){
                rvInstance?.layoutManager?.onRestoreInstanceState(restoredState)
            }
        }

    private fun navWodDetailsActivity(wod: WodMinimal)
    {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {activity ->
            val intent = Intent(activity, WodDetailsActivity::class.java)

            // Use local db pk_id.
            intent.putExtra( StringKeys.INTENT_SELECTED_WOD_ID, wod.local_db_wod_pk )
            intent.putExtra( StringKeys.INTENT_SELECTED_WOD_CAT, wod.wodCategory )
            // Casting to Serializable? makes putExtra use its Serializable overload, which accepts
            // a nullable value.
            intent.putExtra( StringKeys.INTENT_WOD_REPS_IN_ROUND, wod.repsInRound as Serializable?)
            intent.putExtra( StringKeys.INTENT_WOD_CREATOR_ID, wod.creatorPk as Serializable?)
            intent.putExtra(StringKeys.INTENT_SELECTED_WOD_SCORE_TYPE, wod.wodScoreType)

            activity.startActivity(intent)
        }

    }

    private fun navEditWodActivity(wod: WodMinimal)
    {
        activity?.let {activity ->
            val intent = Intent(activity, EditWodActivity::class.java)
            intent.putExtra(StringKeys.INTENT_SELECTED_WOD_ID, wod.local_db_wod_pk)
            intent.putExtra(StringKeys.INTENT_SELECTED_WOD_SCORE_TYPE, Constants.WOD_SCORE_TYPE_RM)
            intent.putExtra(StringKeys.INTENT_SELECTED_WOD_SCORE_TYPE, wod.wodScoreType)
            activity.startActivity(intent)
        }
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Each cast is tried on its own, so a host that implements only one interface still gets
        // that field set; a failed cast is only logged.
        try{
            uiCommunicationListener = context as UICommunicationListener
        }catch(e: ClassCastException){
            Timber.tag("AppDebug").e("BaseWodListFragment: onAttach: " +
                    "$context must implement UICommunicationListener")
        }

        try{
            toolbarInteraction = context as ToolbarInteraction

        }catch(e: ClassCastException){
            Timber.tag("AppDebug").e("BaseWodListFragment: onAttach: " +
                    "$context must implement ToolbarInteraction")
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()

        // Detaches the adapter from the kept RecyclerView when the view is destroyed; rvInstance
        // itself still holds the view.
        rvInstance?.adapter = null
    }

}
