/*
 * Drives the home screen: it shows the newest BodyFat measurement (weight and unit, heart rate or
 * BMI, progress toward the target weight, and up to six body items) and turns taps into navigation
 * to other activities. initView must run first, because it binds every lateinit view, registers
 * the fragment on EventBusManager and builds both grids. After that, measurements arrive in two
 * ways: HomePresenter calls back through the HomeView methods, and EventBus delivers BodyFat
 * objects, String actions and wifi beans to the onEvent overloads. Both paths end in
 * initMeasureBodyData and setBodyFatAdapter, which store the shown measurement in lfPeopleGeneral.
 * Wifi-scale work runs only when MyApplication.sMode is 1 and the user is logged in. onResume and
 * onHiddenChanged reload everything 200 ms later through presenter.handler.
 */
package com.dornenex.healthu.ui.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.android.db.bean.UserInfo
import com.dornenex.healthu.HomeFragmentHealthAdapter
import com.dornenex.healthu.R
import com.dornenex.healthu.adapter.BodyFatAdapter
import com.dornenex.healthu.adapter.HomeFragmentBodyFatAdapter
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.baby.BabyMainActivity
import com.dornenex.healthu.boundary.BoundaryActivity
import com.dornenex.healthu.business.device.DeviceListActivity
import com.dornenex.healthu.business.home.view.HomePagerDrinkView
import com.dornenex.healthu.business.watch.ScanBarCodeActivity
import com.dornenex.healthu.business.watch.introduce.ScanWatchIntroduceActivity
import com.dornenex.healthu.business.wifi.WifiDataClaimActivity
import com.dornenex.healthu.entity.BodyItem
import com.dornenex.healthu.entity.WifiLongLinkNormalDataBean
import com.dornenex.healthu.entity.WifiNormal2UpdateDataBean
import com.dornenex.healthu.entity.WifiSocketAbnormalDataBean
import com.dornenex.healthu.entity.WifiWeightTimeBean
import com.dornenex.healthu.h5.utils.YzMallReflect
import com.dornenex.healthu.mvp.anim.ActivityAnimType
import com.dornenex.healthu.mvp.presenter.BaseFragmentWithPresenter
import com.dornenex.healthu.report.ReportActivity
import com.dornenex.healthu.ui.activity.FamilyActivity_2
import com.dornenex.healthu.ui.activity.LoginActivity
import com.dornenex.healthu.ui.activity.MainActivity
import com.dornenex.healthu.ui.activity.MessageActivity
import com.dornenex.healthu.ui.activity.SettingActivity
import com.dornenex.healthu.ui.activity.WeightEditDialogActivity
import com.dornenex.healthu.ui.activity.history.PkListDataActivity
import com.dornenex.healthu.ui.bodydatadetails.BodyDataDetailsActivity
import com.dornenex.healthu.ui.widget.RoundProgressBar
import com.dornenex.theme.R as ThemeR
import com.norveto.ppscale.util.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityNavigator
import unnamed.AppUtils
import unnamed.BodyFatDao2
import unnamed.BodyFatDataHelper
import unnamed.CacheCleaner
import unnamed.DateCheckCallback
import unnamed.DateCheckHelper
import unnamed.DensityUtils
import unnamed.DialogUtils
import unnamed.DrinkToStandardDialog
import unnamed.EventBusManager
import unnamed.ImageLoader
import unnamed.HomePresenter
import unnamed.HomeView
import unnamed.Logger2
import unnamed.OnRefreshListener
import unnamed.LocationUtils
import unnamed.PermissionUtils
import unnamed.RefreshLayout
import unnamed.SamsungHealthHelper
import unnamed.SoundPoolManager
import unnamed.ThemeManager
import unnamed.TimeUtils
import unnamed.ToastUtil
import unnamed.UnitConverter
import unnamed.UserPrefs
import unnamed.YzMallHelper

/**
 * fragment of home page
 */
@Deprecated("")
class HomeFragmentWhsBackupsXuFangLi : BaseFragmentWithPresenter<HomePresenter, HomeView>(), HomeView,
    OnRefreshListener , View.OnClickListener
{
    // Assigned by showDialog, which builds a new DialogUtils on every call; the field stays
    // uninitialized until the first showDialog call.
    lateinit var commonDialog: DialogUtils

    // Request code for WifiDataClaimActivity; when that activity returns, onActivityResult fetches
    // unclaimed wifi data again.
    val RequestCode_wifiClaim = 3

    // Request code for ScanBarCodeActivity when it is opened from havePermissionCallBack;
    // onActivityResult takes no action for it.
    val RequestCode_ScanBarCode = 4

    private lateinit var mHealthToolsRV: RecyclerView
    // A value of 0 means no tone has rung yet, and ringToneRemider treats that as always due.
    private var lastToneTimestamp: Long = 0 // 记录最近一次响铃的时间戳
    // Milliseconds, compared against the difference of two System.currentTimeMillis readings.
    private val TONE_WARNING_DURATION = 10 * 1000 // 10秒内不重复响铃
    private lateinit var mHomeBodyDataCL: ConstraintLayout
    private lateinit var mBpmTV: TextView
    private lateinit var mHeartRateTV: TextView
    private lateinit var mHeartRateIV: ImageView
    // Created in initHealthToolRV; until then healthToolAdapter does nothing because of the safe
    // call.
    private var homeFragmentHealthAdapter: HomeFragmentHealthAdapter? = null
    private lateinit var mDataPKIV: ImageView
    private lateinit var mHomeFragmentBodyDataRV: RecyclerView
    private lateinit var mHomeFragmentMoreIV: ImageView
    private lateinit var tvWUnit: TextView
    private lateinit var smartRefresh: SmartRefreshLayout
    // Created in initView for the three-column body-data grid; setBodyFatAdapter replaces its
    // contents.
    private var mHomeFragmentBodyFatAdapter: HomeFragmentBodyFatAdapter? = null
    private lateinit var nestedscroll: NestedScrollView
    private lateinit var constraintLayout: ConstraintLayout

    private lateinit var tv_Name: TextView

    private lateinit var mAllBodyDataTV: TextView
    private lateinit var mBabyWeightIV: ImageView
    private lateinit var mHomeFragmentMessageIV: ImageView
    private lateinit var iv_icon: ImageView
    private lateinit var progressBar2: RoundProgressBar
    private lateinit var mBindingDevicesTV: TextView
    private lateinit var mManualAddWeightTV: TextView
    private lateinit var mScanCodeTV: TextView
    private lateinit var mConstraintLayout1: ConstraintLayout
    private lateinit var ll_hint_new_data_CL: ConstraintLayout
    // Holds Int.MAX_VALUE until the post in initView stores constraintLayout.top after layout; the
    // scroll listener compares the scroll y against it.
    private var yyyy: Int = Int.MAX_VALUE    //滑动的距离
    private lateinit var mWaistIV: ImageView
    private lateinit var mWeightKgTV: TextView
    private lateinit var tv_new_data: TextView
    private lateinit var mMoreCL: ConstraintLayout
    private lateinit var iv_Left: ImageView
    private lateinit var tvTargetWeight1: TextView
    private lateinit var mMyGroupIV: ImageView
    private lateinit var mFeedbackTV: TextView
    private lateinit var drinkView: HomePagerDrinkView
    private lateinit var tvWifiUpdateTime: TextView
    // Written by onEvent(BodyFat), weightAndImpedance and weightAndImpedanceIsNull; set to 0 when
    // those receive null.
    private var impedance: Int = 0
    private var weight: Double = 0.0
    private var bodyFatList: List<BodyFat>? = null
    private var bodyFatAdapter: BodyFatAdapter? = null

    // Assigned only by initSamsungHealth.
    private var samsungHealth: SamsungHealthHelper? = null

    private var hasGroup: Int = 0
    // The measurement currently on screen. onEvent(BodyFat) sets it only for a positive weight,
    // and setBodyFatAdapter sets it unconditionally. The detail clicks need it non-null, and
    // WEIGHT_UNIT_SWITCH re-renders it.
    private var lfPeopleGeneral: BodyFat? = null

    // startTs is set in onResume and endTs in onPause; stayDuration is their difference in whole
    // seconds.
    private var startTs: Long = 0L
    private var endTs: Long = 0L
    private var stayDuration: Long = 0L

    // The base class calls this factory to build a HomePresenter bound to this fragment as its
    // view.
    override fun getCreatePresenter(): () -> HomePresenter = { HomePresenter(this) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home1
    }

    override fun initData() {

    }

    // requireActivity throws IllegalStateException when the fragment is not attached, so callers
    // must only use this while it is attached.
    override fun getMContext(): Context {
            return this.requireActivity()
        }

    /**
     * open the group page, or the login page when not logged in
     */
    private fun gotoWebActivity() {
        // A missing settingManager counts as logged out, and the login screen opens with
        // PERSON_LOGIN_TO_MAIN set to 1.
        if (settingManager == null || !settingManager!!.loginStatus) {
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.putExtra("PERSON_LOGIN_TO_MAIN", 1)
            this@HomeFragmentWhsBackupsXuFangLi.startActivity(intent)
        } else {
            val muid = if (settingManager != null) settingManager!!.mainUid else null
            // An empty or null main uid does nothing. Otherwise the presenter's answer comes back
            // through hasGroup.
            if (!muid.isNullOrEmpty()) {
                presenter.checkUserGroup(muid)
            }
        }
    }

    // Answer to checkUserGroup: null is ignored, and a positive count opens
    // YzMallHelper.getGroupUrl. Zero or a negative count opens getSingleUrl, so obj 2 opens the
    // group URL and obj 0 opens the single URL.
    override fun hasGroup(obj: Int?) {
        obj ?: return
        if (settingManager == null) return
        val uid = settingManager!!.mainUid
        if (obj > 0) {
            val url = YzMallHelper.getGroupUrl(uid)
            YzMallReflect.startYzMallActivity(mContext, url)
        } else {
            val url = YzMallHelper.getSingleUrl(uid)
            YzMallReflect.startYzMallActivity(mContext, url)
        }
    }

    // The granted permission is not inspected, so any grant reported here starts the scan flow.
    // The first time, it stacks ScanWatchIntroduceActivity above ScanBarCodeActivity, so leaving
    // the intro lands on the scanner. It then clears the guide flag, and later grants open the
    // scanner directly for a RequestCode_ScanBarCode result. If activity is null, nothing starts
    // but the flag is still cleared.
    override fun havePermissionCallBack(permissions: String?) {
        super.havePermissionCallBack(permissions)
        if (UserPrefs.getInstance().watchScanGuideFirst) {
            val intent1 = Intent(context, ScanBarCodeActivity::class.java)
            val intent2 = Intent(context, ScanWatchIntroduceActivity::class.java)
            activity?.startActivities(arrayOf(intent1, intent2))
            UserPrefs.getInstance().setWatchScanGuideFirst(false)
        } else {
            ActivityNavigator.navigateForResult(this, ScanBarCodeActivity::class.java, Intent(), RequestCode_ScanBarCode)
        }

    }

    /**
     * set adapter of health tool
     *
     * @param bodyItems1
     */
    fun healthToolAdapter(bodyItems1: List<BodyItem>) {
          // Does nothing until initHealthToolRV has created the adapter.
          homeFragmentHealthAdapter?.replaceData(bodyItems1)
    }
    /**
     * open function when click
     *
     */
    override fun healthToolOpen(bodyItem: BodyItem) {
        // Tool ids 16, 19, 20 and 21 reach the same screens as the mDataPKIV, mBabyWeightIV,
        // mWaistIV and mMyGroupIV taps in onClick; any other id is ignored. Unlike the mDataPKIV
        // tap, id 16 sends no historyTag extra.
        when (bodyItem.id) {
            16 -> {
                // Comparing needs at least two stored measurements for the current uid. With zero
                // or one, a toast asks the user to go and weigh.
                val list = BodyFatDao2.getBodyFatsByUser(UserPrefs.getInstance().uid, 0)
                if (list != null && list.size >= 2) {
                    val intent = Intent(context, PkListDataActivity::class.java)
                    mContext.startActivity(intent)
                } else {
                    ToastUtil.showMessage(context, context?.getString(ThemeR.string.go_to_weighing))
                }
                // When MyApplication.sTestEnabled is set, a toast showing ST23 appears whichever
                // branch ran.
                if (MyApplication.sTestEnabled) {
                    ToastUtil.showMessage(context, "ST23")
                }
            }
            19 -> {
                val intent = Intent(context, BabyMainActivity::class.java)
                mContext.startActivity(intent)
            }
            20 -> {
                val intent = Intent(context, BoundaryActivity::class.java)
                mContext.startActivity(intent)
            }
            21 -> {
                gotoWebActivity()
            }
            else -> {
            }
        }
    }

    /**
     * action when view is create
     */
    override fun initView() {
        // Every lateinit view is bound in this block before initTitle, initThemeColor,
        // initDrinkView and initHealthToolRV run, since each of those reads these fields.
        smartRefresh = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        nestedscroll = requireView().findViewById<NestedScrollView>(R.id.nestedscroll)
        constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout)
        mHomeFragmentBodyDataRV = requireView().findViewById<RecyclerView>(R.id.mHomeFragmentBodyDataRV)
        mHealthToolsRV = requireView().findViewById<RecyclerView>(R.id.mHealthToolsRV)
        tvTargetWeight1 = requireView().findViewById<TextView>(R.id.tv_targetWeight1)
        mConstraintLayout1 =  requireView().findViewById<ConstraintLayout>(R.id.mConstraintLayout1)
        tvWifiUpdateTime = requireView().findViewById<TextView>(R.id.tvWifiUpdateTime)
        ll_hint_new_data_CL = requireView().findViewById<ConstraintLayout>(R.id.ll_hint_new_data_CL)
        mWeightKgTV = requireView().findViewById<TextView>(R.id.mWeightKgTV)
        tvWUnit = requireView().findViewById<TextView>(R.id.tvWUnit)
        mHomeBodyDataCL = requireView().findViewById<ConstraintLayout>(R.id.mHomeBodyDataCL)
        mHeartRateIV = requireView().findViewById<ImageView>(R.id.mHeartRateIV)
        mHeartRateTV = requireView().findViewById<TextView>(R.id.mHeartRateTV)
        mBpmTV = requireView().findViewById<TextView>(R.id.mBpmTV)
        mMoreCL = requireView().findViewById<ConstraintLayout>(R.id.mMoreCL)
        tv_new_data = requireView().findViewById<TextView>(R.id.tv_new_data)
        iv_Left = requireView().findViewById(R.id.iv_Left)
        mWaistIV = requireView().findViewById<ImageView>(R.id.mWaistIV)
        mDataPKIV = requireView().findViewById<ImageView>(R.id.mDataPKIV)
        mMyGroupIV = requireView().findViewById<ImageView>(R.id.mMyGroupIV)
        mBabyWeightIV = requireView().findViewById<ImageView>(R.id.mBabyWeightIV)
        mFeedbackTV = requireView().findViewById<TextView>(R.id.mFeedbackTV)
        mBindingDevicesTV = requireView().findViewById<TextView>(R.id.mBindingDevicesTV)
        mManualAddWeightTV = requireView().findViewById<TextView>(R.id.mManualAddWeightTV)
        mScanCodeTV = requireView().findViewById<TextView>(R.id.mScanCodeTV)
        mHomeFragmentMoreIV = requireView().findViewById<ImageView>(R.id.mHomeFragmentMoreIV)
        mHomeFragmentMessageIV = requireView().findViewById<ImageView>(R.id.mHomeFragmentMessageIV)
        mAllBodyDataTV = requireView().findViewById<TextView>(R.id.mAllBodyDataTV)
        iv_icon = requireView().findViewById<ImageView>(R.id.iv_icon)
        tv_Name = requireView().findViewById<TextView>(R.id.tv_Name)
        progressBar2 = requireView().findViewById<RoundProgressBar>(R.id.progressBar2)
        drinkView = requireView().findViewById<HomePagerDrinkView>(R.id.drinkView)

        initTitle()

        // The isRegistered check stops a repeated initView from registering twice; onDestroy
        // unregisters.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this)
        }

        // Three columns. Nested scrolling is off so the grid scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        val manager = GridLayoutManager(mContext, 3)
        mHomeFragmentBodyDataRV.setHasFixedSize(true)
        mHomeFragmentBodyDataRV.isNestedScrollingEnabled = false
        mHomeFragmentBodyDataRV.layoutManager = manager
        mHomeFragmentBodyFatAdapter = HomeFragmentBodyFatAdapter()
        mHomeFragmentBodyDataRV.adapter = mHomeFragmentBodyFatAdapter

        // In mode 0, SmartRefreshLayout only bounces (pure scroll mode) and never calls onRefresh.
        // In any other mode, pull-to-refresh is on with this fragment as the listener, and
        // load-more is off.
        if (MyApplication.sMode == 0) {
            smartRefresh.setEnablePureScrollMode(true)
        } else {
            smartRefresh.setEnableRefresh(true)
            smartRefresh.setEnableLoadMore(false)
            // 是否全局开启越界回弹
            smartRefresh.setEnableOverScrollBounce(true)
            // 是开启越界拖动（仿苹果效果）
            smartRefresh.setEnableOverScrollDrag(true)
            smartRefresh.setOnRefreshListener(this)
        }

        initThemeColor()
        // Posting waits until the view is laid out, so constraintLayout.top holds a measured value
        // and not 0.
        mHomeFragmentBodyDataRV.post(Runnable { yyyy = constraintLayout.top })
        nestedscroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, x: Int, y: Int, oldx: Int, oldy: Int ->
                if (y > yyyy) {
                } else {
                }
            })
        // Uniform auto-size shrinks the target-weight label so a long label plus value fits its
        // width.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tvTargetWeight1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        initDrinkView()
        initHealthToolRV()
    }

    /**
     * initTitle
     *
     */
    private fun initTitle() {
        // Every clickable view routes to onClick, which dispatches on the view id.
        iv_Left.setOnClickListener(this)
        mWaistIV.setOnClickListener(this)
        mDataPKIV.setOnClickListener(this)
        mMyGroupIV.setOnClickListener(this);
        mBabyWeightIV.setOnClickListener(this)
        mFeedbackTV.setOnClickListener(this)
        mBindingDevicesTV.setOnClickListener(this)
        mManualAddWeightTV.setOnClickListener(this)
        mScanCodeTV.setOnClickListener(this)
        mHomeFragmentMoreIV.setOnClickListener(this)
        mMoreCL.setOnClickListener(this)
        mHomeFragmentMessageIV.setOnClickListener(this)
        mAllBodyDataTV.setOnClickListener(this)
        mManualAddWeightTV.setOnClickListener(this)
        mConstraintLayout1.setOnClickListener(this)
        iv_icon.setOnClickListener(this)
        ll_hint_new_data_CL.setOnClickListener(this)
    }

    // Request 1101 comes from WeightEditDialogActivity. On RESULT_OK, a weight of 0 or below is
    // ignored, including a missing extra that defaults to 0.0; any other weight is saved as a
    // Manual measurement. Result code 1 equals Activity.RESULT_FIRST_USER and calls
    // MainActivity.upperScale. data!! assumes RESULT_OK always comes with an intent.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val weightValue = data!!.getDoubleExtra("KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE", 0.0)
                    if (weightValue <= 0.0) {
                        return
                    }
                    BodyFatDataHelper.measureBodyFat(context, "Manual", settingManager, weightValue)
                } else if (resultCode == 1) {
                    val mainActivity = activity as MainActivity?
                    mainActivity!!.upperScale()
                }
            }
            RequestCode_ScanBarCode -> {
            }
            // Unclaimed data is fetched again only in wifi mode with a logged-in user, since both
            // are needed for the server call.
            RequestCode_wifiClaim -> {
                if (MyApplication.sMode == 1 && UserPrefs.getInstance().loginStatus) {
                    presenter.fetchWifiUnclaimData()
                }
            }
        }
    }

    // The entries of the More panel (feedback, devices, manual weight, scan code) hide mMoreCL and
    // post FLAG_UPDATE_HOME_PAGER_BG_GONE. Only mHomeFragmentMoreIV shows it and posts the VISIBLE
    // flag, so the pager background follows the panel.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_Left -> {
                navigate(Intent(mContext, SettingActivity::class.java), ActivityAnimType.ANIM_RIGHT_IN)
                clickEventCallBack("ST25")
            }
            R.id.mDataPKIV -> {
                val list = BodyFatDao2.getBodyFatsByUser(UserPrefs.getInstance().uid, 0)
                if (list != null && list.size >= 2) {
                    val intent = Intent(context, PkListDataActivity::class.java)
                    // historyTag 0x01 is added only on this path, not when tool id 16 opens the
                    // same screen.
                    intent.putExtra("historyTag", 0x01)
                    mContext.startActivity(intent)
                } else {
                    ToastUtil.showMessage(context, context?.getString(ThemeR.string.go_to_weighing))
                }
                if (MyApplication.sTestEnabled) {
                    ToastUtil.showMessage(context, "ST23")
                }
            }

            R.id.mMyGroupIV -> {
                gotoWebActivity()
            }

            R.id.mBabyWeightIV -> {
                val intent = Intent(context, BabyMainActivity::class.java)
                mContext.startActivity(intent)
            }

            R.id.mWaistIV -> {
                val intent = Intent(context, BoundaryActivity::class.java)
                mContext.startActivity(intent)
            }

            R.id.mFeedbackTV -> {
                mMoreCL.visibility = View.GONE
                EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER_BG_GONE")
                navigate(Intent(mContext, ReportActivity::class.java), ActivityAnimType.ANIM_LEFT_IN)
                clickEventCallBack("ST24")
            }
            R.id.mBindingDevicesTV -> {
                mMoreCL.visibility = View.GONE
                EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER_BG_GONE")
                this.startActivity(Intent(mContext, DeviceListActivity::class.java))
                clickEventCallBack("ST39")
            }
            R.id.mMoreCL -> {
                mMoreCL.visibility = View.GONE
                EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER_BG_GONE")
            }
            R.id.mHomeFragmentMoreIV -> {
                mMoreCL.visibility = View.VISIBLE
                EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER_BG_VISIBLE")
            }
            R.id.mManualAddWeightTV -> {
                mMoreCL.visibility = View.GONE
                EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER_BG_GONE")
                navigateForResult(Intent(context, WeightEditDialogActivity::class.java), 1101)
                clickEventCallBack("ST20")
            }
            R.id.mScanCodeTV -> {
                mMoreCL.visibility = View.GONE
                EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER_BG_GONE")
                // Scanning needs a logged-in user. Otherwise showLoginDialog offers the login
                // page, and checkCameraPermission leads to havePermissionCallBack or
                // noHavePermissionCallBack.
                if (UserPrefs.getInstance().loginStatus) {
                    checkCameraPermission()
                } else {
                    showLoginDialog()
                }
            }
            R.id.mHomeFragmentMessageIV -> {
                startActivity(Intent(mContext, MessageActivity::class.java))
            }

            R.id.mAllBodyDataTV, R.id.mConstraintLayout1 -> {
                // Before any measurement has been stored, tapping the summary or All data link
                // does nothing.
                lfPeopleGeneral ?: return
                startActivity(BodyDataDetailsActivity.createIntent(mContext, lfPeopleGeneral!!))
            }

            R.id.iv_icon -> {
                navigate(Intent(activity, FamilyActivity_2::class.java))
                clickEventCallBack("ST21")
            }

            R.id.ll_hint_new_data_CL -> {
                // The return is handled by the RequestCode_wifiClaim branch of onActivityResult.
                ActivityNavigator.navigateForResult(this, WifiDataClaimActivity::class.java, Intent(), RequestCode_wifiClaim)
            }

            else -> {
            }
        }
    }

    // Delivered on the main thread for each BodyFat posted to the bus. weight and impedance are
    // overwritten before the check. A weight of 0 or below then stops here, so lfPeopleGeneral and
    // the screen keep the previous valid measurement.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(lfPeopleGeneral: BodyFat) {
        weight = lfPeopleGeneral.weightKg
        impedance = lfPeopleGeneral.impedance
        Logger2.debug("HomeFragment onEvent() WeightKg=$weight")
        if (weight <= 0.0) {
            Logger2.debug("HomeFragment onEvent(): WeightKg is not correct! abandoned！")
            return
        }
        // Clears MainActivity.flagUpScale once a valid measurement has arrived.
        if (MainActivity.flagUpScale) {
            MainActivity.flagUpScale = false
        }
        this.lfPeopleGeneral = lfPeopleGeneral
        Logger.d("liyp_ 1111")
        initMeasureBodyData(lfPeopleGeneral)

        setWifiUpdateTime()
        // requireFragmentManager throws when the fragment is not attached, and the catch only
        // prints that. DateCheckHelper's callback answers whether the main uid is bound according
        // to the presenter.
        try {
            val ctx = context
            if (ctx != null) {
                val manager = requireFragmentManager()
                DateCheckHelper.show(ctx, manager, object : DateCheckCallback {
                    override fun onCheck(date: String): Boolean {
                        val uid = UserPrefs.getInstance(ctx).mainUid
                        return presenter.isUidBound(uid)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initMeasureBodyData(lfPeopleGeneral: BodyFat) {
        presenter.handler.post {
            Logger2.debug("initBodyData(): send GET_USER_INFO_BODY_FAT")
            Logger2.debug("initBodyData(): send GET_USER_INFO_BODY_FAT lfPeopleGeneral = $lfPeopleGeneral")

            // A weight of 0 or below shows --. It also sets bmi to 0.0 on the passed object
            // itself, and the check further down then hides the BMI and heart-rate row.
            if (0 >= lfPeopleGeneral.weightKg) {
                lfPeopleGeneral.bmi = 0.0
                mWeightKgTV.text = "--"
            } else {
                mWeightKgTV.text = AppUtils.getWeightValueText(settingManager, lfPeopleGeneral.weightKg, lfPeopleGeneral.accuracyType)
            }
            // The shown weight is saved to settingManager as a Float even when it is 0.
            settingManager!!.setWeight(lfPeopleGeneral.weightKg.toFloat())
            mWeightKgTV.visibility = View.VISIBLE

            tvWUnit.text = AppUtils.getWeightUnitLabel(settingManager)
            val n = settingManager!!.targetWeight //取用户的目标体重
            presenter.setupBodyItems(mContext, lfPeopleGeneral)
            // The composition block shows only when fat is above 0. Heart rate shows with bpm when
            // it is positive; otherwise the BMI icon and formatted BMI take its place. Example:
            // fat 22.5, heartRate 0, bmi 21.3 shows the BMI icon and the formatted 21.3, with bpm
            // hidden.
            if (lfPeopleGeneral.fat > 0) {
                mHomeBodyDataCL.visibility = View.VISIBLE
                if (lfPeopleGeneral.heartRate > 0) {
                    mHeartRateIV.visibility = View.VISIBLE
                    mHeartRateIV.setImageResource(ThemeR.mipmap.icon_heart_rate)
                    mHeartRateTV.text = "" + lfPeopleGeneral.heartRate
                    mHeartRateTV.visibility = View.VISIBLE
                    mBpmTV.visibility = View.VISIBLE
                } else {
                    mBpmTV.visibility = View.GONE
                    mHeartRateIV.visibility = View.VISIBLE
                    mHeartRateIV.setImageResource(ThemeR.mipmap.ic_bmi_below)
                    mHeartRateTV.text = UnitConverter.formatValue(lfPeopleGeneral.bmi).toString()
                    mHeartRateTV.visibility = View.VISIBLE
                }
            } else {
                mHomeBodyDataCL.visibility = View.GONE
                mBpmTV.visibility = View.GONE
                mHeartRateIV.visibility = View.VISIBLE
                mHeartRateIV.setImageResource(ThemeR.mipmap.ic_bmi_below)
                mHeartRateTV.text = UnitConverter.formatValue(lfPeopleGeneral.bmi).toString()
                mHeartRateTV.visibility = View.VISIBLE
            }
            // A BMI of exactly 0.0 hides the icon and value whichever branch ran above.
            if (lfPeopleGeneral.bmi == 0.0) {
                mHeartRateIV.visibility = View.GONE
                mHeartRateTV.visibility = View.GONE
            }
            handleProgressBar(n, lfPeopleGeneral)
        }
    }

    // A target of 0.0 leaves the bar unchanged. At or below the target it passes (weight, target);
    // above it, it passes the excess instead. With target 60, weight 55 gives (55, 60) and weight
    // 72 gives (12, 60).
    private fun handleProgressBar(targetWeight: Double, lfPeopleGeneral: BodyFat) {
        if (targetWeight != 0.0) {
            if (lfPeopleGeneral.weightKg <= targetWeight) {
                showProgressBar(lfPeopleGeneral.weightKg, targetWeight)
            } else {
                showProgressBar(lfPeopleGeneral.weightKg - targetWeight, targetWeight)
            }
        }
    }

    // Builds a FancyShowCaseView focused on iv_Left with the show_case2 custom layout, using the
    // builder calls as written.
    fun show2Mask() {
        FancyShowCaseView.Builder(requireActivity()).focusOn(iv_Left).e(true).g(0.8).customView(R.layout.show_case2,null).build().X();
    }

    private fun initDrinkView() {
        // Only onGoalReached acts; changes in cup count are ignored.
        drinkView.setOnDrinkNumChangeListener(object : HomePagerDrinkView.OnDrinkNumChangeListener {
            override fun onCupCountChanged(cupCount: Int) {
            }

            override fun onGoalReached() {
                showDrinkToStandard()
            }
        })
        drinkView.setTitleAndContent(mContext.getString(ThemeR.string.home_string_drink_water_daily), mContext.getString(ThemeR.string.home_string_drink_water_daily_hiint))

    }

    /**
     * show a dialog when the daily drinking goal is reached
     */
    private fun showDrinkToStandard() {
        // Returns early when the host activity is missing, finishing or destroyed, because a
        // dialog cannot be shown on such a window. The dismiss listener clears the local
        // reference.
        var drinkDialog: DrinkToStandardDialog? =
            DrinkToStandardDialog(mContext, R.style.dialog_center)
        //防止异常状态尝试创建 dialog
        if (drinkDialog!!.isShowing || (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed)) {
            return
        }
        drinkDialog?.setOnDismissListener {
            drinkDialog = null
        }
        drinkDialog!!.showDialog()
    }

    /**
     * show progressBar of weight towards the target weight
     */
    private fun showProgressBar(now: Double, target: Double) {
        // Measures with UNSPECIFIED specs, then takes the radius as half of the laid-out height
        // minus 4 dp. At density 2 with a 40 px bar, 4 dp is 8 px, so the radius is (40 - 8) / 2 =
        // 16.
        var widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        progressBar2.measure(widthMeasureSpec, heightMeasureSpec)

        var height = progressBar2.height
        height -= DensityUtils.dp2px(mContext, 4F)
        progressBar2.setmRadius(height / 2)
        // The progress listener is empty; only the now and target values affect the drawing.
        progressBar2.setProgressAndTarget(object : RoundProgressBar.ProgressListener {
            override fun onProgressChanged(progressBar: RoundProgressBar, progress: Double) {
            }
        }, now, target)
    }

    /**
     * update data from service
     *
     */
    private fun updateDataFromServer() {
        // Reloads the name and avatar, then the latest measurement. With wifi mode and a login, it
        // also fetches unclaimed and normal-update wifi data. Any exception is printed and
        // swallowed.
        try {
            initPersonInfo()
            presenter.loadLatestMeasure()

            val login = UserPrefs.getInstance().loginStatus
            if ((0x01 == MyApplication.sMode) && login) {
                presenter.fetchWifiUnclaimData()
                presenter.fetchWifiNormal2UpdateData()
            }

            setWifiUpdateTime()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Resets the stay timer, reapplies language and theme, and reloads data after 200 ms through
    // presenter.handler.
    override fun onResume() {
        super.onResume()
        stayDuration = 0
        startTs = System.currentTimeMillis()//获取页面显示时间点
        initLanguage()
        initThemeColor()
        presenter.handler.postDelayed({ updateDataFromServer() }, 200)
    }

    /**
     * 按音调属性提醒
     */
    override fun ringToneRemider() {
        val currentTimeMillis = System.currentTimeMillis()
        // Rings only if more than TONE_WARNING_DURATION has passed since the last call, or on the
        // very first call, and only when the tone switch is on. The timestamp is updated only when
        // the tone plays, so calls at 0 s, 5 s and 12 s ring at 0 s and 12 s.
        if (currentTimeMillis - lastToneTimestamp > TONE_WARNING_DURATION||lastToneTimestamp == 0L) {
            // With toneReminderSwitch off, the timestamp stays as it was, so the first call after
            // the switch is turned on passes the time check at once.
            if (settingManager!!.toneReminderSwitch) {
                SoundPoolManager.getInstance(context).load(com.dornenex.healthu.R.raw.lockdata)
                lastToneTimestamp = currentTimeMillis // 更新最近一次响铃的时间戳
            }
        }
    }

    // Drops items with id 0 or 17, shows at most the first six of the rest, stores bodyFat as the
    // shown measurement, then pushes it through the presenter off the main thread.
    override fun setBodyFatAdapter(bodyFat: BodyFat, bodyItemList: java.util.ArrayList<BodyItem>) {
        val bodyItemList1 = java.util.ArrayList<BodyItem>()
        bodyItemList.forEach {
            // Example: ids [0, 1, 2, 17, 3, 4, 5, 6, 7] filter to [1, 2, 3, 4, 5, 6, 7], and the
            // loop below keeps [1, 2, 3, 4, 5, 6].
            if ( (it.id != 0) && (it.id != 17)) {
                bodyItemList1.add(it)
            }
        }
        // keep at most the first six items
        val iterator = bodyItemList1.iterator()
        val bodyItemList11 = java.util.ArrayList<BodyItem>()
        var mIndex =  0
        while (iterator.hasNext()) {
            val next =  iterator.next()
            if (mIndex<6) {
                bodyItemList11.add(next)
            }
            mIndex ++
        }
        mHomeFragmentBodyFatAdapter?.replaceData(bodyItemList11)
        lfPeopleGeneral = bodyFat
        // Runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            presenter.pushUpScaleData(bodyFat)
        }
    }


    // Stay time is truncated to whole seconds: resumed at 10,000 ms and paused at 25,500 ms gives
    // 15. Locale.US keeps the digits in the map ASCII on every device locale.
    override fun onPause() {
        super.onPause()
        endTs = System.currentTimeMillis()

        // 计算页面停留时长（以秒为单位）
        stayDuration = (endTs - startTs) / 1000

        val eventAttrs: MutableMap<String?, String?> =
            HashMap<String?, String?>()
        eventAttrs.put("duration",String.format(Locale.US, "%d", stayDuration))
    }

    // Hook the presenter uses to refresh the name, target weight and avatar.
    override fun initPersonInfoFromPresenter() {
        initPersonInfo()
    }

    // Hook the presenter uses to refresh the wifi update-time label.
    override fun setWifiUpdateTimeFromPresenter(){
        setWifiUpdateTime()
    }

    /**
     * set wifi update time
     *
     */
    private fun setWifiUpdateTime() {
        // The label shows only in wifi mode (sMode 1). There, a timestamp of 0 or below, or an
        // empty relative-time string, hides it. Any other mode hides it too. The visibility checks
        // skip redundant sets.
        if (0x01 == MyApplication.sMode) {
            if (tvWifiUpdateTime.visibility != View.VISIBLE) {
                tvWifiUpdateTime.visibility = View.VISIBLE
            }
            var y = BodyFatDao2.parseTimestamp(
                settingManager!!.uid
            )
            var strUpdateTime = ""
            if (y > 0L) {
                strUpdateTime = TimeUtils.getRelativeTime(context, y)
                if (!TextUtils.isEmpty(strUpdateTime)) {
                    tvWifiUpdateTime.text = strUpdateTime
                } else {
                    tvWifiUpdateTime.visibility = View.GONE
                }
            } else {
                tvWifiUpdateTime.visibility = View.GONE
            }
            Logger2.info("strUpdateTime = $strUpdateTime")
        } else {
            if (tvWifiUpdateTime.visibility != View.GONE) {
                tvWifiUpdateTime.visibility = View.GONE
            }
        }
    }

    // Showing or hiding a fragment does not call onResume, so becoming visible calls it directly
    // to run the same reset and delayed reload.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onResume()
        }
    }

    /**
     * clear all variables
     *
     */
    override fun onDestroy() {
        // After this, the presenter is released and no bus events reach the fragment.
        super.onDestroy()
        // 释放资源
        presenter.destroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * on event refresh
     *
     * @param action
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        // Dispatches on the action string. Unknown actions fall through, but setWifiUpdateTime at
        // the end still runs for every action.
        Logger2.debug("###onEvent(String action): action=$action")
        when (action) {
            "EVENT_MSG_INIT_HOME_DATA" -> {
                updateDataFromServer()
            }

            //初始化首页上/下秤数据(个人信息)
            "EVENT_MSG_INIT_HOME_DATA_WEIGHT" -> {
                // Same as updateDataFromServer but without the wifi fetches; exceptions are
                // dropped silently.
                try {
                    initPersonInfo()
                    presenter.loadLatestMeasure()
                    setWifiUpdateTime()
                } catch (e: java.lang.Exception) {
                }
            }

            "EVENT_STRING_UPDATE_LAST_DATA" -> {
                // Reloads the newest measurement after a 200 ms delay on presenter.handler.
                presenter.handler.postDelayed({
                    presenter.loadLatestMeasure()
                }, 200)
            }

            "EVENT_STRING_START_RING_TONE" -> {
                ringToneRemider()
            }

            //wifiscale feature, to update wifi abnormal data
            "FLAG_UPDATE_WIFISCALE_UNUSUALDATA" -> {
                presenter.fetchWifiUnclaimData()
            }
            //设置单位的切换
            "WEIGHT_UNIT_SWITCH" -> {
                Logger.d("liyp_ 44444")
                // Re-renders the stored measurement in the new unit when one exists, then rebuilds
                // the target-weight label the same way initPersonInfo does.
                lfPeopleGeneral?.let {
                    initMeasureBodyData(it)
                }
                //初始化目标体重
                val targetweishenme = getString(ThemeR.string.theTargetWeight)
                tvTargetWeight1.text =
                    targetweishenme + AppUtils.formatWeightWhole(
                        settingManager,
                        settingManager!!.targetWeight
                    )
            }
        }
        setWifiUpdateTime()
    }

    /**
     * refresh
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With a login, the cache is cleared in a lifecycleScope coroutine. In wifi mode with a
        // login, the refresh header stays open after fetchWifiUnclaimData;
        // smartRefreshFinishRefresh is the view hook that ends it. In every other case it is
        // finished at once as successful.
        val login = settingManager!!.loginStatus
        if (login){
            lifecycleScope.launch {
                context?.let { CacheCleaner.clearCache(it) }
            }
        }
        if ((MyApplication.sMode == 0x01) && login) {
            presenter.fetchWifiUnclaimData()
        } else {
            smartRefresh.finishRefresh(true)
            Logger2.debug("onRefresh(): wifi scale function is off, should not get refresh message!")
        }
    }

    // The isRefresh argument is not read. The finally block calls finishRefresh(false) whether or
    // not the first call threw.
    override fun smartRefreshFinishRefresh(isRefresh: Boolean) {
        try {
            smartRefresh.finishRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            smartRefresh.finishRefresh(false)
        }
    }

    // A null bodyFat resets both values to 0; otherwise they are copied from it.
    override fun weightAndImpedance(bodyFat: BodyFat?) {
        if (bodyFat == null) {
            weight = 0.0
            impedance = 0
        } else {
            weight = bodyFat.weightKg
            impedance = bodyFat.impedance
        }
    }

    // Same rule as weightAndImpedance: null gives 0 and 0.0, otherwise the bean's values.
    override fun weightAndImpedanceIsNull(bodyFat: BodyFat?) {
        if (bodyFat == null) {
            weight = 0.0
            impedance = 0
        } else {
            weight = bodyFat.weightKg
            impedance = bodyFat.impedance
        }
    }

    /**
     * 获取wifi异常数据
     *
     * @param dataBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dataBean: WifiSocketAbnormalDataBean) {
        // The bean is only logged; any abnormal-data event leads to a fresh unclaimed-data fetch.
        Logger2.log("onEvent(WifiSocketAbnormalDataBean dataBean) dataBean=$dataBean")
        presenter.fetchWifiUnclaimData()
    }

    /**
     * 长连接数据
     *
     * @param normalDataBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(normalDataBean: WifiLongLinkNormalDataBean?) {
        // A null bean is ignored; otherwise the presenter handles the long-link data.
        normalDataBean ?: return
        Logger2.log("onEvent(WifiLongLinkNormalDataBean normalDataBean) normalDataBean=$normalDataBean")
        presenter.handleLongLinkData(normalDataBean)
    }

    /**
     * hand a list of BodyFat data to the presenter
     *
     * @param bodyFatList
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bodyFatList: List<BodyFat>) {
        // The whole list goes to the presenter without filtering.
        presenter.handleBodyFatList(bodyFatList)
    }

    /**
     * refresh the wifi update time when the code is 5005
     *
     * @param timeBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(timeBean: WifiWeightTimeBean?) {
        timeBean ?: return
        // Only code 5005 refreshes the label; beans with other codes are ignored.
        if (timeBean.code == 5005) {
            setWifiUpdateTime()
        }
    }

    /**
     * 获取新的数据
     *
     * @param dataBeanList
     */
    override fun insertNewWifiScaleData(dataBeanList: List<WifiNormal2UpdateDataBean.ObjBean>) {
        // The upload runs on Dispatchers.IO in lifecycleScope, so it stops if the fragment's
        // lifecycle ends first.
        lifecycleScope.launch(Dispatchers.IO) {
            presenter.uploadNormalData(dataBeanList)
        }
    }

    /**
     * show or hide the hint of abnormal wifi scale data
     *
     * @param isShow
     */
    override fun isShowUnusualWifiScaleDataView(isShow: Boolean) {
        // This is the banner that opens WifiDataClaimActivity when tapped.
        if (isShow) {
            ll_hint_new_data_CL.visibility = View.VISIBLE
        } else {
            ll_hint_new_data_CL.visibility = View.GONE
        }
    }

    override fun hintUserHaveNewData(userInfo: UserInfo?) {
        // The toast text is the user name directly followed by the lock_data_received string, with
        // no separator.
        ToastUtil.showMessage(context, "" + userInfo?.userName + getString(ThemeR.string.lock_data_received))
    }

    /**
     * disissDialog
     *
     */
    fun dismissDialog() {
        // showDialog calls this to close a visible dialog before building a new one.
        if (commonDialog.isShowing) commonDialog?.dismiss()
    }

    /**
     * 跳转到登录页的dialog
     */
    fun showLoginDialog() {
        // Only confirm acts: it opens LoginActivity with the three login extras and request code
        // 1. Cancel just closes the dialog.
        showDialog(
            getString(ThemeR.string.warn_title),
            getString(ThemeR.string.need_to_register_and_login_to_use),
            getString(ThemeR.string.confirm)
        ) { _, isConfirm ->
            if (isConfirm) {
                // 跳转到登录界面
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtra("PARAMS_LOGIN", 0)
                intent.putExtra("LOGIN_FLAG_FIRST", true) // 首次登录
                intent.putExtra("FLAG_WIFI_SCALE_TYPE_LOGIN", true)
                ActivityNavigator.navigateForResult(requireActivity(), LoginActivity::class.java, intent, 1, false)
            }
        }
    }

    /**
     * showDialog
     *
     * @param title
     * @param content
     * @param positive
     * @param listener
     */
    fun showDialog(title: String?, content: String?, positive: String?, listener: DialogUtils.ConfirmCallback?) {
        // The isInitialized check is needed because commonDialog is lateinit and unassigned before
        // the first call. A visible earlier dialog is closed so only one stays on screen.
        if (this::commonDialog.isInitialized && commonDialog.isShowing) dismissDialog()
        commonDialog = DialogUtils(requireContext(), R.style.comDialog)
        commonDialog!!.setTitle(title)
        commonDialog!!.setContent(content)
        commonDialog!!.setButtonText(positive)
        commonDialog!!.setOnCloseListener(listener)
        commonDialog!!.show()
    }

    // Only CAMERA is handled. After a denial, shouldShowRequestPermissionRationale returns false
    // when the user chose not to be asked again, and the dialog offers the app settings. When it
    // returns true, only a toast shows. In the dialog, confirm opens settings and cancel shows the
    // toast; the dialog closes either way.
    override fun noHavePermissionCallBack(permissions: String?) {
        super.noHavePermissionCallBack(permissions)
        if (permissions == CAMERA) {
            val isNeed = shouldShowRequestPermissionRationale(CAMERA)
            if (!isNeed) {
                showDialog(getString(ThemeR.string.turnOnCameralimit), getString(ThemeR.string.opentheCamerapermissiontousethesoftwarenormally), getString(ThemeR.string.setting) ) { dialog, boolean ->
                    if (boolean) {
                        LocationUtils.openAppSettings(requireContext())
                    } else {
                        ToastUtil.showToast(requireContext(), getString(ThemeR.string.promptUserCameraPermission))
                    }
                    dialog.dismiss()
                }
            } else {
                ToastUtil.showToast(requireContext(), getString(ThemeR.string.promptUserCameraPermission))
            }
        }
    }

    /**
     * initLanguage
     *
     */
    private fun initLanguage() {
        // Runs on every onResume, so the hint text and the refresh header and footer pick up the
        // current locale.
        tv_new_data.setText(ThemeR.string.hint_new_data)
        DensityUtils.applyStatusBar(context)
        smartRefresh.setRefreshHeader(ClassicsHeader(context))
        smartRefresh.setRefreshFooter(ClassicsFooter(context))
    }

    /**
     * initThemeColor
     *
     */
    private fun initThemeColor() {
        // ThemeManager supplies a color resource id, and resources.getColor resolves it. initView
        // and onResume both call this, so a theme change applies when the screen returns.
        mWeightKgTV.setTextColor(resources.getColor(ThemeManager.getInstance(context).themeColor))
        tvWUnit.setTextColor(resources.getColor(ThemeManager.getInstance(context).themeColor))
        tvTargetWeight1.setTextColor(resources.getColor(ThemeManager.getInstance(context).themeColor))
        tvWifiUpdateTime.setTextColor(resources.getColor(ThemeManager.getInstance(context).themeColor))
    }

    /**
     * init the list of health tools
     *
     */
    private fun initHealthToolRV() {
        // Two columns. The adapter receives the presenter; healthToolAdapter later fills it with
        // items.
        val manager = GridLayoutManager(mContext, 2)
        mHealthToolsRV.layoutManager = manager
        homeFragmentHealthAdapter = HomeFragmentHealthAdapter(presenter)
        mHealthToolsRV.adapter = homeFragmentHealthAdapter
    }

    /**
     * connect samsungHealth
     *
     */
    private fun initSamsungHealth() {
        // Passes the host activity as both arguments.
        samsungHealth = SamsungHealthHelper(activity, this.activity)
    }

    /**
     * write body data to Samsung Health
     *
     * @param weight
     * @param bodyFat
     * @param bodyMuscle
     * @param bmr
     * @param water
     */
    fun addSamsungHealth(weight: Double, bodyFat: Double, bodyMuscle: Double, bmr: Int, water: Double) {
        // The values are always logged, but written through SamsungHealthHelper.saveData only when
        // isSamsungHealthSwitch is on; the result code is only logged.
        Logger2.log("resultCode====体重：${weight}脂肪：${bodyFat}肌肉：${bodyMuscle}BMR：${bmr}水分：$water")
        if (settingManager!!.isSamsungHealthSwitch) {
            SamsungHealthHelper.saveData(weight, bodyFat, bodyMuscle, bmr, water) { resultCode ->
                Logger2.log("resultCode====$resultCode")
            }
        }
    }

    /**
     * init user name, target weight and avatar
     *
     */
    private fun initPersonInfo() {
        // Does nothing without settingManager. Without an image url, the avatar is the default for
        // the user's sex, where 1 means the male image and anything else the female one. With a
        // url, that same default is passed to ImageLoader along with the url.
        if (settingManager == null) return
        tv_Name.text = settingManager!!.username
        val targetweishenme = getString(ThemeR.string.theTargetWeight)
        tvTargetWeight1.text = targetweishenme + AppUtils.formatWeightWhole(settingManager, settingManager!!.targetWeight)
        if (TextUtils.isEmpty(settingManager!!.imgUrl)) {
            if (settingManager!!.sex == 1) {
                iv_icon.setBackgroundResource(ThemeR.mipmap.family_img_avatar_male)
            } else {
                iv_icon.setBackgroundResource(ThemeR.mipmap.family_img_avatar_female)
            }
        } else {
            val url = settingManager!!.imgUrl
            if (settingManager!!.sex == 1) {
                ImageLoader.loadImage(this@HomeFragmentWhsBackupsXuFangLi.context, url, ThemeR.mipmap.family_img_avatar_male, iv_icon)
            } else {
                ImageLoader.loadImage(this@HomeFragmentWhsBackupsXuFangLi.context, url, ThemeR.mipmap.family_img_avatar_female, iv_icon)
            }
        }
    }

}
