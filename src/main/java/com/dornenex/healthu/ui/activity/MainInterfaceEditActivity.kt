/*
 * Lets the user edit the home screen layout. Groups copied from HomeOrderManager become title
 * rows, each holding its item rows, and are shown fully expanded in a SwipeRecyclerView. A long
 * press on an item in a visible group starts a drag, and a drag swaps rows only within one group.
 * Each swap is also applied in HomeOrderManager. The add or remove icon moves an item between the
 * hidden group and its parent group, and the title arrows reorder groups; after either action,
 * initWithFromCache rebuilds the whole list from HomeOrderManager. Save calls saveCurrentOrder,
 * while back calls clearOrder.
 */
package com.dornenex.healthu.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dornenex.healthu.R
import com.dornenex.healthu.base.BaseActivity
import com.dornenex.healthu.entity.MainInterfaceItem
import com.dornenex.healthu.order.MainInterfaceItemTitle
import com.dornenex.healthu.order.MainInterfaceItemType
import com.dornenex.healthu.order.MainInterfaceItemVo
import com.dornenex.healthu.order.OrderGroup
import com.dornenex.healthu.order.OrderGroupItemVo
import com.dornenex.healthu.order.OrderItemVo
import com.dornenex.healthu.ui.listener.OnRecyclerItemClickListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.util.Collections

import unnamed.HomeOrderManager
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import unnamed.RecordItem

class MainInterfaceEditActivity : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private var adapter2: MyDevicesAdapter2? = null
    /**
     * Holds only the title rows. The same list is cleared and refilled on each rebuild, and the
     * adapter receives it again through setNewData.
     */
    private var bodyItems: MutableList<RecordItem>? = null
    private lateinit var tvTitle: TextView
    private lateinit var ivLeft: ImageView
    private lateinit var tvTabEt: TextView
    private lateinit var rcvBinding: SwipeRecyclerView

    /**
     * Builds one title row per group, in copyOrderGroups order. It attaches that group's items as
     * sub items and marks rows as CONTENT, HEADER or FOOTER; covertView uses these marks to enable
     * or disable the up and down arrows.
     */
    private fun initBodyIndex() {
        if (bodyItems == null) {
            bodyItems = ArrayList()
        }
        if (bodyItems!!.isNotEmpty()) {
            bodyItems!!.clear()
        }
        run {
            val items: MutableList<MainInterfaceItemTitle> = mutableListOf()
            val groups: List<OrderGroupItemVo> = HomeOrderManager.copyOrderGroups()
            groups.forEachIndexed { index, orderGroupItemVo ->
                val groupItem = MainInterfaceItemTitle().apply {
                    group = orderGroupItemVo.group
                    // Hidden groups get isOrder false, so covertView hides their up/down controls.
                    isOrder = group != OrderGroup.HIDDEN
                }
                val subItems = arrayListOf<MainInterfaceItemVo>()
                for (i in orderGroupItemVo.itemVos) {
                    val itemVo = MainInterfaceItemVo().apply {
                        group = orderGroupItemVo.group
                        parent = i.group
                        // Each row keeps its orderId, which swipeMove and onItemChildClick pass
                        // back to HomeOrderManager.
                        positionInOrder = i.orderId
                        item = HomeOrderManager.getMainItem(i.id)
                    }
                    // Items with id 0 or 17 are left out of the editable list.
                    if (itemVo.item.id == 0 || itemVo.item.id == 17) continue
                    subItems.add(itemVo)
                }

                groupItem.subItems = subItems
                groupItem.position = MainInterfaceItemType.CONTENT
                // The index is the group's position in copyOrderGroups, which moveGroupUp and
                // moveGroupDown expect.
                groupItem.index = index
                items.add(groupItem)
            }
            if (items.size > 0) {
                // The first group's up arrow is disabled. With a single group, only this step
                // runs, because the loop below needs at least two.
                items.first().position = MainInterfaceItemType.HEADER
            }
            // 从末尾向前找第一个非隐藏分组作为 FOOTER
            var fromEnd = 1
            // This walks back from the end past hidden groups. For example, with [A, B, HIDDEN],
            // fromEnd 1 hits HIDDEN, then fromEnd 2 marks B as FOOTER.
            while (items.size > 1) {
                try {
                    val item = items[items.size - fromEnd]
                    if (item.group == OrderGroup.HIDDEN) {
                        fromEnd++
                        continue
                    }
                    item.position = MainInterfaceItemType.FOOTER
                } catch (e: Exception) {
                    e.printStackTrace()
                    continue
                }
                break
            }
            // Only titles are added here; their sub items appear once expandAll runs in
            // initWithFromCache.
            bodyItems!!.addAll(items)
        }
    }

    private fun initData2() {
        adapter2 = MyDevicesAdapter2()
        rcvBinding.setAdapter(adapter2)
        rcvBinding.setItemAnimator(null)
        adapter2!!.setOnItemChildClickListener(this@MainInterfaceEditActivity)
        initWithFromCache()
    }

    /**
     * Every edit ends here. The list is rebuilt from HomeOrderManager's current state, handed to
     * the adapter, and all groups are expanded so item rows show under their titles.
     */
    private fun initWithFromCache() {
        initBodyIndex()
        adapter2!!.setNewData(bodyItems)
        adapter2!!.expandAll()
    }

    private var mItemTouchHelper: ItemTouchHelper? = null

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun initData() {
        // The fixed flags allow vertical drags only.
        rcvBinding.setOnItemMovementListener(ItemMovementFlags())
        rcvBinding.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemMove(
                src: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The adapter swaps and notifies by itself, and its result here is always false.
                return adapter2!!.swipeMove(src, target)
            }

            override fun onItemDismiss(src: RecyclerView.ViewHolder) {}
        })
        rcvBinding.addOnItemTouchListener(object : OnRecyclerItemClickListener(rcvBinding) {
            @SuppressLint("ClickableViewAccessibility")
            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                // Title rows and rows in the hidden group cannot be dragged, so a long press
                // starts a drag only for an item in a visible group.
                val position = vh.adapterPosition
                val item = adapter2!!.getItem(position) as RecordItem
                if (item is MainInterfaceItemTitle) return
                // Every row that is not a title is treated as a MainInterfaceItemVo.
                item as MainInterfaceItemVo
                if (item.group == OrderGroup.HIDDEN) return
                rcvBinding.startDrag(vh)
            }

            override fun onItemClick(vh: RecyclerView.ViewHolder) {

            }
        })
        initData2()
    }

    /**
     * Leaving by back calls clearOrder after finishing, while the save button calls
     * saveCurrentOrder instead.
     */
    override fun handleBackPressed() {
        finish()
        HomeOrderManager.clearOrder()
    }

    override fun initEvent() {}

    override fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        ivLeft = findViewById(R.id.iv_Left)
        tvTabEt = findViewById(R.id.tv_tab_et)
        rcvBinding = findViewById(R.id.rcv_binding)

        tvTitle.setText(com.dornenex.theme.R.string.Main_interface_editing)

        ivLeft.setVisibility(View.VISIBLE)
        ivLeft.setOnClickListener(this)

        tvTabEt.setOnClickListener(this)
        tvTabEt.setText(getString(com.dornenex.theme.R.string.save))
        tvTabEt.setTextColor(getResources().getColor(R.color.white))
        tvTabEt.setBackgroundResource(com.dornenex.theme.R.drawable.app_drawable_5998f5_r67)
        tvTabEt.setVisibility(View.VISIBLE)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_maininterfaceedit
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * The back icon goes through onBackPressed to handleBackPressed; save persists the order, then
     * finishes without clearOrder.
     */
    override fun onClick(v: View?) {
    v?.let {
        when (it.id) {
            R.id.iv_Left -> {
                onBackPressed()
            }
            R.id.tv_tab_et -> {
                HomeOrderManager.saveCurrentOrder()
                finish()
            }
        }

    }

    }

    /**
     * Two row types are registered: 0 for items and 2 for group titles.
     */
    class MyDevicesAdapter2 :
        BaseMultiItemQuickAdapter<RecordItem, BaseViewHolder>(null) {

        init {
            addItemType(0, R.layout.item_maininterfaceedit)
            addItemType(2, R.layout.item_maininterfaceedit_title)
        }

        /**
         * Type 2 is drawn as a title; every other type is cast to MainInterfaceItemVo.
         */
        override fun convert(helper: BaseViewHolder?, item: RecordItem?) {
            when (item?.itemType) {
                2 -> {
                    helper?.let {
                        covertView(it, item as MainInterfaceItemTitle)
                    }
                }
                else -> {
                    helper?.let {
                        coverView(it, item as MainInterfaceItemVo)
                    }
                }
            }
        }

        /**
         * Rows in the hidden group show an add icon and all others a remove icon. Tapping it
         * reaches onItemChildClick through iv_reduce.
         */
        private fun coverView(helper: BaseViewHolder, item: MainInterfaceItemVo) {
            helper.also {
                val at: MainInterfaceItem = item.item
                it.setText(R.id.tv_Name, at.getNameIds())
                it.setImageResource(R.id.iv_Icon, at.imgId)
                if (item.group == OrderGroup.HIDDEN) {
                    it.setImageResource(R.id.iv_reduce, R.mipmap.maininterface_add)
                } else {
                    it.setImageResource(R.id.iv_reduce, R.mipmap.maininterface_reduce)
                }
                it.addOnClickListener(R.id.iv_reduce)
            }
        }

        private fun covertView(helper: BaseViewHolder, item: MainInterfaceItemTitle) {
            helper.run {
                setVisible(R.id.main_interface_edit_id_order_layout, item.isOrder)
                // The group enum's name is shown as the title text.
                this.setText(R.id.main_interface_edit_id_title, item.group.name)
                val position = item.position
                val header = position == MainInterfaceItemType.HEADER
                val footer = position == MainInterfaceItemType.FOOTER
                // A HEADER title cannot move up and a FOOTER title cannot move down.
                getView<View>(R.id.main_interface_edit_id_order_up).isEnabled = !header
                getView<View>(R.id.main_interface_edit_id_order_down).isEnabled = !footer
                addOnClickListener(R.id.main_interface_edit_id_order_up)
                addOnClickListener(R.id.main_interface_edit_id_order_down)
            }
        }

        /**
         * This is called for each drag step. A move onto a title, or onto a row of another group,
         * is refused. Otherwise, dragging the row at adapter position 3 over position 4 swaps
         * entries 3 and 4 in data, animates the move, and swaps the same two orderIds in
         * HomeOrderManager.
         */
        fun swipeMove(
            src: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = src.adapterPosition
            val targetPosition = target.adapterPosition
            val item = getItem(fromPosition)
            val targetItem = getItem(targetPosition)
            val isUnit: Boolean = targetItem is MainInterfaceItemTitle
            if (isUnit) {
                return false
            }
            item as MainInterfaceItemVo
            targetItem as MainInterfaceItemVo
            if (targetItem.group != item.group) {
                // 不同组目前不在一起移动
                return false
            }
            // The rows are swapped in the adapter's own data so the list matches what is on
            // screen.
            Collections.swap(data, fromPosition, targetPosition)
            notifyItemMoved(fromPosition, targetPosition)
            // 交换组内顺序
            HomeOrderManager.swapItemsInGroup(
                targetItem.group,
                item.positionInOrder,
                targetItem.positionInOrder
            )
            return false
        }
    }

    /**
     * This handles taps on the icons inside rows. Each action changes HomeOrderManager and then
     * rebuilds the list from it.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_reduce -> {
                val item = adapter.getItem(position)
                if (item is MainInterfaceItemVo) {
                    val subItems = item
                    val itemVo =
                        OrderItemVo(subItems.parent, subItems.item.id, subItems.positionInOrder)
                    // A hidden item goes back to its parent group; any other item is hidden from
                    // its current group.
                    if (subItems.group == OrderGroup.HIDDEN) {
                        HomeOrderManager.showItem(subItems.parent, itemVo)
                    } else {
                        HomeOrderManager.hideItem(subItems.group, itemVo)
                    }
                    //更新列表
                    initWithFromCache()
                }
            }
            R.id.main_interface_edit_id_order_up -> {
                val itemLocal = adapter.getItem(position)
                if (itemLocal is MainInterfaceItemTitle) {
                    HomeOrderManager.moveGroupUp(itemLocal.index)
                }
                // The list is rebuilt even when the tapped row is not a title.
                initWithFromCache()
            }
            R.id.main_interface_edit_id_order_down -> {
                val itemLocal = adapter.getItem(position)
                if (itemLocal is MainInterfaceItemTitle) {
                    HomeOrderManager.moveGroupDown(itemLocal.index)
                }
                initWithFromCache()
            }
        }
    }
}
