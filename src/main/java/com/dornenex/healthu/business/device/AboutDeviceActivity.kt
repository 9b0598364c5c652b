/*
 * Shows the details of one scale and lets the user fetch that device's log and share it. Callers
 * store a DeviceInfo through setDeviceInfo before the screen opens. initView picks the scale
 * image, initData fills the text fields, and initEvent builds a bottom dialog with a spinning
 * icon. Tapping the log row shows that dialog, asks DeviceManager for the log and registers a
 * listener whose onComplete stops the spin, closes the dialog and passes the file path to
 * sendEmail. onDestroy removes that listener again.
 */
package com.dornenex.healthu.business.device

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.device.DeviceManager
import com.dornenex.healthu.R
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.view.dialog.base.BaseLeFuWhsDialog
import com.dornenex.healthu.view.dialog.listener.ViewHandlerListener
import com.dornenex.widget.dialog.CommonNewWhsDialog
import com.norveto.ppscale.vo.PPScaleDefine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AboutDevicePresenter
import unnamed.DeviceLogListener
import unnamed.DialogViewHolder
import unnamed.FileShareHelper

class AboutDeviceActivity : BaseMvpActivity<Any, AboutDevicePresenter>() {
    private lateinit var tvTitle: TextView
    private lateinit var ivLeft: ImageView
    private lateinit var mScaleImgeIV: ImageView
    private lateinit var mDevicesNameTv: TextView
    private lateinit var mDevicesModelTV: TextView
    private lateinit var mMacAddressTV: TextView
    private lateinit var mDevicesSerialNumberTV: TextView
    private lateinit var mDeviceFirmwareVersionNumberTV: TextView
    private lateinit var mDeviceLogUploadLL: LinearLayout
    companion object {
        /**
         * Kept in the companion, so all instances share it and it stays set after the screen
         * closes; it must be set before initView and initData read it.
         */
        private var mDeviceInfo: DeviceInfo? = null
        fun setDeviceInfo(deviceInfo: DeviceInfo?) {
            mDeviceInfo = deviceInfo
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_device_layout
    }

    override fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        ivLeft = findViewById(R.id.iv_Left)
        mScaleImgeIV = findViewById(R.id.mScaleImgeIV)
        mDevicesNameTv = findViewById(R.id.mDevicesNameTv)
        mDevicesModelTV = findViewById(R.id.mDevicesModelTV)
        mMacAddressTV = findViewById(R.id.mMacAddressTV)
        mDevicesSerialNumberTV = findViewById(R.id.mDevicesSerialNumberTV)
        mDeviceFirmwareVersionNumberTV = findViewById(R.id.mDeviceFirmwareVersionNumberTV)
        mDeviceLogUploadLL = findViewById(R.id.mDeviceLogUploadLL)

        tvTitle.setText(com.dornenex.theme.R.string.about_devices)
        ivLeft.visibility = View.VISIBLE
        ivLeft.setOnClickListener { finish() }

        // Torre protocol scales get their own picture
        if (mDeviceInfo?.protocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.type) {
            mScaleImgeIV.setImageResource(R.mipmap.ic_scale)
        } else {
            mScaleImgeIV.setImageResource(R.mipmap.ic_scale_normal)
        }
    }

    /**
     * Each field is filled from the stored DeviceInfo read through a safe call.
     */
    override fun initData() {
        mDeviceInfo.toString()
        mDevicesNameTv.setText(mDeviceInfo?.name.toString())
        mDevicesModelTV.setText(mDeviceInfo?.modelNumber.toString())
        mMacAddressTV.setText(mDeviceInfo?.address.toString())
        mDevicesSerialNumberTV.setText(mDeviceInfo?.serialNumber.toString())
        mDeviceFirmwareVersionNumberTV.setText(mDeviceInfo?.firmwareVersion.toString())
    }

    override fun initEvent() {
        // Loaded once here and handed to the dialog, so the rotation only starts when the dialog
        // binds its view.
        val operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate)
        // Builds the dialog without showing it; mUploadTimeIV stays null until the first show
        // binds the layout.
        showUploadLogDialog(operatingAnim)
        mDeviceLogUploadLL.setOnClickListener({
            commonNewWhsDialog?.show()
            // Ask the device for its log
            DeviceManager.getInstance().syncLog()
            // The log file path arrives in onComplete
            DeviceManager.getInstance().setDeviceLogInterface(object : DeviceLogListener {
                override fun onStart() {

                }

                override fun onProgress(progress: Int) {

                }

                // The path may be null; sendEmail then does nothing, but the dialog is still
                // closed.
                override fun onComplete(path: String?) {
                    // The safe call skips clearing the animation if the dialog view was never
                    // bound.
                    mUploadTimeIV?.clearAnimation()
                    commonNewWhsDialog?.dismiss()
                    // Share the log file off the main thread
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            sendEmail(path)
                        }
                    }
                }

            })
        })
    }

    override fun creatPresenter(): AboutDevicePresenter {
        return AboutDevicePresenter()
    }

    override fun onDestroy() {
        // Removes the listener registered in initEvent so DeviceManager no longer holds one that
        // belongs to this screen.
        DeviceManager.getInstance().setDeviceLogInterface(null)
        super.onDestroy()
    }

    /**
     * Built in initEvent and shown on each tap of the log row.
     */
    var commonNewWhsDialog: CommonNewWhsDialog? = null
    /**
     * Set in bindView, which keeps the icon reachable so onComplete can stop its animation.
     */
    var mUploadTimeIV: ImageView? = null
    private fun showUploadLogDialog(operatingAnim: Animation?) {
        commonNewWhsDialog =
            CommonNewWhsDialog.createDialog(supportFragmentManager).setLayoutRes(R.layout.dialog_device_sync_time)
                .setWidthScale(0.9f)
                .setVerticalMargin(0.02f)
                .setGravity(Gravity.BOTTOM)
                .setCancelableAll(false)
                .setViewHandlerListener(object : ViewHandlerListener() {
                    override fun bindView(holder: DialogViewHolder, dialog: BaseLeFuWhsDialog<*>) {
                        mUploadTimeIV = holder.getView(R.id.mUploadTimeIV)
                        val mLoadingTipsTV: TextView = holder.getView(R.id.mLoadingTipsTV)
                        mUploadTimeIV?.startAnimation(operatingAnim)
                        mLoadingTipsTV.setText(com.dornenex.theme.R.string.upload_log)
                    }
                })
    }

    /**
     * Starts its own coroutine on lifecycleScope, so work started here follows the activity's
     * lifecycle. File checks run on the IO dispatcher.
     */
    internal fun sendEmail(path: String?) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // This is true only for a non-null path with some non-space character: null gives
                // null, and "" or "  " gives true. Both fail the test, so nothing is shared.
                if (path?.isBlank() == false) {
                    val file = File(path)
                    // If no file exists at the path, nothing is shared and no message is shown.
                    if (file?.exists() == true) {
                        // Sharing has to start on the main thread
                        withContext(Dispatchers.Main) {
                            FileShareHelper.shareFile(context, "", file)
                        }
                    }
                }
            }
        }
    }
}
