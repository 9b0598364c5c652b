/*
 * Lets the user pick one of three scale types from cards and sends the Next tap to the matching
 * bind flow. Tapping a card re-runs invalidateStyleWithType, which highlights that card, stores
 * its index in mDeviceType and shows tvNext. run2NextStep then combines mDeviceType with the
 * launch flags that initView read from the Intent. Type 0 goes to the main screen on first launch,
 * or through location and permission checks when adding a device; the other cases go through
 * startWifiBindStartActivity, which needs a login and a Wi-Fi connection. The login and Wi-Fi
 * settings screens come back through onActivityResult, which re-enters startWifiBindStartActivity,
 * and EventBus messages close the screen once adapting ends.
 */
package com.dornenex.healthu.business.device;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.wifi.WifiBindStartActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;
import com.dornenex.healthu.ui.activity.LoginActivity;
import com.dornenex.healthu.ui.activity.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.BindTypeStore;
import unnamed.BleScaleManager;
import unnamed.DialogUtils;
import unnamed.EventBusManager;
import unnamed.FastClickUtils;
import unnamed.LocationUtils;
import unnamed.Logger2;
import unnamed.NetworkUtils;
import unnamed.PermissionRequester;
import unnamed.ThemeManager;

public class SelDeviceTypeActivity extends BaseActivity {
    private Context context;
    private Context appContext;
    private CardView cvBleScale;
    private CardView cvWifiScale;
    private CardView cvWifiScaleBluetooth;
    private TextView tvNext;

    /**
     * Holds the index of the last tapped card (0, 1 or 2) and is set only in
     * invalidateStyleWithType. A refresh with -1 leaves the previous value in place.
     */
    private int mDeviceType = 0;//WiFi秤是1,其余秤是0，2
    /**
     * Static and public, so it outlives this instance; initView overwrites it from the
     * FLAG_BIND_NEW_DEVICE extra, default false, each time the screen is built.
     */
    public static boolean flagBindNewDevice;
    private int flagLogoutFromMyFragment = 0;//0:在Me界面没退出登录，1：退出登录了
    /**
     * Only the value 1 selects the first-launch path in run2NextStep.
     */
    private int firstLaunchFlag = 0;//标志是否第一次启动APP

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_device_type;
    }

    @Override
    public void initView() {
        context = this;
        appContext = getApplicationContext();

        // Missing extras default to 0 or false; with none present, every choice goes through
        // startWifiBindStartActivity.
        firstLaunchFlag = getIntent().getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0);
        flagLogoutFromMyFragment = getIntent().getIntExtra("LOGOUT_FROM_MY_FRAGMENT_TO_MAIN", 0);
        flagBindNewDevice = getIntent().getBooleanExtra("FLAG_BIND_NEW_DEVICE", false);
        // The guard stops a second initView on the same instance from registering twice; onDestroy
        // unregisters.
        if (! EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }

        TextView tvLoginBack = (TextView) findViewById(R.id.tv_loginBack);
        if( tvLoginBack != null) {
            tvLoginBack.setVisibility(View.VISIBLE);
            tvLoginBack.setText("");
            tvLoginBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        // Touches only the three hint TextViews, so it can run before the cards are looked up.
        invalidateInformationStyle();

        cvBleScale = (CardView) findViewById(R.id.cvBleScale);
        cvWifiScale = (CardView) findViewById(R.id.cvWifiScale);
        cvWifiScaleBluetooth = (CardView) findViewById(R.id.cvWifiScaleBluetooth);
        tvNext = (TextView) findViewById(R.id.tvNext);
        ThemeManager.getInstance(context).applyTheme(tvNext);

        //刷新样式，并设置监听，指定类型
        invalidateStyleWithType(-1);

        if (cvBleScale != null && cvWifiScale != null && tvNext != null) {
            // The click reads mDeviceType at tap time, so it acts on whichever card was selected
            // last.
            tvNext.setOnClickListener(view -> {
                run2NextStep();
            });
        }
    }

    @Override
    public void initEvent() {}

    /**
     * 处理信息条的样式
     */
    private void invalidateInformationStyle() {
        //ble promt icon
        ImageSpan bleImageSpan = new ImageSpan(context, BitmapFactory.decodeResource(getResources(), R.mipmap.check_ic_ly3));
        // The image span covers the whole word, so the TextView shows the icon in place of the
        // letters, which remain the underlying characters.
        SpannableString bleContent = new SpannableString("bluetooth");
        bleContent.setSpan(bleImageSpan, 0, bleContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvBleIcon = (TextView) findViewById(R.id.tvBleIcon);
        if (tvBleIcon != null) {
            tvBleIcon.setText(com.dornenex.theme.R.string.select_device_type_ble_promt1);
            tvBleIcon.append(bleContent);
        }

        //wifi promt icon
        ImageSpan wifiImageSpan = new ImageSpan(context, BitmapFactory.decodeResource(getResources(), R.mipmap.check_ic_wifi3));
        SpannableString wifiContent = new SpannableString("wifi");
        wifiContent.setSpan(wifiImageSpan, 0, wifiContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvWifiIcon = (TextView) findViewById(R.id.tvWifiIcon);
        if (tvWifiIcon != null) {
            tvWifiIcon.setText(com.dornenex.theme.R.string.select_device_type_wifi_promt1);
            tvWifiIcon.append(wifiContent);
        }


        //wifi and ble promt icon
        TextView tvWifiIconBluetooth = (TextView) findViewById(R.id.tvWifiIconBluetooth);
        String bleWifiTip = getString(com.dornenex.theme.R.string.wifi_bluetooth_hint);
        // The hint holds an XXX marker. When the split gives exactly two pieces, the Wi-Fi icon
        // follows the first piece and the Bluetooth icon follows the second; any other piece count
        // leaves the view unchanged.
        String[] bleWifiTipSplit = bleWifiTip.split("XXX");
        if( tvWifiIconBluetooth != null && 2 == bleWifiTipSplit.length ) {
            tvWifiIconBluetooth.setText(bleWifiTipSplit[0]);
            tvWifiIconBluetooth.append(wifiContent);
            tvWifiIconBluetooth.append(bleWifiTipSplit[1]);
            tvWifiIconBluetooth.append(bleContent);
        }
    }

    /**
     * 刷新卡片的选中样式，并设置点击监听
     *
     * @param deviceTye 选中项，-1 表示未选中
     */
    private void invalidateStyleWithType(int deviceTye) {
        //刷新选中卡片的颜色
        tvNext.setVisibility(View.GONE);

        // The array index is the type id: cvBleScale 0, cvWifiScale 1, cvWifiScaleBluetooth 2, the
        // same as selectedDeviceTypes.
        CardView[] cardViews = new CardView[]{cvBleScale, cvWifiScale, cvWifiScaleBluetooth};
        int[] selectedDeviceTypes = new int[]{0, 1, 2};

        // Each pass resets every card to white and binds its listener again. Example: tapping
        // cvWifiScale calls this with 1, so only that card gets the selected background, tvNext
        // becomes visible and mDeviceType becomes 1. With -1 no index matches, so tvNext stays
        // hidden.
        for (int i = 0; i < cardViews.length; i++) {
            CardView item = cardViews[i];
            item.setCardBackgroundColor(getResources().getColor(R.color.color_white));
            //选中项设置背景色
            if (deviceTye == i) {
                item.setCardBackgroundColor(getResources().getColor(R.color.device_type_selected_bg));
                tvNext.setVisibility(View.VISIBLE);
                mDeviceType = selectedDeviceTypes[deviceTye];
            }

            //lambda 中使用的拷贝
            final int paramDeviceTye = i;

            //统一监听，进行样式刷新
            item.setOnClickListener(view -> {
                invalidateStyleWithType(paramDeviceTye);
            });
        }
    }

    /**
     * Returns true when location services are off, after showing a dialog that can open the system
     * location settings. Callers take true as a reason to stop the current step; false means
     * location is on.
     */
    private boolean isOpenLocation() {
        Context mContext = this;
        if(!LocationUtils.isLocationEnabled(mContext)){
            showDialog(getString(com.dornenex.theme.R.string.turnOnLocationServices), getString(com.dornenex.theme.R.string.manuallyTurnOnLocationServices), getString(com.dornenex.theme.R.string.setting), new DialogUtils.ConfirmCallback() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    //去设置打开位置服务
                    if(confirm){
                        LocationUtils.openLocationSettings(SelDeviceTypeActivity.this);
                    }
                    dialog.dismiss();
                }
            });
            return true;
        }

        return false;
    }

    /**
     * 按钮下一步处理
     */
    private void run2NextStep() {
        ///蓝牙秤并且是首次设置 和 首次启动APP走的逻辑
        if(mDeviceType == 0 && firstLaunchFlag == 1){
            //首次功能，返回就回到首页面
            BindTypeStore.setBindType(2);
            // No location or permission check runs on this path.
            first2Main2Bind();
            clickEventCallBack("ST11");
            return;
        }

        //添加其他蓝牙秤走的逻辑
        if(mDeviceType == 0 && flagBindNewDevice ){
            BindTypeStore.setBindType(2);
            if(isOpenLocation()){
                return;
            }
            // When ACCESS_FINE_LOCATION is reported granted, havePermissionCallBack opens the bind
            // screen.
            checkPermission();
            clickEventCallBack("ST11");
            return;
        }

        // Reached for types 1 and 2, and also for type 0 when neither launch flag is set. In that
        // last case startWifiBindStartActivity takes its non-2 branch and opens
        // WifiBindStartActivity with bind type 1.
        startWifiBindStartActivity();
        clickEventCallBack("ST12");
    }

    private void startWifiBindStartActivity() {
        // The gates run in order: logged in, then Wi-Fi connected, then type-specific checks. The
        // login and Wi-Fi gates open screens whose results come back through onActivityResult and
        // re-enter this method.
        if( settingManager.isLoggedIn() ) {
            if( NetworkUtils.isWifiConnected(context) ) {
                if( mDeviceType == 2 ) {
                    // For type 2, location services and Bluetooth are both required. If Bluetooth
                    // is off, PermissionRequester gets code 17 and the method stops; nothing here
                    // runs it again, so the user taps Next again.
                    if(isOpenLocation()){
                        return;
                    }
                    if (!BleScaleManager.isBluetoothEnabled()) {
                        PermissionRequester.request(this, 17);
                        return;
                    }

                    BindTypeStore.setBindType(2);
                    Intent newBindScie = new Intent();
                    // 携带数据，跳转
                    newBindScie.putExtra("BIND_SCALE", true);
                    ActivityNavigator.start(this, BindNewDeviceActivity.class, newBindScie, false);
                    return;
                } else {
                    // Type 1 and the fall-through type 0 both end here with bind type 1.
                    BindTypeStore.setBindType(1);
                    Intent intent = new Intent();
                    ActivityNavigator.start(this, WifiBindStartActivity.class, intent, false);
                }
            } else {
                DialogUtils.ConfirmCallback confirmCallback = new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if( confirm ) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            // 8161 is matched in onActivityResult, which reruns this method once
                            // Wi-Fi is connected.
                            startActivityForResult(intent, 8161);
                        }
                    }
                };
                showDialog( getResources().getString( com.dornenex.theme.R.string.wifi_config_other_hint ), confirmCallback );
            }
        } else {
            DialogUtils.ConfirmCallback confirmCallback = new DialogUtils.ConfirmCallback() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    if( confirm ) {
                        // The request code 1 passed below matches the onActivityResult branch,
                        // which retries this method only on RESULT_OK.
                        final Intent loginAct = new Intent(appContext, LoginActivity.class);
                        loginAct.putExtra("PARAMS_LOGIN", 0);
                        loginAct.putExtra("LOGIN_FLAG_FIRST", true);
                        loginAct.putExtra("FLAG_WIFI_SCALE_TYPE_LOGIN", true);
                        ActivityNavigator.startForResult(SelDeviceTypeActivity.this, LoginActivity.class, loginAct,
                                1, false);
                    }
                }
            };
            showDialog(getString(com.dornenex.theme.R.string.select_device_type_next_confirm), confirmCallback);
            return;
        }
    }

    @Override
    public void havePermissionCallBack(String permission) {
        super.havePermissionCallBack(permission);
        // Other permissions get only the base class handling.
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //再次判断
            if(BleScaleManager.isBluetoothEnabled()){
                // This screen is finished after the bind screen starts, so returning from binding
                // does not come back here.
                Intent newBindScie = new Intent(appContext, BindNewDeviceActivity.class);
                newBindScie.putExtra("BIND_SCALE", true);
                startActivity(newBindScie);
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_left_out_al);
                finish();
            }else{
                //否则立即申请
                PermissionRequester.request(this, 17);
            }
        }
    }


    /**
     * 首次功能，返回就回到首页面的逻辑单独一个
     */
    private void first2Main2Bind() {
        //进入主页面
        Intent intentToMain = new Intent(SelDeviceTypeActivity.this, MainActivity.class);
        intentToMain.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);//标记首次启动
        // The static flags on MainActivity are set before startActivity, so they are in place when
        // it starts.
        MainActivity.flagSelDeviceType = 1;//标记选择秤之后 进入到主界面的标记

        if(flagLogoutFromMyFragment == 1){
            MainActivity.flagLogoutFromMyFragment = 1;//退出登录到 MainActivity的标记
        }

        // This screen is not finished here.
        intentToMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentToMain);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (null != successBean) {
            // Only code 5003 closes the screen; null beans and other codes are ignored.
            if (successBean.getCode() == 5003) {
                Logger2.debug("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msgObj) {
        // Null and empty strings are skipped before the comparison.
        if (null != msgObj && !msgObj.isEmpty()) {
            Logger2.debug("onEvent(): action=" + msgObj);
            //event msg
            if (msgObj.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in initView.
        EventBusManager.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onResultWifiScaleIntent2ScaleResult(int resultCode, Intent data) {
        /*
         * 秤的登录界面返回
         */
        if (resultCode == RESULT_OK) {
            startWifiBindStartActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2002 replays the Next tap unless it was cancelled. performClick runs run2NextStep with
        // the current mDeviceType, and FastClickUtils can drop it.
        if (requestCode == 2002) {
            //界面返回
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            if (FastClickUtils.isClickAllowed()) {
                tvNext.performClick();
            }
        } else if (1 == requestCode) {
            onResultWifiScaleIntent2ScaleResult(resultCode, data);
        } else if (8161 == requestCode) {
            // Coming back from Wi-Fi settings without a connection ends here silently, and the
            // user must tap Next again.
            if (!NetworkUtils.isWifiConnected(context)) {
                return;
            }
            startWifiBindStartActivity();
        }
        // The early returns for 2002 and 8161 skip this super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
