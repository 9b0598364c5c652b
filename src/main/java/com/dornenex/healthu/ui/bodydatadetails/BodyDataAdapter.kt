/*
 * Binds BodyItem rows into adapter_body_data_item_layout and forwards row taps to the presenter's
 * onBodyItemClick. Items with id 0 are collapsed instead of being removed from the data. The level
 * badge shows only when the item carries a non-zero bodyId resource.
 */
package com.dornenex.healthu.ui.bodydatadetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dornenex.healthu.R
import com.dornenex.healthu.entity.BodyItem
import unnamed.BodyDataPresenter

class BodyDataAdapter(presenter: BodyDataPresenter):BaseQuickAdapter<BodyItem,BaseViewHolder>(R.layout.adapter_body_data_item_layout) {

    private var mPresenter: BodyDataPresenter? = presenter

    override fun convert(holder: BaseViewHolder, item: BodyItem?) {
        val mItemCL=holder.getView<ConstraintLayout>(R.id.mItemCL)
        // The listener is reset on every bind, so a recycled row reports the item it currently
        // shows; a null item makes the tap do nothing.
        mItemCL.setOnClickListener {
            item?.let { it1 -> mPresenter?.onBodyItemClick(it1) }
        }
        item?.apply {
            if (id != 0) {
                mItemCL.visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.iv_level_type).setImageResource(item.imgId)
                holder.getView<TextView>(R.id.tv_fat_name).setText(item.name)
                holder.getView<TextView>(R.id.tv_fat_key).setText(item.value)
                holder.getView<TextView>(R.id.tv_fat_unit).setText(item.unit)
                if (bodyId != 0) {
                    holder.getView<ImageView>(R.id.iv_level).setBackgroundResource(bodyId)
                    holder.getView<ImageView>(R.id.iv_level).visibility = View.VISIBLE
                } else {
                    // Both branches set visibility, so a recycled row never keeps a badge from its
                    // previous item; INVISIBLE still reserves the badge's space.
                    holder.getView<ImageView>(R.id.iv_level).visibility = View.INVISIBLE
                }
            } else {
                // GONE rather than INVISIBLE, so an id-0 row takes up no space in the list.
                mItemCL.visibility = View.GONE
            }
        }
    }
}
