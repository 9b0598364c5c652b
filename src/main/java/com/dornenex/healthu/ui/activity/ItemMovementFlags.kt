/*
 * Makes list rows draggable only up or down and never swipeable, whichever list or row is asked
 * about.
 */
package com.dornenex.healthu.ui.activity

import androidx.recyclerview.widget.RecyclerView

import unnamed.ItemMovementListener

class ItemMovementFlags : ItemMovementListener {
    /*
    滑动
     */
    override fun getSwipeFlags(recyclerView: RecyclerView, targetViewHolder: RecyclerView.ViewHolder): Int {
        // Zero means no swipe direction is enabled.
        return 0
    }

    /*
    拖动
     */
    override fun getDragFlags(recyclerView: RecyclerView, targetViewHolder: RecyclerView.ViewHolder): Int {
        // ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return 3
    }
}
