/*
 * Binds each reported Wi-Fi network to a list row that shows its SSID and a signal icon picked
 * from its sign value. The divider is hidden on the last row.
 */
package com.dornenex.healthu.business.device.network

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dornenex.healthu.R
import com.norveto.ppscale.vo.PPWifiModel

class DeviceWifiListAdapter : BaseQuickAdapter<PPWifiModel, BaseViewHolder>(R.layout.adapter_device_network_wifi_item) {
    public override fun convert(baseViewHolder: BaseViewHolder, pPWifiModel: PPWifiModel?) {
        val mWifiNameTV: TextView = baseViewHolder.getView(R.id.mWifiNameTV)
        val mWifiSignalGradeIV: ImageView = baseViewHolder.getView(R.id.mWifiSignalGradeIV)
        val mLineView: View = baseViewHolder.getView(R.id.mLineView)

        pPWifiModel?.let {
            mWifiNameTV.text = pPWifiModel.ssid.toString()
            // A lower sign selects the stronger icon. For example, 75 gives the high icon, 85
            // gives the secondary icon and 95 gives the low icon.
            if (pPWifiModel.sign <= 80) {
                mWifiSignalGradeIV.setImageResource(R.mipmap.ic_wifi_signal_hight)
            } else if (pPWifiModel.sign in 81..90) {
                mWifiSignalGradeIV.setImageResource(R.mipmap.ic_wifi_signal_secondary)
            } else if (pPWifiModel.sign > 90) {
                mWifiSignalGradeIV.setImageResource(R.mipmap.ic_wifi_signal_low)
            }
            // Recycled rows are set both ways here, so a row that was once last shows its divider
            // again at another position.
            if (baseViewHolder.layoutPosition == data.size - 1) mLineView.visibility = View.GONE else mLineView.visibility = View.VISIBLE
        }


    }
}
