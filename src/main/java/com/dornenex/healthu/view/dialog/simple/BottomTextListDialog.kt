/*
 * Bottom-anchored dialog that shows a list of strings in a RecyclerView. The init block sets its
 * placement and animation, setTextList fills the dialog's own list through chained calls, and the
 * view handler later builds the list view from that list. The adapter is created inside bindView,
 * so it reads whatever the list holds at the moment the views are bound.
 */
package com.dornenex.healthu.view.dialog.simple

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.healthu.R
import com.dornenex.healthu.view.dialog.adapter.BottomTextListAdapter
import com.dornenex.healthu.view.dialog.base.BaseLeFuWhsDialog
import com.dornenex.healthu.view.dialog.listener.ViewHandlerListener
import unnamed.DialogViewHolder

class BottomTextListDialog : BaseLeFuWhsDialog<BottomTextListDialog>() {

    private val textList = ArrayList<String>()
    private var onItemClickListener: BottomTextListAdapter.OnItemClickListener? = null

    init {
        // A width scale of 1.0f asks for the full width; combined with bottom gravity, the dialog
        // sits along the bottom edge.
        setWidthScale(1.0f)
        setKeepWidthScale(true)
        setGravity(Gravity.BOTTOM)
        setAnimStyle(R.style.dialog)
    }

    /**
     * 设置 Item
     */
    fun setTextList(textList: List<String>): BottomTextListDialog {
        // Copies into the owned list instead of keeping the caller's list, so later changes to the
        // argument are not seen; each call replaces the items from the previous call.
        this.textList.clear()
        this.textList.addAll(textList)
        return this
    }


    fun setOnItemClickListener(onItemClickListener: BottomTextListAdapter.OnItemClickListener): BottomTextListDialog {
        // 传入的监听器不会被保存
        return this
    }

    override fun viewHandler() = object : ViewHandlerListener() {
        override fun bindView(holder: DialogViewHolder, dialog: BaseLeFuWhsDialog<*>) {
            //内容
            val recyclerView = holder.getView<RecyclerView>(R.id.item_recyclerView)
            // The default LinearLayoutManager lays the rows out vertically.
            recyclerView.layoutManager = LinearLayoutManager(mContext)

            // The adapter receives the dialog's own list, which setTextList refills with clear and
            // addAll instead of replacing it.
            val adapter = BottomTextListAdapter(textList)
            adapter.setOnItemClickListener(onItemClickListener)

            recyclerView.adapter = adapter

        }
    }

    /**
     * Supplies no View object; the layout is given by layoutRes instead.
     */
    override fun layoutView() = null

    override fun layoutRes() = R.layout.layout_bottom_text_list_dialog

    companion object

}
