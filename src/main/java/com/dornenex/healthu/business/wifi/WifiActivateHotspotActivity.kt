/*
 * Shows an activation picture and hint, requires the user to tick a confirmation box, then sends
 * them on to the next network-setup screen. The Wi-Fi password, SSID and device MAC address come
 * from intent extras, and the match type comes from BindTypeStore. Tapping next chooses a route. A
 * known Torre-protocol device goes to DeviceNetworkActivity, and an unknown address returns to
 * BindNewDeviceActivity. All other cases go through oldWifiDeviceConfig, which may first send the
 * user to the system Wi-Fi settings, then opens WifiAdaptingActivity or
 * WifiStatusNetWokeErrorActivity depending on connectivity. From initView until onDestroy the
 * activity listens on the event bus and closes itself on a success code of 5003 or a failure
 * string.
 */
package com.dornenex.healthu.business.wifi

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dornenex.healthu.R
import com.dornenex.healthu.base.BaseActivity
import com.dornenex.healthu.business.device.BindNewDeviceActivity
import com.dornenex.healthu.business.device.network.DeviceNetworkActivity
import com.dornenex.healthu.entity.WifiAdaptSuccessBean
import com.norveto.ppscale.vo.PPScaleDefine

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BindTypeStore
import unnamed.ConfirmDialog
import unnamed.DeviceDataUtil
import unnamed.DeviceInfoStore
import unnamed.EventBusManager
import unnamed.ActivityNavigator
import unnamed.ImageLoader
import unnamed.Logger2
import unnamed.NetworkUtils
import unnamed.ThemeManager
import unnamed.ToastUtil

class WifiActivateHotspotActivity : BaseActivity() {

    private lateinit var tvNext: TextView
    /**
     * Flipped by each tap on tvConfirm and false at start; the next button and oldWifiDeviceConfig
     * only show a hint toast until it is true.
     */
    private var mConfirmed = false
    private var tvConfirm: TextView? = null
    /**
     * These three start as empty strings, but initView replaces them with getStringExtra, which
     * gives null when an extra is missing.
     */
    private var passWord: String? = ""
    private var ssid: String? = ""
    private var address: String? = ""
    private var mWifiUtil: DeviceDataUtil? = null
    /**
     * Set once in initView; 2 selects the layout with the animated foot image and skips the
     * Wi-Fi-configured check in oldWifiDeviceConfig.
     */
    private var matchType = 0
    /**
     * Created only when matchType is 2; it repeats forever, so onDestroy must cancel it.
     */
    private var footAnimator: ObjectAnimator? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_activate_hotspot
    }

    override fun initEvent() {
    }

    override fun initData() {
    }

    override fun initView() {
        // All setup runs inside this try, so an exception is only printed and the remaining steps
        // are skipped, the next-button listener included.
        try {
            tvNext = findViewById(R.id.tvNext)
            // The check prevents a second registration if initView runs again, which EventBus
            // would reject with an exception.
            if (!EventBusManager.getInstance().isRegistered(this)) {
                EventBusManager.getInstance().register(this)
            }
            passWord = intent.getStringExtra("KEY_MATCH_PASSWORD")
            ssid = intent.getStringExtra("KEY_MATCH_SSID")
            address = intent.getStringExtra("KEY_WIFI_SCALE_MAC_ADDRESS")
            matchType = BindTypeStore.getMatchType()
            mWifiUtil = DeviceDataUtil.create(context)
            var tvBack = findViewById<TextView>(R.id.tv_loginBack)
            if (tvBack != null) {
                tvBack.visibility = View.VISIBLE
                tvBack.text = ""
                tvBack.setOnClickListener { finish() }
            }
            val picture3Times = findViewById<ImageView>(R.id.gifActivate3Times)
            val picture3TimesFoot = findViewById<ImageView>(R.id.gifActivate3TimesFoot)
            val tvHint = findViewById<TextView>(R.id.tvActivateText)
            val tvHintSub = findViewById<TextView>(R.id.tvActivateTextSub)
            if (matchType == 2) {
                picture3Times.setImageResource(R.mipmap.wifi_activate_3times_scale)
                picture3TimesFoot.visibility = View.VISIBLE
                picture3TimesFoot.setImageResource(R.mipmap.wifi_activate_3times_foot)
                // The dp_10 dimension converted to pixels; the foot image rises by this distance
                // during each cycle.
                var marginDp =
                    resources.getDimension(com.dornenex.theme.R.dimen.dp_10).toFloat()
                // In each 1000 ms cycle the foot image shrinks from full size to 75%, moves up by
                // marginDp and fades from half to full opacity. It then snaps back (RESTART) and
                // repeats without end.
                footAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    picture3TimesFoot,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.75f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.75f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -marginDp),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1f)
                ).apply {
                    interpolator = FastOutSlowInInterpolator()
                    duration = 1000L
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                    start()
                }
                tvHintSub.setText(com.dornenex.theme.R.string.wifi_bluetooth_content)
                tvHint.setText(com.dornenex.theme.R.string.device_network)
            } else {
                // INVISIBLE hides the foot image but keeps its space, so the layout matches the
                // matchType 2 case.
                picture3TimesFoot.visibility = View.INVISIBLE
                tvHint.setText(com.dornenex.theme.R.string.wifi_hotspot_title)
                ImageLoader.with(this)
                    .load(R.drawable.wifi_activate_3times)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(picture3Times)
            }
            // This local shadows the tvConfirm field: this.tvConfirm stores it in the field, and
            // the click listener below captures the local.
            var tvConfirm = findViewById<TextView>(R.id.tvConfirm)
            tvConfirm.let {
                this.tvConfirm = it
                if (this.tvConfirm != null) {
                    this.tvConfirm!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            try {
                                mConfirmed = !mConfirmed
                                if (mConfirmed) {
                                    val imgChecked =
                                        resources.getDrawable(R.mipmap.bdtzc_btn_box_selected)
                                    // The bounds must be set, because setCompoundDrawables draws
                                    // nothing for a drawable with empty bounds.
                                    imgChecked.setBounds(
                                        0,
                                        0,
                                        imgChecked.getMinimumWidth(),
                                        imgChecked.getMinimumHeight()
                                    )
                                    tvConfirm?.setCompoundDrawables(imgChecked, null, null, null)
                                } else {
                                    val imgUnChecked =
                                        resources.getDrawable(R.mipmap.bdtzc_btn_box_notselected)
                                    imgUnChecked.setBounds(
                                        0,
                                        0,
                                        imgUnChecked.getMinimumWidth(),
                                        imgUnChecked.getMinimumHeight()
                                    )
                                    tvConfirm?.setCompoundDrawables(imgUnChecked, null, null, null)
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    })
                }
            }
            ThemeManager.getInstance(context).applyTheme(tvNext)
            // Route example: box ticked and address present but not in DeviceInfoStore leads to
            // BindNewDeviceActivity. Box ticked and no address leads to oldWifiDeviceConfig. Box
            // unticked only shows the hint toast.
            tvNext.setOnClickListener {
                if (mConfirmed) {
                    if (!address.isNullOrEmpty()) {
                        var mDeviceInfoModel =
                            DeviceInfoStore.getInstance().findUniqueByAddress(address)
                        if (mDeviceInfoModel != null) {
                            if (mDeviceInfoModel.protocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.type) {
                                DeviceNetworkActivity.setDeviceInfo(mDeviceInfoModel)
                                ActivityNavigator.start(context, DeviceNetworkActivity::class.java, false)
                            } else {
                                oldWifiDeviceConfig()
                            }
                        } else {
                            val intent =
                                Intent(context, BindNewDeviceActivity::class.java).apply {
                                    // CLEAR_TOP removes any activities above an existing
                                    // BindNewDeviceActivity, this one included, instead of
                                    // stacking another copy on top.
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                }
                            startActivity(intent)
                        }
                    } else {
                        oldWifiDeviceConfig()
                    }

                } else {
                    val oughtAgree = resources.getString(com.dornenex.theme.R.string.wifi_bind_start_hint)
                    ToastUtil.showText(context, oughtAgree)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Leads to one of the Wi-Fi adapting screens and passes on the SSID, password, serial number
     * and MAC address.
     */
    private fun oldWifiDeviceConfig() {
        // For match types other than 2 the phone's Wi-Fi must be configured, as DeviceDataUtil
        // reports. If it is not, the method shows the settings dialog and returns, and the user
        // has to tap next again afterwards.
        if (matchType != 2) {
            if (mWifiUtil == null || !mWifiUtil!!.isWifiConfigured) {
                //需要快速进入系统wifi界面
                showWifiChangeConfirmDlg()
                return
            }
        }
        // Removes the "LF_Scale_" prefix from the device serial, so "LF_Scale_X1" becomes "X1";
        // the value is null when mWifiUtil is null.
        var sn = mWifiUtil?.getDeviceSn()?.replace("LF_Scale_", "")
        Logger2.info("sn = $sn")
        if (mConfirmed) {
            // TextUtils.isEmpty treats null as empty, so a missing SSID extra also ends here with
            // the toast.
            if (TextUtils.isEmpty(ssid)) {
                ToastUtil.showMessage(this, getString(com.dornenex.theme.R.string.wifi_nameIsNull))
                return
            }
            // If the address matches no stored device, the method ends without opening a screen or
            // showing a message.
            var mDeviceInfoModel = DeviceInfoStore.getInstance().findUniqueByAddress(address)
            if (mDeviceInfoModel != null) {
                // Both targets receive the same four extras; only network availability decides
                // which screen opens.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    var intent = Intent(context, WifiAdaptingActivity::class.java).apply {
                        putExtra("KEY_MATCH_SSID", ssid)//Wi-Fi名称
                        putExtra("KEY_WIFI_SCALE_SN_CODE", sn)//秤的sn码
                        putExtra(
                            "KEY_MATCH_PASSWORD",
                            passWord
                        )//Wi-Fi密码
                        putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", address)//秤的mac
                    }
                    startActivity(intent)
                } else {
                    var intent = Intent(context, WifiStatusNetWokeErrorActivity::class.java).apply {
                        putExtra("KEY_MATCH_SSID", ssid)//Wi-Fi名称
                        putExtra(
                            "KEY_MATCH_PASSWORD",
                            passWord
                        )//Wi-Fi密码
                        putExtra("KEY_WIFI_SCALE_SN_CODE", sn)//秤的sn码
                        putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", address)//秤的mac
                    }
                    startActivity(intent)
                }
            }
        } else {
            val oughtAgree = resources.getString(com.dornenex.theme.R.string.wifi_bind_start_hint)
            ToastUtil.showText(context, oughtAgree)
        }


    }

    /**
     * The animator is cancelled because its infinite repeat would otherwise keep running against
     * the view after the activity is gone.
     */
    override fun onDestroy() {
        EventBusManager.getInstance().unregister(this)
        footAnimator?.cancel()
        footAnimator = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(successBean: WifiAdaptSuccessBean?) {
        // Any other code, or a null event, is ignored.
        if (successBean != null && successBean.code == 5003) {
            Logger2.debug("onEvent(WifiAdaptSuccessBean successBean): successBean=$successBean")
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String?) {
        // Null or empty strings are dropped before the action is compared.
        if (action == null || action.length <= 0) {
            return
        }
        Logger2.debug("onEvent(): action=$action")
        if (action == "EVENT_STRING_ADAPTING_FAILED_TO_CLOSE") {
            finish()
        }
    }

    /**
     * Opens the system Wi-Fi settings with request code 8161 once the user confirms; called only
     * when Wi-Fi is not configured.
     */
    private fun showWifiChangeConfirmDlg() {
        ConfirmDialog.create(
            this,
            getString(com.dornenex.theme.R.string.wifi_config_change_promt),
            getString(com.dornenex.theme.R.string.confirm)
        ) {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivityForResult(
                intent,
                8161
            )
        }
            .show()
    }

    /**
     * Only forwards to super, so returning from the Wi-Fi settings does not continue the flow by
     * itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * These fields are static, so their values are shared by every instance and last as long as
     * the process.
     */
    companion object {

        private var pagerType = 0

        private var delayTime = 0L


        /**
         * Sets only the MAC address extra. SSID and password then read as null, so a flow that
         * reaches the SSID check stops at the empty-name toast.
         */
        fun createIntent(ctx: Context, address: String): Intent =
            Intent(ctx, WifiActivateHotspotActivity::class.java).apply {
                putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", address)
            }

        fun getDelayTime(): Long {
            return WifiActivateHotspotActivity.delayTime
        }

        fun setDelayTime(delayTime: Long) {
            WifiActivateHotspotActivity.delayTime = delayTime
        }

        fun getPagerType(): Int {
            return WifiActivateHotspotActivity.pagerType
        }

        fun setPagerType(pagerType: Int) {
            WifiActivateHotspotActivity.pagerType = pagerType
        }

    }

}
