/*
 * Shows the body-composition breakdown for one BodyFat record. createIntent stores the record in a
 * companion field rather than in the Intent, and initData asks the presenter to load items for it.
 * setBodyFatAdapter receives the loaded items, refreshes the weight label, keeps named items,
 * drops a fixed set of ids and hands the rest to the adapter. Row taps go to the presenter, and
 * gotoBodyFatDetail opens the detail screen with the named items that have a value.
 */
package com.dornenex.healthu.ui.bodydatadetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.healthu.R
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.business.home.bodyFatDetail.activity.BodyFatDetailsActivity
import com.dornenex.healthu.entity.BodyItem
import com.dornenex.healthu.ui.activity.WrapContentLinearLayoutManager
import com.norveto.ppscale.util.PPUtil
import com.norveto.ppscale.util.UnitUtil
import unnamed.AppUtils
import unnamed.BodyDataPresenter
import unnamed.BodyDataView
import unnamed.UserPrefs

class BodyDataDetailsActivity : BaseMvpActivity<BodyDataView?, BodyDataPresenter>(), BodyDataView {

    private var mBodyDataAdapter:BodyDataAdapter?=null
    private lateinit var mBodyDataRV:RecyclerView
    private lateinit var  layoutTitle:RelativeLayout
    private lateinit var tvTitle:TextView
    private lateinit var ivTitleShare:ImageView
    private lateinit var ivLeft: ImageView
    private lateinit var mWeightValueTV: TextView

    companion object{
        /**
         * Shared by every instance and never cleared here, so a record set for one launch stays in
         * place until createIntent or setBodyFat replaces it.
         */
        private var mBodyFat:BodyFat?=null
        private  val bodyFatKey = "bodyFatKey"

        /**
         * The returned Intent carries only the target class; the record lives in the companion
         * field, so it exists only while this process keeps that field.
         */
        fun createIntent(ctx: Context,mBodyFat: BodyFat) :Intent{
            val intent=Intent(ctx,BodyDataDetailsActivity::class.java)
            //设置公共静态变量
            setBodyFat(mBodyFat)
            return intent
        }
        fun setBodyFat(bodyFat: BodyFat){
            mBodyFat=bodyFat
        }
    }
    /**
     * Named items from the latest load, before the id filter in setBodyFatAdapter is applied;
     * gotoBodyFatDetail narrows it in place to items that have a value.
     */
    private var mBodyItemList: java.util.ArrayList<BodyItem> = ArrayList()


    override fun creatPresenter(): BodyDataPresenter {
        return BodyDataPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_body_data_list_layout
    }

    override fun getMContext(): Context {
        return this
    }

    override fun initView() {
        tvTitle=findViewById(R.id.tv_title)
        ivLeft=findViewById(R.id.iv_Left)
        mBodyDataRV=findViewById(R.id.mBodyDataRV)
        layoutTitle=findViewById(R.id.layout_title)
        ivTitleShare=findViewById(R.id.iv_title_share)
        mWeightValueTV=findViewById(R.id.mWeightValueTV)
        showTitleUI()
        val linearLayoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBodyDataRV.setLayoutManager(linearLayoutManager)
        // The adapter holds the presenter so that row taps reach onBodyItemClick.
        mBodyDataAdapter= BodyDataAdapter(mPresenter)
        mBodyDataRV.setAdapter(mBodyDataAdapter)
    }

    override fun initData() {
        // With no record set, nothing is loaded and the list stays empty.
        mBodyFat?.let { mPresenter.loadBodyData(mContext, it) }
    }

    override fun initEvent() {

    }

    /**
     * Both branches show the white back arrow and the title; the share icon and its handler are
     * added only when a record is present.
     */
    private fun showTitleUI(){
         layoutTitle.setBackgroundColor(Color.TRANSPARENT)
        if(mBodyFat!=null){
            ivLeft.visibility= View.VISIBLE
            ivLeft.setImageResource(R.mipmap.ic_white_back)
            ivLeft.setOnClickListener(View.OnClickListener {
                finish()
            })
            tvTitle.visibility= View.VISIBLE
            tvTitle.setText(com.dornenex.theme.R.string.body_data)
            tvTitle.setTextColor(resources.getColor(R.color.color_white))
            ivTitleShare.visibility= View.VISIBLE
            ivTitleShare.setImageResource(R.mipmap.ic_white_share)
            ivTitleShare.setOnClickListener(View.OnClickListener {
                shareBodyData()
            })
        }else{
            ivLeft.visibility= View.VISIBLE
            ivLeft.setImageResource(R.mipmap.ic_white_back)
            ivLeft.setOnClickListener(View.OnClickListener {
                finish()
            })
            tvTitle.visibility= View.VISIBLE
            tvTitle.setText(com.dornenex.theme.R.string.body_data)
            tvTitle.setTextColor(resources.getColor(R.color.color_white))
        }

    }

    /**
     * Example: named items with ids 0, 3, 16 and 25 come through as 3 and 25. Ids 0, 16, 18, 19,
     * 20 and 21 never appear in this list. A null bodyItems gives a null list to setNewData.
     */
    override fun setBodyFatAdapter(queryRecentlyBodyFatOne: BodyFat?, bodyItems: ArrayList<BodyItem>?) {
        val filter = filterList(queryRecentlyBodyFatOne, bodyItems)
        var iterator: MutableIterator<BodyItem>?=null
        filter?.apply {
            iterator=this.iterator()
        }
        var list:ArrayList<BodyItem>?=null
        iterator?.let {
            list=ArrayList()
            while (it.hasNext()){
                val next = it.next()
                // The dropped ids remain in mBodyItemList, so they can still be passed to the
                // detail screen if they have a value.
                if (next.id != 0 && next.id != 16 && next.id != 20 && next.id != 21 && next.id != 19 && next.id != 18) {
                    list?.add(next)
                }
            }
        }
        mBodyDataAdapter?.setNewData(list)
    }

    /**
     * Besides returning the named items, this refreshes the weight label from the record and
     * replaces mBodyItemList with the named items. mBodyItemList is emptied even when bodyItems is
     * null.
     */
    private fun filterList(queryRecentlyBodyFatOne: BodyFat?, bodyItems: ArrayList<BodyItem>?): MutableList<BodyItem>? {
        //更新体重显示
        var weightValueTV:Float?=0f
        var bodyItemList: MutableList<BodyItem>? = null
        queryRecentlyBodyFatOne?.apply {
            val weightUnitType = AppUtils.getWeightUnitType(UserPrefs.getInstance())
            // unit type 2 is shown with unit type 11
            val bodyType = if (weightUnitType == 2) UnitUtil.getUnitType(
                11
            ) else UnitUtil.getUnitType(
                weightUnitType
            )
            // The label shows the Float's toString form, so 70.5 appears as 70.5; with no record,
            // the label keeps its previous text.
            weightValueTV= PPUtil.getWeightValue(
                bodyType,
                weightKg,
                accuracyType
            )
            mWeightValueTV!!.text = weightValueTV.toString()
        }

        bodyItems?.apply {
            bodyItemList = ArrayList()
            val iterator = this.iterator()
            while (iterator.hasNext()) {
                val bodyItem = iterator.next()
                if (bodyItem.name != null) {
                    bodyItemList?.add(bodyItem)
                }
            }
        }
        // Cleared before refilling so that repeated loads do not pile up duplicates.
        mBodyItemList?.let {it.clear()  }
        bodyItemList?.apply {
            mBodyItemList?.addAll(bodyItemList!!)
        }
        return bodyItemList
    }

    /**
     * Does nothing when the list is empty. The list is filtered in place, so after one tap
     * mBodyItemList holds only items with a non-empty value, and later taps reuse that narrowed
     * list.
     */
    override fun gotoBodyFatDetail(bodyItem: BodyItem) {
        val intent= Intent(mContext, BodyFatDetailsActivity::class.java)
        if(mBodyItemList!=null&&!mBodyItemList.isEmpty()) {
            var iterator: MutableIterator<BodyItem>?=null
            mBodyItemList?.apply {
                iterator=this.iterator()
            }
            val newList= ArrayList<BodyItem>()
            while (iterator!!.hasNext()) {
                val bodyItem = iterator!!.next()
                if (!bodyItem.value .isNullOrEmpty()) {
                    newList.add(bodyItem)
                }
            }
            mBodyItemList.clear()
            mBodyItemList.addAll(newList)
            // The whole valued list goes under body_fat_detail; the tapped item is identified only
            // by its name under body_fat_current, not by an index.
            intent.putParcelableArrayListExtra("body_fat_detail", mBodyItemList)
            intent.putExtra("body_fat_current", bodyItem.name)
            startActivity(intent)
        }
    }

    /**
     * mBodyFat is not passed; the report call gets only this activity and the UserPrefs instance.
     */
    private fun shareBodyData() {
        val userPrefs= UserPrefs.getInstance()
        AppUtils.shareBodyFatReport(this, userPrefs)
    }
 }
