/*
 * Renders a list of integer percentages as rows, each paired with the fixed score scaled by that
 * percentage and formatted as an RM weight. The list comes in through ListAdapter's submitList,
 * and DiffUtil compares the percentages themselves.
 */
package com.ixnoro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnoro.constants.Constants
import com.ixnoro.databinding.LayoutRmPercentageListItemBinding
import com.ixnoro.util.ConvertUtils

/**
 * The RM percentage table: each row is a percentage and that share of the score, in weightUnit.
 */
class PercentageTableAdapter(
    private val scoreVal: Double,
    private val weightUnit: String
) : ListAdapter<Int, PercentageTableAdapter.PercentageViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PercentageViewHolder(
        LayoutRmPercentageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: PercentageViewHolder, position: Int) {
        val percent = getItem(position)
        holder.binding.textPercentageKey.text = "$percent%"
        // Double times Int keeps the fraction. For example, scoreVal 102.5 with percent 80 gives
        // 102.5 * 80 / 100 = 82.0, which ConvertUtils then formats with the RM score type and
        // weightUnit. No time value is passed.
        holder.binding.textPercentageResult.text = ConvertUtils.convertScoreDoubleToStrByType(
            scoreVal * percent / 100, null, Constants.WOD_SCORE_TYPE_RM, weightUnit
        )
    }

    class PercentageViewHolder(val binding: LayoutRmPercentageListItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Items are plain Ints, so identity and content are the same equality check. Two equal
         * percentages in one list are indistinguishable to DiffUtil.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        }
    }
}
