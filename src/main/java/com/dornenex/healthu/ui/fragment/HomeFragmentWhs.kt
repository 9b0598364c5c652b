/*
 * Home screen fragment that shows the latest body measurement (weight and unit, body fat
 * percentage, BMI, muscle and target weight) above a RecyclerView of body items. Data reaches it
 * in two ways: EventBus events, delivered on the main thread, and HomeView callbacks from
 * HomePresenter. Events are either rendered directly or handed to the presenter, and the presenter
 * calls back into this fragment. initView must run first, because it binds every view, wires the
 * click and scroll listeners and registers with EventBus; onDestroy unregisters. Each onResume,
 * and each return from hidden, schedules a server refresh 200 ms later. All confirmation dialogs
 * go through the single commonDialog, which is replaced on every showDialog call.
 */
package com.dornenex.healthu.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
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
import com.dornenex.healthu.business.home.bodyFatDetail.activity.BodyFatDetailsActivity
import com.dornenex.healthu.business.home.view.HomePagerDrinkView
import com.dornenex.healthu.business.watch.ScanBarCodeActivity
import com.dornenex.healthu.business.watch.introduce.ScanWatchIntroduceActivity
import com.dornenex.healthu.business.wifi.WifiDataClaimActivity
import com.dornenex.healthu.entity.BodyItem
import com.dornenex.healthu.entity.WifiLongLinkNormalDataBean
import com.dornenex.healthu.entity.WifiNormal2UpdateDataBean
import com.dornenex.healthu.entity.WifiSocketAbnormalDataBean
import com.dornenex.healthu.entity.WifiWeightTimeBean
import com.dornenex.healthu.mvp.anim.ActivityAnimType
import com.dornenex.healthu.mvp.presenter.BaseFragmentWithPresenter
import com.dornenex.healthu.report.ReportActivity
import com.dornenex.healthu.ui.activity.FamilyActivity
import com.dornenex.healthu.ui.activity.LoginActivity
import com.dornenex.healthu.ui.activity.MainActivity
import com.dornenex.healthu.ui.activity.SettingActivity
import com.dornenex.healthu.ui.activity.WeightEditDialogActivity
import com.dornenex.healthu.ui.activity.WrapContentLinearLayoutManager
import com.dornenex.healthu.ui.activity.history.PkListDataActivity
import com.norveto.ppscale.util.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityNavigator
import unnamed.AppUtils
import unnamed.BodyFatDao2
import unnamed.BodyFatDataHelper
import unnamed.ChannelUtils
import unnamed.DateCheckCallback
import unnamed.DateCheckHelper
import unnamed.DialogUtils
import unnamed.DrinkToStandardDialog
import unnamed.HomePresenter
import unnamed.HomeView
import unnamed.ImageLoader
import unnamed.LocationUtils
import unnamed.Logger2
import unnamed.OnRefreshListener
import unnamed.RefreshLayout
import unnamed.SamsungHealthHelper
import unnamed.SoundPoolManager
import unnamed.DensityUtils
import unnamed.ThemeManager
import unnamed.TimeUtils
import unnamed.ToastUtil
import unnamed.UnitConverter
import unnamed.UserPrefs

/**
 * Implements HomeView so the presenter can push results back to it, and OnRefreshListener for the
 * pull-down gesture. It is also the View.OnClickListener that initTitle installs on every header
 * button, so onClick routes all taps by view id.
 */
class HomeFragmentWhs : BaseFragmentWithPresenter<HomePresenter, HomeView>(), HomeView,
    OnRefreshListener,
    View.OnClickListener {
    private lateinit var iv_title_share2: ImageView
    private lateinit var ivIcon: ImageView
    private lateinit var iv_icon2: ImageView
    private lateinit var iv_EditWeight: ImageView
    private lateinit var iv_title_scan_code: ImageView
    private lateinit var iv_title_scan_code2: ImageView
    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var nestedscroll: NestedScrollView
    private lateinit var ivLeft: ImageView
    private lateinit var tvWifiUpdateTime: TextView
    private lateinit var iv_Left2: ImageView
    private lateinit var tvName: TextView
    private lateinit var tv_title2: TextView
    private lateinit var tv_Name: TextView
    private lateinit var tvWUnit: TextView
    private lateinit var iv_title_share: ImageView
    private lateinit var tv_title: TextView
    private lateinit var tv_bobyWeight: TextView
    private lateinit var tv_weight_kg: TextView
    private lateinit var tv_Hello: TextView
    private lateinit var tv_record: TextView
    private lateinit var rcv_home: RecyclerView
    private lateinit var tv_BMI: TextView
    private lateinit var tv_BaiFengBi: TextView
    private lateinit var tvNewData: TextView
    private lateinit var ll_hint_new_data: LinearLayout
    private lateinit var rl_weight: CircleImageView
    private lateinit var tv_targetWeight: TextView
    private var mHomeFragmentBodyFatAdapter: HomeFragmentBodyFatAdapter? = null
    /**
     * Created on the first setBodyFatAdapter call and kept afterwards; later calls only replace
     * its data, so the drink listener is attached exactly once.
     */
    private var bodyFatAdapter: BodyFatAdapter? = null
    private var homeFragmentHealthAdapter: HomeFragmentHealthAdapter? = null
    private lateinit var rl_weight_layout_group: LinearLayout
    private lateinit var rl_weight_layout_fatview: LinearLayout
    private lateinit var iv_Left: ImageView
    private var samsungHealth: SamsungHealthHelper? = null
    private var bodyFatList: List<BodyFat>? = null

    /**
     * These request codes and the literal 1101 used for the weight editor are all matched in
     * onActivityResult, so the three values must stay distinct.
     */
    val RequestCode_wifiClaim: Int = 3
    val RequestCode_ScanBarCode: Int = 4

    /**
     * Last measurement accepted by setBodyFatAdapter or onEvent(BodyFat); a WEIGHT_UNIT_SWITCH
     * event re-renders it. While it is still null, that event only refreshes the target weight
     * text.
     */
    private var lfPeopleGeneral: BodyFat? = null
    /**
     * Starts at Int.MAX_VALUE so that, until the post-layout measurement in initView runs, no
     * scrollY can reach it and the first header stays visible.
     */
    private var scrollThreshold: Int = Int.MAX_VALUE
    private var hasGroup: Int = 0

    /**
     * lateinit and replaced on each showDialog call, which is why showDialog checks isInitialized
     * before reading it.
     */
    lateinit var commonDialog: DialogUtils

    // Minimum interval in ms between two lock-data tones
    private val TONE_WARNING_DURATION = 10000
    /**
     * 0 means no tone has been played yet; ringToneRemider lets that case through whatever the
     * elapsed time.
     */
    private var lastToneTimestamp: Long = 0

    /**
     * The base class gets this factory through getCreatePresenter; it captures this fragment as
     * the HomeView the presenter reports to.
     */
    private val createPresenter: () -> HomePresenter = { HomePresenter(this) }

    override fun getCreatePresenter(): () -> HomePresenter {
        return createPresenter
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so every
     * caller of getMContext needs an attached fragment.
     */
    override fun getMContext(): Context {
        return requireActivity()
    }

    /**
     * Every lookup uses requireView(), so this must run after the view is created. initTitle is
     * called only after the buttons and title it touches are bound. The isRegistered guard stops a
     * repeated initView from registering twice, which EventBus rejects with an exception.
     */
    override fun initView() {
        // Bind SmartRefreshLayout and NestedScrollView for pull-to-refresh and scrolling content
        smartRefresh = requireView().findViewById(R.id.smartRefresh)
        nestedscroll = requireView().findViewById(R.id.nestedscroll)

        // Bind ImageViews
        ivLeft = requireView().findViewById(R.id.iv_Left)
        ivIcon = requireView().findViewById(R.id.iv_icon)  // Profile icon
        iv_icon2 = requireView().findViewById(R.id.iv_icon2)  // Profile icon in the second header

        // Bind TextViews for units, update time, and user info
        tvWUnit = requireView().findViewById(R.id.tvWUnit)  // Weight unit (kg, lb, etc.)
        tvWifiUpdateTime = requireView().findViewById(R.id.tvWifiUpdateTime)  // Last update time from device
        tvName = requireView().findViewById(R.id.tv_Name)  // User name
        tvNewData = requireView().findViewById(R.id.tv_new_data)  // Message about new data
        tv_targetWeight = requireView().findViewById(R.id.tv_targetWeight)  // Target weight information
        tv_title2 = requireView().findViewById(R.id.tv_title2)  // Secondary title
        tv_Name = requireView().findViewById(R.id.tv_Name)  // Same view as tvName

        // Bind share ImageViews for different UI sections
        iv_title_share = requireView().findViewById(R.id.iv_title_share)
        iv_title_share2 = requireView().findViewById(R.id.iv_title_share2)
        tv_title = requireView().findViewById(R.id.tv_title)
        iv_Left2 = requireView().findViewById(R.id.iv_Left2)
        iv_EditWeight = requireView().findViewById(R.id.iv_EditWeight)
        iv_title_scan_code2 = requireView().findViewById(R.id.iv_title_scan_code2)
        iv_title_scan_code = requireView().findViewById(R.id.iv_title_scan_code)
        iv_Left = requireView().findViewById(R.id.iv_Left)

        // Bind weight display components
        rl_weight = requireView().findViewById(R.id.rl_weight)
        tv_bobyWeight = requireView().findViewById(R.id.tv_bobyWeight)  // Main weight heading
        tv_weight_kg = requireView().findViewById(R.id.tv_weight_kg)  // Weight value

        // Bind text views for greeting and info
        tv_Hello = requireView().findViewById(R.id.tv_Hello)  // Greeting message
        rcv_home = requireView().findViewById(R.id.rcv_home)  // Home RecyclerView

        // Bind LinearLayouts for UI grouping
        rl_weight_layout_group = requireView().findViewById(R.id.rl_weight_layout_group)  // Group of weight-related views
        ll_hint_new_data = requireView().findViewById(R.id.ll_hint_new_data)  // Container for "new data" hint

        initTitle()  // Set up top title bar
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The item list sets the RecyclerView's own size through the wrap-content layout manager;
        // hasFixedSize tells it that adapter changes do not resize the view itself.
        rcv_home.setHasFixedSize(true)
        // Disable nested scrolling in the RecyclerView so NestedScrollView controls scrolling
        rcv_home.setNestedScrollingEnabled(false)

        rcv_home.layoutManager = WrapContentLinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        // Configure SmartRefreshLayout depending on app mode
        if (MyApplication.sMode == 0) {
            // In pure scroll mode: only allow native scroll behavior
            smartRefresh.setEnablePureScrollMode(true)
        } else {
            // Enable pull-to-refresh and customize behaviors
            smartRefresh.setEnableRefresh(true)
            smartRefresh.setEnableLoadMore(false)  // Disable pull-up load more
            smartRefresh.setEnableOverScrollBounce(true)  // Enable bounce effect at scroll limits
            smartRefresh.setEnableOverScrollDrag(true)  // Enable drag beyond scroll limits
            // In this branch any non-zero sMode enables pull-to-refresh. onRefresh then fetches
            // data only when sMode is 1 and the user is logged in; otherwise it ends the pull at
            // once as a success.
            smartRefresh.setOnRefreshListener(this)
        }

        // A view's top is 0 before layout, so reading it here directly would make the second
        // header appear at scrollY 0; post defers the read until after the first layout pass.
        rcv_home.post {
            // After layout, get the top Y position of `rl_weight_layout_group`
            // Used to determine when to hide/show header layouts
            scrollThreshold = rl_weight_layout_group.top
        }

        // Listen for scroll changes to toggle between header views
        nestedscroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= scrollThreshold) {
                // INVISIBLE keeps each header's layout space, so swapping them does not shift the
                // content. Example: with a threshold of 480, scrollY 479 keeps the first header
                // and 480 shows the second.
                requireView().findViewById<View>(R.id.home_header_id_layout).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.home_header_id_layout2).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.home_header_id_layout2).visibility =
                    View.INVISIBLE
                requireView().findViewById<View>(R.id.home_header_id_layout).visibility =
                    View.VISIBLE
            }
        })
        initHealthToolRV()
        // Ensure the target weight text auto-sizes to fit even with longer text
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            tv_targetWeight,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )


        // These four views are bound last; in this class they are read only inside
        // initMeasureBodyData, which runs later on the presenter's handler.
        tv_BaiFengBi = requireView().findViewById<TextView>(R.id.tv_BaiFengBi)!!
        tv_BMI = requireView().findViewById<TextView>(R.id.tv_BMI)!!
        rl_weight_layout_fatview =
            requireView().findViewById<LinearLayout>(R.id.rl_weight_layout_fatview)
        tv_record = requireView().findViewById(R.id.tv_record)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    private fun initHealthToolRV() {
    }

    fun healthToolAdapter(bodyItems1: List<BodyItem>) {
        homeFragmentHealthAdapter?.replaceData(bodyItems1)
    }

    /**
     * Dispatches on bodyItem.id, and ids not listed do nothing. For 16, the comparison screen
     * opens only if the stored list for the current uid has at least two entries; with one entry,
     * or a null list, the go_to_weighing toast is shown instead.
     */
    override fun healthToolOpen(bodyItem: BodyItem) {
        when (bodyItem.id) {
            21 -> gotoWebActivity()
            16 -> {
                val list =
                    BodyFatDao2.getBodyFatList(UserPrefs.getInstance().uid, 0)
                if (list != null && list.size >= 2) {
                    val intent = Intent(context, PkListDataActivity::class.java)
                    getMContext().startActivity(intent)
                } else {
                    ToastUtil.showMessage(context, context?.getString(com.dornenex.theme.R.string.go_to_weighing))
                }
                // Runs whichever branch above was taken, but only when sTestEnabled is set.
                if (MyApplication.sTestEnabled) {
                    ToastUtil.showMessage(context, "ST23")
                }
            }

            19 -> {
                val intent = Intent(context, BabyMainActivity::class.java)
                getMContext().startActivity(intent)
            }

            20 -> {
                val intent = Intent(context, BoundaryActivity::class.java)
                getMContext().startActivity(intent)
            }

            else -> {}
        }
    }

    /**
     * Does nothing while the presenter is null.
     */
    fun getWifiScaleUnusualData() {
        val presenter = presenter
        presenter?.fetchWifiUnclaimData()
    }

    /**
     * The upload runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
     * fragment's lifecycle is destroyed.
     */
    override fun insertNewWifiScaleData(dataBeanList: List<WifiNormal2UpdateDataBean.ObjBean>) {
        lifecycleScope.launch(Dispatchers.IO) {
            presenter.uploadNormalData(dataBeanList)
        }
    }

    /**
     * Runs for any granted permission string. The first time, while the guide flag is set, it
     * launches the scanner and the introduction as one stack with the introduction on top, then
     * clears the flag. Later grants open the scanner alone with RequestCode_ScanBarCode. Because
     * the first launch uses startActivities, no result comes back from that scan.
     */
    override fun havePermissionCallBack(permissions: String?) {
        super.havePermissionCallBack(permissions)
        if (UserPrefs.getInstance().isWatchScanGuideFirst()) {
            val intent = Intent(context, ScanBarCodeActivity::class.java)
            val activities = arrayOf<Intent>(
                intent, Intent(
                    context,
                    ScanWatchIntroduceActivity::class.java
                )
            )
            activity?.startActivities(activities)
            UserPrefs.getInstance().setWatchScanGuideFirst(false)
        } else {
            ActivityNavigator.navigateForResult(
                this, ScanBarCodeActivity::class.java,
                Intent(),
                RequestCode_ScanBarCode
            )
        }
    }

    /**
     * Only a CAMERA denial is handled. After a denial, a false rationale check means the system
     * will no longer show the request prompt, so the dialog offers the app settings page instead.
     */
    override fun noHavePermissionCallBack(permissions: String?) {
        super.noHavePermissionCallBack(permissions)
        if (permissions == "android.permission.CAMERA") {
            if (!shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                showDialog(// 用户勾选了不再提示
                    getString(com.dornenex.theme.R.string.turnOnCameralimit),
                    getString(com.dornenex.theme.R.string.opentheCamerapermissiontousethesoftwarenormally),
                    getString(com.dornenex.theme.R.string.setting)
                ) { dialog, positive ->
                    if (positive) {
                        // 打开权限设置界面
                        LocationUtils.openAppSettings(requireContext())
                    } else {
                        // 提示用户必须允许相机权限
                        ToastUtil.showToast(
                            requireContext(),
                            getString(com.dornenex.theme.R.string.promptUserCameraPermission)
                        )
                    }
                    // Dismisses the dialog after both choices.
                    dialog.dismiss()
                }
                // Returning here keeps the plain toast below from appearing while the settings
                // dialog is on screen.
                return
            }
            ToastUtil.showToast(
                requireContext(),
                getString(com.dornenex.theme.R.string.promptUserCameraPermission)
            )
        }
    }


    /**
     * The toast joins the user name with the lock_data_received string.
     */
    override fun hintUserHaveNewData(userInfo: UserInfo?) {
        ToastUtil.showMessage(context, userInfo?.userName + getString(com.dornenex.theme.R.string.lock_data_received))
    }

    /**
     * All view work is posted to the presenter's handler and runs on that handler's thread, in
     * this order: labels first, then setupBodyItems. A weight of 0 or less forces the passed
     * BodyFat's BMI to 0.0 before it is shown; for example, weight 0 kg displays BMI 0 instead of
     * whatever BMI the object carried. The weight is also written into settingManager as a Float.
     */
    @SuppressLint("SetTextI18n")
    override fun initMeasureBodyData(lfPeopleGeneral: BodyFat) {
        presenter.getHandler().post {
            Logger2.debug("initBodyData(): send GET_USER_INFO_BODY_FAT")
            Logger2.debug("initBodyData(): send GET_USER_INFO_BODY_FAT lfPeopleGeneral = $lfPeopleGeneral")
            if (lfPeopleGeneral.getWeightKg() <= 0) {
                lfPeopleGeneral.setBmi(0.0)
            }
            settingManager!!.weight = lfPeopleGeneral.getWeightKg().toFloat()
            tv_weight_kg.visibility = View.VISIBLE
            // Formats the weight with settingManager's unit and the measurement's own accuracy
            // type, while tvWUnit shows the matching unit label.
            tv_weight_kg.text = AppUtils.getWeightValueText(
                settingManager,
                lfPeopleGeneral.getWeightKg(),
                lfPeopleGeneral.getAccuracyType()
            )
            tvWUnit.text = AppUtils.getWeightUnitLabel(settingManager)
            tv_record.text = AppUtils.formatWeightWithUnit(
                settingManager,
                lfPeopleGeneral.getMuscleKg(),
            )
            // Fat and BMI both go through UnitConverter.formatValue; only the fat value gets a "%"
            // suffix.
            tv_BaiFengBi.text = UnitConverter.formatValue(lfPeopleGeneral.getFat()).toString() + "%"

            tv_BMI.text = UnitConverter.formatValue(lfPeopleGeneral.getBmi()).toString()
            tv_targetWeight.text =
                getString(com.dornenex.theme.R.string.theTargetWeight) + AppUtils.formatWeightDecimal(
                    settingManager,
                    settingManager!!.targetWeight.toDouble()
                )
            // A fat value of 0 or below hides the whole fat/BMI panel.
            rl_weight_layout_fatview.visibility =
                if (lfPeopleGeneral.getFat() > 0) View.VISIBLE else View.GONE
            // Runs last so the body item list is built after the header values for the same
            // measurement are set.
            presenter.setupBodyItems(getMContext(), lfPeopleGeneral)
        }
    }

    /**
     * Each call re-runs the comparison on the adapter and reattaches it to rcv_home, even when the
     * adapter is being reused. It then stores bodyFat and pushes it up on the IO dispatcher.
     */
    override fun setBodyFatAdapter(
        bodyFat: BodyFat,
        bodyItemList: ArrayList<BodyItem>
    ) {
        if (bodyFatAdapter == null) {
            bodyFatAdapter = BodyFatAdapter(context, bodyItemList)
            bodyFatAdapter!!.setOnDrinkNumChangeListener(object :
                HomePagerDrinkView.OnDrinkNumChangeListener {
                override fun onCupCountChanged(count: Int) {
                }

                override fun onGoalReached() {
                    // 目标达成 显示弹框
                    showDrinkToStandard()
                }
            })
        } else {
            bodyFatAdapter!!.setData(bodyItemList)
        }
        // 对比数据
        bodyFatAdapter?.invalidateWithCompare()

        rcv_home!!.adapter = bodyFatAdapter
        // The click listener is replaced on each call with non-empty items, and it captures this
        // call's bodyItemList. With an empty list, the listener from an earlier call stays in
        // place.
        if (bodyItemList.isNotEmpty()) {
            bodyFatAdapter!!.setOnItemClickListener { parent, view, position, id ->
                if (bodyItemList[position] is HomeBodyItemHealth) {
                    return@setOnItemClickListener
                }

                val intent = Intent(getMContext(), BodyFatDetailsActivity::class.java)
                val list = ArrayList<BodyItem>()
                // Builds the list for the details screen, skipping HomeBodyItemHealth entries and
                // id 18. Example: [A, health, B(id 18), C] becomes [A, C], and the tapped item's
                // name goes along as body_fat_current.
                for (i in 0 until bodyItemList.size) {
                    val item = bodyItemList[i]
                    if (item is HomeBodyItemHealth) {
                        continue
                    }
                    if (item.id == 18) {
                        continue
                    }
                    list.add(item)
                }
                // The details screen opens only if at least one item survives the filter.
                if (!list.isEmpty()) {
                    intent.putParcelableArrayListExtra("body_fat_detail", list)
                    intent.putExtra("body_fat_current", bodyItemList[position].name)
                    navigate(intent)
                }
            }
        }


        // Stored before the IO push so that a later unit switch re-renders this measurement.
        this.lfPeopleGeneral = bodyFat
        lifecycleScope.launch(Dispatchers.IO) {
            presenter.pushUpScaleData(bodyFat)
        }
    }

    /**
     * Resets the stay timer, refreshes the language-dependent texts, schedules
     * updateDataFromServer 200 ms later on the presenter's handler, and reapplies the theme
     * colors.
     */
    override fun onResume() {
        super.onResume()
        stayDuration = 0
        startTs = System.currentTimeMillis()


        initLanguage()

        presenter.getHandler().postDelayed({
            updateDataFromServer()
        }, 200)
        initThemeColor()
    }

    /**
     * Resets the fixed labels from resources on every resume, so they follow the current locale.
     * It also installs fresh refresh header and footer instances, which builds their texts again.
     */
    private fun initLanguage() {
        tv_title.setText(com.dornenex.theme.R.string.home_)
        tv_Hello.setText(com.dornenex.theme.R.string.hello)
        tv_bobyWeight.setText(com.dornenex.theme.R.string.bodyWeight)
        tvNewData.setText(com.dornenex.theme.R.string.hint_new_data)
        DensityUtils.applyStatusBar(context)
        smartRefresh.setRefreshHeader(ClassicsHeader(context))
        smartRefresh.setRefreshFooter(ClassicsFooter(context))

    }

    //fragment 显示或隐藏状态改变时被调用
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) { //fragment 显示的时候，执行下面方法
            // Calling onResume directly means that showing the fragment again through a show/hide
            // transaction also restarts the stay timer and schedules the 200 ms data refresh.
            onResume()
        }
    }

    /**
     * Shows a FancyShowCaseView overlay focused on iv_Left, using the show_case2 layout as its
     * content.
     */
    fun show2Mask() {
        val builder = FancyShowCaseView.Builder(requireActivity())
        builder.focusOn(iv_Left)
            .e(true)
            .g(0.8)
            .customView(com.dornenex.healthu.R.layout.show_case2, null)
            .build()
            .show()
    }

    override fun setWifiUpdateTimeFromPresenter() {
        setWifiUpdateTime()
    }

    /**
     * The label shows only when sMode is 1. It displays the relative time of the newest stored
     * timestamp for settingManager's uid. It is hidden when that timestamp is 0 or below, or when
     * TimeUtils returns empty text; for example, a user with no stored data gets timestamp 0, so
     * the label is hidden. In any other mode it is always hidden.
     */
    private fun setWifiUpdateTime() {
        val flagScale = MyApplication.sMode
        if (flagScale == 1) {
            if (tvWifiUpdateTime.getVisibility() != View.VISIBLE) {
                tvWifiUpdateTime.setVisibility(View.VISIBLE)
            }
            val timeStamp: Long = BodyFatDao2.getLatestTimestamp(settingManager!!.uid)
            var strUpdateTime: String? = ""
            if (timeStamp > 0) {
                strUpdateTime = TimeUtils.getRelativeTime(context, timeStamp)
                if (!TextUtils.isEmpty(strUpdateTime)) {
                    tvWifiUpdateTime.setText(strUpdateTime)
                } else {
                    tvWifiUpdateTime.setVisibility(View.GONE)
                }
            } else {
                tvWifiUpdateTime.setVisibility(View.GONE)
            }

            Logger2.info("strUpdateTime = $strUpdateTime")
        } else {
            if (tvWifiUpdateTime.getVisibility() != View.GONE) {
                tvWifiUpdateTime.setVisibility(View.GONE)
            }
        }
    }


    /**
     * A null measurement resets both cached values to 0; otherwise they take the measurement's
     * weightKg and impedance.
     */
    override fun weightAndImpedance(bodyFat: BodyFat?) {
        if (bodyFat == null) {
            weight = 0.0
            impedance = 0
        } else {
            weight = bodyFat.weightKg
            impedance = bodyFat.impedance
        }
    }

    /**
     * Follows the same rule as weightAndImpedance: null gives 0.0 and 0, otherwise the
     * measurement's values.
     */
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
     * false marks a failed refresh: it shows the netError toast and ends the pull animation
     * flagged as unsuccessful. In both branches, exceptions from finishRefresh are only printed.
     */
    override fun smartRefreshFinishRefresh(isRefresh: Boolean) {
        if (isRefresh) {
            try {
                smartRefresh.finishRefresh()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val str = resources.getString(com.dornenex.theme.R.string.netError)
            ToastUtil.showMessage(getMContext(), str)
            try {
                smartRefresh.finishRefresh(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A new dialog is built on every call. It is shown only while an activity is attached and
     * neither finishing nor destroyed, because showing a dialog on a dead window raises
     * BadTokenException.
     */
    private fun showDrinkToStandard() {
        var homeDialogDrinkToStandard: DrinkToStandardDialog? = DrinkToStandardDialog(
            getMContext(), com.dornenex.healthu.R.style.dialog_center
        )
        if (!homeDialogDrinkToStandard!!.isShowing() && activity != null && !requireActivity().isFinishing() && !requireActivity().isDestroyed()) {
            homeDialogDrinkToStandard!!.setOnDismissListener(DialogInterface.OnDismissListener { homeDialogDrinkToStandard = null })
            homeDialogDrinkToStandard!!.showDialog()
        }
    }

    /**
     * Integer division gives whole seconds; for example, 65,400 ms between onResume and onPause
     * gives stayDuration 65.
     */
    override fun onPause() {
        super.onPause()
        endTs = System.currentTimeMillis()
        stayDuration = (endTs - startTs) / 1000
        val result = java.util.HashMap<String, String>()
        val duration = String.format(Locale.US, "%d", stayDuration)
        result["duration"] = duration
    }

    /**
     * Code 1101 comes from the iv_EditWeight tap. Result code 1 is distinct from RESULT_OK (-1)
     * and RESULT_CANCELED (0), so it forms its own branch. Any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1101) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // An OK result must carry a data intent; a missing weight extra falls back to
                    // 0.0 and is rejected below.
                    val weight =
                        data!!.getDoubleExtra("KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE", 0.0)
                    // Weights of 0 or below are dropped; a positive weight is recorded as a
                    // "Manual" measurement with the current settings.
                    if (weight <= 0) {
                        return
                    }
                    BodyFatDataHelper.measureBodyFat(
                        context,
                        "Manual",
                        settingManager,
                        weight
                    )
                }

                1 -> {
                    // Requires the host activity to be MainActivity; any other host, or none,
                    // makes this cast throw.
                    val activity = activity as MainActivity
                    activity.upperScale()
                }

                else -> {}
            }
        } else if (requestCode == RequestCode_ScanBarCode) {

        } else if (requestCode == RequestCode_wifiClaim && MyApplication.sMode == 1
            && UserPrefs.getInstance().loginStatus
        ) {
            presenter.fetchWifiUnclaimData()
        }
    }

    /**
     * Each branch opens its screen. The settings, family, share and weight-edit branches also
     * report an event code through clickEventCallBack.
     */
    override fun onClick(v: View) {
        val intent: Intent?
        when (v.id) {
            R.id.iv_Left, R.id.iv_Left2 -> {
                intent = Intent(getMContext(), SettingActivity::class.java)
                navigate(intent, ActivityAnimType.ANIM_RIGHT_IN)
                clickEventCallBack("ST25")
            }

            R.id.iv_icon, R.id.iv_icon2 -> {
                intent = Intent(activity, FamilyActivity::class.java)
                intent.putExtra("colorTag", 1)
                navigate(intent)
                clickEventCallBack("ST21")
            }

            R.id.iv_title_scan_code,
            R.id.iv_title_scan_code2 -> {
                // Scanning requires login; otherwise the login dialog is shown. When
                // getCheckCameraPermission returns false, an explanation dialog comes first, and
                // checkCameraPermission runs only after a positive answer.
                if (UserPrefs.getInstance().loginStatus) {
                    if ((activity as MainActivity?)!!.getCheckCameraPermission()) {
                        checkCameraPermission()
                    } else {
                        showDialog(
                            getString(com.dornenex.theme.R.string.warn_title),
                            getString(com.dornenex.theme.R.string.opentheCamerapermissiontousethesoftwarenormally),
                            getString(com.dornenex.theme.R.string.confirm)
                        ) { dialog, positive ->
                            if (positive) {
                                checkCameraPermission()
                            }
                            dialog.dismiss()
                        }
                    }
                } else {
                    showLoginDialog()
                }
            }

            R.id.iv_title_share, R.id.iv_title_share2 -> {
                intent = Intent(getMContext(), ReportActivity::class.java)
                navigate(intent, ActivityAnimType.ANIM_LEFT_IN)
                clickEventCallBack("ST24")
            }

            R.id.iv_EditWeight -> {
                intent = Intent(context, WeightEditDialogActivity::class.java)
                navigateForResult(intent, 1101)
                clickEventCallBack("ST20")
            }

            R.id.ll_hint_new_data -> {
                ActivityNavigator.navigateForResult(
                    this, WifiDataClaimActivity::class.java,
                    Intent(),
                    RequestCode_wifiClaim
                )
            }

            else -> {}
        }
    }

    /**
     * The weight and impedance are cached before validation, so a rejected event with weight 0
     * still overwrites the cached values. A valid event clears MainActivity.flagUpScale, renders
     * the data, updates the time label, and then shows the date check, whose callback asks the
     * presenter whether the main uid is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(lfPeopleGeneral: BodyFat) {
        weight = lfPeopleGeneral.weightKg
        impedance = lfPeopleGeneral.impedance
        Logger2.debug("HomeFragment onEvent() WeightKg=$weight")
        if (weight <= 0) {
            Logger2.debug("HomeFragment onEvent(): WeightKg is not correct! abandoned！")
            return
        }
        if (MainActivity.flagUpScale) {
            MainActivity.flagUpScale = false
        }
        this.lfPeopleGeneral = lfPeopleGeneral
        Logger.d("liyp_ 1111")
        initMeasureBodyData(lfPeopleGeneral)
        setWifiUpdateTime()
        // requireFragmentManager throws if the fragment has been detached; the catch only prints
        // that exception.
        try {
            val currentContext = context
            if (currentContext != null) {
                val manager: FragmentManager = requireFragmentManager()
                DateCheckHelper.show(currentContext, manager, object : DateCheckCallback {
                    override fun onCheck(date: String): Boolean {
                        val presenter = presenter
                        val uid = UserPrefs.getInstance(currentContext).mainUid
                        return presenter.isUidBound(uid)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Abnormal socket data is only logged here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dataBean: WifiSocketAbnormalDataBean) {
        Logger2.log("onEvent(WifiSocketAbnormalDataBean dataBean) dataBean=$dataBean")
    }

    /**
     * Long-link data goes straight to the presenter; nothing is rendered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(normalDataBean: WifiLongLinkNormalDataBean?) {
        if (normalDataBean == null) {
            return
        }
        Logger2.log("onEvent(WifiLongLinkNormalDataBean normalDataBean) normalDataBean=$normalDataBean")

        presenter.handleLongLinkData(normalDataBean)

    }


    /**
     * Generic types are erased, so EventBus matches this handler on List alone, and any posted
     * list is handed to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bodyFatList: List<BodyFat>) {
        presenter.handleBodyFatList(bodyFatList)
    }


    /**
     * Last weight in kg, set by onEvent(BodyFat) or the weightAndImpedance callbacks; 0.0 until
     * one arrives.
     */
    private var weight = 0.0

    private var impedance = 0

    /**
     * Wall-clock milliseconds written in onPause and onResume; onPause subtracts them to get
     * stayDuration.
     */
    private var endTs = 0L
    private var startTs = 0L

    // Time in seconds the page stayed visible
    private var stayDuration: Long = 0

    /**
     * Receives every String posted on the bus. Unknown strings match no branch, but
     * setWifiUpdateTime still runs at the end for every string, including after branches that
     * already called it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        Logger2.debug("###onEvent(String action): action=$action")
        when (action) {
            "FLAG_UPDATE_WIFISCALE_UNUSUALDATA" -> {
                presenter.fetchWifiUnclaimData()
            }

            "EVENT_MSG_INIT_HOME_DATA_WEIGHT" -> {
                // Exceptions in this branch are swallowed without logging, and the remaining steps
                // are skipped.
                try {
                    initPersonInfo()
                    presenter.loadLatestMeasure()
                    setWifiUpdateTime()
                } catch (_: Exception) {
                }
            }

            "WEIGHT_UNIT_SWITCH" -> {
                Logger.d("liyp_ 44444")
                // Re-renders the stored measurement in the new unit, then redraws the target
                // weight, since that text is formatted with the unit as well.
                if (lfPeopleGeneral != null) {
                    initMeasureBodyData(lfPeopleGeneral!!)
                }
                tv_targetWeight.text =
                    getString(com.dornenex.theme.R.string.theTargetWeight) + AppUtils.formatWeightDecimal(
                        settingManager,
                        settingManager!!.targetWeight.toDouble()
                    )

            }

            "EVENT_STRING_START_RING_TONE" -> {
                ringToneRemider()
            }

            "EVENT_STRING_UPDATE_LAST_DATA" -> presenter.getHandler()
                .postDelayed({
                    // Uses the same 200 ms delay on the presenter's handler as onResume.
                    presenter.loadLatestMeasure()
                }, 200)

            "EVENT_MSG_INIT_HOME_DATA" -> {
                // Same full refresh as onResume, including the wifi fetches when sMode is 1 and
                // the user is logged in.
                updateDataFromServer()
            }

        }
        setWifiUpdateTime()
    }


    /**
     *  提示音逻辑：TONE_WARNING_DURATION 毫秒内只播放一次
     */
    override fun ringToneRemider() {
        // 获取当前时间戳
        val currentTime = System.currentTimeMillis()

        // 防抖动逻辑：如果距离上次播放在指定时间内，则不重新播放
        if (currentTime - lastToneTimestamp > TONE_WARNING_DURATION || lastToneTimestamp == 0L) {
            // The check is a strict greater-than. Example: after a tone at 0 ms, an event at 5,000
            // ms or at exactly 10,000 ms is ignored, while 10,001 ms passes. The timestamp is
            // updated only when the tone switch is on, so while it is off no cooldown starts.
            if (settingManager!!.toneReminderSwitch) {
                SoundPoolManager.getInstance(context).load(R.raw.lockdata)
                // 更新最后播放时间
                lastToneTimestamp = currentTime
            }

        }
    }

    /**
     * A positive answer sets MainActivity.flagOfflineModeBindNewDevice before opening
     * LoginActivity with three extras; a negative answer does nothing.
     */
    fun showLoginDialog() {
        showDialog(
            getString(com.dornenex.theme.R.string.warn_title),
            getString(com.dornenex.theme.R.string.need_to_register_and_login_to_use),
            getString(com.dornenex.theme.R.string.confirm)
        ) { dialog, positive ->
            if (positive) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtra("PARAMS_LOGIN", 0)
                intent.putExtra("LOGIN_FLAG_FIRST", true)
                intent.putExtra("FLAG_WIFI_SCALE_TYPE_LOGIN", true)
                MainActivity.flagOfflineModeBindNewDevice = true
                ActivityNavigator.navigate(
                    requireActivity(),
                    LoginActivity::class.java, intent, 1, false
                )
            }
        }
    }

    /**
     * In the fetch path this method does not end the pull itself; the header stays in the
     * refreshing state until smartRefreshFinishRefresh or another finishRefresh call ends it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val loginStatus: Boolean = settingManager!!.loginStatus
        if (MyApplication.sMode == 1 && loginStatus) {
            presenter.fetchWifiUnclaimData()
        } else {
            smartRefresh.finishRefresh(true)
            Logger2.debug("onRefresh(): wifi scale function is off, should not get refresh message!")
        }
    }

    /**
     * Destroys the presenter, then undoes the EventBus registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * This fragment is the single click listener for every header button. Both share icons are
     * visible only when ChannelUtils returns the channel string checked here; for any other
     * channel they are GONE.
     */
    private fun initTitle() {
        tv_title.setText(com.dornenex.theme.R.string.home_)
        ivLeft.setOnClickListener(this)
        iv_Left2.setOnClickListener(this)
        iv_title_share.setOnClickListener(this)
        iv_title_share2.setOnClickListener(this)
        iv_EditWeight.setOnClickListener(this)
        ivIcon.setOnClickListener(this)
        iv_icon2.setOnClickListener(this)
        ll_hint_new_data.setOnClickListener(this)
        iv_title_scan_code2.setOnClickListener(this)
        iv_title_scan_code.setOnClickListener(this)
        if (ChannelUtils.getChannel(context) == "google") {
            iv_title_share2.visibility = View.VISIBLE
            iv_title_share.visibility = View.VISIBLE
        } else {
            iv_title_share2.visibility = View.GONE
            iv_title_share.visibility = View.GONE
        }

    }

    /**
     * Order: profile texts, latest measurement, then the two wifi fetches when sMode is 1 and
     * UserPrefs reports login, then the time label. An exception at any step is printed and skips
     * the steps after it.
     */
    private fun updateDataFromServer() {
        try {
            initPersonInfo()
            //刷新数据
            presenter.loadLatestMeasure()
            //刷新wifi
            val loginStatus: Boolean = UserPrefs.getInstance().loginStatus
            if (MyApplication.sMode == 1 && loginStatus) {
                presenter.fetchWifiUnclaimData()
                presenter.fetchWifiNormal2UpdateData()
            }
            setWifiUpdateTime()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only code 5005 refreshes the time label; null and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(timeBean: WifiWeightTimeBean?) {
        if (timeBean == null) {
            return
        }
        if (timeBean.getCode() == 5005) {
            setWifiUpdateTime()
        }
    }

    /**
     * Only one dialog exists at a time: a visible one is dismissed before a new instance replaces
     * it. The callback receives the dialog and whether the positive button was chosen.
     */
    fun showDialog(
        title: String?,
        content: String?, positive: String?, listener: DialogUtils.ConfirmCallback?
    ) {
        if (this::commonDialog.isInitialized && commonDialog.isShowing) {
            dismissDialog()
        }
        commonDialog = DialogUtils(
            requireContext(),
            com.dornenex.healthu.R.style.comDialog
        )
        commonDialog.setTitle(title)
        commonDialog.setContent(content)
        commonDialog.setButtonText(positive)
        commonDialog.setOnCloseListener(listener)
        commonDialog.show()
    }

    /**
     * Requires commonDialog to be initialized; reading the lateinit field earlier throws
     * UninitializedPropertyAccessException. showDialog calls this only after its isInitialized
     * check.
     */
    fun dismissDialog() {
        if (commonDialog != null && commonDialog.isShowing) {
            commonDialog.dismiss()
        }
    }


    /**
     * A logged-in user triggers presenter.checkUserGroup with the main uid, and the method returns
     * even when that uid is empty, so nothing opens in that case. With no login, or a null
     * settingManager, it opens LoginActivity with PERSON_LOGIN_TO_MAIN set to 1.
     */
    private fun gotoWebActivity() {
        if (settingManager != null) {
            if (settingManager!!.loginStatus) {
                val uid = settingManager?.mainUid
                if (uid != null && uid.isNotEmpty()) {
                    presenter.checkUserGroup(uid)
                }
                return
            }
        }
        val intent =
            Intent(getMContext(), LoginActivity::class.java)
        intent.putExtra("PERSON_LOGIN_TO_MAIN", 1)
        startActivity(intent)
    }

    override fun hasGroup(obj: Int?) {
    }


    /**
     * Runs on every resume, so theme changes show up when the fragment returns. The edit icon and
     * hint box get themed directly, and six text views get the theme's single color resource.
     */
    private fun initThemeColor() {
        ThemeManager.getInstance(context).applyImageTheme(iv_EditWeight, iv_EditWeight)
        ThemeManager.getInstance(context).applyViewTheme(ll_hint_new_data)
        tv_bobyWeight.setTextColor(resources.getColor(ThemeManager.getInstance(context).colorRes))
        tv_weight_kg.setTextColor(resources.getColor(ThemeManager.getInstance(context).colorRes))
        tvWUnit.setTextColor(resources.getColor(ThemeManager.getInstance(context).colorRes))
        tv_targetWeight.setTextColor(resources.getColor(ThemeManager.getInstance(context).colorRes))
        tvWifiUpdateTime.setTextColor(resources.getColor(ThemeManager.getInstance(context).colorRes))
        tvNewData.setTextColor(resources.getColor(ThemeManager.getInstance(context).colorRes))
    }

    /**
     * The presenter shows this hint when there is unclaimed wifi scale data; tapping it opens the
     * claim screen.
     */
    override fun isShowUnusualWifiScaleDataView(isShow: Boolean) {
        if (isShow) {
            ll_hint_new_data.visibility = View.VISIBLE
        } else {
            ll_hint_new_data.visibility = View.GONE
        }
    }

    override fun initPersonInfoFromPresenter() {
        initPersonInfo()
    }

    /**
     * Does nothing while settingManager is null. A sex value of 1 selects the male avatar; any
     * other value, such as 0 or 2, selects the female one. With an image URL, the avatar is used
     * as the placeholder for both icons.
     */
    private fun initPersonInfo() {
        if (settingManager != null) {
            tvName.text = settingManager!!.username
            tv_title2.text = settingManager!!.username
            tv_targetWeight.text =
                getString(com.dornenex.theme.R.string.theTargetWeight) + AppUtils.formatWeightDecimal(
                    settingManager,
                    settingManager!!.targetWeight.toDouble()
                )
            if (TextUtils.isEmpty(settingManager!!.imgUrl)) {
                if (settingManager!!.sex == 1) {
                    ivIcon.setBackgroundResource(com.dornenex.theme.R.mipmap.family_img_avatar_male)
                } else {
                    ivIcon.setBackgroundResource(com.dornenex.theme.R.mipmap.family_img_avatar_female)
                }
            } else {
                val imgUrl = settingManager!!.imgUrl
                if (settingManager!!.sex == 1) {
                    ImageLoader.loadImage(
                        context,
                        imgUrl,
                        com.dornenex.theme.R.mipmap.family_img_avatar_male,
                        ivIcon
                    )
                    ImageLoader.loadImage(
                        context,
                        imgUrl,
                        com.dornenex.theme.R.mipmap.family_img_avatar_male,
                        iv_icon2
                    )
                } else {
                    ImageLoader.loadImage(
                        context,
                        imgUrl,
                        com.dornenex.theme.R.mipmap.family_img_avatar_female,
                        ivIcon
                    )
                    ImageLoader.loadImage(
                        context,
                        imgUrl,
                        com.dornenex.theme.R.mipmap.family_img_avatar_female,
                        iv_icon2
                    )
                }
            }
        }
    }

    private fun initSamsungHealth() {
        samsungHealth = SamsungHealthHelper(activity, activity)
    }


    // 添加samsung健康数据
    fun addSamsungHealth(
        weight: Double, bodyFat: Double, bodyMuscle: Double, bmr: Int,
        water: Double
    ) {
        Logger2.log("resultCode====体重：" + weight + "脂肪：" + bodyFat + "肌肉：" + bodyMuscle + "BMR：" + bmr + "水分：" + water)
        // settingManager must be set. Data is saved only while its switch is on, and the result
        // code of the save is only logged.
        if (settingManager!!.isSamsungHealthSwitch()) {
            SamsungHealthHelper.saveData(
                weight,
                bodyFat,
                bodyMuscle,
                bmr,
                water
            ) { resultCode -> Logger2.log("resultCode====$resultCode") }
        }
    }

}
