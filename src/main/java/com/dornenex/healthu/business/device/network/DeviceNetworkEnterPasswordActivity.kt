/*
 * Asks for the Wi-Fi password of the network held in companion state, then starts the device's
 * Wi-Fi setup and moves to the next screen. setMPPWifiModel and setMAddress must be called before
 * this screen opens: initData reads the SSID for its prompt, and the confirm click reads the model
 * again. On confirm, the password is measured by the length of its ByteUtil hex string and passed
 * to configWifi. The next screen depends on whether the phone has a network connection, and the
 * list screen and this screen are closed either way.
 */
package com.dornenex.healthu.business.device.network

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dornenex.device.DeviceManager
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.business.wifi.WifiStatusNetWokeErrorActivity
import com.dornenex.theme.R
import com.norveto.ppscale.util.ByteUtil
import com.norveto.ppscale.vo.PPWifiModel
import unnamed.ActivityNavigator
import unnamed.ActivityStack
import unnamed.BasePresenter
import unnamed.ConfirmDialog
import unnamed.NetworkUtils
import unnamed.ServerUrls
import unnamed.ToastUtil

class DeviceNetworkEnterPasswordActivity : BaseMvpActivity<Any?, BasePresenter<Any?>?>() {
    private lateinit var layoutTitle : View
    private lateinit var ivLeft: ImageView
    private lateinit var mEnterWifiPasswordET: EditText
    private lateinit var mEnterWifiPasswordTipsTV: TextView
    private lateinit var mEnterWifiPasswordTV: TextView
    private lateinit var tvTitle: TextView
    override fun getLayoutId(): Int {
        return com.dornenex.healthu.R.layout.activity_device_network_password_layout
    }

    /**
     * A plain BasePresenter with no type argument is enough, because this screen makes no
     * presenter calls.
     */
    override fun creatPresenter(): BasePresenter<Any?> {
        return BasePresenter()
    }

    override fun initView() {
        tvTitle = this.findViewById(com.dornenex.healthu.R.id.tv_title)
        ivLeft = this.findViewById(com.dornenex.healthu.R.id.iv_Left)
        layoutTitle = this.findViewById(com.dornenex.healthu.R.id.layout_title)
        mEnterWifiPasswordTipsTV = this.findViewById(com.dornenex.healthu.R.id.mEnterWifiPasswordTipsTV)
        mEnterWifiPasswordET = this.findViewById(com.dornenex.healthu.R.id.mEnterWifiPasswordET)
        mEnterWifiPasswordTV = this.findViewById(com.dornenex.healthu.R.id.mEnterWifiPasswordTV)

        tvTitle.setText(R.string.device_network)
        layoutTitle.setBackgroundResource(R.color.col_F6F6F6)

        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener { ActivityNavigator.back(this) }

        // Restores the last valid text once the password exceeds 63 hex characters
        mEnterWifiPasswordET.addTextChangedListener(object : TextWatcher {
            // Holds the most recent non-blank text whose hex form was shorter than 63 characters.
            // It starts empty, so if the very first edit is too long, the field is cleared.
            private var lastText=""
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Runs before each edit, so the saved value is the text from just before the edit
                // that gets rejected. A hex length of exactly 63 is neither saved here nor
                // reverted below.
                if(!s.isNullOrBlank() && ByteUtil.stringToHexString(s.toString()).length<63)
                    lastText=s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(!s.isNullOrBlank() && ByteUtil.stringToHexString(s.toString()).length>63){
                   // This setText fires the watcher again. Because lastText is short enough, the
                   // second afterTextChanged changes nothing and the repeat stops.
                   mEnterWifiPasswordET.setText(lastText)
                }
            }
        })
    }

    override fun initData() {
        // If no model has been set, the concatenation prints the word null where the SSID would
        // go.
        mEnterWifiPasswordTipsTV.setText(
            getString(R.string.please_input) +
                "\"" + mPPWifiModel?.ssid + "\""
                + getString(R.string.this_password)
        )
    }

    override fun initEvent() {
        mEnterWifiPasswordTV.setOnClickListener {
            // The password is checked and sent exactly as typed, surrounding whitespace
            // included.
            val wifiPassword =mEnterWifiPasswordET.getText().toString();
            // If the model or its SSID is null, the click does nothing.
            if (mPPWifiModel != null) {
                val ssid = mPPWifiModel!!.ssid
                if (ssid != null) {
                    val jude=ByteUtil.stringToHexString(wifiPassword);
                    if (wifiPassword.isNotEmpty()) {
                        // This uses the same 63-character hex limit as the text watcher; a longer
                        // password only shows a toast and nothing is sent.
                        if(jude.length>63){
                            ToastUtil.show(this, getString(R.string.the_password_length))
                        }else{
                            startConfigWIfi(wifiPassword)
                        }
                    } else {
                        // For an empty password, Cancel only closes the dialog, while Confirm
                        // continues setup with the empty string.
                        val warnPage = ConfirmDialog.create(
                            this,
                            getString(R.string.wifi_config_next_hint),
                            getString(R.string.family_cancel), {

                            },
                            getString(R.string.confirm), {
                                startConfigWIfi(wifiPassword)
                            }
                        )
                        warnPage.show()

                    }
                }
            }
        }
    }

    private fun startConfigWIfi(passw: String) {
        // The !! is reached only from the click handler after its null check. configWifi is called
        // before the connectivity check, so the device is configured whichever screen follows.
        DeviceManager.getInstance().configWifi(mPPWifiModel!!.ssid, passw, ServerUrls.mediaUrl);
        val ssid = mPPWifiModel!!.ssid;
        val password = passw;
        handleNetworkLoading(ssid, password)
    }

    private fun handleNetworkLoading(ssid: String, passWord: String) {
        // With a connection the flow goes to WifiAdaptingTorreActivity, and without one to
        // WifiStatusNetWokeErrorActivity. Both receive the same extras.
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
        if (isNetworkAvailable) {
            val intent = Intent(context, WifiAdaptingTorreActivity::class.java)
            intent.putExtra("KEY_MATCH_TYPE", 0)
            intent.putExtra("KEY_MATCH_SSID", ssid)
            intent.putExtra("KEY_MATCH_PASSWORD", passWord)
            intent.putExtra("KEY_WIFI_SCALE_SN_CODE", mAddress)
            startActivity(intent)
            // Closing the Wi-Fi list and then this screen means Back from the next screen does not
            // return to either of them.
            ActivityStack.getInstance().finishActivity(DeviceNetworkWifiListActivity::class.java);
            ActivityNavigator.back(this)
        } else {
            val intent = Intent(context, WifiStatusNetWokeErrorActivity::class.java)
            intent.putExtra("KEY_MATCH_TYPE", 0)
            intent.putExtra("KEY_MATCH_SSID", ssid)
            intent.putExtra("KEY_MATCH_PASSWORD", passWord)
            intent.putExtra("KEY_WIFI_SCALE_SN_CODE", mAddress)
            startActivity(intent)
            ActivityStack.getInstance().finishActivity(DeviceNetworkWifiListActivity::class.java)
            ActivityNavigator.back(this)
        }
    }

    companion object {
        /**
         * These values live in the companion object, so they outlast this activity and are reused
         * by any later instance until the setters are called again.
         */
        private var mPPWifiModel: PPWifiModel? = null
            fun setMPPWifiModel(pPWifiModel: PPWifiModel?) {
            mPPWifiModel = pPWifiModel
        }
        /**
         * Sent as KEY_WIFI_SCALE_SN_CODE, and empty unless setMAddress was called.
         */
        private var mAddress = ""
         fun setMAddress(address: String) {
            mAddress = address
        }
    }
}
