/*
 * Shows a list of WodMinimal cards in a RecyclerView. An AsyncListDiffer holds the list contents,
 * compares each submitted list in the background and reports changes through
 * WodRecyclerChangeCallback. Callers pass new lists to submitList. onCreateViewHolder inflates a
 * card and hands the click callbacks, the weight unit and the color list to a WodItemViewHolder,
 * and onBindViewHolder binds the differ's current item at that position. Holders read the click
 * callbacks only when they are created, so the callbacks should be assigned before the first list
 * is submitted.
 */
package com.ixnoro.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.constants.StringKeys
import com.ixnoro.models.WodMinimal
import com.ixnoro.util.ConvertUtils
import com.ixnoro.util.WodCardColorWheel

class WodListAdapter(
    private val weightUnit: String,
    private val listColors: List<GradientDrawable>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders copy this and the next two callbacks in onCreateViewHolder, so a value assigned
     * after holders exist reaches only holders created later; a null callback means that click
     * does nothing.
     */
    var onItemClick: ((WodMinimal) -> Unit)? = null
    var onLongItemClick: ((WodMinimal) -> Unit)? = null
    var onFavoriteClick: ((WodMinimal) -> Unit)? = null

    // Must be initialized before the differ, which uses it
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WodMinimal>() {
        override fun areItemsTheSame(oldItem: WodMinimal, newItem: WodMinimal): Boolean {
            // Two items count as the same WOD when their local database keys match, even if other
            // fields differ, so an edited WOD is reported as a change rather than a removal plus
            // an insertion.
            return oldItem.local_db_wod_pk == newItem.local_db_wod_pk
        }

        override fun areContentsTheSame(oldItem: WodMinimal, newItem: WodMinimal): Boolean {
            // Uses WodMinimal's equals; a false result makes the differ report the row through
            // onChanged so it is rebound.
            return oldItem == newItem
        }
    }

    /**
     * getItemCount and onBindViewHolder both read this differ's currentList, which is replaced
     * only after a submitted list's diff finishes.
     */
    private val differ = AsyncListDiffer(
        WodRecyclerChangeCallback(this),
        AsyncDifferConfig.Builder(DIFF_CALLBACK).build()
    )

    /**
     * Only in-place changes are forwarded as ranged notifications; inserts, moves and removals
     * each rebind every row.
     */
    inner class WodRecyclerChangeCallback(
        private val adapter: WodListAdapter
    ) : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }
    }

    class WodItemViewHolder(
        itemView: View,
        private val onItemClick: ((WodMinimal) -> Unit)? = null,
        private val onLongItemClick: ((WodMinimal) -> Unit)? = null,
        private val onFavoriteClick: ((WodMinimal) -> Unit)? = null,
        private val weightUnit: String = StringKeys.WEIGHT_UNIT_KG,
        private val listColors: List<GradientDrawable>
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Resets every listener and view on each call, because a recycled holder still carries the
         * previous item's state; returns the best-score TextView, or null when the layout has no
         * such view.
         */
        fun bind(wodMinItem: WodMinimal): TextView? {
            itemView.setOnLongClickListener {
                // Long click is only handled for categories 2 and 3
                if (wodMinItem.wodCategory == Constants.WOD_CAT_MY_WOD || wodMinItem.wodCategory == Constants.WOD_CAT_RM) {
                    onLongItemClick?.invoke(wodMinItem)
                }
                true
            }

            itemView.setOnClickListener {
                onItemClick?.invoke(wodMinItem)
            }

            // The star first flips its own icon to the opposite of the bound item's flag and then
            // reports the click. The bound item is not changed here, so the icon stays flipped
            // until the row is bound again.
            itemView.findViewById<ImageView>(R.id.image_star_is_fav).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.image_star_is_fav)
                    .setImageResource(getIsFavoriteIcon(!wodMinItem.isFavorite))
                onFavoriteClick?.invoke(wodMinItem)
            }

            // Sets the star from the item's own flag, which clears any flip left over from an
            // earlier item in this recycled view.
            itemView.findViewById<ImageView?>(R.id.image_star_is_fav)
                ?.setImageResource(getIsFavoriteIcon(wodMinItem.isFavorite))

            // Without a color list, fall back to the gradient of the WOD category
            if (listColors.isEmpty()) {
                itemView.findViewById<ImageView>(R.id.image_card_background)
                    .setImageResource(getBackgroundImage(wodMinItem.wodCategory))
            } else {
                // Colors cycle by adapter position: with three drawables, position 7 gets
                // listColors[7 % 3], which is the second one.
                itemView.findViewById<ImageView>(R.id.image_card_background)
                    .setImageDrawable(
                        listColors[absoluteAdapterPosition % listColors.size]
                    )
            }

            itemView.findViewById<ImageView>(R.id.image_wod_type)
                .setImageResource(getScoreTypeIcon(wodMinItem.wodScoreType))

            itemView.findViewById<TextView>(R.id.wod_name).apply {
                text = wodMinItem.wodName
            }

            return itemView.findViewById<TextView?>(R.id.text_wod_best_score)?.apply {
                val bestScoreDouble = wodMinItem.bestScore
                // Null and 0.0 both count as no score. INVISIBLE hides the text but keeps its
                // space, so the card layout stays the same from row to row.
                if (bestScoreDouble != null && bestScoreDouble != 0.0) {
                    visibility = View.VISIBLE
                    text = ConvertUtils.convertScoreDoubleToStrByType(
                        bestScoreDouble,
                        wodMinItem.repsInRound,
                        wodMinItem.wodScoreType,
                        weightUnit
                    )
                } else {
                    visibility = View.INVISIBLE
                }
            }
        }

        private fun getBackgroundImage(wodCategory: Int, position: Int): GradientDrawable {
            val wodCardColorWheel = WodCardColorWheel()
            val colors = wodCardColorWheel.getArrGradientsByCat(wodCategory)

            return colors[position % colors.size]
        }

        /**
         * Any category not listed falls back to the girls gradient.
         */
        private fun getBackgroundImage(wodCategory: Int): Int {
            return when (wodCategory) {
                Constants.WOD_CAT_HEROES -> R.drawable.design_gradient_heroes_cards
                Constants.WOD_CAT_GIRLS -> R.drawable.design_gradient_girls_cards
                Constants.WOD_CAT_MY_WOD -> R.drawable.design_gradient_mywod_cards
                Constants.WOD_CAT_RM -> R.drawable.design_gradient_rm_cards
                else -> R.drawable.design_gradient_girls_cards
            }
        }

        fun getIsFavoriteIcon(isFavorite: Boolean): Int {
            return if (isFavorite) R.drawable.ic_star_yellow_24 else R.drawable.ic_star_border_24
        }

        /**
         * Any score type other than the three listed shows the for-time icon.
         */
        private fun getScoreTypeIcon(scoreType: Int): Int {
            return when (scoreType) {
                Constants.WOD_SCORE_TYPE_AMRAP -> R.drawable.ic_wod_type_amrap_circles_not_marked
                Constants.WOD_SCORE_TYPE_FOR_TIME -> R.drawable.ic_wod_type_for_time_circles_not_marked
                Constants.WOD_SCORE_TYPE_RM -> R.drawable.ic_wod_type_rm_circles_not_marked
                else -> R.drawable.ic_wod_type_for_time_circles_not_marked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_wod_list_item, parent, false)

        return WodItemViewHolder(
            view,
            onItemClick,
            onLongItemClick,
            onFavoriteClick,
            weightUnit,
            listColors
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates WodItemViewHolder, so other holder types are left
        // unbound.
        when (holder) {
            is WodItemViewHolder -> {
                holder.bind(differ.currentList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The RecyclerView updates only after the diff result is dispatched. AsyncListDiffer ignores a
     * resubmitted instance of the same list, so changes must come as a new list.
     */
    fun submitList(list: List<WodMinimal>) {
        differ.submitList(list)
    }
}
