/*
 * Shows the workout's saved scores in a list backed by the view model shared across the activity.
 * Taps on a score open the edit screen, and taps on its percent icon open a percentage table or a
 * premium dialog. onViewCreated builds the adapter before it starts observing listScores, so every
 * emitted list reaches an adapter that already exists. A null or empty list switches on the
 * no-data placeholder. The adapter reference is held only from view creation until onDestroyView.
 */
package com.ixnoro.ui.woddetails.details

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnoro.R
import com.ixnoro.adapters.ScoreListAdapter
import com.ixnoro.databinding.FragmentScoresListBinding
import com.ixnoro.models.Score
import com.ixnoro.ui.showNeedPremiumDialog
import com.ixnoro.ui.woddetails.BaseWodDetailsFragment
import com.ixnoro.ui.woddetails.PercentagesBottomSheetDialogFragment
import com.ixnoro.ui.woddetails.WodDetailsActivity
import com.ixnoro.ui.woddetails.WodDetailsViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseWodDetailsFragment::class)
class ScoresListFragment : Hilt_ScoresListFragment(R.layout.fragment_scores_list) {
    private val binding by viewBinding(FragmentScoresListBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity get this instance and state
     * set here outlives this fragment's view.
     */
    private val viewModel: WodDetailsViewModel by activityViewModels()

    /**
     * Nullable so it can be released in onDestroyView; the observer submits lists through it.
     */
    private var recyclerAdapter: ScoreListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Score type, reps-in-round and weight unit are read once here, so later changes reach the
        // adapter only when the view is recreated.
        initRecyclerView(viewModel.wodScoreType)
        subscribeObservers()
    }

    private fun initRecyclerView(scoreType: Int) {
        binding.rvScoresList.apply {
            layoutManager = LinearLayoutManager(this@ScoresListFragment.context)
            adapter = ScoreListAdapter(
                scoreType,
                viewModel.getRepsInRound(),
                viewModel.getWeightUnit()
            )
                .apply {
                    // Edit state is reset before it is filled with the tapped score's values, and
                    // only then does navigation happen.
                    onItemClick = { score: Score ->
                        viewModel.resetEditScoreViewState()
                        viewModel.setEditScoreFields(
                            score,
                            score.score,
                            score.date,
                            score.notes,
                            score.scale
                        )
                        findNavController().navigate(R.id.action_wodDetailsHostFragment_to_editScoreFragment)
                    }
                    // Receives the tapped score's value as a Double.
                    percentTableClicked = {
                        handlePercentIconClick(it)
                        viewModel.sendLogEventPercentTablePressed()
                    }
                }
                .also { recyclerAdapter = it }
        }
    }

    /**
     * Shows the RM percentage table if the user has access to it,
     * otherwise shows the premium dialog
     */
    private fun handlePercentIconClick(scoreVal: Double) {
        // Runs on the fragment's lifecycle scope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            if (viewModel.hasAccessToPercentTable()) {
                showBottomSheetPercentTable(scoreVal)
                // The counter grows only when the table is actually shown.
                viewModel.incrementRmPercentageCounter()
            } else {
                showPremiumDialog()
                viewModel.sendLogEventPercentTableShown()
            }
        }
    }

    private fun showPremiumDialog() {
        val message = getString(R.string.cant_watch_rm_percentages_without_premium)
        showNeedPremiumDialog(this, message, WodDetailsActivity.TAG_DIALOG_NEED_PREMIUM)
    }

    /** Shows bottom sheet Dialog with a RM percentage table */
    private fun showBottomSheetPercentTable(scoreVal: Double) {
        val bottomSheetDialog = PercentagesBottomSheetDialogFragment()
        // The bottom sheet has to read its value under this same key.
        val bundle = bundleOf("scoreVal" to scoreVal)
        bottomSheetDialog.arguments = bundle
        // The child fragment manager makes this fragment the owner of the sheet.
        bottomSheetDialog.show(childFragmentManager, WodDetailsActivity.TAG_BOTTOM_SHEET_PERCENT_TABLE)
    }

    private fun subscribeObservers() {
        viewModel.listScores.observe(viewLifecycleOwner) { listScores ->
            Timber.tag(TAG).d("ScoresListFragment: subscribeObservers: submitList size ${listScores?.size}")
            // An empty list shows the placeholder and is still submitted, which clears the rows. A
            // null list shows the placeholder but submits nothing, so the rows already in the
            // adapter stay.
            shouldShowEmptyList(listScores.isNullOrEmpty())
            listScores?.let { recyclerAdapter?.submitList(it) }
        }
    }

    private fun shouldShowEmptyList(show: Boolean) {
        if (show) {
            requireView().findViewById<ImageView>(R.id.image_no_data).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_no_data).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_no_data).text =
                getString(R.string.no_scores_entered_record_yet)
        } else {
            // INVISIBLE hides the views but keeps their layout space.
            requireView().findViewById<ImageView>(R.id.image_no_data).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.text_no_data).visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no adapter reference outlives the view.
        recyclerAdapter = null
        super.onDestroyView()
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobsAndPendingData()
    }
}
