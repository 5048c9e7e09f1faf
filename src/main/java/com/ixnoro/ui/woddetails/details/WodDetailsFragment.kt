/*
 * Shows one wod's details in a fragment that shares its view model with the host activity.
 * onViewCreated binds the view, cancels pending view-model work, shows the activity toolbar, sets
 * up a scores pager with tab icons, wires the add-score button and starts observing. The first
 * selectedWod delivered after each pause builds the screen in setScreenUiByWod. That is either a
 * description with a collapsible list of exercise bullets or, for the RM score type, a horizontal
 * rep-number picker. Expansion state lives in viewModel.isExpandView and the picker's scroll state
 * is stored in the view model in onPause, so both survive the view being rebuilt.
 */
package com.ixnoro.ui.woddetails.details

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixnoro.R
import com.ixnoro.adapters.RmNumPickerAdapter
import com.ixnoro.adapters.WodScoresPagerAdapter
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.databinding.FragmentWodDetailsBinding
import com.ixnoro.models.Wod
import com.ixnoro.ui.editwod.EditWodActivity
import com.ixnoro.ui.woddetails.BaseWodDetailsFragment
import com.ixnoro.ui.woddetails.WodDetailsActivity
import com.ixnoro.ui.woddetails.WodDetailsViewModel
import com.ixnoro.util.ConvertUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names BaseWodDetailsFragment while the class extends Hilt_WodDetailsFragment;
 * Hilt injects through that superclass, which in turn extends the named base class. The layout id
 * passed up is what the fragment inflates.
 */
@AndroidEntryPoint(BaseWodDetailsFragment::class)
class WodDetailsFragment : Hilt_WodDetailsFragment(R.layout.fragment_wod_details){
    private var _binding: FragmentWodDetailsBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is only
     * non-null between them.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the host activity's instance, so the selected wod, expansion flag
     * and RM number outlive this fragment's view.
     */
    val viewModel: WodDetailsViewModel by activityViewModels()

    /**
     * Stops the screen from being rebuilt on every selectedWod delivery; onPause clears it so the
     * next delivery builds the UI again.
     */
    private var alreadySetUI = false

    /**
     * Filled by setArrExercises with one inflated bullet per non-empty exercise; only the first is
     * attached at once, the rest are attached by showArrExercises.
     */
    private val listViewExercises = ArrayList<View>()

    /**
     * Null when the wod has no exercises or uses the RM score type; shouldDetailsExpand and
     * setArrExercises both read it after setScreenUiByWod assigns it.
     */
    private var arrExercises: List<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentWodDetailsBinding.bind(view)
        cancelActiveJobs()
        uiCommunicationListener.hideSoftKeyboard()
        (activity as WodDetailsActivity).findViewById<Toolbar>(R.id.toolbarWodDetails)?.visibility = View.VISIBLE
        this.setHasOptionsMenu(true)
        initTabsViewPager()
        setClickListeners()
        subscribeObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.wod_details_app_bar_menu, menu)
    }

    //Toolbar options
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Items are only switched to visible here, never hidden, so any other visibility comes
        // from the menu resource.
        if(viewModel.wodCategory == Constants.WOD_CAT_HEROES) {
            menu.findItem(R.id.action_info_popup)?.isVisible = true
        }
        if(viewModel.isUserCanEditWod()){
            menu.findItem(R.id.action_edit_wod)?.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_edit_wod -> {
                // With no wod loaded yet the tap is still consumed but nothing opens.
                viewModel.selectedWod.value?.let { selectedWod -> navEditWodActivity(selectedWod)}
                return true
            }
            R.id.action_info_popup -> showHeroInfoPopup()
            R.id.action_filter_scores -> {
                showFilterOptions(viewModel)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //hero info popup
    private fun showHeroInfoPopup(){
        activity?.let {
            // noAutoDismiss keeps the dialog open until the close button calls dismiss; the
            // lookups below work only after customView has set the popup layout.
            MaterialDialog(it).noAutoDismiss().apply {
            customView(R.layout.popup_heroes_info, noVerticalPadding = true)
            cornerRadius(15f)
            findViewById<AppCompatImageView>(R.id.button_close_hero_popup).setOnClickListener { dismiss() }
            viewModel.selectedWod.value?.let { selectedWod ->
                val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.hero_info_toolbar_layout)
                toolbarLayout?.title = selectedWod.wodName
                val textViewBody = findViewById<TextView>(R.id.text_hero_info_popup_body)
                textViewBody?.text = selectedWod.notes
            }
        }.show()
        }
    }

    private fun initTabsViewPager(){
        val pager = requireView().findViewById<ViewPager2>(R.id.view_pager2_scores_list)
        pager?.let{
            val pagerAdapter = WodScoresPagerAdapter(this@WodDetailsFragment)
            pager.adapter = pagerAdapter
        // Set the icon for each tab
            val tabLayout = requireView().findViewById<TabLayout>(R.id.tabs_scores_list)
            // autoRefresh false means the tabs are built once on attach and not rebuilt when the
            // adapter's data changes; each tab's icon comes from its position.
            TabLayoutMediator(tabLayout, pager, false) { tab, position ->
                tab.setIcon(getTabIcon(position))
            }.attach()
        }
    }

    private fun subscribeObservers(){
        viewModel.selectedWod.observe(viewLifecycleOwner) { selectedWod ->
            selectedWod?.let {
                // Example: a second selectedWod value arriving while alreadySetUI is true is
                // ignored, keeping bullets and listeners from being added twice.
                if(!alreadySetUI){
                    setScreenUiByWod(selectedWod)
                    alreadySetUI = true
                }
            }
        }
        viewModel.isExpandView.observe(viewLifecycleOwner) { isExpanded ->
            isExpanded?.let {
                if(isExpanded){
                    showArrExercises()
                }else{
                    hideArrExercises()
                }
            }
        }

    }

    private fun setScreenUiByWod(selectedWod: Wod) {
        //Set toolbar title
        (activity as WodDetailsActivity).findViewById<TextView>(R.id.textToolbarTitleWodName)?.text = selectedWod.wodName

        requireView().findViewById<LinearLayout>(R.id.layout_root_wod_details_fragment).background = getDetailsLayoutBackground(selectedWod.wodCategory)

        //set tabs
        val tabs = requireView().findViewById<TabLayout>(R.id.tabs_scores_list)
        // Icon tint, indicator and background all come from the wod category, so the whole screen
        // follows one category colour scheme.
        tabs.tabIconTint = getColorStateListByCat(selectedWod.wodCategory)
        tabs.setSelectedTabIndicatorColor(getWodPrimaryColorByCat(selectedWod.wodCategory))
        tabs.setTabRippleColorResource(R.color.Gray)

        // Non-RM wods show the description container, and RM wods show the rep-number container
        // instead; only one of the two is made visible.
        if(selectedWod.wodScoreType != Constants.WOD_SCORE_TYPE_RM){
            //top container
            requireView().findViewById<View>(R.id.layout_container_top_wod_details).visibility = View.VISIBLE
            //set logo image that shows a picture of the wod cat.
            requireView().findViewById<ImageView>(R.id.image_circles_wod_cat_color).setImageResource(getImageCirclesWodCat(selectedWod.wodCategory))
            //set score type icon.
            requireView().findViewById<ImageView>(R.id.image_wod_score_type_icon).setImageResource(getImageWodScoreTypeIcon(selectedWod.wodScoreType))
            //set description - wod_desc_intro
            selectedWod.wodDescIntro?.let { wodDescIntro ->
                //set wodDescIntro
                requireView().findViewById<TextView>(R.id.text_wod_desc_intro).text = wodDescIntro
            }
            //set all exercises.
            arrExercises = selectedWod.arrExercises?.let { ConvertUtils.convertStrExercisesToArrList(it) }
            //set a list of bullets.
            arrExercises?.let { setArrExercises(selectedWod) }
            //set notes, except for category 1, whose notes are shown in the info popup.
            selectedWod.notes?.let { notes ->
                if(selectedWod.wodCategory != Constants.WOD_CAT_HEROES){
                    requireView().findViewById<TextView>(R.id.text_notes).text = notes
                }
            }
            //set an arrow btn to expand detail (in case of more than 2 lines or notes).
            if(shouldDetailsExpand(selectedWod)){
                showButtonArrowExpand()
                // This is called only when expansion applies; otherwise there is nothing to
                // collapse, and every bullet is shown.
                viewModel.initIsExpanded()
            }else{
                showArrExercises()
            }
        }else{
            //top layout
            requireView().findViewById<View>(R.id.layout_container_top_rm_numbers).visibility = View.VISIBLE
            // The RM branch never fills arrExercises or listViewExercises, so expand and collapse
            // calls have no bullets to act on.
            setRecyclerView()
        }

        //set color to the add score btn
        val btn =  requireView().findViewById<AppCompatButton>(R.id.button_add_new_score)
        btn.background = getFabBackgroundDrawable(selectedWod.wodCategory)
    }

    private fun setRecyclerView(){
        // The labels are strings, but the click callback receives an Int, which is what setRmNum
        // stores.
        val listRmNum = listOf("1", "2", "3", "4", "5", "6", "8", "10")
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_rm_num_picker)
        recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        val adapter = RmNumPickerAdapter()
        // The view model's current RM number is passed in so the matching item starts selected.
        adapter.submitList(listRmNum, viewModel.getSelectedRmNum())
        restoreListPosition()
        adapter.setOnItemClick { item: Int ->
            viewModel.setRmNum(item)
            // The view model is updated first and the adapter then redraws the selection, keeping
            // both in step.
            adapter.selectRmAndUpdate(item)
        }
        recyclerView.adapter = adapter
    }

    private fun restoreListPosition(){
        // Reads the state that saveLayoutManagerState handed to the view model in onPause; with
        // none saved, the list starts at its first item.
        viewModel.viewState.value?.wodDetailsFields?.rvLayoutState?.let{ parcelable ->
            val rv = requireView().findViewById<RecyclerView>(R.id.rv_rm_num_picker)
            rv?.layoutManager?.onRestoreInstanceState(parcelable)
        }
    }

    private fun shouldDetailsExpand(selectedWod: Wod): Boolean {
        // lines splits on line breaks, so "a\nb" counts 2 and an empty intro still counts 1.
        val wodDescIntroBulletsNum = selectedWod.wodDescIntro?.lines()?.size ?: 0
        val exercisesNum = arrExercises?.size ?: 0
        // Any non-blank notes force the expandable layout even when there are two or fewer lines.
        return wodDescIntroBulletsNum + exercisesNum > 2 || !selectedWod.notes.isNullOrBlank()
    }

    private fun showButtonArrowExpand(){
        val image = requireView().findViewById<ImageView>(R.id.image_arrow_expand_description)
        image.visibility = View.VISIBLE
        // Both the arrow and the whole description row toggle the same view-model flag; the
        // observer on isExpandView then shows or hides the bullets.
        image.setOnClickListener{ viewModel.toggleIsExpanded()}
        //if arrow btn is visible, make the whole layout of the "description cell" clickable.
        requireView().findViewById<LinearLayout>(R.id.linear_view_description).setOnClickListener{ viewModel.toggleIsExpanded()}
    }

    private fun showArrExercises(){
        requireView().findViewById<ImageView>(R.id.image_arrow_expand_description).setImageResource(R.drawable.ic_arrow_up_white)
        val layout = requireView().findViewById<LinearLayout>(R.id.linear_layout_bullets_container)
        // A view can have only one parent, so bullets already in the container are only made
        // visible, never added again.
        for (v in listViewExercises){
            if(layout.indexOfChild(v)<0){
                layout.addView(v)
            }
            v.visibility = View.VISIBLE
        }
        // The notes section is revealed only if text_notes has text; for the heroes category it is
        // never set here, so it stays hidden.
        if(!requireView().findViewById<TextView>(R.id.text_notes)?.text?.toString().isNullOrBlank()){
            requireView().findViewById<RelativeLayout>(R.id.layout_notes_section).visibility = View.VISIBLE
        }
    }

    private fun hideArrExercises(){
        //arrow down icon
        requireView().findViewById<ImageView>(R.id.image_arrow_expand_description).setImageResource(R.drawable.ic_arrow_down_white)
        //bullets
        val layout = requireView().findViewById<LinearLayout>(R.id.linear_layout_bullets_container)
        for((i,v) in listViewExercises.withIndex()){
            // The first bullet stays visible, so the collapsed view still previews one exercise.
            if(i == 0) continue
            v.visibility = View.GONE
        }
        // Notes are hidden on collapse regardless of content.
        requireView().findViewById<RelativeLayout>(R.id.layout_notes_section).visibility = View.GONE
    }

    private fun setArrExercises(selectedWod: Wod){
        val numOfExercises = arrExercises?.size ?: 0
        val bulletColorResId =  getColorThemeResIdByCat(selectedWod.wodCategory)
        //Add bullet - for each exercise
        requireView().findViewById<LinearLayout>(R.id.linear_layout_bullets_container).removeAllViews()
        listViewExercises.clear()
        arrExercises?.let{ list ->
            for ((i, exercise) in list.withIndex()) {
                // Empty entries get no bullet but still advance the index i used below.
                if(exercise.isEmpty()) continue
                val inflatedView = layoutInflater.inflate(R.layout.layout_bullet_exercise, requireView().findViewById<LinearLayout>(R.id.linear_layout_bullets_container), false)
                inflatedView.findViewById<TextView>(R.id.text_exercise).text = exercise
                inflatedView.findViewById<ImageView>(R.id.image_bullet_exercise).setColorFilter(ContextCompat.getColor(this.requireContext(),bulletColorResId), PorterDuff.Mode.SRC_IN)
                val lineDivider = inflatedView.findViewById<ImageView>(R.id.image_bullet_divider)
                lineDivider.setColorFilter(ContextCompat.getColor(this.requireContext(),bulletColorResId), PorterDuff.Mode.SRC_IN)
                // Only the entry at the last index has its divider line hidden, so no line trails
                // the final bullet.
                if(i == arrExercises!!.size-1){
                    lineDivider.visibility = View.GONE
                }
                listViewExercises.add(inflatedView)
                // Example: with one exercise the bullet is not clickable, as there is nothing to
                // expand; the count includes empty entries.
                if(numOfExercises > 1){
                    inflatedView.setOnClickListener{ viewModel.toggleIsExpanded()}
                }
                // Only the first kept bullet is attached here; the others wait in
                // listViewExercises until showArrExercises adds them.
                if(listViewExercises.size == 1){
                    requireView().findViewById<LinearLayout>(R.id.linear_layout_bullets_container).addView(inflatedView)
                }
            }
        }
    }

    private fun setClickListeners(){
        val btn =  requireView().findViewById<AppCompatButton>(R.id.button_add_new_score)
        btn.setOnClickListener {
            // The view model's edit-score state is reset before navigating, so the score screen
            // does not start from it as it was left.
            viewModel.resetEditScoreViewState()
            findNavController().navigate(R.id.action_wodDetailsHostFragment_to_editScoreFragment)
        }
    }

    private fun navEditWodActivity(selectedWod: Wod){
        activity?.let{ activity ->
            val intent = Intent(activity, EditWodActivity::class.java)
            // EditWodActivity reads these keys; request code RC_EDIT_WOD delivers the result to the
            // activity, not this fragment.
            intent.putExtra(StringKeys.INTENT_SELECTED_WOD_ID,selectedWod.local_db_wod_pk)
            // The score type travels with the wod id as a second extra.
            intent.putExtra(StringKeys.INTENT_SELECTED_WOD_SCORE_TYPE,selectedWod.wodScoreType)
            activity.startActivityForResult(intent, Constants.RC_EDIT_WOD)
        }
    }

    /**
     * The base class declares this hook; onViewCreated calls it before anything else.
     */
    override fun cancelActiveJobs(){
        viewModel.cancelActiveJobsAndPendingData()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the next selectedWod delivery rebuild the screen after the
        // fragment returns.
        alreadySetUI = false
        saveLayoutManagerState()
    }

    private fun saveLayoutManagerState(){
        // Each call on the chain is null-safe, so nothing is stored if the list or its layout
        // manager is missing.
        requireView().findViewById<RecyclerView>(R.id.rv_rm_num_picker)?.layoutManager?.onSaveInstanceState()?.let{ parcelable ->
            viewModel.setLayoutManagerState(parcelable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //Detach the toolbar from the activity
        (activity as AppCompatActivity).setSupportActionBar(null)
        // The adapters are detached so they no longer hold onto views from this view hierarchy.
        requireView().findViewById<ViewPager2>(R.id.view_pager2_scores_list)?.adapter = null
        requireView().findViewById<RecyclerView>(R.id.rv_rm_num_picker)?.adapter = null
        requireView().findViewById<LinearLayout>(R.id.linear_layout_bullets_container)?.removeAllViewsInLayout()
        // Nulling the binding after cleanup makes any later binding access fail fast instead of
        // touching dead views.
        _binding = null
    }
}
