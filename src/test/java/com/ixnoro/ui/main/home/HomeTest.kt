/*
 * Signs in a confirmed user and checks the home screen's workout lists. It counts the seeded
 * workouts on three category pages and filters the Girls list through the toolbar search. It also
 * opens the details and editor activities, and stars or unstars a workout. Lists are read through
 * their attached child views, so the tests wait with idleUntil until the adapters and the layout
 * have caught up. Database state is read through Details.rows as "column=value" strings.
 */
package com.ixnoro.ui.main.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.ui.editwod.EditWodActivity
import com.ixnoro.ui.main.MainActivity
import com.ixnoro.ui.woddetails.Details
import com.ixnoro.ui.woddetails.WodDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first start seeds the built-in workouts; the home screen lists them by category,
 * searches them by name and opens a workout or the editor.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * A new backend for each test instance, stopped in stop().
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    /**
     * Only the rows the RecyclerView currently has attached are read, not every adapter item, so
     * the names match what is laid out on screen.
     */
    private fun cardNames(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.wod_name)!!.text.toString() }

    @Test
    fun firstStartSeedsTheWorkouts() {
        TestApp.confirmedUser(server, "ann@example.com")
        val main = TestApp.login("ann@example.com").get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager2_wod_cat)!!
        // Each triple is a pager page, the id of its list and the expected number of seeded
        // workouts: 8 Girls, 6 Heroes and 23 RM. Page 2 is not checked.
        for ((page, list, count) in listOf(Triple(0, R.id.rv_girls_wod, 8), Triple(1, R.id.rv_heroes_wod, 6), Triple(3, R.id.rv_rm_wod, 23))) {
            pager.currentItem = page
            // Each page's list is created only after the pager switches to it, hence the null-safe
            // calls.
            idleUntil { main.findViewById<RecyclerView>(list)?.adapter?.itemCount == count }
        }
    }

    @Test
    fun homeListsSearchesAndOpens() {
        TestApp.confirmedUser(server, "ann@example.com")
        val main: MainActivity = TestApp.login("ann@example.com").get()
        val girls = { main.findViewById<RecyclerView>(R.id.rv_girls_wod) }
        // The list may not exist yet, so a missing adapter counts as 0 items.
        idleUntil { (girls()?.adapter?.itemCount ?: 0) == 8 }
        assertTrue(cardNames(girls()!!).contains("Fran"))

        // Passing false filters as the text is typed, without submitting; "fra" leaves only
        // "Fran".
        main.toolbarSearchView().setQuery("fra", false)
        idleUntil { cardNames(girls()!!) == listOf("Fran") }

        girls()!!.getChildAt(0).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(WodDetailsActivity::class.java.name, details.component?.className)
        // The details intent carries the category of the Girls tab as 0.
        assertEquals(0, details.getIntExtra("selectedWodCat", -1))

        // The add button for own workouts is shown on page 2, so the test moves there before
        // clicking it.
        main.findViewById<ViewPager2>(R.id.view_pager2_wod_cat)!!.currentItem = 2
        idleUntil { main.findViewById<View>(R.id.fab_extended_add_my_wod)!!.isShown }
        main.findViewById<View>(R.id.fab_extended_add_my_wod)!!.performClick()
        assertEquals(EditWodActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun starredWorkoutShowsInFavoritesUntilUnstarred() {
        TestApp.confirmedUser(server, "ann@example.com")
        val main: MainActivity = TestApp.login("ann@example.com").get()
        val girls = { main.findViewById<RecyclerView>(R.id.rv_girls_wod)!! }
        idleUntil { girls().adapter?.itemCount == 8 }
        // The card's index among the attached rows is taken from its name, and its star is tapped.
        girls().getChildAt(cardNames(girls()).indexOf("Fran")).findViewById<View>(R.id.image_star_is_fav)!!.performClick()
        val fran = { Details.rows("SELECT isFavorite, syncServerFlag FROM wods_table WHERE wodName = ?", "Fran").single() }
        // Starring sets isFavorite and marks the row for the server sync with syncServerFlag=1.
        idleUntil { fran() == "isFavorite=1, syncServerFlag=1" }

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.bottom_menu_item_favorites
        val favorites = { main.findViewById<RecyclerView>(R.id.rv_favorites) }
        idleUntil { favorites()?.let { cardNames(it) } == listOf("Fran") }
        // With one favorite, the empty-state layout is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_no_favorite_data)!!.visibility)

        // Unstarring from the favorites list clears isFavorite but keeps syncServerFlag at 1, so
        // the change is still sent to the server.
        favorites()!!.getChildAt(0).findViewById<View>(R.id.image_star_is_fav)!!.performClick()
        idleUntil { main.findViewById<View>(R.id.layout_no_favorite_data)!!.isShown }
        assertEquals(main.getString(R.string.no_favorite_data_yet), main.findViewById<TextView>(R.id.text_no_data)!!.text.toString())
        assertEquals("isFavorite=0, syncServerFlag=1", fran())
    }

    /**
     * The search field is the action view of the toolbar's search menu item.
     */
    private fun MainActivity.toolbarSearchView(): SearchView =
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_main_activity)!!.menu.findItem(R.id.action_search).actionView as SearchView
}
