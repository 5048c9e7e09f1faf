/*
 * Shows a ranked list of Score rows in a RecyclerView. Lists given to submitList go to an
 * AsyncListDiffer, which diffs them against the current list and reports each change through
 * ScoreRecyclerChangeCallback. That callback notifies the adapter and, after inserts and moves,
 * schedules a full refresh so every row's rank number is redrawn. Binding reads
 * differ.currentList, and each view holder fills in a 1-based rank, the formatted score, the date
 * and click handlers.
 */
package com.ixnoro.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.models.Score
import com.ixnoro.util.ConvertUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScoreListAdapter(
		private val scoreType: Int,
		private val repsInRound: Int?,
		private val weightUnit: String
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Both callbacks are copied into each view holder when it is created, so they should be
	 * assigned before the list is first shown.
	 */
	var onItemClick: ((Score) -> Unit)? = null
	var percentTableClicked: ((Double) -> Unit)? = null

	inner class ScoreRecyclerChangeCallback(val adapter: ScoreListAdapter): ListUpdateCallback {
		override fun onInserted(position: Int, count: Int) {
			// The whole inserted range is notified; the delayed full refresh then rebinds every row,
			// since the ranks below it moved.
			adapter.notifyItemRangeInserted(position, count)
			postDelayDataChange()
		}

		/**
		 * A full refresh here renumbers the ranks of every row that moved up after the removal.
		 */
		override fun onRemoved(position: Int, count: Int) {
			adapter.notifyDataSetChanged()
		}

		override fun onMoved(fromPosition: Int, toPosition: Int) {
			adapter.notifyItemMoved(fromPosition, toPosition)
			postDelayDataChange()
		}

		/**
		 * The payload is forwarded, but only the full bind is overridden, so changed rows are
		 * rebound in full.
		 */
		override fun onChanged(position: Int, count: Int, payload: Any?) {
			adapter.notifyItemRangeChanged(position, count, payload)
		}

		// Refreshes the whole list shortly after an insert or move
		private fun postDelayDataChange() {
			// Each call launches its own coroutine on the main thread. After 400 ms it rebinds
			// every row, so ranks reflect the new positions once the insert or move has been
			// shown.
			CoroutineScope(Dispatchers.Main).launch {
				delay(400)
				adapter.notifyDataSetChanged()
			}
		}
	}

	private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<Score>() {
		// Rows count as the same item when their database keys match. Their content is compared
		// with Score's equals.
		override fun areItemsTheSame(oldItem: Score, newItem: Score) = oldItem.db_score_pk == newItem.db_score_pk
		override fun areContentsTheSame(oldItem: Score, newItem: Score) = (oldItem == newItem)
	}

	private val differ = AsyncListDiffer(ScoreRecyclerChangeCallback(this), AsyncDifferConfig.Builder(DIFF_CALLBACK).build())

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_score_list_item, parent,false)
		return ScoreItemViewHolder(v, scoreType, repsInRound, onItemClick, percentTableClicked, weightUnit, scoreType == Constants.WOD_SCORE_TYPE_RM)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ScoreItemViewHolder) {
			// The differ's currentList is the list the notifications describe, so positions always
			// match it.
			holder.bind(differ.currentList[position])
		}
	}

	override fun getItemCount(): Int {
		return differ.currentList.size
	}

	fun submitList(list: List<Score>) {
		differ.submitList(list)
	}

	class ScoreItemViewHolder(
			itemView: View,
			private val scoreType: Int,
			private val repsInRound: Int?,
			private val onItemClick: ((Score) -> Unit)? = null,
			private val percentTableClicked: ((Double) -> Unit)? = null,
			private val weightUnit: String,
			private val showPercentages: Boolean
	): RecyclerView.ViewHolder(itemView) {

		fun bind(score: Score): View {
			itemView.setOnClickListener {
				onItemClick?.invoke(score)
			}

			itemView.findViewById<ImageButton>(R.id.image_percent_calc).setOnClickListener {
				// The button does nothing when the score value is null.
				score.score?.let {
					percentTableClicked?.invoke(it)
				}
			}
			itemView.findViewById<TextView>(R.id.text_score_rank_num).apply {
				// The rank comes from the position, so position 0 shows "1.".
				text = "${absoluteAdapterPosition+1}."
			}
			itemView.findViewById<TextView>(R.id.text_score_value).apply {
				text = ConvertUtils.convertScoreDoubleToStrByType(score.score, repsInRound, scoreType, weightUnit)
			}
			itemView.findViewById<TextView>(R.id.text_score_date).apply {
				text = ConvertUtils.convertLongToStringDate(itemView.context, score.date)
			}
			// This flag has the same value for every holder in one adapter, since it is fixed when
			// the adapter is built.
			if (showPercentages)
				itemView.findViewById<ImageButton>(R.id.image_percent_calc).visibility = View.VISIBLE

			return itemView
		}
	}
}
