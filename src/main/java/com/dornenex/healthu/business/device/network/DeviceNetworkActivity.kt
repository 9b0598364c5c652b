package com.dornenex.healthu.business.device.network

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.device.DeviceManager
import com.dornenex.device.OnConnectStateListener
import com.dornenex.device.OnDeviceWifiStatusInterface
import com.dornenex.healthu.R
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.base.BaseActivity
import com.google.gson.JsonSyntaxException
import com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu
import com.norveto.ppscale.vo.PPWifiModel
import unnamed.ApiClient
import unnamed.BaseStringFormatter
import unnamed.HttpResponse

/**
 * Network hub of a Torre (Bluetooth and Wi-Fi) scale, the one set in deviceInfo. It checks, row by
 * row, the Bluetooth connection (connecting when the caller has none), the scale's Wi-Fi, the
 * account login, the binding on the server and the battery, with the share of rows passed in the
 * progress bar. Once connected it asks the scale for the Wi-Fi networks it sees and moves on to
 * the list to pick one. Leaving the hub before that ends the Bluetooth link, unless a network
 * setup is running.
 */
class DeviceNetworkActivity : BaseActivity() {

    private lateinit var mConnectOkIV: ImageView
    private lateinit var mDeviceConnectStatusTV: TextView
    private lateinit var mDeviceWifiOkIV: ImageView
    private lateinit var mDeviceWifiStatusTV: TextView
    private lateinit var mLoginOkIV: ImageView
    private lateinit var mLoginOkTV: TextView
    private lateinit var mBindingOkIV: ImageView
    private lateinit var mDeviceBindingStatusTV: TextView
    private lateinit var mElectricOkIV: ImageView
    private lateinit var mElectricValueTV: TextView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mDeviceNetWorkProgressTV: TextView

    private val passedRows = HashSet<Int>()

    override fun getLayoutId(): Int {
        return R.layout.activity_device_network_layout
    }

    override fun initView() {
        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.setText(com.dornenex.theme.R.string.device_network)
        val ivLeft: ImageView = findViewById(R.id.iv_Left)
        ivLeft.visibility = View.VISIBLE
        ivLeft.setOnClickListener { finish() }
        mConnectOkIV = findViewById(R.id.mConnectOkIV)
        mDeviceConnectStatusTV = findViewById(R.id.mDeviceConnectStatusTV)
        mDeviceWifiOkIV = findViewById(R.id.mDeviceWifiOkIV)
        mDeviceWifiStatusTV = findViewById(R.id.mDeviceWifiStatusTV)
        mLoginOkIV = findViewById(R.id.mLoginOkIV)
        mLoginOkTV = findViewById(R.id.mLoginOkTV)
        mBindingOkIV = findViewById(R.id.mBindingOkIV)
        mDeviceBindingStatusTV = findViewById(R.id.mDeviceBindingStatusTV)
        mElectricOkIV = findViewById(R.id.mElectricOkIV)
        mElectricValueTV = findViewById(R.id.mElectricValueTV)
        mProgressBar = findViewById(R.id.mProgressBar)
        mDeviceNetWorkProgressTV = findViewById(R.id.mDeviceNetWorkProgressTV)
        mProgressBar.max = ROWS
    }

    override fun initData() {
        val info = deviceInfo
        if (info == null) {
            finish()
            return
        }
        val login = settingManager.loginStatus
        mLoginOkTV.setText(if (login) com.dornenex.theme.R.string.loginSuccess else com.dornenex.theme.R.string.no_login)
        showRow(mLoginOkIV, login)
        mDeviceWifiStatusTV.text = info.ssid ?: ""
        showRow(mDeviceWifiOkIV, !info.ssid.isNullOrEmpty())
        mElectricValueTV.text = "${info.power}%"
        showRow(mElectricOkIV, info.power > 0)
        queryBinding(info)
        if (connectState) {
            onConnected()
        } else {
            mDeviceConnectStatusTV.setText(com.dornenex.theme.R.string.device_connecting)
            showRow(mConnectOkIV, false)
            DeviceManager.getInstance().startConnectDevice(info)
        }
    }

    override fun initEvent() {
        DeviceManager.getInstance().setOnConnectStateListener(object : OnConnectStateListener {
            override fun connected() {
                runOnUiThread {
                    connectState = true
                    onConnected()
                }
            }

            override fun dismissConnect() {
                runOnUiThread {
                    connectState = false
                    mDeviceConnectStatusTV.setText(com.dornenex.theme.R.string.disconnected)
                    showRow(mConnectOkIV, false)
                }
            }
        })
        DeviceManager.getInstance().setDeviceWifiStatusInterface(object : OnDeviceWifiStatusInterface {
            override fun onConfigResult(configState: PPConfigStateMenu) {}

            override fun onMonitorWiFiListSuccess(wifiList: List<PPWifiModel>) {
                runOnUiThread { openWifiList(wifiList) }
            }
        })
    }

    private fun onConnected() {
        mDeviceConnectStatusTV.setText(com.dornenex.theme.R.string.connected)
        showRow(mConnectOkIV, true)
        DeviceManager.getInstance().getWifiList()
    }

    private fun queryBinding(info: DeviceInfo) {
        ApiClient.getInstance().queryBindState(info.address, object : BaseStringFormatter() {
            override fun onSuccess(response: HttpResponse) {
                var status: DeviceBindingStatus? = null
                try {
                    status = MyApplication.getGson().fromJson(response.body as String, DeviceBindingStatus::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                // Status "1" means bound; it passes when bound to this account.
                val bound = status != null && status.code == 200 && status.obj.status == "1"
                        && status.obj.email == settingManager.email
                mDeviceBindingStatusTV.setText(if (bound) com.dornenex.theme.R.string.bind_success else com.dornenex.theme.R.string.bind_failed)
                showRow(mBindingOkIV, bound)
            }
        })
    }

    private fun showRow(okView: ImageView, passed: Boolean) {
        okView.visibility = if (passed) View.VISIBLE else View.INVISIBLE
        if (passed) passedRows.add(okView.id) else passedRows.remove(okView.id)
        mProgressBar.progress = passedRows.size
        mDeviceNetWorkProgressTV.text = "${passedRows.size * 100 / ROWS}%"
    }

    private fun openWifiList(wifiList: List<PPWifiModel>) {
        networkConfiguring = true
        DeviceNetworkWifiListActivity.setDeviceInfo(deviceInfo)
        DeviceNetworkWifiListActivity.setDeviceWifList(wifiList)
        startActivity(Intent(this, DeviceNetworkWifiListActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!networkConfiguring) {
            DeviceManager.getInstance().stopBle()
            DeviceManager.getInstance().resetListener()
        }
    }

    companion object {
        private const val ROWS = 5

        /** The scale this hub works on; set before it opens. */
        @JvmField
        var deviceInfo: DeviceInfo? = null

        /** Whether the caller already holds a Bluetooth connection to the scale. */
        @JvmField
        var connectState: Boolean = false

        /** A network setup continues past the hub, so the Bluetooth link must stay. */
        private var networkConfiguring = false

        fun setDeviceInfo(info: DeviceInfo?) {
            deviceInfo = info
        }

        /** Callers reset the setup state under either name before a new setup starts. */
        fun setNetworkConfigFlag(configuring: Boolean) {
            networkConfiguring = configuring
        }

        fun setEditMode(editMode: Boolean) {
            networkConfiguring = editMode
        }
    }
}
