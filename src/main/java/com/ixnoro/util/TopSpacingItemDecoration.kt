/*
 * Adds offsets so a grid's columns keep equal widths and every gap equals padding.
 */
package com.ixnoro.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around the cards of a grid with spanCount columns.
 */
class TopSpacingItemDecoration(private val padding: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val column = if (position >= 0) position % spanCount else 0
        // With padding 30 and 3 columns, left/right are 30/10, 20/20 and 10/30. Every item loses
        // 40 and every gap is 30.
        outRect.left = padding - column * padding / spanCount
        outRect.right = (column + 1) * padding / spanCount
        // Only the first row gets top space; each row's bottom spaces the row below it.
        outRect.top = if (position in 0 until spanCount) padding else 0
        outRect.bottom = padding
    }
}
