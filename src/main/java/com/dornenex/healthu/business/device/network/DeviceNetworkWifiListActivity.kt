/*
 * Shows the Wi-Fi networks a device reported, and passes the tapped network and the device address
 * on to the password entry screen. The caller must store the device and network list through the
 * companion setters before this screen starts, because initData reads the list only once. initView
 * has to run before initData, since it binds the lateinit RecyclerView. initData has to run before
 * initEvent, since initEvent attaches the click listener through a safe call on the adapter.
 * Leaving this screen also ends Wi-Fi configuration, and it stops BLE unless the hotspot pager
 * type is 1.
 */
package com.dornenex.healthu.business.device.network

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.device.DeviceManager
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.business.wifi.WifiActivateHotspotActivity
import com.dornenex.healthu.ui.activity.WrapContentLinearLayoutManager
import com.dornenex.theme.R
import com.norveto.ppscale.util.ByteUtil
import com.norveto.ppscale.vo.PPWifiModel

import unnamed.ActivityNavigator
import unnamed.DeviceNetworkWifiListPresenter
import unnamed.ToastUtil

class DeviceNetworkWifiListActivity : BaseMvpActivity<Any?, DeviceNetworkWifiListPresenter?>() {
    private lateinit var mWifiRV: RecyclerView
    private lateinit var layoutTitle: View
    private lateinit var ivLeft: ImageView
    private lateinit var tvTitle: TextView

    /**
     * This stays null until initData runs, so if initEvent ran first, no click listener would be
     * attached.
     */
    var mDeviceWifiListAdapter: DeviceWifiListAdapter? =null

    override fun initData() {
        mWifiRV.layoutManager = WrapContentLinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)
        mDeviceWifiListAdapter = DeviceWifiListAdapter()
        mWifiRV.adapter = mDeviceWifiListAdapter
        // The static list is copied into the adapter only here, so a later call to
        // setDeviceWifList does not refresh the rows, and a null list leaves the view empty.
        mDeviceWifList?.let {
            mDeviceWifiListAdapter?.replaceData(it)
        }

    }

    override fun initEvent() {
        mDeviceWifiListAdapter?.setOnItemClickListener { adapter, view, position ->
            val pPWifiModel: PPWifiModel? = adapter.getItem(position) as PPWifiModel?
            pPWifiModel?.let {
                // Reject SSIDs whose hex form is longer than 31 characters
                if (ByteUtil.stringToHexString(pPWifiModel.ssid).length > 31) {
                    ToastUtil.show(this@DeviceNetworkWifiListActivity, getString(R.string.the_ssid_length))
                    return@setOnItemClickListener
                }
                // The password screen receives the chosen network and address through static
                // setters, so both must be set before the screen is started.
                DeviceNetworkEnterPasswordActivity.setMPPWifiModel(pPWifiModel)
                val address: String? = mDeviceInfo?.address
                // When no device info was set, an empty address is passed instead of null.
                DeviceNetworkEnterPasswordActivity.setMAddress(address ?: "")
                ActivityNavigator.startActivity(context, DeviceNetworkEnterPasswordActivity::class.java, false)
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.dornenex.healthu.R.layout.activity_device_network_wifi_layout
    }

    override fun initView() {

        tvTitle = findViewById(com.dornenex.healthu.R.id.tv_title)
        ivLeft = findViewById(com.dornenex.healthu.R.id.iv_Left)
        layoutTitle = findViewById(com.dornenex.healthu.R.id.layout_title)
        mWifiRV = findViewById(com.dornenex.healthu.R.id.mWifiRV)
        tvTitle.setText(R.string.device_network)
        layoutTitle.setBackgroundResource(R.color.col_F6F6F6)
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        ivLeft.visibility = View.VISIBLE
        // The arrow calls onBackPressed, which is overridden below, so the arrow and the system
        // back button share one teardown path.
        ivLeft.setOnClickListener { onBackPressed() }
    }

    override fun creatPresenter(): DeviceNetworkWifiListPresenter {
        return DeviceNetworkWifiListPresenter()
    }
    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * finish is called first, then Wi-Fi configuration is exited, which happens on every path. For
     * any pager type other than 1, the network config flag is cleared, BLE is stopped and the
     * device listeners are reset.
     */
    override fun handleBackPressed() {
        finish()
        DeviceManager.getInstance().exitConfigWifi()
        if(WifiActivateHotspotActivity.getPagerType() != 1){
            DeviceNetworkActivity.setNetworkConfigFlag(false)
            DeviceManager.getInstance().stopBle()
            DeviceManager.getInstance().resetListener()
        }

    }

    companion object {
        /**
         * These static fields outlive the activity and keep the last values set until they are
         * overwritten.
         */
        private var mDeviceInfo: DeviceInfo? = null
        private var mDeviceWifList: List<PPWifiModel>? = null

        fun setDeviceInfo(deviceInfo: DeviceInfo?) {
            mDeviceInfo = deviceInfo
        }

        fun setDeviceWifList(deviceWifList: List<PPWifiModel>?) {
            mDeviceWifList = deviceWifList
        }
    }
}
