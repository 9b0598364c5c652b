/*
 * Runs a QR scanner screen. ZXingView reports to this activity through the Delegate callbacks, and
 * a non-empty scan result is passed as the extra "result" to
 * WifiScanSuccessAndAtOutSnCodeActivity; the manual button opens the same screen with startOutTag
 * 1 instead. The scanner view is driven from the lifecycle: onStart, onStop, back and onDestroy
 * each call methods on it. The activity registers with EventBus in initView and unregisters in
 * onDestroy. It closes itself on the string event EVENT_STRING_ADAPTING_FAILED_TO_CLOSE or on a
 * WifiAdaptSuccessBean with code 5003.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.ThemeManager;
import unnamed.ToastUtil;

public class WifiScanCodeActivity extends BaseActivity implements QRCodeView.Delegate, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.wifi_zxing_code)
    ZXingView wifiZxingCode;
    @BindView(R.id.cb_light)
    CheckBox cbLight;
    @BindView(R.id.wifi_bt_out_sn_code)
    Button wifiBtOutSnCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_scan_code;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initEvent() {
        cbLight.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        // Guarded so that a repeated initView does not register the same subscriber twice.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.scan_only_scan);
        wifiZxingCode.setDelegate(this);
        ThemeManager.get(context).apply(wifiBtOutSnCode);
    }


    /**
     * System back goes through handleBackPressed, so back and the scanner calls share one path.
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }


    @OnClick({R.id.iv_Left,  R.id.wifi_bt_out_sn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                ActivityUtils.finishActivity(this, R.anim.push_left_out_al, R.anim.push_bottom_out);
                break;
            // Manual entry opens the same result screen as a scan, but with startOutTag 1 instead
            // of a "result" extra.
            case R.id.wifi_bt_out_sn_code:
                Intent intent1 = new Intent(WifiScanCodeActivity.this, WifiScanSuccessAndAtOutSnCodeActivity.class);
                intent1.putExtra("startOutTag", 1);
                ActivityUtils.startActivity(intent1, R.anim.push_bottom_in, R.anim.push_left_out_al);
                break;
        }
    }

    @Override
    public void handleBackPressed() {
        // finish only schedules the close, so the view is still usable for the k and A calls that
        // follow.
        finish();
        if (wifiZxingCode != null) {
            wifiZxingCode.k();
            wifiZxingCode.A();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            wifiZxingCode.o();
        } else {
            wifiZxingCode.c();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger2.info("result===" + result);
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms on every callback, before the result is checked, so even an empty
        // result makes the phone vibrate.
        vibrator.vibrate(200);
        // Only a non-empty result moves on; otherwise the screen stays as it is.
        if (result != null && !TextUtils.isEmpty(result)) {
            Intent intent1 = new Intent(WifiScanCodeActivity.this, WifiScanSuccessAndAtOutSnCodeActivity.class);
            intent1.putExtra("result", result);
            ActivityUtils.startActivity(intent1, R.anim.push_bottom_in, R.anim.push_left_out_al);
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showToast(this, "相机打开失败");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Calls v then z each time the activity becomes visible, and onStop calls A, so each
        // return from another screen repeats this setup.
        wifiZxingCode.v();
        wifiZxingCode.z();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (wifiZxingCode != null) {
            wifiZxingCode.A();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the view cleanup and before super.onDestroy.
        EventBusManager.getInstance().unregister(this);
        if (wifiZxingCode != null) {
            wifiZxingCode.k();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if (null == action || action.isEmpty()) {
            return;
        }
        Logger2.debug("onEvent(): action=" + action);
        // Closing on this event removes the scanner from the stack when another screen posts it.
        if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (null == successBean) {
            return;
        }
        // Only code 5003 closes the scanner; beans with any other code are ignored.
        if (successBean.getCode() == 5003) {
            Logger2.debug("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
            finish();
        }
    }

}
