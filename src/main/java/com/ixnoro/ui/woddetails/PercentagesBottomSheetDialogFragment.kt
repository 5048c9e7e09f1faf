/*
 * Shows a bottom sheet with a percentage table for one score. Once the activity is created, it
 * reads "scoreVal" from the arguments and builds a PercentageTableAdapter from that score and the
 * weight unit. The adapter's rows come from the activity-scoped WodDetailsViewModel. The list
 * snaps to items and scrolls a little past its middle. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ixnoro.ui.woddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnoro.R
import com.ixnoro.adapters.PercentageTableAdapter
import com.ixnoro.databinding.LayoutPercentageTableBottomSheetBinding
import timber.log.Timber

class PercentagesBottomSheetDialogFragment: BottomSheetDialogFragment(){

    private var _binding: LayoutPercentageTableBottomSheetBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the same WodDetailsViewModel instance the host activity holds, so
     * the weight unit and percentages are whatever the activity already set.
     */
    private val viewModel: WodDetailsViewModel by activityViewModels()


    //OVERRIDE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutPercentageTableBottomSheetBinding.inflate(inflater)
        container?.setBackgroundColor(resources.getColor(R.color.Transparent))
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);

        // If no arguments bundle is set, the list is never initialised and the sheet stays empty.
        // A bundle without the key yields 0.0.
        arguments?.let{
            val scoreVal = it.getDouble("scoreVal")
            Timber.tag("AppDebug").e("PercentagesBottomSheetDialogFragment: onActivityCreated: scoreVal = $scoreVal")
            initRecyclerView(scoreVal)
        }
    }


    //VIEW
    private fun initRecyclerView(score: Double) {
        with(binding.recyclerView){
            this.layoutManager = LinearLayoutManager(context)
            adapter = PercentageTableAdapter(score, viewModel.getWeightUnit()).apply {
                //getting percentages from shared ViewModel
                submitList(viewModel.getPercentagesList())
            }
            LinearSnapHelper().attachToRecyclerView(this)//Snap items while scrolling
            adapter?.apply {
                // For example, with 20 rows this targets position 10 + 3 = 13, three rows past the
                // middle.
                val scrollTo = (itemCount / 2) + 3
                this@with.smoothScrollToPosition(scrollTo)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the destroyed view. After this, the binding getter throws
        // until onCreateView runs again.
        _binding = null
    }
}
