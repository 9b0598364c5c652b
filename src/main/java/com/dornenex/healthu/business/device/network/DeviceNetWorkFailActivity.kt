/*
 * Shows a screen saying network setup failed. initView binds the title and the retry text views,
 * then sets the title string in a bold typeface. initData does nothing, and initEvent attaches a
 * click listener with an empty body to the retry view.
 */
package com.dornenex.healthu.business.device.network

import android.graphics.Typeface
import android.widget.TextView
import com.dornenex.healthu.R
import com.dornenex.healthu.base.BaseActivity

class DeviceNetWorkFailActivity : BaseActivity() {
    private lateinit var tvTitle: TextView
    /**
     * This field is lateinit and only set in initView, so initEvent depends on initView having run
     * first.
     */
    private lateinit var mAgainSetting: TextView

    override fun getLayoutId(): Int =
        R.layout.activity_device_network_fail_layout

    override fun initView() {
        tvTitle = this.findViewById(R.id.tv_title)
        mAgainSetting = this.findViewById(R.id.mAgainSetting)

        tvTitle.setText(com.dornenex.theme.R.string.setting_network_fail)
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

    override fun initData() {}
    override fun initEvent() {
        mAgainSetting.setOnClickListener {

        }
    }
}
