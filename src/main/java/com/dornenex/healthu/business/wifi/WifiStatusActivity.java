/*
 * Shows a Wi-Fi status diagnosis screen that offers two ways forward: calling the service line, or
 * scanning a code once the camera permission is granted. Clicks reach onViewClicked through the
 * view binding class. The scan path calls checkCameraPermission, and the two permission callbacks
 * either open WifiScanCodeActivity or point the user to the app settings. From initView until
 * onDestroy the activity is subscribed on the EventBus. It closes itself on an adapt-success bean
 * with code 5003 or on the adapting-failed string, and opens an email app chooser on the
 * email-service string.
 */
package com.dornenex.healthu.business.wifi;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.a_2;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.EventBusManager;
import unnamed.LocationUtils;
import unnamed.Logger2;
import unnamed.ThemeManager;
import unnamed.ToastUtil;

public class WifiStatusActivity extends BaseActivity {
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_call_service)
    LinearLayout llCallService;
    @BindView(R.id.ll_scan_code)
    LinearLayout llScanCode;
    private Context context;
    private Context appContext;

    private int cause;

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView() {
        context = this;
        appContext = getApplicationContext();
        // The isRegistered guard stops a second initView call from registering the same subscriber
        // twice.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.diagnose_wifi_status);
        // Only the scan-code entry gets the theme; the call-service entry keeps its layout
        // styling.
        ThemeManager.getInstance(context).applyTheme(llScanCode);

    }

    /**
     * One handler serves all three ids; the binding class wires each view to it through a
     * debouncing listener, so fast double taps do not run a case twice.
     */
    @OnClick({R.id.iv_Left, R.id.ll_call_service, R.id.ll_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call_service:
                //call phone
                AppUtils.callServicePhone(this);
                break;
            case R.id.ll_scan_code:
                //扫描二维码
                checkCameraPermission();
                break;
            case R.id.iv_Left:
                a_2.b(this, R.anim.push_left_out_al, R.anim.push_bottom_out);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_status;
    }

    /**
     * Opens the scanner without extras. It is reached only from havePermissionCallBack, so the
     * camera permission is already in place when the scanner starts.
     */
    private void SartScanCode() {
        Intent intent = new Intent(this, WifiScanCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void havePermissionCallBack(String permission) {
        // Any permission other than CAMERA is ignored, so the callback does nothing for it.
        if (permission.equals(Manifest.permission.CAMERA)) {
            SartScanCode();
        }
    }

    /**
     * 再次获取要权限
     * A.关闭询问选项 和拒绝选择
     * 点击设置----权限管理界面
     */
    @Override
    public void noHavePermissionCallBack(String permission) {
        // The settings dialog is shown when the rationale check is false or the SDK level is 31 or
        // higher. Otherwise only a toast appears. For example, on SDK 30 with the rationale still
        // allowed, the user just sees the toast and can tap scan again.
        int sdkInt = Build.VERSION.SDK_INT;
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || sdkInt >= 31) {

            showDialog(getString(com.dornenex.theme.R.string.turnOnCameralimit), getString(com.dornenex.theme.R.string.opentheCamerapermissiontousethesoftwarenormally), getString(com.dornenex.theme.R.string.setting), new DialogUtils.ConfirmCallback() {
                @Override
                public void onResult(Dialog dialog, boolean catchType) {
                    // A true result opens this app's settings page and a false one repeats the
                    // toast; the dialog is dismissed on both paths.
                    if (catchType) {
                        LocationUtils.openAppSettings(WifiStatusActivity.this);
                    } else {
                        ToastUtil.showToast(WifiStatusActivity.this, getString(com.dornenex.theme.R.string.promptUserCameraPermission));
                    }
                    dialog.dismiss();
                }
            });
        } else {
            ToastUtil.showToast(this, getString(com.dornenex.theme.R.string.promptUserCameraPermission));
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a finishing activity and
        // releases the bus's reference to it.
        EventBusManager.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        //适配成功
        if (successBean == null) {
            return;
        }
        // Only code 5003 closes the screen; beans with any other code are ignored without logging.
        if (successBean.getCode() == 5003) {
            Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // Null and empty actions are dropped before logging, so the equals checks below never see
        // null.
        if (action == null || action.isEmpty()) {
            return;
        }
        Logger2.d("onEvent(): action=" + action);
        if (action.equals("EVENTBUS_MSG_WIFI_EMAIL_SERVICE")) {
            //这里会启动邮箱出现的界面
            Uri uri = Uri.parse("mailto:service@company.example");
            // setType replaces the data URI given to the constructor, so the recipient reaches the
            // mail app through EXTRA_EMAIL, not the mailto URI.
            Intent intent = new Intent(Intent.ACTION_SEND, uri);

            intent.setType("message/rfc822"); //此处可发送附件如：”Image/*”可发送图片
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"service@company.example"}); //设置收件人
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(com.dornenex.theme.R.string.fromHealthU));//设置主题
            intent.putExtra(Intent.EXTRA_TEXT, AppUtils.getPhoneInfo(context));
            // NEW_TASK is added to the inner intent; the chooser below wraps it so the user picks
            // which app handles the message.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, context.getResources().getString(com.dornenex.theme.R.string.selectEmailApp)));
        } else if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
            // The adapting-failed string closes this screen the same way the 5003 success code
            // does.
            finish();
        }
    }
}
