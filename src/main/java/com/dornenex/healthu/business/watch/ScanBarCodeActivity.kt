/*
 * Scans a two-dimensional code with a ZBarView and passes any non-blank result to the presenter,
 * together with the signed-in uid and a main-user flag. The presenter answers through
 * onQrCodeLoginSuccess, onQrCodeLoginError or onNetError. The activity is both the scanner's
 * delegate and the presenter's view, so scan callbacks and bind results meet here. Scanner calls
 * follow the lifecycle in onStart, onStop and onDestroy.
 */
package com.dornenex.healthu.business.watch

import android.os.Vibrator
import android.widget.ImageView
import android.widget.TextView

import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView

import com.dornenex.healthu.R
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.business.watch.introduce.ScanWatchIntroduceActivity

import unnamed.ActivityNavigator
import unnamed.ScanBarCodePresenter
import unnamed.ScanBarCodeView
import unnamed.ToastUtil
import unnamed.UserPrefs

class ScanBarCodeActivity: BaseMvpActivity<ScanBarCodeView, ScanBarCodePresenter>(), ScanBarCodeView, QRCodeView.Delegate {

    private lateinit var backLayout: TextView
    private lateinit var zbarview: ZBarView
    private lateinit var scanWatchIdIntroduce: ImageView
    /**
     * Holds the raw value from the latest scan callback, including a null or blank one.
     */
    var barCode: String? = null

    override fun initView() {
        backLayout = findViewById(R.id.back_layout)
        zbarview = findViewById(R.id.zbarview)
        scanWatchIdIntroduce = findViewById(R.id.scan_watch_id_introduce)

        backLayout.setOnClickListener {
            onBackPressed()
        }

        // Routes scan results, camera errors and brightness changes to this activity; without it
        // no result ever reaches the presenter.
        zbarview.setDelegate(this)

        scanWatchIdIntroduce.setOnClickListener {
            ActivityNavigator.startActivity(this, ScanWatchIntroduceActivity::class.java, false)
        }
    }

    override fun creatPresenter(): ScanBarCodePresenter  = ScanBarCodePresenter()

    override fun getLayoutId(): Int = R.layout.scan_bar_code_layout

    override fun initData() { }

    override fun initEvent() { }

    override fun onNetError() {
        ToastUtil.showToast(context, com.dornenex.theme.R.string.netError)
    }

    /**
     * A failed bind shows a toast, vibrates and makes the same y() call as the blank-result
     * branch, and the activity stays open.
     */
    override fun onQrCodeLoginError() {
        ToastUtil.showToast(context, com.dornenex.theme.R.string.bind_failed)
        vibrate()
        zbarview.y()
    }

    /**
     * A successful bind leaves through ActivityNavigator.finishToMain rather than finishing this
     * activity alone.
     */
    override fun onQrCodeLoginSuccess() {
        ActivityNavigator.finishToMain(this)
    }


    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // Adjust the scanner to the ambient brightness
        if (isDark) {
            zbarview.o()
        }else{
            zbarview.c()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        zbarview.k()
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.showText(this, "打开相机失败")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A blank result is only remembered
        if (result.isNullOrBlank()) {
            barCode = result
            zbarview.y()
            return
        }
        vibrate()
        // A null or blank result never reaches this point. The last argument is "1" when the signed-in
        // uid is also the main user id, otherwise "0".
        mPresenter.submitScanResult(result ?: "",
            UserPrefs.getInstance().uid, if (UserPrefs.getInstance().mainUserId == UserPrefs.getInstance().uid) "1" else "0")

        barCode = result
    }

    /**
     * Runs on every start, so coming back from the introduce screen repeats the scanner setup;
     * onStop makes the matching A() call.
     */
    override fun onStart() {
        super.onStart()
        zbarview.v()
        // Scan two-dimensional codes only
        zbarview.H(BarcodeType.TWO_DIMENSION, null)
        zbarview.z()

    }

    override fun onStop() {
        super.onStop()
        zbarview.A()
    }

    /**
     * Vibrates for 200 milliseconds; called after a non-blank scan and after a failed bind.
     */
    public fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }


}
