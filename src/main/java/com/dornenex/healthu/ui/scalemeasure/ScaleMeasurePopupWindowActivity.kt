/*
 * Shows a popup that runs one scale measurement and routes its result. initView binds the views,
 * registers for bus events, creates the weak-reference handler and then starts measuring. The
 * presenter drives the UI through the ScaleMeasureView callbacks: startAnim and clearAnim switch
 * between the placeholder animation and the weight text. showWeight decides whether to upload the
 * reading at once or first ask, through BodyFatDialog, whose reading it is. Manual entry goes
 * through WeightEditDialogActivity under request code 1101, and Wi-Fi readings arrive as
 * WifiLongLinkNormalDataBean events. onDestroy unregisters from the bus and cancels any pending
 * user count; unless the user left to bind a new device, it also resets the device listener and
 * stops scanning.
 */
package com.dornenex.healthu.ui.scalemeasure

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dornenex.android.db.bean.BodyFat
import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.android.db.bean.UserInfo
import com.dornenex.device.DeviceManager
import com.dornenex.healthu.R
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.business.device.BindNewDeviceActivity
import com.dornenex.healthu.business.wifi.WifiFaqSelectActivity
import com.dornenex.healthu.entity.WifiLongLinkNormalDataBean
import com.dornenex.healthu.ui.activity.CommonIssueActivity
import com.dornenex.healthu.ui.activity.MainActivity
import com.dornenex.healthu.ui.activity.WeightEditDialogActivity
import com.dornenex.healthu.ui.widget.TextViewCustomNum
import com.norveto.ppscale.vo.PPScaleDefine

import java.lang.ref.WeakReference
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import unnamed.BodyFatDao2
import unnamed.BodyFatDialog
import unnamed.BodyFatDataHelper
import unnamed.BindTypeStore
import unnamed.AppUtils
import unnamed.DialogCallback
import unnamed.ScaleMeasureView
import unnamed.ScalePresenter
import unnamed.SampleHolder
import unnamed.Logger2
import unnamed.ActivityNavigator
import unnamed.UserPrefs
import unnamed.EventBusManager
import unnamed.UserCache
import unnamed.MainThreadScheduler
import unnamed.GuideDialogHelper
import unnamed.RxSubscription
import unnamed.WeightAnimHelper
import unnamed.RxStream
import unnamed.BackgroundScheduler
import unnamed.ScaleMeasureStarter

/**
 * Acts as both the presenter's view and the click listener, so the single onClick below handles
 * all six views wired in initEvent.
 */
class ScaleMeasurePopupWindowActivity : BaseMvpActivity<ScaleMeasureView, ScalePresenter>(), ScaleMeasureView,
    View.OnClickListener {
    /**
     * Set on the first call to showToBindDialog, so the "new device found" prompt appears at most
     * once for each activity instance.
     */
    var isShowBindHint = false
    /**
     * Holds the one ownership dialog; showDialog(BodyFat) returns early while it is showing, so a
     * second reading cannot stack another dialog on top.
     */
    private var fcDialog: BodyFatDialog? = null
    /**
     * Passed as the first argument to SampleHolder.update together with the reading's weight; it
     * starts at 0.
     */
    var cacheTime: Long = 0
    var endTs: Long = 0
    var stayDuration: Long = 0
    var startTs: Long = 0
    private var handler: ActivityHandler? = null

    interface EditWeightListener {
    }

    override fun getLayoutId(): Int {
        return R.layout.bind_scale_dialog
    }


    /**
     * Gets the stay time in whole seconds by integer division, so 12,999 ms between startTs and
     * now gives 12.
     */
    private fun event() {
        endTs = System.currentTimeMillis()
        stayDuration = (endTs - startTs) / 1000
        val map = java.util.HashMap<String, String>()
        val s = String.format(Locale.US, "%d", stayDuration)
        map["duration"] = s
    }

    /**
     * Finishes first, then force-disconnects, so leaving with Back also drops the scale
     * connection.
     */
    override fun handleBackPressed() {
        finish()
        DeviceManager.getInstance().forceDisconnect()
    }

    lateinit var tvDialogName:TextView
    lateinit var tvWeightKg: TextViewCustomNum
    lateinit var mRetryTV: TextView
    lateinit  var mCommonIssueTV: TextView
    lateinit var ivScaleDel:ImageView
    lateinit var ivScaleDel2:ImageView
    lateinit var ivEditWeight:ImageView
    lateinit var image1:ImageView
    private var mOnClickEditWeightListener: EditWeightListener? = null
    lateinit var mScaleMeasureLL: LinearLayout
    lateinit var mScaleMeasureErrorCL: ConstraintLayout
    lateinit var llWeight:LinearLayout
    lateinit var llHeartRate:LinearLayout
    lateinit var ivHeartRate:GifImageView
    lateinit var tvHeartRating:TextView
    lateinit var tvScalePrompt:TextView


    lateinit var ivWeightTop:ImageView
    lateinit var ivWeightBottom:ImageView
    /**
     * Becomes true only when the user accepts binding a new device; that path has already stopped
     * the scan and reset the listener, so onDestroy skips doing it again.
     */
    var isDisConnect = false

    override fun initView() {
        tvDialogName = findViewById(R.id.tv_dialog_name)
        tvWeightKg = findViewById(R.id.tv_weight_kg)
        mRetryTV = findViewById(R.id.mRetryTV)
        mCommonIssueTV = findViewById(R.id.mCommonIssueTV)
        ivScaleDel = findViewById(R.id.iv_scale_del)
        ivScaleDel2 = findViewById(R.id.iv_scale_del2)
        ivEditWeight = findViewById(R.id.iv_EditWeight)
        image1 = findViewById(R.id.image1)
        mScaleMeasureLL = findViewById(R.id.mScaleMeasureLL)
        mScaleMeasureErrorCL = findViewById(R.id.mScaleMeasureErrorCL)
        llWeight = findViewById(R.id.llWeight)
        llHeartRate = findViewById(R.id.llHeartRate)
        ivHeartRate = findViewById(R.id.ivHeartRate)
        tvHeartRating = findViewById(R.id.tvHeartRating)
        tvScalePrompt = findViewById(R.id.tv_scale_prompt)
        ivWeightTop = findViewById(R.id.iv_weight_top)
        ivWeightBottom = findViewById(R.id.iv_weight_bottom)

        // The guard keeps a repeated initView from registering this subscriber twice.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this)
        }

        // Must exist before any showDialog call, because BodyFatDialog is given this handler.
        handler = ActivityHandler(this)

        // Joins the greeting string and the username with no separator between them.
        tvDialogName.text = context.getString(com.dornenex.theme.R.string.hello) + UserPrefs.from(context).username


        // Runs last so that every view and the bus registration are ready before results start
        // arriving through this view.
        ScaleMeasureStarter.start(this)
    }

    fun setOnClickEditWeightListener(onClickEditWeightListener: EditWeightListener) {
    }

    /**
     * Overloads the base class's showDialog(title, message, button); this version shows the
     * ownership dialog for one BodyFat reading.
     */
    private fun showDialog(bodyFatModel: BodyFat) {
        if (fcDialog != null && fcDialog!!.isShowing()) {
            return
        }
        fcDialog = BodyFatDialog(
            this@ScaleMeasurePopupWindowActivity,
            handler,
            R.style.MyDialog,
            bodyFatModel
        )

        // Both choices only close the activity; any upload for a chosen user has to come through
        // the handler's 5001 message.
        fcDialog!!.setOnSelectListener(object : BodyFatDialog.BodyFatDialogListener {
            override fun onFirstSelected() {
                finish()
            }

            override fun onSecondSelected() {
                finish()
            }
        })

        if (fcDialog != null && !fcDialog!!.isShowing()) {
            fcDialog!!.show()
        }
    }

    override fun initEvent() {
        mRetryTV.setOnClickListener(this)
        mCommonIssueTV.setOnClickListener(this)
        ivScaleDel.setOnClickListener(this)
        ivScaleDel2.setOnClickListener(this)
        ivEditWeight.setOnClickListener(this)
        image1.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            // Retry puts the measuring layout back, hides the error panel and starts a new
            // measurement.
            R.id.mRetryTV -> {
                mScaleMeasureLL.visibility = View.VISIBLE
                mScaleMeasureErrorCL.visibility = View.GONE
                ScaleMeasureStarter.start(this)
            }
            // Either close icon disconnects through the presenter before finishing.
            R.id.iv_scale_del,R.id.iv_scale_del2 -> {
                mPresenter.forceDisconnect2()
                finish()
            }
            R.id.mCommonIssueTV -> {
                mScaleMeasureLL.visibility = View.VISIBLE
                mScaleMeasureErrorCL.visibility = View.GONE
                // sMode 1 opens the Wi-Fi FAQ screen; every other mode opens the general
                // common-issue screen.
                MainActivity.flagUpScale = false
                if (MyApplication.sMode == 1) {
                    startActivity(Intent(this, WifiFaqSelectActivity::class.java))
                } else {
                    startActivity(Intent(this, CommonIssueActivity::class.java))
                }
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }

            // Scanning is stopped before the manual weight dialog opens, so no scan keeps running
            // while the user types a weight.
            R.id.iv_EditWeight -> {
                mPresenter.stopBleScan()
                startEditWeightDialog()
            }
            R.id.image1 ->{
                mScaleMeasureLL.visibility = View.VISIBLE
                mScaleMeasureErrorCL.visibility = View.GONE
                mPresenter.stopBleScan()
                startEditWeightDialog()
            }
        }

    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * Listener reset and scan stop are skipped when isDisConnect is set, because the bind path did
     * both already.
     */
    override fun onDestroy() {
        if (!isDisConnect) {
            mPresenter.resetDeviceListener()
            mPresenter.stopBleScan()
        }
        // отключить обработчик
        EventBusManager.getInstance().unregister(this)
        // Cancels a pending user count, so its subscriber cannot show a dialog or upload after the
        // activity is gone.
        dispose?.dispose()
        dispose = null
        // The early return and the tail each call super.onDestroy exactly once; an open
        // commonDialog is dismissed first.
        if (commonDialog == null) {
            super.onDestroy()
            return
        }
        if (commonDialog!!.isShowing()) {
            dismissDialog()
        }
        super.onDestroy()
    }

    private var dispose: RxSubscription? = null

    override fun showMeasureWeightOrHeartRateUI(isShowWeightUI: Boolean) {
        if (isShowWeightUI) {
            llWeight.visibility = View.VISIBLE
            llHeartRate.visibility = View.GONE
        } else {
            llWeight.visibility = View.GONE
            llHeartRate.visibility = View.VISIBLE
        }
    }

    override fun showonMeasureInterface() {

    }

    /**
     * Requires the ivHeartRate drawable to be a GifDrawable; the cast throws otherwise.
     */
    override fun showMeasureHeartGif() {
        (ivHeartRate.getDrawable() as GifDrawable).start()
    }

    /**
     * Shows the live reading as the raw float followed by the unit string, e.g. 62.5 becomes
     * "62.5" plus the unit; nothing rounds it to the device's accuracy here.
     */
    override fun showWeightMeasureUI(weight: Float, deviceModel: DeviceInfo) {
        llWeight.visibility = View.VISIBLE
        llHeartRate.visibility = View.GONE
        mScaleMeasureErrorCL.visibility = View.GONE
        mScaleMeasureLL.visibility = View.VISIBLE
        clearAnim()
        tvWeightKg.visibility = View.VISIBLE
        tvWeightKg.text = "$weight" + AppUtils.getWeightUnit(
            UserPrefs.getInstance()
        )
    }

    /**
     * Shows the final weight, then chooses between uploading it now and asking whose it is.
     * Example: if the stored user weight is 60.0 and the reading is 63.1, the gap of 3.1 is over
     * 2, so the dialog opens. If the reading is 61.0, the background count runs instead: with
     * stored weights of 60.0 and 62.0 the count is 2, so the dialog opens; a count of 0 or 1
     * uploads for the current uid.
     */
    override fun showWeight(bodyFatModel: BodyFat, deviceModel: DeviceInfo) {
        // показать вес
        tvWeightKg.visibility = View.VISIBLE
        val weightStr = AppUtils.formatWeightByAccuracy(
            settingManager,
            bodyFatModel.weightKg,
            deviceModel.accuracyType
        )
        tvWeightKg.text = weightStr

        // Cancels the previous count first, so two quick readings cannot both reach an upload.
        if (dispose != null && !dispose!!.isDisposed()) {
            dispose!!.dispose()
            dispose = null
        }

        val measUserWeightKg = settingManager.weight
        val bfWeightKg = bodyFatModel.weightKg
        // Readings from Torre-protocol scales, or from scales that compute body fat on the device,
        // skip the ownership check and upload at once.
        if (deviceModel.protocolType == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.type || deviceModel.calcuteType == PPScaleDefine.PPDeviceCalcuteType.PPDeviceCalcuteTypeInScale.type) {
            mPresenter.uploadMeasurement(UserCache.getInstance().getUserByUid(UserPrefs.getInstance().uid), bodyFatModel, deviceModel)
        } else {
            // A stored weight of 0.0 skips the 2 kg comparison and goes straight to counting
            // users.
            if (measUserWeightKg != 0.0f && Math.abs(bfWeightKg - measUserWeightKg) > 2) {
                showDialog(bodyFatModel)
            } else {
                // Если вес близок к весу двух и более пользователей, спросить, чьё это измерение
                dispose =
                    RxStream.of(cacheTime).subscribeOn(BackgroundScheduler.get())
                        .unsubscribeOn(BackgroundScheduler.get())
                        .doOnNext { o  ->
                            SampleHolder.update(
                                o as Long,
                                bodyFatModel.weightKg
                            )
                        }.map { UserCache.getInstance().getAllUsers() }
                        .map { users ->
                            var count = 0
                            // The 2.0 kg bound is inclusive, so a user whose weight is exactly 2.0
                            // kg off the reading still counts.
                            for (user in users as List<UserInfo>) {
                                if (Math.abs(bfWeightKg - BodyFatDao2.getUserWeightKg(user.uid)) <= 2.0) {
                                    count++
                                }
                            }
                            count
                        }
                        .observeOn(MainThreadScheduler.get())
                        .subscribe { i ->
                            if (i as Int >= 2) {
                                showDialog(bodyFatModel)
                            } else {
                                mPresenter.uploadMeasurement(
                                    UserCache.getInstance().getUserByUid(UserPrefs.getInstance().uid),
                                    bodyFatModel, deviceModel
                                )
                            }
                        }
            }
        }
        (ivHeartRate.getDrawable() as GifDrawable).stop()
        event()
        // остановить сканирование устройства
        mPresenter.stopBleScan()
    }


    /**
     * Shows only the literal text and leaves the visibility and animation state as they are.
     */
    override fun showERR() {
        tvWeightKg.text = "Err"
    }

    /**
     * The callback ignores its boolean, so handleWeight runs whichever option the guide dialog
     * returns.
     */
    override fun showGuideDialogOption(bodyFatModel: BodyFat, deviceModel: DeviceInfo) {

        GuideDialogHelper.show(supportFragmentManager, object : DialogCallback{
            override fun onResult(z: Boolean) {
                // отображения веса
                mPresenter.handleWeight(bodyFatModel, deviceModel)
            }

        })
    }

    override fun onSyncUserInfoStart() {
        showLoadingDialog(getString(com.dornenex.theme.R.string.sync_user_data))
    }

    override fun onSyncUserInfoEnd() {
        closeLoadingDialog()
    }

    override fun showToBindDialog() {
        if (!isShowBindHint) {
            // Найдено новое устройство, предложить привязать его
            isShowBindHint = true
            showDialog(
                getString(com.dornenex.theme.R.string.tips),
                getString(com.dornenex.theme.R.string.find_out_new_device_to_bind),
                getString(com.dornenex.theme.R.string.to_bind)
            ) { dialog, yes ->
                if (yes) {
                    // Set before stopping the scan, so the onDestroy that follows the navigation
                    // does not repeat the cleanup.
                    isDisConnect = true
                    mPresenter.stopBleScan()
                    mPresenter.resetDeviceListener()
                    val bindScale = Intent()
                    // BIND_SCALE and delayTime of 2000 are passed to BindNewDeviceActivity as
                    // extras.
                    bindScale.putExtra("BIND_SCALE", true)
                    bindScale.putExtra("delayTime", 2000)
                    ActivityNavigator.startActivity(
                        this@ScaleMeasurePopupWindowActivity,
                        BindNewDeviceActivity::class.java,
                        bindScale,
                        true
                    )
                }
                // The prompt is dismissed on both answers; isShowBindHint stays true, so it does
                // not come back.
                dialog.dismiss()
            }
        }
    }

    /**
     * Records the device address in BindTypeStore, posts a string event for another screen to show
     * the Wi-Fi hint, then closes this popup.
     */
    override fun showConfigWifiHintDialog(deviceModel: DeviceInfo) {
        val bindInfo_Str = deviceModel.address
        BindTypeStore.addAddress(bindInfo_Str)
        EventBusManager.getInstance().post("EVENT_STRING_SHOW_CONFIG_WIFI_HINT")
        finish()
    }

    /**
     * Mirror of startAnim: stops both animations and hides the placeholders; callers then show
     * tvWeightKg again.
     */
    override fun clearAnim() {
        ivWeightTop.clearAnimation()
        ivWeightBottom.clearAnimation()
        ivWeightBottom.visibility = View.INVISIBLE
        ivWeightTop.visibility = View.INVISIBLE
    }

    /**
     * Hides the weight text while the top and bottom placeholders animate, until clearAnim is
     * called.
     */
    override fun startAnim() {

        tvWeightKg.visibility = View.INVISIBLE
        ivWeightTop.visibility = View.VISIBLE
        ivWeightBottom.visibility = View.VISIBLE

        WeightAnimHelper.startTopAnim(ivWeightTop)
        WeightAnimHelper.startBottomAnim(ivWeightBottom)
    }

    private fun startEditWeightDialog() {
        val editIntent =  Intent(
            this@ScaleMeasurePopupWindowActivity,
            WeightEditDialogActivity::class.java
        )
        // Request code 1101 must match the check in onActivityResult.
        startActivityForResult(editIntent, 1101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The data!! assumes a RESULT_OK reply always carries an intent; a weight of 0 or less
        // leaves the popup open without saving anything.
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            val weight = data!!.getDoubleExtra(
                "KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE", 0.0
            )
            if (weight <= 0) {
                return
            }
            // Saves the typed weight as a "Manual" measurement with the current settings, then
            // closes the popup.
            BodyFatDataHelper.measureBodyFat(
                context,
                "Manual",
                settingManager,
                weight
            )
            finish()
        }

    }

    /**
     * Delivered on the main thread; a null event is ignored. The Wi-Fi weight is shown, scanning
     * stops and the popup closes straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(normalDataBean: WifiLongLinkNormalDataBean?) {
        if (normalDataBean == null) {
            return
        }
        Logger2.log("onEvent(WifiSocketNormalDataBean normalDataBean) normalDataBean=$normalDataBean")
        clearAnim()
        tvWeightKg.visibility = View.VISIBLE
        val weightStr =
            AppUtils.formatWeight(
                UserPrefs.from(this),
                normalDataBean.data.weight
            )
        tvWeightKg.text = weightStr
        mPresenter.stopBleScan()

        finish()
    }



    override fun creatPresenter(): ScalePresenter = ScalePresenter()

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, which
     * is the UI thread from initView. The weak reference keeps queued messages from holding a
     * destroyed activity, and handleMessage returns if it has been collected.
     */
    class ActivityHandler(activity: ScaleMeasurePopupWindowActivity) : Handler() {
        private val activityRef: WeakReference<ScaleMeasurePopupWindowActivity>

        init {
            activityRef = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() ?: return
            // 5001 - выбран пользователь для данных Wi-Fi
            if (msg.what == 5001) {

                if (msg.obj != null) {
                    // A 5001 message must carry an array of the form [UserInfo, BodyFat]; it is
                    // dropped when the presenter has no last device.
                    val obj = msg.obj as Array<Any>
                    val userModel = obj[0] as UserInfo
                    val bodyFatModel = obj[1] as BodyFat
                    if(activity.mPresenter.getLastDevice()!=null) {
                        val deviceModel = activity.mPresenter.getLastDevice()!!
                        activity.mPresenter.uploadMeasurement(userModel, bodyFatModel, deviceModel)
                    }
                }
                Logger2.d("###WifiDataClaimActivity: received MSG_WIFI_SELECTED_USER ")
            }

        }
    }

    companion object {
        const val INTERVALS_TIME = 4
    }
}
