/*
 * Extension functions on DeviceSettingActivity that run its device settings dialogs and device
 * unbinding. In the light dialog, LightProgressListener writes each seek bar change into the
 * activity's mProgress, and only Confirm sends that value to DeviceManager. The sync-time dialog
 * also serves as the progress screen for a factory reset, and it closes itself after 2 seconds.
 * Unbinding asks the user to confirm, resets Torre devices first, then calls clearBoundDevice to
 * stop BLE, delete the stored record and ask the presenter to unbind.
 */
package com.dornenex.healthu.business.device

import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.dornenex.device.DeviceManager
import com.dornenex.healthu.R
import com.dornenex.healthu.view.dialog.base.BaseLeFuWhsDialog
import com.dornenex.healthu.view.dialog.listener.ViewHandlerListener
import com.dornenex.healthu.view.dialog.simple.IOSMsgDialog
import com.dornenex.widget.dialog.CommonNewWhsDialog
import com.norveto.ppscale.vo.PPScaleDefine

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DeviceInfoStore
import unnamed.DialogViewHolder
import unnamed.ToastUtil

fun DeviceSettingActivity.showLightSettingDialog() {
    (CommonNewWhsDialog.createDialog(supportFragmentManager).setLayoutRes(R.layout.dialog_device_light_setting)
        .setWidthScale(0.9f).setVerticalMargin(0.02f).setGravity(Gravity.BOTTOM).setCancelableAll(false) as CommonNewWhsDialog)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun bindView(holder: DialogViewHolder, dialog: BaseLeFuWhsDialog<*>) {

                val mLightProgressSB = holder.getView(R.id.mLightProgressSB) as SeekBar
                // The range is 10..80, but min can only be set from API 26. On older versions the
                // bar can reach 0, and LightProgressListener only raises such values to 10 if the
                // device is connected when a drag ends.
                mLightProgressSB.max = 80
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mLightProgressSB.min = 10
                }
                // The bar starts from the activity's last value, and the listener writes changes
                // back to mProgress, which Confirm reads.
                mLightProgressSB.progress = mProgress
                mLightProgressSB.setOnSeekBarChangeListener(LightProgressListener(mProgress, this@showLightSettingDialog));

                val mDialogCancelTV = holder.getView(R.id.mDialogCancelTV) as TextView
                val mDialogConfirmTV = holder.getView(R.id.mDialogConfirmTV) as TextView
                mDialogCancelTV.setOnClickListener {
                    dialog.dismiss()
                }
                mDialogConfirmTV.setOnClickListener {
                    DeviceManager.getInstance().setLight(mProgress)
                    dialog.dismiss()
                }
            }
        }).show()
}

/**
 * 同步时间 内置弹框
 */
fun DeviceSettingActivity.showSyncTimeDialog(animation: Animation, mode: Int) {
    (CommonNewWhsDialog.createDialog(supportFragmentManager).setLayoutRes(R.layout.dialog_device_sync_time)
        .setWidthScale(0.9f).setVerticalMargin(0.02f).setGravity(Gravity.BOTTOM).setCancelableAll(false) as CommonNewWhsDialog)
        .setViewHandlerListener(object : ViewHandlerListener() {
            override fun bindView(holder: DialogViewHolder, dialog: BaseLeFuWhsDialog<*>) {

                val mUploadTimeIV = holder.getView(R.id.mUploadTimeIV) as ImageView
                val mLoadingTipsTV = holder.getView(R.id.mLoadingTipsTV) as TextView
                mUploadTimeIV.startAnimation(animation)
                // Mode 0 syncs the time, and any other value resets the device; the factory-reset
                // path passes 1. A command is sent only while connected, but the text and
                // animation always show.
                if (mode == 0) {
                    if (connectState) {
                        DeviceManager.getInstance().syncTime()
                    }
                    mLoadingTipsTV.setText(com.dornenex.theme.R.string.synchronizing_system_time)
                } else {
                    mLoadingTipsTV.setText(com.dornenex.theme.R.string.restoring_factory_settings)
                    if (connectState) {
                      DeviceManager.getInstance().resetDevice()
                    }
                }
                // The dialog closes after a fixed 2000 ms without waiting for a device reply.
                mUploadTimeIV.postDelayed(Runnable {
                    mUploadTimeIV.clearAnimation()
                    dialog.dismiss()
                }, 2000)
            }
        }).show()
}
/**
 * 恢复出厂设置
 */
fun DeviceSettingActivity.showTipsFactorySettingDialog(animation: Animation) {
    IOSMsgDialog.newInstance(supportFragmentManager)
            .setTitle(getString(com.dornenex.theme.R.string.factory_settings))
            .setMessage(getString(com.dornenex.theme.R.string.restoring_factory_settings_tips).toString())
            .setAnimStyle(R.style.dialog)
            .setNegativeButton(getString(com.dornenex.theme.R.string.family_cancel), { })
            .setPositiveButton(getString(com.dornenex.theme.R.string.confirm), {
                // When disconnected, only a toast is shown and no dialog opens.
                if (connectState) {
                  showSyncTimeDialog(animation,1)
                } else {
                    ToastUtil.show(this, getString(R.string.disconnected))
                }
            })
            .setCancelableOutside(true)
          .show()
}

fun DeviceSettingActivity.unbindDevice() {
    // Nothing happens without device info. The later !! operators rely on this check.
    if (DeviceSettingActivity.deviceInfo != null) {
        showDialog(getString(com.dornenex.theme.R.string.unbind_current_scale) + "(" + DeviceSettingActivity.deviceInfo!!.address+")") { dialog, confirm ->
            if (confirm) {
                // Torre protocol devices are flagged and reset (when connected) before their
                // record is cleared. Other protocols are cleared at once.
                if (DeviceSettingActivity.deviceInfo!!.protocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.type) {
                    DeviceSettingActivity.isUnbindDevice = true
                    if (connectState){
                        DeviceManager.getInstance().resetDevice()
                    }
                    // Torre 协议设备：先重置设备，延迟后再清除绑定
                    lifecycleScope.launch {
                        // clearBoundDevice, which stops BLE, runs 200 ms after the reset command.
                        // lifecycleScope drops the work if the activity is destroyed first.
                        delay(200)
                        clearBoundDevice()
                    }
                } else {
                  clearBoundDevice()
                }
            }
            dialog.dismiss()
        }
    }
}

/**
 * 删除本地保存的设备记录并通知解绑
 */
fun DeviceSettingActivity.clearBoundDevice() {
    // BLE is stopped before records are removed. With a serial number, every record with that sn
    // is deleted; otherwise only the first record matching the address is deleted.
    DeviceManager.getInstance().stopBle()
    if (!TextUtils.isEmpty(DeviceSettingActivity.deviceInfo?.sn)) {
        DeviceInfoStore.deleteDevices(DeviceInfoStore.findAllBySn(DeviceSettingActivity.deviceInfo!!.sn))
        mPresenter.unbindDevice(DeviceSettingActivity.deviceInfo!!, settingManager, context)
    } else {
        // deviceInfo must be non-null. If it is null, the sn test above falls through to here and
        // this !! throws.
        val findFirstByAddress = DeviceInfoStore.findFirstByAddress(DeviceSettingActivity.deviceInfo!!.address)
        if (findFirstByAddress != null) {
            DeviceInfoStore.deleteDevice(findFirstByAddress)
            // The presenter is asked to unbind in every branch, even when no local record matched.
            mPresenter.unbindDevice(DeviceSettingActivity.deviceInfo!!, settingManager, context)
        } else {
            mPresenter.unbindDevice(DeviceSettingActivity.deviceInfo!!, settingManager, context);
        }
    }
}
