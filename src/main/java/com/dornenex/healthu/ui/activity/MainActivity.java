/*
 * Runs the app's main screen. A bottom radio group swaps a home fragment and a curve fragment
 * inside one container, and the scale button leads through location, Bluetooth and permission
 * checks to a measuring popup, or to a two-item sector menu when AppUtils reports a special Wi-Fi
 * device. In mode 1 the activity also listens on the websocket: onStart starts a 30-second
 * heartbeat timer while logged in, and onStop cancels it once the app is in the background.
 * Incoming text frames are decoded, dispatched by their code and re-posted on the event bus, where
 * this class's own subscribers clear flags, refetch records or save results. Static flags shared
 * with other screens are read and reset in onResume to decide whether to reload user data and
 * return to the home tab.
 */
package com.dornenex.healthu.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.ppwebsocketmanager.PPWebsocketManager;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.device.DeviceManager;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.curve.CurveFragment;
import com.dornenex.healthu.business.device.network.DeviceNetworkActivity;
import com.dornenex.healthu.business.mine.binddevice.BindDeviceConfigNetHintDialog;
import com.dornenex.healthu.business.soofacye.SoofacyeSearchBleActivity;
import com.dornenex.healthu.business.wifi.WifiActivateHotspotActivity;
import com.dornenex.healthu.business.wifi.WifiConfigActivity;
import com.dornenex.healthu.entity.BodyFatEntity;
import com.dornenex.healthu.entity.SoofacyeResultBean;
import com.dornenex.healthu.entity.WifiDataClaimedByOthersBean;
import com.dornenex.healthu.entity.WifiLongLinkNormalDataBean;
import com.dornenex.healthu.entity.WifiSocketAbnormalDataBean;
import com.dornenex.healthu.entity.WifiSocketStringDataBean;
import com.dornenex.healthu.entity.WifiWeightTimeBean;
import com.dornenex.healthu.ui.fragment.HomeFragmentWhs;
import com.dornenex.healthu.ui.scalemeasure.ScaleMeasurePopupWindowActivity;
import com.norveto.ppscale.vo.PPScaleDefine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.toptas.fancyshowcase.FancyShowCaseView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.JsonParser;
import unnamed.BodyFatDao2;
import unnamed.MaskDisplayHelper;
import unnamed.LocationUtils;
import unnamed.ThemeManager;
import unnamed.SocketHelper;
import unnamed.DeviceDataUtil;
import unnamed.SectorMenuAnimator;
import unnamed.BleScaleManager;
import unnamed.DeviceInfoStore;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.Logger2;
import unnamed.SocketListener;
import unnamed.SocketSessionController;
import unnamed.DataUploader;
import unnamed.ActivityNavigator;
import unnamed.UserInfoLoader;
import unnamed.UserPrefs;
import unnamed.ScaleHistoryManager;
import unnamed.NetworkUtils;
import unnamed.EventBusManager;
import unnamed.PrefsUtils;
import unnamed.ApiClient;
import unnamed.DeviceInfoConverter;
import unnamed.HttpResponse;
import unnamed.BindTypeStore;
import unnamed.FastClickUtils;
import unnamed.BaseResponseCallback;
import unnamed.ActivityStack;
import unnamed.ToastUtil;
import unnamed.HomeOrderManager;
import unnamed.BodyFatDataHelper;

/**
 * @description 首页
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SocketListener, CurveFragment.PagerSelectListener {
    /**
     * Serves two roles: it is the request code for the Bluetooth-enable intent and a value of
     * mSelDeviceType that marks the normal scale path, as opposed to the SOOFACYE path that
     * startBlePager checks for.
     */
    public static final int REQUEST_ENABLE_BT_RET = 2002;
    public static final int SOOFACYE_REQUEST_ENABLE_BT_RET = 2003;//启动蓝牙
    public static final int SOOFACYE_REQUEST_SCALE_BLE = 2004;//启动扫描
    /**
     * Static, so it outlives this instance. startOnScale and startSoofacyeActivity set it before
     * the permission check. havePermissionCallBack later reuses it as the request code, and
     * startBlePager reads it to pick the destination screen.
     */
    public static int mSelDeviceType = REQUEST_ENABLE_BT_RET;
    /**
     * Only onResume touches it here, resetting it to 0 whenever it is 1.
     */
    public static int flagSelDeviceType = 0;//设备选择标识位
    /**
     * When this or the register variant equals 1, onResume re-initializes SocketHelper in mode 1.
     * This flag alone also triggers a user-info reload and a return to the home tab before being
     * set back to 0.
     */
    public static int flagLogoutFromMyFragment = 0;//从我界面登出
    public static int flagLogoutFromMyFragment2Register = 0;
    /**
     * Set true when the measuring popup is launched and cleared by the first abnormal or normal
     * websocket data event that arrives afterwards.
     */
    public static boolean flagUpScale = false;
    public static boolean flagOfflineModeBindNewDevice = false;
    /**
     * onResume consumes it by reloading user info, forcing the home tab and then clearing it.
     * loadNetUserInfo additionally requires isFisrtCommitInfo to be false before it refreshes the
     * login user.
     */
    public static boolean flagPerson2Main = false;//个人界面跳转主界面
    /**
     * Starts true and becomes false in onResume once the user is logged in or an email is stored.
     * Until then loadNetUserInfo never calls fetchLoginUser.
     */
    public static boolean isFisrtCommitInfo = true;
    /**
     * Static and created lazily by the first showLoading call with that call's context, then
     * reused. showLoading returns early while it is already showing.
     */
    private static Dialog loadingDialog;//显示正在加载的dialog
    /**
     * True at start and whenever onStop finds the app in the background. onStart consumes it, so
     * the heartbeat is started once per return to the foreground rather than on every onStart.
     */
    boolean isFromBackgroud = true;
    private static final int GET_CHARGE = 100;
    /**
     * The comparison in mHandler is strict: a charge of 0.03 shows the low-battery hint, while
     * exactly 0.05 hides it.
     */
    private static final double LOW_CHARE_HINT_LEVEL = 0.05;
    @BindView(R.id.rg_bt)
    RadioGroup rgBt;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_curve)
    RadioButton rbCurve;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.iv_scale)
    ImageView ivScale;
    @BindView(R.id.tv_scale_electric_hint)
    TextView tvScaleElectricHint;
    @BindView(R.id.proBar)
    ProgressBar proBar;
    @BindView(R.id.home_container)
    FrameLayout homeContainer;
    @BindView(R.id.view_half)
    View view_half;
    @BindView(R.id.mBg)
    View mBg;

    /**
     * initView creates the home fragment only when none exists, whereas it builds a new
     * CurveFragment on every call.
     */
    private HomeFragmentWhs homeFragment;
    private CurveFragment curveFragment;

    private FragmentManager fragmentManager;

    public static final String HOME_FRAGMENT = "HomeFragment";

    public static final String CURVE_FRAGMENT = "CurveFragment";
    /**
     * Holds the time of the last measuring-popup launch, or of its return in onActivityResult.
     * showPopWindowActivity opens the popup again only after more than its aroundTime milliseconds
     * have passed since then.
     */
    private long durection_time;//启动秤页面按钮 防抖

    /**
     * The timer and its task are created together in startWebSocketHeartBeat and nulled together
     * in stopLocalSocket. stopLocalSocket cancels the task whenever the timer is non-null, so the
     * two must stay paired.
     */
    private Timer hearBeatTimer;
    private TimerTask heartBeatTimerTask;

    /**
     * Bound to the main looper, so verifyCharge can be called from any thread while the hint view
     * is only touched on the UI thread. msg.obj carries a boxed Double that the cast unboxes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_CHARGE) {
                double charge = (double) msg.obj;
                if (tvScaleElectricHint != null) {
                    tvScaleElectricHint.setVisibility(charge < LOW_CHARE_HINT_LEVEL ? View.VISIBLE : View.GONE);
                }
            }
        }
    };
    /**
     * The showcase that is currently shown. show3mask tears down any previous one before building
     * a new one.
     */
    private FancyShowCaseView fancy;//单页蒙版3 首页称重按钮

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_soofacye_normal_data_type)
    TextView  tv_soofacye_normal_data_type;

    @BindView(R.id.tv_soofacye_measure_success_title )
    TextView tv_soofacye_measure_success_title;


    /**
     * Registration with the event bus is guarded so a repeated initView does not register twice.
     * fragmentManager must be assigned before showFragment runs, because showFragment reads it.
     * The Bluetooth receiver registered here is released in onDestroy.
     */
    @Override
    public void initView() {
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        isFromBackgroud = true;
        EventBusManager.getInstance().post("EVENT_STRING_LAUNCH_SUCCESS");
        if (MyApplication.sMode == 1) {
            SocketHelper.init();//初始化SocketHelper
        }
        updateOnlyWifiScale();
        initBroadCast();
        if (homeFragment == null) {
            homeFragment = new HomeFragmentWhs();
        }
        curveFragment = new CurveFragment();
        curveFragment.setOnPagerChangeListener(this);

        fragmentManager = getSupportFragmentManager();
        showFragment(homeFragment, HOME_FRAGMENT);

        rbHome.setChecked(true);


        initLanguage();
    }

    @Override
    public void onPagerSelect(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * index records the selected tab: 0 for home, 1 for curve and 2 for personal. isStep comes
     * from the "isNoUserInfo" extra, and when it is true the network user-info load is skipped.
     */
    private boolean isStep = false;
    private int index = 0;

    /**
     * Also migrates stored data based on the last saved version code. A stored version of 60
     * passes both checks, so the home order is reset and, if logged out, every stored device is
     * converted and rewritten. A stored version of 72 only resets the order. Either way 117 is
     * written back, so the migration does not repeat.
     */
    @Override
    public void initData() {
        UserPrefs util = UserPrefs.getInstance(this);
        settingManager = util;

        boolean isLogin = util.getLoginStatus();
        if (settingManager.getFirstEditAfterRegister()) {
            settingManager.setFirstEditAfterRegister(false);
        }
        firstLaunchFlag = getIntent().getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0);

        int version = UserPrefs.getInstance().getLastVersionCode();
        if (version < 75) {
            HomeOrderManager.resetOrder();
            UserPrefs.getInstance().setLastVersionCode(117);
        }
        if (version < 70) {//低于 70兼容数据
            UserPrefs.getInstance().setLastVersionCode(117);
            if (!isLogin) {
                List<DeviceInfo> originDeviceList = DeviceInfoStore.getAllDevices();
                if (originDeviceList != null && !originDeviceList.isEmpty()) {
                    for (DeviceInfo deviceInfo : originDeviceList) {
                        DeviceInfoConverter.convertDevice(deviceInfo);
                        DeviceInfoStore.updateDevice(deviceInfo);
                    }
                }
            }
        }
        // If either guide flag is set, the mask is shown only when the view flag is true. If
        // neither is set and no device is stored, the scale showcase is shown and the tips flag is
        // set, so later launches take the first branch.
        if (settingManager.getGuideFirstTipsView() || settingManager.getGuideFirstTips()) {
            if (settingManager.getGuideFirstTipsView()) {
                showMask();
            }
        } else {
            List<DeviceInfo> dblist = DeviceInfoStore.getAllDevices();
            if (dblist == null || dblist.isEmpty()) {
                show3mask(true);
                settingManager.setGuideFirstTips(true);
            }
        }

        isStep = getIntent().getBooleanExtra("isNoUserInfo", false);

        if (!isStep) {
            Logger2.debug("MainActivity: initData(): isStep = " + isStep);
            loadNetUserInfo(isLogin);
        }

    }

    /**
     * Logic for loading user info from the network.
     *
     * @param isLogin -- whether user have login the system, if yes, turn is true, otherwise returns false.
     */
    private void loadNetUserInfo(boolean isLogin) {
        // Does nothing unless the user is logged in and a network is available. An empty local
        // body-fat table shows the loading dialog and defers loadUserInfo to a later message on
        // this thread. The dialog is closed by the "FLAG_DISMISS_LOAD_DIALOG" event.
        if (isLogin&&NetworkUtils.isNetworkAvailable(context)) {

            List<?> entityDbs = BodyFatDao2.listAll();
            if (entityDbs == null || entityDbs.size() < 1) {  //因local为空，所以要显示load
                showLoading(null);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        UserInfoLoader.INSTANCE.loadUserInfo(context);
                    }
                });

            }
            if (!isFisrtCommitInfo&&flagPerson2Main){
                AppUtils.fetchLoginUser(this,settingManager);
                Logger2.info("loadNetUserInfo  Start loadUserInfo" );
            }
            else {
                Logger2.info("oadNetUserInfo  not Start  loadUserInfo" );
            }
        }
    }

    @Override
    public void initEvent() {
        rgBt.setOnCheckedChangeListener(this);
        if (MyApplication.sMode == 1) {
            SocketHelper.setSocketListener(this);
        }
    }

    private boolean flagMaskShown = true;
    private long firstTime = 0;


    @Override
    public void handleBackPressed() {
        // For example, a press at 10,000 ms shows the toast, a press at 11,500 ms finishes the
        // activity, and a press at 12,100 ms after the first would only have shown the toast
        // again.
        long secondTime = System.currentTimeMillis();

        if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, com.dornenex.theme.R.string.exitApp, Toast.LENGTH_SHORT).show();//显示提示
            firstTime = secondTime;                                         //更新firstTime
        } else {                                                            //两次按键小于2秒时，退出应用
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Runs after fine location has been granted. isOpenLocation returns true when GPS is off (it
     * shows a dialog) and the flow stops there. Otherwise, with Bluetooth on, the measuring screen
     * opens. With Bluetooth off, an enable request goes out under mSelDeviceType, and
     * onActivityResult routes the answer back to checkBlePermission.
     */
    @Override
    public void havePermissionCallBack(String permission) {
        super.havePermissionCallBack(permission);
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if(!isOpenLocation(this)){
                //已经授权位置信息
                if (BleScaleManager.isBluetoothEnabled()) {
                    startBlePager();
                } else {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), mSelDeviceType);
                }
            }
        }

    }

    /**
     * Despite the name, it returns true when the GPS provider is disabled, after showing a dialog
     * that offers the location settings. Callers treat true as a reason to stop. The network
     * provider state is only logged.
     */
    private boolean isOpenLocation(Context ctx) {
        boolean isLocationEnabledS = LocationUtils.isGpsEnabled(this);
        boolean isLocationEnabled = LocationUtils.isNetworkEnabled(this);
        Logger2.info("isLocationEnabledS = " + isLocationEnabledS);
        Logger2.info("isLocationEnabled = " + isLocationEnabled);
        if (!isLocationEnabledS) {
            showDialog(getString(com.dornenex.theme.R.string.turnOnLocationServices),
                    getString(com.dornenex.theme.R.string.manuallyTurnOnLocationServices),
                    getString(com.dornenex.theme.R.string.setting), new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onResult(Dialog dialog, boolean value) {
                            if (value) {
                                LocationUtils.openLocationSettings(ctx);
                            }
                            dialog.dismiss();
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * A denial on versions below Android 12, when the system says a rationale should be shown,
     * only produces a warning toast. Every other denial opens a dialog that leads to the app
     * settings, or warns if the user declines.
     */
    @Override
    public void noHavePermissionCallBack(String permission) {
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && sdkInt < Build.VERSION_CODES.S) {
//提示用户授权
                ToastUtil.showWarning(this, getString(com.dornenex.theme.R.string.promptUserPermission));
            } else {
                showDialog(getString(com.dornenex.theme.R.string.turnOnLocationlimit),
                        getString(com.dornenex.theme.R.string.openthetargetingpermissiontousethesoftwarenormally),
                        getString(com.dornenex.theme.R.string.setting), new DialogUtils.ConfirmCallback() {
                            @Override
                            public void onResult(Dialog dialog, boolean value) {
                                if (value) {
                                    LocationUtils.openAppSettings(MainActivity.this);
                                } else {
                                    ToastUtil.showWarning(MainActivity.this, getString(com.dornenex.theme.R.string.promptUserPermission));
                                }
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    @Override
    public void needUseHttpReq() {
        Logger2.debug("needUseHttpReq():");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The curve tab shows its fragment, refreshes its menu and closes any open sector menu.
        // The personal tab only records index 2 and switches no fragment here.
        if (checkedId == R.id.rb_curve) {
            index = 1;
            showFragment(curveFragment, CURVE_FRAGMENT);
            curveFragment.invalidateMenu();
            closeSectorMenu();
            clickEventCallBack("ST30");
        } else if (checkedId == R.id.rb_home) {
            showHomeFragment();
            closeSectorMenu();
        } else if (checkedId == R.id.rb_personal) {
            index = 2;
        }
    }

    private void showHomeFragment() {
        index = 0;
        showFragment(homeFragment, HOME_FRAGMENT);
    }

    /**
     * Handles the scale button, the two sector-menu items, the low-battery hint (tapping it hides
     * it) and the half-screen overlay (tapping it closes the menu).
     */
    @OnClick({R.id.iv_scale, R.id.ll_MenuNormal, R.id.ll_MenuSoofacye, R.id.tv_scale_electric_hint, R.id.view_half})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_MenuNormal:
                closeSectorMenu();
                startOnScale();//点击普秤
                break;
            case R.id.ll_MenuSoofacye:
                closeSectorMenu();
                startSoofacyeActivity();
                break;
            case R.id.iv_scale:
                // A stored preference chooses between opening the weight-edit dialog and going
                // through the normal scale flow.
                if (settingManager.getEditWeightOrUpperScale()) {
                    startEditWeightDialog();  //启动编辑界面
                } else {
                    upperScale(); //启动上秤界面
                }
                clickEventCallBack("ST19");
                break;
            case R.id.tv_scale_electric_hint:
                if (tvScaleElectricHint != null) {
                    tvScaleElectricHint.setVisibility(View.GONE);
                }
                break;
            case R.id.view_half:
                closeSectorMenu();
                break;
        }
    }

    /**
     * Hides the menu with an 800 ms animation and hides the overlay view_half, which exists only
     * while the menu is open.
     */
    private void closeSectorMenu() {
        SectorMenuAnimator.getInstance().hide(ll_parent, 800);
        view_half.setVisibility(View.GONE);
    }

    public void upperScale() {
        // Returns while GPS is off, because isOpenLocation has already shown the settings dialog.
        if (isOpenLocation(this)){
            return;
        }
        //有特殊wifi设备时打开扇形菜单选择，否则直接进测量页面
        if (AppUtils.hasSpecialWifiDevice()) {
            openSectorMenu();
        } else {
            startOnScale();//没有wifi设备
        }
    }

    /**
     * Toggles the menu: it hides it with an 800 ms animation if it is visible, otherwise shows it
     * anchored on view with a 500 ms animation. view_half follows the menu's visibility.
     */
    private void openSectorMenu() {
        if (ll_parent.getVisibility() == View.VISIBLE) {
            SectorMenuAnimator.getInstance().hide(ll_parent, 800);
            view_half.setVisibility(View.GONE);
        } else {
            SectorMenuAnimator.getInstance().show(ll_parent, view, 500);
            view_half.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives the result first, including request 1101 from the
        // weight-edit dialog, which this activity does not handle itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode ==SOOFACYE_REQUEST_SCALE_BLE) {
            // The popup has just returned, so the 4000 ms debounce in showPopWindowActivity now
            // counts from this moment instead of from the launch.
            durection_time = System.currentTimeMillis();
        } else if (requestCode == REQUEST_ENABLE_BT_RET) {
            // A cancelled Bluetooth request ends the flow. Otherwise mSelDeviceType is restored
            // and the permission check runs again. The Bluetooth STATE_ON receiver also calls
            // checkBlePermission, and both paths pass through FastClickUtils.isAllowed.
            if (resultCode == RESULT_CANCELED) {//没有开启蓝牙
                return;
            }
            mSelDeviceType = REQUEST_ENABLE_BT_RET;
            if (FastClickUtils.isAllowed()) { //防止连续点击
                checkBlePermission();
            }
        } else if (requestCode == SOOFACYE_REQUEST_ENABLE_BT_RET) {
            if (resultCode == RESULT_CANCELED) {//没有开启蓝牙
                return;
            }
            mSelDeviceType = SOOFACYE_REQUEST_ENABLE_BT_RET;
            if (FastClickUtils.isAllowed()) { //防止连续点击
                checkBlePermission();
            }
        }
    }

    /**
     * Acts only when the stored scale device type is 0; any other type does nothing. Without the
     * check permission, an explanatory dialog comes first and the permission check runs only on
     * confirm.
     */
    private void startOnScale() {
        mSelDeviceType = REQUEST_ENABLE_BT_RET;
        if (settingManager.getScaleDeviceType() == 0) {
            if (getCheckPermission()) {
                checkBlePermission();
            } else {
                showDialog(getString(com.dornenex.theme.R.string.openthetargetingpermissiontousethesoftwarenormally), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean value) {
                        if (value) {
                            checkBlePermission();
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Delegates to the base permission request, whose outcome arrives through
     * havePermissionCallBack or noHavePermissionCallBack.
     */
    private void checkBlePermission() {
        checkPermission();
    }

    /**
     * The SOOFACYE mode opens the BLE search screen. Any other mode goes to the measuring popup
     * with its 4000 ms debounce.
     */
    private void startBlePager() {
        if (mSelDeviceType == SOOFACYE_REQUEST_ENABLE_BT_RET) {
            Intent intent = new Intent(getApplicationContext(), SoofacyeSearchBleActivity.class);
            startActivity(intent);
        } else {

            startSeachView();
        }
    }

    /**
     * The result of request code 1101 reaches the fragments through onActivityResult.
     */
    private void startEditWeightDialog() {
        Intent intent = new Intent(this, WeightEditDialogActivity.class);
        startActivityForResult(intent, 1101);
    }

    private void startSeachView() {
        showPopWindowActivity(4000);
    }

    private void startSoofacyeActivity() {

        // Sets the mode before the permission check so that havePermissionCallBack and
        // startBlePager take the SOOFACYE branch.
        mSelDeviceType = SOOFACYE_REQUEST_ENABLE_BT_RET;
        checkBlePermission();
    }

    private int firstLaunchFlag = 0;
    /**
     * True between onResume and onPause. The history listener in showPopWindowActivity reloads
     * history only while this is true.
     */
    private boolean isFront = true;

    /**
     * Reapplies theme and language on every resume so returning screens pick up changes, and
     * reloads scale history and the settings instance. Logged-in users also get their device list
     * refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        initThemeColor();
        initLanguage();
        isFront = true;
        ScaleHistoryManager.INSTANCE.loadHistory(this);
        flagOfflineModeBindNewDevice = false;
        UserPrefs util = UserPrefs.getInstance(this);
        settingManager = util;

        boolean isLogin = util.getLoginStatus();
        String email = settingManager.getEmail();
        if (flagLogoutFromMyFragment == 1 || flagLogoutFromMyFragment2Register == 1) {
            //退出成功，从离线模式重新连接socket
            if (MyApplication.sMode == 1) {
                SocketHelper.init();//初始化SocketHelper
            }
        }
        if (isLogin) {
            AppUtils.fetchDeviceList(this, settingManager); //请求更新设备
        }

        // Only clears the shared flags here; the launch flag itself is cleared further down.
        if (firstLaunchFlag == 1 || flagLogoutFromMyFragment2Register == 1 || flagSelDeviceType == 1) {
            //重置标识位
            flagLogoutFromMyFragment2Register = 0;
            flagSelDeviceType = 0;
        }

        // Another screen requested a refresh: user info is reloaded, the home tab is forced, and
        // both flags are reset so this happens once.
        if (flagPerson2Main||flagLogoutFromMyFragment == 1){//刷新首页数据信息
            loadNetUserInfo(isLogin);
            showFragment(homeFragment, HOME_FRAGMENT);
            rbHome.setChecked(true);
            flagPerson2Main=false ;
            flagLogoutFromMyFragment=0;
        }



        // Syncs the socket session for a logged-in user, or for any user with a stored email, and
        // ends the first-commit state that blocks fetchLoginUser.
        if (isLogin||!TextUtils.isEmpty(email)){
            SocketSessionController.sync(context);
            isFisrtCommitInfo=false;
        }
        // After this check firstLaunchFlag is always 0: a nonzero value meets the condition and is
        // cleared, and a zero value stays zero.
        if (!flagMaskShown || firstLaunchFlag != 0) {
            firstLaunchFlag = 0;
        }

        // In mode 1 with a logged-in user, reconnects the socket with uid, email and app prefix,
        // fetches the latest 10 records, refreshes the login user and asks other screens to update
        // their last data.
        if (MyApplication.sMode == 1) {
            if (isLogin) {
                ApiClient.getInstance().reconnectSocket(settingManager.getUid(), settingManager.getEmail(), settingManager.getAppPrefixId());
                getLastBodyFats(10);
                AppUtils.fetchLoginUser(context,settingManager);
                EventBusManager.getInstance().post("EVENT_STRING_UPDATE_LAST_DATA");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
        SocketSessionController.sync(this);
    }

    /**
     * 获取用户所有身体指标历史记录列表
     *
     * @param pageSize
     */
    private void getLastBodyFats(int pageSize) {
        Logger2.warn("getLastBodyFats(): size=" + pageSize);
        ApiClient.getInstance().fetchBodyFats(settingManager.getUid(), context, 1, pageSize, new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                super.onResponse(response);
                Logger2.warn("getLast10BodyFats(): response=" + response.toString());
            }

            @Override
            public void onSuccess(HttpResponse response) {
                String jsonResponse = response.getBody().toString();
                BodyFatEntity bodyFatEntity = MyApplication.getGson().fromJson(jsonResponse, BodyFatEntity.class);
                if (bodyFatEntity != null && bodyFatEntity.getCode() == 200) {
                    BodyFatEntity.ObjBean obj = bodyFatEntity.getObj();
                    if (obj != null) {
                        BodyFatDataHelper.saveBodyFatListLocally(obj.getList());
                    }
                }
                WifiWeightTimeBean wifiWeightTimeBean = new WifiWeightTimeBean();
                wifiWeightTimeBean.setCode(5005);
                EventBusManager.getInstance().post(wifiWeightTimeBean);
            }
        });
    }

    private void show3mask(boolean isShow) {
        // Posted to ivScale so that it runs after layout, when the on-screen location and hit rect
        // hold real sizes. With the button at (500, 1800) and a 120 by 120 rect, the focus circle
        // is centred at (560, 1860) with radius 190.
        ivScale.post(() -> {
            if (fancy != null) {
                fancy.Q();
                fancy.V();
                fancy = null;
            }

            int[] pos = new int[2];
            ivScale.getLocationOnScreen(pos);
            Rect rect = new Rect();
            ivScale.getHitRect(rect);
            fancy = new FancyShowCaseView.Builder(this).e(true)
                    .b(false)
                    .focusCircleAtPosition(pos[0] + rect.width() / 2, pos[1] + rect.height() / 2, 190)
                    .customView(R.layout.show_case3, view13 -> {
                        view13.findViewById(R.id.fancy_3_id_ok).setOnClickListener(v -> {
                            fancy.Q();
                        });
                        TextView fancy_3_id_text = (TextView) view13.findViewById(R.id.fancy_3_id_text);
                        String content = fancy_3_id_text.getText().toString();
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(content);
                        // The color span covers the first through the last apostrophe, quotes
                        // included. In "Tap 'Scale' now" the whole 'Scale' is colored.
                        int firstIndex = content.indexOf("'");
                        int lastIndex = content.lastIndexOf("'");
                        int color = Color.parseColor("#5EAAF6");
                        builder.setSpan(new ForegroundColorSpan(color), firstIndex, lastIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        fancy_3_id_text.setText(builder);
                    })
                    .d(false).build();
            fancy.X();
        });
    }

    /**
     * The heartbeat starts only on the first onStart after launch or after a background stop,
     * guarded by isFromBackgroud.
     */
    @Override
    public void onStart() {
        super.onStart();
        System.out.println(" onStart");
        boolean isLogin = settingManager.getLoginStatus();
        if (isFromBackgroud) {
            isFromBackgroud = false;
            startLocalSocket(isLogin);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println(" onStop");
        // An onStop caused by another activity of this app covering this one keeps the heartbeat
        // running. Only going to the background stops it and arms the next onStart.
        if (ActivityNavigator.isInBackground(context)) {
            isFromBackgroud = true;
            stopLocalSocket();
        }
    }

    /**
     * Cancels the timer, which drops its scheduled task, and clears both fields so that
     * startWebSocketHeartBeat builds fresh ones next time.
     */
    private void stopLocalSocket() {
        if (hearBeatTimer != null) {
            Logger2.info("断开定时器");
            hearBeatTimer.cancel();
            hearBeatTimer = null;
            heartBeatTimerTask.cancel();
            heartBeatTimerTask = null;
        }
    }


    /**
     * Called from initView and every onResume, so the tab labels and the two result texts follow
     * the current language.
     */
    private void initLanguage() {


        rbHome.setText(com.dornenex.theme.R.string.home_);
        rbCurve.setText(com.dornenex.theme.R.string.baby_trend);
        tv_soofacye_normal_data_type.setText(com.dornenex.theme.R.string.soofacye_normal_data_type);
        tv_soofacye_measure_success_title.setText(com.dornenex.theme.R.string.soofacye_measure_success_title);
    }


    /**
     * Hides every attached fragment in its own transaction, then adds or shows the target through
     * addOrShowFragment. commitAllowingStateLoss lets a tab switch go through even after the state
     * has been saved, at the cost that such a change may be lost on restore.
     */
    private void showFragment(Fragment showFragment, String tag) {
        List<Fragment> fs = fragmentManager.getFragments();
        for (Fragment f : fs) {
            fragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
        }
        //如果已经添加，则直接显示该fragment
        if (fs.contains(showFragment)) {
            addOrShowFragment(showFragment, tag);
        } else {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                addOrShowFragment(showFragment, tag);
            } else {
                //如果之前没有添加过
                addOrShowFragment(showFragment, tag);
            }
        }
    }


    /**
     * On first use the fragment is added into home_container under its tag; afterwards it is only
     * shown.
     */
    private void addOrShowFragment(Fragment fragment, String tag) {
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.home_container, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }


    private BindDeviceConfigNetHintDialog configWifiDialog;


    /**
     * In mode 1 it makes the scale button visible. It never hides the button.
     */
    @Deprecated
    private void updateOnlyWifiScale() {
        if (MyApplication.sMode == 1) {
            if (ivScale != null) {
                ivScale.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For example, with aroundTime 4000 and a last launch at 10,000 ms, a call at 13,000 ms only
     * shows the frequency toast, while one at 14,500 ms launches the popup. Passing -1 lets any
     * call through unless the clock has gone backwards.
     */
    private void showPopWindowActivity(int aroundTime) {//防抖
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.info("currentTimeMillis = " + currentTimeMillis + " durection_time = " + durection_time);
        if (currentTimeMillis - durection_time > aroundTime) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Marks the popup as active both in the static flag and in the "upScale" preference.
            // The popup is started under SOOFACYE_REQUEST_SCALE_BLE, so its return resets the
            // debounce in onActivityResult.
            flagUpScale = true;
            PrefsUtils.put(MainActivity.this, "upScale", Boolean.TRUE);
            durection_time = System.currentTimeMillis();
            ScaleHistoryManager.INSTANCE.startHistroyListener(new ScaleHistoryManager.HistoryListener() {
                @Override
                public void onHistoryEnd() {
                    if (isFront) {
                        ScaleHistoryManager.INSTANCE.loadHistory(MainActivity.this);
                    }
                }
            });
            ActivityNavigator.startForResult(MainActivity.this, ScaleMeasurePopupWindowActivity.class, SOOFACYE_REQUEST_SCALE_BLE);

        } else {
            ToastUtil.showToast(this, getString(com.dornenex.theme.R.string.bluetooth_frequently_called_reminders));
        }
    }

    /**
     * The payload {"taskCode":"0"} is built once per call and captured by the task. The timer and
     * the task are created only when missing, so a call while the heartbeat already runs just
     * logs. The task runs on the Timer's own thread, first after 30 s and then every 30 s.
     */
    private void startWebSocketHeartBeat() {
        Map<String, String> params = new HashMap<>();
        params.put("taskCode", String.valueOf(0));
        String jsonString = MyApplication.getGson().toJson(params);

        if (hearBeatTimer == null) {
            Logger2.info("定时器新创建");
            hearBeatTimer = new Timer();
        }
        if (heartBeatTimerTask == null) {
            heartBeatTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Logger2.warn("startWebSocketHeartBeat() for the name again: football!");
                    boolean sendedSuccess = false;
                    // While the status is disconnected or failed nothing is sent, so sendedSuccess
                    // stays false and the reconnect below runs. Otherwise startSocket is called
                    // and the payload sent, and a failed send also leads to a reconnect.
                    if (PPWebsocketManager.getInstance()
                            .getStatus() == PPWebsocketManager.ConnectStatus.CONNECT_DISCONNECT || PPWebsocketManager.getInstance()
                            .getStatus() == PPWebsocketManager.ConnectStatus.CONNECT_FAIL) {

                    } else {
                        startSocket(settingManager.getLoginStatus());
                        sendedSuccess = PPWebsocketManager.getInstance().send(jsonString);
                    }

                    if (!sendedSuccess) {
                        Logger2.info("重新连接");
                        ApiClient.getInstance()
                                .reconnectSocket(settingManager.getUid(), settingManager.getEmail(), settingManager.getAppPrefixId());
                    }
                }
            };
            Logger2.info("启动心跳");
            hearBeatTimer.schedule(heartBeatTimerTask, HEART_BEAT_DURATION, HEART_BEAT_DURATION);
        } else {
            Logger2.info("心跳已经运行");
        }
    }

    /**
     * Used both as the initial delay and as the period of the heartbeat. It is set when the object
     * is constructed, before any schedule call reads it.
     */
    private int HEART_BEAT_DURATION = 30 * 1000;//30秒

    private void showMask() {
        // The helper's callback passes its flag straight into show3mask once the mask step
        // finishes.
        MaskDisplayHelper.show(getSupportFragmentManager(), isShow -> show3mask(isShow));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires each time the window gains focus, including after dialogs and child activities
        // close, so home data may be initialized many times.
        if (hasFocus) {
            EventBusManager.getInstance().post("EVENT_MSG_INIT_HOME_DATA");
        }
    }

    /**
     * Runs only in mode 1 with a logged-in user. The status is printed, and the heartbeat is
     * started, or only logged if it is already running.
     */
    public void startLocalSocket(boolean isLogin) {
        if (MyApplication.sMode == 1) {
            if (isLogin) {
                PPWebsocketManager.ConnectStatus status = PPWebsocketManager.getInstance().getStatus();
                System.out.println(" mainActivity 发起连接前，连接状态 = " + status);
                startWebSocketHeartBeat();
            }
        }
    }


    /**
     * Tears down in order: event bus, socket, Bluetooth receiver and device connection. It then
     * finishes every stacked activity, launches the home screen and ends the process with
     * System.exit(0).
     */
    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        stopSocket(true);
        if (bleChangeBroadCast != null) {
            unregisterReceiver(bleChangeBroadCast);
            bleChangeBroadCast = null;
        }
        DeviceManager.getInstance().forceDisconnect();
        ActivityStack.getInstance().finishAll();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        System.exit(0);
        super.onDestroy();
    }

    /**
     * Dispatches plain string events from the bus on the main thread; unknown strings and null are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        if (data != null) {
            if (data.equals("FLAG_DISMISS_LOAD_DIALOG")) {
                dismissLoading();
            } else if (data.equals("FLAG_UPDATE_HOME_PAGER")) {  //从人身数据跳转更新主界面位置首页位置
                showHomeFragment();
                rbHome.setChecked(true);
            } else if (data.equals("EVENT_STRING_BIND_WIFI_SCALE_SUCCESS")) {
                updateOnlyWifiScale();
            } else if (data.equals("EVENT_STRING_GET_DEVICES_SUCCESS")) {
                updateOnlyWifiScale();
                // After a device refresh with no Wi-Fi device stored locally, the socket is
                // stopped.
                if (!AppUtils.hasWifiDevice()) {
                    //本地没有wifi设备 断开socket
                    stopSocket(true);
                }
            } else if (data.equals("EVENT_STRING_SHOW_CONFIG_WIFI_HINT")) {
                showWiFiConfigDialog();
            } else if (data.equals("FLAG_UPDATE_HOME_PAGER_AND_SHOW_SCALEPO")) {
                // Switches to the home tab, then opens the measuring popup 500 ms later with
                // aroundTime -1, which skips the debounce.
                showHomeFragment();
                rbHome.setChecked(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPopWindowActivity(-1);
                    }
                }, 500);
            } else if (data.equals("FLAG_UPDATE_HOME_PAGER_BG_VISIBLE")) {  //显示背景
                mBg.setVisibility(View.VISIBLE);
            } else if (data.equals("FLAG_UPDATE_HOME_PAGER_BG_GONE")) {  //隐藏背景
                mBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示配置WiFi弹框
     */
    private void showWiFiConfigDialog() {
        boolean isRemind = UserPrefs.getInstance().getRemindConfigWiFiState();
        if (isRemind) {
            String selectedDeviceMAC = BindTypeStore.getPendingMac();
            if (TextUtils.isEmpty(selectedDeviceMAC)) return;
            DeviceInfo selectedDevice = DeviceInfoStore.findFirstByAddress(selectedDeviceMAC);
            if (selectedDevice != null && selectedDevice.getDeviceType() == PPScaleDefine.PPDeviceType.PPDeviceTypeCC.getType() && TextUtils.isEmpty(selectedDevice.getSsid())) {
                if(configWifiDialog == null){
                    configWifiDialog = new BindDeviceConfigNetHintDialog();
                }
                if (configWifiDialog.isVisible()) return;
                configWifiDialog.show(getSupportFragmentManager(), "BindDeviceWiFiLockSelectConfigNetDialog");
                configWifiDialog.setOnSelectListener(new BindDeviceConfigNetHintDialog.OnSelectListener() {
                    @Override
                    public void onDisable(DialogFragment dialog) {
                        // Disabling turns the remind preference off, so later calls return at the
                        // first check.
                        UserPrefs.getInstance().setRemindConfigWiFiState(false);
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        // Stores pending type 2, then sends devices using the Torre protocol to
                        // the hotspot screen with a 2000 ms delay and pager type 0. Every other
                        // device goes to WifiConfigActivity with its MAC as an extra.
                        dialog.dismiss();
                        BindTypeStore.setPendingType(2);
                        if(selectedDevice.getProtocolType() == PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.getType()){
                            WifiActivateHotspotActivity.Companion.setDelayTime(2000L);
                            WifiActivateHotspotActivity.Companion.setPagerType(0);
                            DeviceNetworkActivity.Companion.setNetworkConfigFlag(false);
                            startActivity(WifiActivateHotspotActivity.Companion.createIntent(MainActivity.this,selectedDevice.getAddress()));
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", selectedDevice.getAddress());
                            ActivityNavigator.startActivity(MainActivity.this, WifiConfigActivity.class, intent, false);
                        }
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }


    /**
     * 隐藏loading
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示正在加载loading
     *
     * @param msg
     */
    private void showLoading(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_net_loading, null);
        TextView tvHint = contentView.findViewById(R.id.tvHint);
        if (msg != null && !"".equals(msg)) {
            tvHint.setText(msg);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }

        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.dialogStyle);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadingDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiSocketAbnormalDataBean dataBean) {
        if (dataBean != null) {
            if (flagUpScale) {
                flagUpScale = false;
                Logger2.warn("onEvent()dataBean: dismissPopWindow()");
            }
        }
        startLocalSocket(settingManager.getLoginStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiLongLinkNormalDataBean normalDataBean) {
        if (normalDataBean != null) {
            if (flagUpScale) {
                flagUpScale = false;
                Logger2.warn("onEvent()normalDataBean: dismissPopWindow()");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiDataClaimedByOthersBean dataBean) {
        if (dataBean != null) {
            WifiDataClaimedByOthersBean.DataBean data = dataBean.getData();
            if (data != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int type = data.getType();
                        List<String> claimKeys = data.getClaimKeys();
                        //type==1:数据被认领、刷新界面数据
                        if (claimKeys != null && claimKeys.size() > 0 && type == 1) {
                            if (settingManager.getLoginStatus()) {
                                getLastBodyFats(claimKeys.size() + 10);
                            }
                        }
                    }
                }, 500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SoofacyeResultBean soofacyeResultBean) {
        if (soofacyeResultBean != null) {
            BodyFatDataHelper.saveSoofacyeResult(context, "BM Scale", settingManager, soofacyeResultBean, settingManager.getUid());
        }
    }

    /**
     * Reacts only to Bluetooth turning on, and only while MainActivity is on top of the activity
     * stack. It then reruns the permission check behind the same FastClickUtils throttle used in
     * onActivityResult. All other states are ignored.
     */
    BroadcastReceiver bleChangeBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        if (ActivityStack.getInstance().getTopActivity() != MainActivity.this) {
                            //当前的Activity不是MainActivity
                            return;
                        }
                        if (FastClickUtils.isAllowed()) {
                            checkBlePermission();
                        }
                        break;

                }
            }
        }
    };

    /**
     * Registered in initView and unregistered, then nulled, in onDestroy.
     */
    private void initBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bleChangeBroadCast, intentFilter);

    }

    private void initThemeColor() {
        ThemeManager.getInstance(context).applyTheme(ivScale);
    }

    /**
     * Routes the charge through mHandler so the hint view is updated on the main thread, whichever
     * thread calls this.
     */
    private void verifyCharge(double charge) {
        Message message = mHandler.obtainMessage();
        message.what = GET_CHARGE;
        message.obj = charge;
        mHandler.sendMessage(message);
    }

    /**
     * Called when the connect has been established, and the initial handshake has
     * been done. On client side means the received headers from the server arefully readable
     * on server side means the received headers from the client are fully readable and the server
     * response isn't transmitted yet.
     *
     * @param headersMap unmodifiable map of all headers received corresponding to their field name
     */
    @Override
    public void onConnected(Map<String, List<String>> headersMap) {
        // DataUploader is initialized again on every connection, including reconnects from the
        // heartbeat.
        Logger2.debug("onConnected(): map=" + headersMap.toString());
        DataUploader.INSTANCE.initialize(context);
    }

    /**
     * Called when a frame is received as text frame.
     *
     * @param data
     */
    @Override
    public void onTextMessage(String data) {
        // While the app is in the background, every frame stops the socket and is dropped; the
        // heartbeat restarts the socket once onStart runs again.
        if (ActivityNavigator.isInBackground(context)) {
            Logger2.debug("应用在后台不做处理");
            stopSocket(true);
            return;
        }
        Logger2.debug("onTextMessage(String data)====" + data);
        if (data == null) {
            Logger2.warn("onTextMessage(): data==null");
            return;
        }
        String decodeJsonString = DeviceDataUtil.decode(data);
        if (decodeJsonString == null) {
            Logger2.warn("onTextMessage(): strJson == null");
            return;
        }
        // Strips all backslashes and unquotes embedded objects. For example,
        // {"code":2003,"data":"{\"mac\":\"x\"}"} becomes {"code":2003,"data":{"mac":"x"}}, which
        // JSON.parseObject can then read as nested objects.
        String strJson = decodeJsonString.replace("\\", "").replace("\"{", "{").replace("}\"", "}");
        Logger2.debug("onTextMessage(): strJson=" + strJson);
        JSONObject mObject = JSON.parseObject(strJson);
        if (mObject == null) {
            Logger2.warn("onTextMessage(): mObject == null");
            return;
        }
        int code = mObject.getInteger("code");
        // Codes other than 2002, 2003, 2004 and 2005 are ignored.
        switch (code) {
            case 2002: {
                //收到异常数据
                if (homeFragment != null) {
                    // The home fragment is told first, and then the packet's charge drives the
                    // low-battery hint through verifyCharge.
                    homeFragment.getWifiScaleUnusualData();
                }
                Logger2.info("长链接接收到数据 strJson = " + strJson);
                WifiSocketAbnormalDataBean dataBean = (WifiSocketAbnormalDataBean) JsonParser.parse(strJson, WifiSocketAbnormalDataBean.class);
                if (dataBean != null) {
                    verifyCharge(dataBean.getData().getCharge());
                }
                break;
            }
            case 2003: {
                //收到正常包
                WifiLongLinkNormalDataBean normalDataBean = (WifiLongLinkNormalDataBean) JsonParser.parse(strJson, WifiLongLinkNormalDataBean.class);
                if (normalDataBean != null) {
                    WifiLongLinkNormalDataBean.DataBean dataBean = normalDataBean.getData();
                    if (dataBean != null) {
                        //UTC-0 型号的秤重新写入时间戳
                        DeviceInfo device = DeviceInfoStore.getInstance().findUniqueByAddress(normalDataBean.getData()
                                .getMac());
                        if (device != null) {
                            String modeNumber = device.getModelNumber();
                            if (modeNumber != null && modeNumber.equals("UTC-0")) {
                                String timeString = dataBean.getTimestamp();
                                long timestamp = Long.parseLong(timeString);
                                String newTime = String.valueOf(timestamp);
                                dataBean.setTimestamp(newTime);
                                normalDataBean.setData(dataBean);
                            }
                        }
                    }
                    // The bean is posted even when its data is null, and onEvent clears
                    // flagUpScale on receipt. The charge check runs only when data exists.
                    EventBusManager.getInstance().post(normalDataBean);
                    if (normalDataBean.getData() != null) {
                        verifyCharge(normalDataBean.getData().getCharge());
                    }
                }
                break;
            }

            case 2004:
                //数据被认领  刷新界面
                WifiDataClaimedByOthersBean wifiDataClaimedByOthersBean = (WifiDataClaimedByOthersBean) JsonParser.parse(strJson, WifiDataClaimedByOthersBean.class);
                if (wifiDataClaimedByOthersBean != null) {
                    // The posted bean reaches the claim subscriber above, which refetches records
                    // after 500 ms.
                    EventBusManager.getInstance().post(wifiDataClaimedByOthersBean);
                }
                break;

            case 2005:
                WifiSocketStringDataBean wifiSocketStringDataBean = (WifiSocketStringDataBean) JsonParser.parse(strJson, WifiSocketStringDataBean.class);
                if (wifiSocketStringDataBean != null) {
                    // Posted for subscribers elsewhere; this class has no handler for this bean
                    // type.
                    EventBusManager.getInstance().post(wifiSocketStringDataBean);
                }
                break;
        }

    }

    /**
     * Called when a frame is received as binary data.
     *
     * @param data
     */
    @Override
    public void onTextMessage(byte[] data) {
        // Binary frames are only logged and never parsed.
        Logger2.debug("onTextMessage(byte[] data)");
    }
}
