/*
 * Shows workout categories as pages of a ViewPager2 linked to a TabLayout, with the toolbar title,
 * toolbar visibility and a floating action button driven through a ToolbarInteraction host, and a
 * menu SearchView that writes a filter string into an activity-scoped view model. onAttach takes
 * the host from the context, and onViewCreated then restores the saved page index, builds the
 * pager and tab mediator, adds the tab icon listener and observes the current page. Each page
 * selection writes its position into the view model, and the observer on that value shows or hides
 * the FAB. The page index is persisted on pause and in the instance state.
 */
package com.ixnoro.ui.main.home

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixnoro.R
import com.ixnoro.adapters.HomeWodsPagerAdapter
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.ui.ToolbarInteraction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class HomeViewPagerFragment : Hilt_HomeViewPagerFragment(R.layout.fragment_home_view_pager) {

    /**
     * Assigned in onAttach from the host context; every title, toolbar visibility and FAB change
     * here goes through it.
     */
    private lateinit var toolbarInteraction: ToolbarInteraction

    /**
     * Scoped to the activity, so the page index and filter outlive this fragment's view.
     */
    val viewModel: HomeViewPagerViewModel by activityViewModels()

    /**
     * Kept as a field so onDestroyView can unregister the same instance it registered.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    private var searchView: SearchView? = null

    /**
     * False until the first onPageSelected, so the selection made during setup sets the title
     * without forcing the toolbar visible; every later selection shows it animated.
     */
    private var flagPassInit = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarInteraction.setToolbarTitle(null, false)

        // Runs before the observer is attached, so the restored index is already in the view model
        // when the observer first reads currPageWodCat.
        restorePageIndex(savedInstanceState)

        // Makes the framework call onCreateOptionsMenu, which is where the SearchView is built.
        setHasOptionsMenu(true)

        initViewPager()

        setListeners()

        wodPagerChangeObserver()

    }

    private fun restorePageIndex(savedInstanceState: Bundle?) {
        // Calls the Fragment implementation of onViewStateRestored from here rather than
        // overriding it.
        super.onViewStateRestored(savedInstanceState)

        // restore activity state
        if (savedInstanceState != null) {
            // Reads the value that onSaveInstanceState wrote under the same key; when the bundle
            // is null, as on a first creation, nothing is restored.
            val currPage = savedInstanceState[StringKeys.LAST_WOD_PAGE_INDEX_KEY] as Int
            Timber.tag("AppDebug")
                .e("HomeViewPagerFragment: onViewStateRestored: setCurrPageWodCat to - $currPage")

            viewModel.setCurrPageWodCat(currPage)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Inflate menu to add items to action bar if it is present.
        inflater.inflate(R.menu.home_app_bar_menu, menu)

        // Must follow inflation because it looks up action_search in the inflated menu.
        initSearchView(menu)
    }

    private fun initViewPager() {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Example: swiping to position 3 shows the toolbar, sets the title from
            // getPageTitle(3), sets the flag and stores 3 in the view model, whose observer then
            // shows the "Add RM" FAB.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (flagPassInit) {
                    toolbarInteraction.showToolbar(
                        show = true,
                        animate = true
                    )
                }
                toolbarInteraction.setToolbarTitle(getPageTitle(position), false)

                flagPassInit = true

                viewModel.setCurrPageWodCat(position)
            }
        }

        requireView().findViewById<ViewPager2>(R.id.view_pager2_wod_cat)?.let { pager ->
            pager.adapter = HomeWodsPagerAdapter(this@HomeViewPagerFragment)
            pager.registerOnPageChangeCallback(pageChangeCallback)
            // Jumps straight to the stored page without a smooth scroll.
            pager.setCurrentItem(viewModel.getLastPageShown(), false)
            // Raise the offscreen limit shortly after the pager is set up
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope after a 50 ms delay; afterwards the pager
                // keeps up to three pages on each side of the current one.
                delay(50)
                pager.offscreenPageLimit = 3
            }
        }

        // The mediator calls this block for each tab when attaching, giving the page from
        // getLastPageShown a filled icon and every other tab an outline icon; after that the tab
        // listener keeps the icons in sync.
        TabLayoutMediator(
            requireView().findViewById(R.id.tabs_wod_cat),
            requireView().findViewById(R.id.view_pager2_wod_cat)
        ) { tab, position ->
            // Styling each tab here
            val currPage = viewModel.getLastPageShown()
            val iconId = if (position == currPage) {
                getTabFilledIcon(position)
            } else {
                getTabOutlineIcon(position)
            }
            tab.setIcon(iconId)

        }.attach()
    }

    private fun wodPagerChangeObserver() {
        viewModel.currPageWodCat.observe(viewLifecycleOwner) { currPage ->
            lifecycleScope.launch {
                when (currPage) {
                    // For the first two categories the FAB is hidden at once; a value matching no
                    // branch leaves the FAB unchanged.
                    Constants.WOD_CAT_GIRLS, Constants.WOD_CAT_HEROES -> {
                        toolbarInteraction.showFab(false, null, null)
                    }
                    Constants.WOD_CAT_MY_WOD -> {
                        // The other two categories wait 10 ms inside the coroutine before showing
                        // an extended FAB.
                        delay(10)
                        toolbarInteraction.showFab(show = true, extended = true, text = "Add WOD")
                    }
                    Constants.WOD_CAT_RM -> {
                        delay(10)
                        toolbarInteraction.showFab(show = true, extended = true, text = "Add RM")
                    }
                }
            }
        }
    }

    private fun setListeners() {
        requireView().findViewById<TabLayout>(R.id.tabs_wod_cat).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {} // no-op

                // The icons swap on selection changes; the tab being left gets its outline icon
                // back and the new tab gets its filled icon.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Reset fill of tab
                    tab?.let { it.setIcon(getTabOutlineIcon(it.position)) }
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { it.setIcon(getTabFilledIcon(it.position)) }
                }
            }
        )
    }

    private fun initSearchView(menu: Menu) {
        // Does nothing when the fragment has no activity; the searchable info is looked up from
        // the activity's componentName.
        activity?.apply {
            val searchService = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            menu.findItem(R.id.action_search).also {
                searchView = (it.actionView as SearchView).apply {
                    setSearchableInfo(searchService.getSearchableInfo(componentName))
                    imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
                    // Lets the expanded search field take the full toolbar width.
                    maxWidth = Integer.MAX_VALUE
                    setIconifiedByDefault(true)
                    queryHint = context.getString(R.string.shearch_for_wod_here)
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            // Returning false leaves submit handling to the SearchView's default
                            // behaviour.
                            return false
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            newText?.let {
                                // Every text change, including clearing to an empty string,
                                // updates the filter in the view model.
                                viewModel.setFilterStr(it)
                            }
                            return true
                        }
                    })

                    // If a filter is already set, the view is expanded and the query is put back
                    // without submitting, and focus is cleared.
                    if (viewModel.isFiltered()) {
                        isIconified = false
                        setQuery(viewModel.getFilter(), false)
                        clearFocus()
                    }
                }
            }
        }
    }

    /**
     * Gives false when the pager view cannot be found.
     */
    fun isRmWodCategory(): Boolean {
        requireView().findViewById<ViewPager2>(R.id.view_pager2_wod_cat)?.let {
            return it.currentItem == Constants.WOD_CAT_RM
        }
        return false
    }

    /**
     * Covers positions 0 to 3 only; any other position throws IndexOutOfBoundsException, while
     * getPageTitle returns null for such positions.
     */
    private fun getTabOutlineIcon(pos: Int): Int {
        return when (pos) {
            0 -> R.drawable.ic_girls_tab
            1 -> R.drawable.ic_heroes_tab
            2 -> R.drawable.ic_my_wod_tab
            3 -> R.drawable.ic_rm_tab
            else -> throw java.lang.IndexOutOfBoundsException()
        }
    }

    private fun getTabFilledIcon(pos: Int): Int {
        return when (pos) {
            0 -> R.drawable.ic_girls_tab_filled
            1 -> R.drawable.ic_heroes_tab_filled
            2 -> R.drawable.ic_my_wod_tab_filled
            3 -> R.drawable.ic_rm_tab_filled
            else -> throw java.lang.IndexOutOfBoundsException()
        }
    }

    private fun getPageTitle(pos: Int): String? {
        return when (pos) {
            0 -> getString(R.string.the_girls)
            1 -> getString(R.string.heroes)
            2 -> getString(R.string.my_wods)
            3 -> getString(R.string.rm)
            else -> null
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the page index through the view model on every pause.
        viewModel.saveLastPageShown()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.tag("AppDebug").e("HomeViewPagerFragment: onSaveInstanceState: ...")
        super.onSaveInstanceState(outState)
        // Written after super, under the key that restorePageIndex reads back.
        outState.putInt(StringKeys.LAST_WOD_PAGE_INDEX_KEY, viewModel.getLastPageShown())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the page callback, adapter, tab listeners and query listener from the views.
        requireView().findViewById<ViewPager2>(R.id.view_pager2_wod_cat)
            ?.unregisterOnPageChangeCallback(pageChangeCallback)
        requireView().findViewById<ViewPager2>(R.id.view_pager2_wod_cat)?.adapter = null
        requireView().findViewById<TabLayout>(R.id.tabs_wod_cat)?.clearOnTabSelectedListeners()
        searchView?.setOnQueryTextListener(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement ToolbarInteraction, the cast failure is only logged
            // and the field stays unassigned.
            toolbarInteraction = context as ToolbarInteraction
        } catch (e: ClassCastException) {
            Timber.tag("AppDebug")
                .e("HomeViewPagerFragment: onAttach: $context must implement ToolbarInteraction")
        }
    }

}
