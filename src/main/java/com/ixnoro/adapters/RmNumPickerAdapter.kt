/*
 * Lists RM numbers given as strings and marks the one equal to the selected number with a
 * different circle image. Taps report the number through a listener the caller sets. Both
 * submitList and selectRmAndUpdate redraw every row, since the marked row can be anywhere in the
 * list.
 */
package com.ixnoro.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnoro.constants.Constants
import com.ixnoro.databinding.AdapterRmPickerRecycleViewBinding

/**
 * The row of RM numbers (1RM, 2RM, ...) on an RM workout's page; the selected one is marked.
 */
class RmNumPickerAdapter : RecyclerView.Adapter<RmNumPickerAdapter.RmNumViewHolder>() {

    private var items: List<String> = listOf()
    private var selectedRm = 0
    private var onItemClick: ((Int) -> Unit)? = null

    /**
     * Replaces the items and the selection together. The given list is kept as is, not copied.
     */
    fun submitList(list: List<String>, selectedRm: Int) {
        items = list
        this.selectedRm = selectedRm
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun selectRmAndUpdate(rm: Int) {
        selectedRm = rm
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RmNumViewHolder(
        AdapterRmPickerRecycleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: RmNumViewHolder, position: Int) {
        // Every item must parse as an Int, or toInt throws NumberFormatException during binding.
        // The parsed number is what gets compared with the selection and passed to the click
        // listener.
        val rm = items[position].toInt()
        with(holder.binding) {
            textRmPickerNumber.text = items[position]
            imageBgCircleRmPickerItem.setImageResource(
                if (rm == selectedRm) Constants.MARKED_CIRCLES else Constants.NOT_MARKED_CIRCLES
            )
            // The listener only reports the tap; the mark moves only when the caller calls
            // selectRmAndUpdate. With no listener set, taps do nothing.
            root.setOnClickListener { onItemClick?.invoke(rm) }
        }
    }

    override fun getItemCount() = items.size

    class RmNumViewHolder(val binding: AdapterRmPickerRecycleViewBinding) : RecyclerView.ViewHolder(binding.root)
}
