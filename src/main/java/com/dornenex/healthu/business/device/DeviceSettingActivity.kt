/*
 * Shows and controls one bound scale, whose record is handed in through the companion's static
 * deviceInfo before the screen opens. initView binds the views, initData fills them from that
 * record and, for Torre-protocol scales, starts a Bluetooth connection through the DeviceManager
 * singleton, while initEvent routes row clicks to onClick. Listeners registered in setBleListener
 * report device info, connect state, light value, reset results and history sync back to this
 * screen, which updates its views, the stored device record and static fields that
 * DeviceNetworkActivity and AboutDeviceActivity read. Device actions such as sync, light, factory
 * reset and firmware update run only while connectState is true. onDestroy stops Bluetooth and
 * drops the OTA listener.
 */
package com.dornenex.healthu.business.device

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.android.db.bean.UserInfo
import com.dornenex.device.DeviceManager
import com.dornenex.device.OTAListener
import com.dornenex.device.OnConnectStateListener
import com.dornenex.device.OnDeviceInfoInterface
import com.dornenex.device.OnTorreHistoryDataListener
import com.dornenex.healthu.R
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.business.device.network.DeviceNetworkActivity
import com.dornenex.healthu.business.wifi.WifiActivateHotspotActivity
import com.dornenex.healthu.business.wifi.WifiConfigActivity
import com.norveto.ppscale.vo.PPScaleDefine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityNavigator
import unnamed.BindTypeStore
import unnamed.DensityUtils
import unnamed.DeviceInfoStore
import unnamed.DeviceSettingPresenter
import unnamed.DeviceSettingView
import unnamed.DialogUtils
import unnamed.Logger2
import unnamed.ThemeManager
import unnamed.ToastUtil

/**
 * 设备设置界面
 *
 */
class DeviceSettingActivity : BaseMvpActivity<DeviceSettingView, DeviceSettingPresenter>(),
    DeviceSettingView, View.OnClickListener, OTAListener {

    private lateinit var ivLeft: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var mCheckDeviceConnectStatusTV: TextView
    private lateinit var mUnbindDeviceTV: TextView
    private lateinit var mScaleImgeIV: ImageView
    private lateinit var mScaleNameTV: TextView
    private lateinit var mScaleAddressTV: TextView
    private lateinit var mElectricTv: TextView
    private lateinit var mSyncDataTV: TextView
    private lateinit var mDeviceNetworkLL: LinearLayout
    private lateinit var mDeviceNetworkNameTV: TextView
    private lateinit var mDeviceSettingModelLL: LinearLayout
    private lateinit var mSyncTouristDataLL: LinearLayout
    private lateinit var mHistoryStateTV: TextView
    private lateinit var mSyncSystemTimeLL: LinearLayout
    private lateinit var mUnitSettingLL: LinearLayout
    private lateinit var mLightSettingLL: LinearLayout
    private lateinit var mRestoringFactorySettingsLL: LinearLayout
    private lateinit var mVersionUpdateLL: LinearLayout
    private lateinit var mVersionUpdatePonitView: View
    private lateinit var mVersionUpdateStateTV: TextView
    private lateinit var mAboutDevicesLL: LinearLayout

    /**
     * Set only by the connect-state listener and copied into DeviceNetworkActivity.connectState
     * each time; the device rows in onClick check it before acting.
     */
    var connectState = false
    /**
     * Last light value reported by the scale through onMonitorLightValueChange; it stays 20 until
     * the first report arrives.
     */
    var mProgress = 20

    /**
     * Written by judgeVersion from the presenter's version check; the update row opens the OTA
     * dialog only when it is true.
     */
    var isUpgrade = false
    /**
     * Loaded in initEvent; onClick dereferences it with !!, so initEvent must run before the
     * time-sync or factory-reset rows can be tapped.
     */
    var loadAnimation: Animation? = null

    /**
     * Request code for the Wi-Fi hotspot screen; onActivityResult reacts only to results carrying
     * this code.
     */
    var REQUEST_CODE_CONFIG = 1

    /**
     * 连接设备
     */
    private fun connectDevice() {
        // The status reads as searching for the whole delay, before any connect attempt is made.
        mCheckDeviceConnectStatusTV.setText(getString(R.string.device_connect_status) + getString(R.string.device_searching))
        lifecycleScope.launch {
            // The shared delayTime is used once and then reset, so only the first connect after a
            // caller sets it waits; later connects start at once. Because this runs in
            // lifecycleScope, the coroutine is cancelled if the activity is destroyed during the
            // wait, and no connect follows.
            delay(delayTime)
            delayTime = 0

            // The !! needs the companion deviceInfo to be non-null when the coroutine resumes, not
            // only when connectDevice was called.
            DeviceManager.getInstance().startConnectDevice(deviceInfo!!)
            // Listeners are registered after the connect request, in the same coroutine; every
            // call of connectDevice registers them again.
            setBleListener()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_device_setting_layout

    override fun creatPresenter(): DeviceSettingPresenter {
        return DeviceSettingPresenter()
    }

    /**
     * Click debounce for the network row. Starting one second in the past means the first tap
     * passes only once the activity is about one second old: after 1.5 s the gap is 2500 ms, which
     * is over 2000.
     */
    var currentTimeMillis = System.currentTimeMillis() - 1000

    /**
     * 处理半透明状态栏
     */
    private fun handleTranslucent() {
        // Lets content draw under the status bar with dark icons; the padding below then keeps the
        // title clear of it.
        DensityUtils.setTranslucentStatus(this)
        DensityUtils.setLightStatusBar(this, true)

        val layoutTitle = findViewById<View>(R.id.layout_title)

        layoutTitle.setBackgroundResource(
            resources.getColor(
                com.telvonex.dialoglib.R.color.transpt
            )
        )
        // Top padding is the status-bar height plus 10 dp. For example, with a 72 px status bar at
        // density 3, the padding is 72 + 30 = 102 px.
        val topOffset: Int = DensityUtils.dp2px(this, 10f)
        layoutTitle.setPadding(
            0,
            DensityUtils.getStatusBarHeight(this) + topOffset,
            0,
            0
        )
    }

    // 设置监听
    private fun setBleListener() {
        // onDeviceInfo replaces the static deviceInfo, shares the record with AboutDeviceActivity,
        // and refreshes the screen and stored record. For Torre scales that report a firmware
        // version, it also asks the presenter to compare that version, and the answer comes back
        // through judgeVersion.
        DeviceManager.getInstance().setDeviceInfoInterface(object : OnDeviceInfoInterface {
            override fun onDeviceInfo(deviceInfo: DeviceInfo?) {
                if (deviceInfo != null) {
                    Logger2.log("deviceInfo = $deviceInfo")
                    AboutDeviceActivity.setDeviceInfo(deviceInfo)
                    DeviceSettingActivity.deviceInfo = deviceInfo

                    showDeviceInfo(deviceInfo)
                    if (deviceInfo.protocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.type) {
                        val firmwareVersion = deviceInfo.firmwareVersion
                        Logger2.log("硬件版本号：versions = $firmwareVersion")
                        if (firmwareVersion != null) {
                            mPresenter.checkVersion(deviceInfo.firmwareVersion, "CF568")
                        }
                    }
                }
            }

            override fun onMonitorLightValueChange(i: Int) {
                // Only records the value; the display is left unchanged here.
                mProgress = i
            }

            override fun onMonitorResetStateSuccess() {
                // A reset success acts only while an unbind is pending. The flag is cleared before
                // clearBoundDevice, so a later reset report does not clear the binding again.
                if (isUnbindDevice) {
                    isUnbindDevice = false
                    clearBoundDevice()
                }
            }

            override fun onMonitorResetStateFail() {}
        })
        // Both callbacks mirror the state into DeviceNetworkActivity so that screen sees the same
        // link state without its own listener.
        DeviceManager.getInstance().setOnConnectStateListener(object : OnConnectStateListener {
            override fun connected() {
                connectState = true
                DeviceNetworkActivity.connectState = connectState
                mCheckDeviceConnectStatusTV.setText(getString(R.string.device_connect_status) + getString(R.string.connected))
            }

            override fun dismissConnect() {
                connectState = false
                DeviceNetworkActivity.connectState = connectState
                mCheckDeviceConnectStatusTV.setText(getString(R.string.device_connect_status) + getString(R.string.disconnected))
            }
        })

        DeviceManager.getInstance().setOnTorreHistoryDataListener(object :
            OnTorreHistoryDataListener {
            override fun onStartSyncUserHistory(userInfo: UserInfo?) {
                mHistoryStateTV.setText(userInfo?.userName + getString(R.string.sync_data))
            }

            override fun onSyncUserHistorySuccess(
                userInfo: UserInfo?,
                list: List<BodyFat>?
            ) {
                mHistoryStateTV.setText(userInfo?.userName + getString(R.string.sync_data) + getString(
                    R.string.success
                ))
                // A null or empty history list is not passed to the presenter, but the status line
                // still shows success.
                if (!list.isNullOrEmpty()) {
                    mPresenter.saveHistory(list)
                }
            }

            override fun onHistoryFail() {
                mHistoryStateTV.setText(getString(R.string.sync_data) + getString(R.string.failed))
            }

            override fun onHistoryEnd() {
                mHistoryStateTV.setText(getString(R.string.sync_data) + getString(R.string.success))
            }
        })
    }

    /**
     * Puts the battery icon at the start side of the power text, at the icon's own size.
     */
    private fun setStartMipmap(id: Int) {
        mElectricTv.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
    }

    /**
     * A power of -1 hides the battery line and skips the database update. Otherwise the icon is
     * chosen by thresholds: 80 gets high, 50 gets medium, and anything 45 or below gets low.
     */
    private fun showDeviceInfo(deviceInfo: DeviceInfo) {
        val power = deviceInfo.power
        if (power != -1) {
            mElectricTv.visibility = View.VISIBLE
            mElectricTv.text =
                getString(R.string.ScalePower) + ":" + deviceInfo.power + "%"
            if (deviceInfo.power > 75) {
                setStartMipmap(R.mipmap.ic_electric_high)
            } else if (deviceInfo.power > 45) {
                setStartMipmap(R.mipmap.ic_electric_medium)
            } else if (deviceInfo.power > 25) {
                setStartMipmap(R.mipmap.ic_electric_low)
            } else {
                setStartMipmap(R.mipmap.ic_electric_low)
            }
            // Only an existing record found by address is refreshed with power, serial, firmware,
            // protocol and model; no record is inserted when none matches.
            val dbDeviceInfo = DeviceInfoStore.findFirstByAddress(deviceInfo.address)
            if (dbDeviceInfo != null) {
                dbDeviceInfo.power = deviceInfo.power
                dbDeviceInfo.serialNumber = deviceInfo.serialNumber
                dbDeviceInfo.firmwareVersion = deviceInfo.firmwareVersion
                dbDeviceInfo.protocolType = deviceInfo.protocolType
                dbDeviceInfo.modelNumber = deviceInfo.modelNumber
                DeviceInfoStore.updateDevice(dbDeviceInfo)
            }
        } else {
            mElectricTv.visibility = View.INVISIBLE
        }
    }

    private fun showOtaDialog() {
        // Builds the prompt by joining the confirm and start-update strings with no separator
        // between them.
        val s = String.format("%s%s", getString(R.string.confirm), getString(R.string.start_update))
        showDialog(s, object : DialogUtils.ConfirmCallback {
            override fun onResult(dialog: Dialog?, isConfirm: Boolean) {
                if (isConfirm) {
                    // This activity becomes the OTA listener just before the update starts, so the
                    // onUpdate callbacks below receive its progress; onDestroy unregisters it.
                    DeviceManager.getInstance().setOtaListener(this@DeviceSettingActivity)
                    DeviceManager.getInstance().startOTA()
                }
            }
        })
    }

    /**
     * Does nothing if no device record was handed in. Torre scales get the model and update rows
     * plus an immediate connect; other scales hide the connect-status line and the update row, so
     * no Bluetooth session is opened for them here.
     */
    override fun initData() {
        if (deviceInfo != null) {
            showDeviceInfo(deviceInfo!!)
            AboutDeviceActivity.setDeviceInfo(deviceInfo)
            DeviceNetworkActivity.deviceInfo = deviceInfo
            mScaleAddressTV.text = deviceInfo!!.address.toString()
            if (deviceInfo!!.protocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.type) {
                mDeviceSettingModelLL.visibility = View.VISIBLE
                mVersionUpdateLL.visibility = View.VISIBLE
                connectDevice()
                // 不同的体测称显示不同的图标
                mScaleImgeIV.setImageResource(R.mipmap.ic_scale)
            } else {
                mDeviceSettingModelLL.visibility = View.GONE
                mCheckDeviceConnectStatusTV.visibility = View.GONE
                mVersionUpdateLL.visibility = View.GONE
                // 不同的体测称显示不同的图标
                mScaleImgeIV.setImageResource(R.mipmap.ic_scale_normal)
            }

            mScaleNameTV.text = deviceInfo!!.name.toString()
            // The network row appears only for the CC device type, independent of the protocol
            // branch above.
            if (deviceInfo!!.deviceType == PPScaleDefine.PPDeviceType.PPDeviceTypeCC.type) {
                mDeviceNetworkLL.visibility = View.VISIBLE
            } else {
                mDeviceNetworkLL.visibility = View.GONE
            }
        }
    }

    /**
     * Rows for unit setting, the back arrow and the title get no handler here; the back arrow is
     * wired in initView.
     */
    override fun initEvent() {
        //旋转动画
        loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate)
        mSyncSystemTimeLL.setOnClickListener(this)
        mLightSettingLL.setOnClickListener(this)
        mRestoringFactorySettingsLL.setOnClickListener(this)
        mUnbindDeviceTV.setOnClickListener(this)
        mCheckDeviceConnectStatusTV.setOnClickListener(this)
        mAboutDevicesLL.setOnClickListener(this)
        mSyncTouristDataLL.setOnClickListener(this)
        mDeviceNetworkLL.setOnClickListener(this)
        mVersionUpdateLL.setOnClickListener(this)
    }

    /**
     * Assigns every lateinit view; touching any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        ivLeft = findViewById(R.id.iv_Left)
        tvTitle = findViewById(R.id.tv_title)
        mCheckDeviceConnectStatusTV = findViewById(R.id.mCheckDeviceConnectStatusTV)
        mUnbindDeviceTV = findViewById(R.id.mUnbindDeviceTV)
        mScaleImgeIV = findViewById(R.id.mScaleImgeIV)
        mScaleNameTV = findViewById(R.id.mScaleNameTV)
        mScaleAddressTV = findViewById(R.id.mScaleAddressTV)
        mElectricTv = findViewById(R.id.mElectricTv)
        mSyncDataTV = findViewById(R.id.mSyncDataTV)
        mDeviceNetworkLL = findViewById(R.id.mDeviceNetworkLL)
        mDeviceNetworkNameTV = findViewById(R.id.mDeviceNetworkNameTV)
        mDeviceSettingModelLL = findViewById(R.id.mDeviceSettingModelLL)
        mSyncTouristDataLL = findViewById(R.id.mSyncTouristDataLL)
        mHistoryStateTV = findViewById(R.id.mHistoryStateTV)
        mSyncSystemTimeLL = findViewById(R.id.mSyncSystemTimeLL)
        mUnitSettingLL = findViewById(R.id.mUnitSettingLL)
        mLightSettingLL = findViewById(R.id.mLightSettingLL)
        mRestoringFactorySettingsLL =
            findViewById(R.id.mRestoringFactorySettingsLL)
        mVersionUpdateLL = findViewById(R.id.mVersionUpdateLL)
        mVersionUpdatePonitView = findViewById(R.id.mVersionUpdatePonitView)
        mVersionUpdateStateTV = findViewById(R.id.mVersionUpdateStateTV)
        mAboutDevicesLL = findViewById(R.id.mAboutDevicesLL)

        handleTranslucent()

        ivLeft.visibility = View.VISIBLE
        ivLeft.setOnClickListener {
            ActivityNavigator.back(this)
        }
        tvTitle.setText(R.string.devices_settings)
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Applies the current theme to the unbind button only.
        ThemeManager.getInstance(context).applyTheme(mUnbindDeviceTV)
    }

    /**
     * Called by the presenter after checkVersion; it shows or hides the red dot on the update row.
     */
    override fun judgeVersion(isUpgrade: Boolean) {
        this.isUpgrade = isUpgrade
        mVersionUpdatePonitView.visibility = if (isUpgrade) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reconnect happens only when the companion mConnectState is false. With its default of
        // true, returning from the hotspot screen does not reconnect.
        if (requestCode == REQUEST_CODE_CONFIG) {
            if (!mConnectState) {
                connectDevice()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.mCheckDeviceConnectStatusTV -> {
                    // Tapping the status line retries the connection only while disconnected, and
                    // it passes deviceInfo without a null check.
                    if (!connectState) DeviceManager.getInstance()
                        .startConnectDevice(deviceInfo)
                }

                R.id.mAboutDevicesLL -> {

                    if (connectState) {
                        ActivityNavigator.start(
                            this,
                            AboutDeviceActivity::class.java,
                            false
                        )
                    } else {
                        ToastUtil.show(
                            this,
                            getString(R.string.device) + getString(R.string.disconnected)
                        )
                    }
                }

                R.id.mSyncTouristDataLL -> {
                    if (connectState) {
                        DeviceManager.getInstance().startTorreSyncHistory()
                    } else {
                        ToastUtil.show(
                            this,
                            getString(R.string.device) + getString(R.string.disconnected)
                        )
                    }
                }

                R.id.mSyncSystemTimeLL -> {
                    if (connectState) {
                        // mTypeSysncTime selects the time-sync variant of the shared dialog.
                        showSyncTimeDialog(loadAnimation!!, mTypeSysncTime)
                    } else {
                        ToastUtil.show(
                            this,
                            getString(R.string.device) + getString(R.string.disconnected)
                        )
                    }
                }

                R.id.mLightSettingLL -> {
                    if (connectState) {
                        showLightSettingDialog()
                    } else {
                        ToastUtil.show(
                            this,
                            getString(R.string.device) + getString(R.string.disconnected)
                        )
                    }
                }

                R.id.mRestoringFactorySettingsLL -> {
                    if (connectState) {
                        showTipsFactorySettingDialog(loadAnimation!!)
                    } else {
                        ToastUtil.show(
                            this,
                            getString(R.string.device) + getString(R.string.disconnected)
                        )
                    }
                }

                R.id.mUnbindDeviceTV -> {
                    // Runs whether or not the scale is connected.
                    unbindDevice()
                }

                R.id.mDeviceNetworkLL -> {
                    // Taps within 2000 ms of the last accepted one are ignored.
                    if (System.currentTimeMillis() - currentTimeMillis > 2000) {
                        currentTimeMillis = System.currentTimeMillis()

                        // Torre scales go to the hotspot screen for a result, with bind type 2,
                        // pager type 1 and the current link state set first. A null address is
                        // passed as an empty string.
                        if (deviceInfo != null && deviceInfo!!.protocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.type) {
                            BindTypeStore.bindAddress = deviceInfo!!.address
                            BindTypeStore.bindType = 2
                            DeviceNetworkActivity.deviceInfo = deviceInfo
                            WifiActivateHotspotActivity.setPagerType(1)

                            DeviceNetworkActivity.connectState = connectState
                            startActivityForResult(
                                WifiActivateHotspotActivity.createIntent(
                                    this, deviceInfo?.address ?: ""
                                ), REQUEST_CODE_CONFIG
                            )
                        } else {
                            // Other scales open WifiConfigActivity with the MAC address as an
                            // extra. This is not a for-result start, so onActivityResult does not
                            // run for it.
                            if (deviceInfo != null) {
                                BindTypeStore.bindAddress = deviceInfo!!.address
                                BindTypeStore.bindType = 2
                                val intent = Intent()
                                intent.putExtra(
                                    "KEY_WIFI_SCALE_MAC_ADDRESS",
                                    deviceInfo?.address
                                )
                                ActivityNavigator.startWithIntent(
                                    this,
                                    WifiConfigActivity::class.java,
                                    intent,
                                    false
                                )
                            }
                        }
                    }
                }

                R.id.mVersionUpdateLL -> {
                    if (connectState) {
                        // The update needs a stored, non-empty SSID for this scale, and it is
                        // looked up again on every tap.
                        val ssid =
                            DeviceInfoStore.getInstance().findUniqueByAddress(deviceInfo?.address)?.ssid

                        if (ssid != null && ssid.isNotEmpty()) {
                            if (isUpgrade) {
                                showOtaDialog()
                            } else {
                                ToastUtil.show(
                                    this,
                                    getString(R.string.no_version_update)
                                )
                            }
                        } else {
                            ToastUtil.show(
                                this,
                                getString(R.string.please_config_wifi)
                            )
                        }
                    } else {
                        ToastUtil.show(
                            this,
                            getString(R.string.device) + getString(R.string.disconnected)
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops the Bluetooth session and clears the OTA listener so update callbacks no longer reach
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.getInstance().stopBle()
        DeviceManager.getInstance().setOtaListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored SSID each time the screen returns, for example after Wi-Fi setup. A
        // null or empty SSID leaves the previous text in place.
        val dbDeviceInfo = DeviceInfoStore.getInstance().findUniqueByAddress(deviceInfo?.address)
        if (dbDeviceInfo != null) {
            if (dbDeviceInfo.ssid != null && dbDeviceInfo.ssid.isNotEmpty()) {
                mDeviceNetworkNameTV.text = dbDeviceInfo.ssid
            }
        }
    }

    /**
     * These fields are static. They are shared with other screens and outlive any one instance, so
     * values set for one device stay until they are overwritten.
     */
    companion object {
        /**
         * 同步时间的类型
         */
        //同步系统时间
        const val mTypeSysncTime = 0

        //恢复出厂设置
        const val mTypeSyncFactorySettings = 1

        /**
         * 解绑设备的标识符
         */
        var isUnbindDevice = false

        /**
         * connect 状态
         */
        var mConnectState = true

        /**
         * Must be set before this screen starts; onDeviceInfo replaces it with each fresh report
         * from the scale.
         */
        var deviceInfo: DeviceInfo? = null
        /**
         * Milliseconds the next connectDevice waits before connecting; connectDevice resets it to
         * 0 after one use.
         */
        var delayTime = 0L
    }

    /**
     * 开始更新
     */
    override fun onStartUpdate() {
        // Shows a toast only; the progress text is updated by onUpdateProgress.
        ToastUtil.show(context, getString(R.string.start_update))
    }

    /**
     * 更新失败
     */
    override fun onUpdateFail() {
        // Leaves the red dot visible, so the update can be tried again.
        mVersionUpdateStateTV.setText(getString(R.string.update_fail))
    }

    /**
     * 更新进度
     *
     * @param progress
     */
    override fun onUpdateProgress(progress: Int) {
        // Shows the raw percentage, for example 42 becomes "42%".
        mVersionUpdateStateTV.text = progress.toString() + "%"
    }

    /**
     * 更新成功
     */
    override fun onUpdateSucess() {
        mVersionUpdateStateTV.setText(getString(R.string.update_success))
        // Hides the dot after success, but isUpgrade keeps its old value until the next version
        // check.
        mVersionUpdatePonitView.visibility = View.GONE
    }

    /**
     * 解绑失败
     */
    override fun unbindFail() {
        // Shows the failure toast; the screen stays open.
        ToastUtil.show(context, getString(R.string.uBindFail))
    }

    /**
     * 解绑成功
     */
    override fun unbindSuccess() {
        // Closes the screen once the unbind is confirmed.
        finish()
    }
}
