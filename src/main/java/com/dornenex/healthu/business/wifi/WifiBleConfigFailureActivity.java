/*
 * Shows the screen for a failed Bluetooth Wi-Fi configuration, with retry, cancel and
 * customer-service actions. ButterKnife binds the views and sends clicks on four ids to
 * onViewClicked. initView reads the serial code, SSID and an optional error message from the
 * intent and registers with the event bus until onDestroy. Retry looks up the device by serial
 * code: protocol type 3 goes to the hotspot activation flow, and anything else goes back through
 * oldWifiScale. Event bus strings either open an email chooser or close the screen, and a success
 * bean with code 5003 also closes it.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.DeviceInfoStore;
import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.ThemeManager;

public class WifiBleConfigFailureActivity extends BaseActivity {

    /**
     * Public intent extra key for a failure text; when that extra is present and not empty, its
     * text replaces the layout's default message.
     */
    public static String errorMsg = "errorMsg";

    /**
     * Serial code from the intent; when empty, retry always takes the oldWifiScale path.
     */
    private String sn;

    /**
     * Read from the intent; nothing else in this class uses it.
     */
    private String ssid;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.config_wifi_fail_id_msg)
    TextView config_wifi_fail_id_msg;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_ble_config_failure;
    }

    @OnClick({R.id.tv_retry, R.id.ll_service, R.id.iv_Left, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left://左边返回按钮
                break;
            case R.id.ll_service://客服
                AppUtils.callServicePhone(this);
                break;
            case R.id.tv_cancel://取消
                ActivityNavigator.goBack(this);
                break;
            case R.id.tv_retry:
                // For example, an empty serial code leads to oldWifiScale; a serial code whose
                // stored DeviceInfo has protocol type 3 opens WifiActivateHotspotActivity for that
                // device's address; a code with no stored record, or with another type, also leads
                // to oldWifiScale.
                if (TextUtils.isEmpty(sn)) {
                    oldWifiScale();
                } else {
                    DeviceInfo info = DeviceInfoStore.getInstance().findUniqueByAddress(sn);
                    if (info != null && info.getProtocolType() == 3) {
                        startActivity(WifiActivateHotspotActivity.Companion.createIntent(this, info.getAddress()));
                        finish();
                    } else {
                        oldWifiScale();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Brings the existing WifiConfigActivity to the front with FLAG_ACTIVITY_REORDER_TO_FRONT
     * rather than starting a second copy, finishes any WifiActivateHotspotActivity, then closes
     * this screen with the exit transition.
     */
    private void oldWifiScale() {
        Intent intent1 = new Intent(WifiBleConfigFailureActivity.this, WifiConfigActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent1);
        ActivityUtils.finishActivity(WifiActivateHotspotActivity.class);
        overridePendingTransition(R.anim.push_left_out_al, R.anim.push_bottom_out);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void initView() {
        // Guarded so that registering twice cannot happen if initView runs again.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }

        sn = getIntent().getStringExtra("KEY_WIFI_SCALE_SN_CODE");
        ssid = getIntent().getStringExtra("KEY_WIFI_SCALE_SSID");
        String msg = getIntent().getStringExtra(errorMsg);
        tvTitle.setText(com.dornenex.theme.R.string.wifi_adapting_failed_title);
        // A null or empty message keeps the text from the layout.
        if (!TextUtils.isEmpty(msg)) {
            config_wifi_fail_id_msg.setText(msg);
        }
        ThemeManager.getInstance(context).applyTheme(tvRetry);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        EventBusManager.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (successBean != null) {
            if (successBean.getCode() == 5003) {
                Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // Null or empty strings are dropped before logging.
        if (action == null || action.isEmpty()) {
            return;
        }
        Logger2.d("onEvent(): action=" + action);
        if (action.equals("EVENTBUS_MSG_WIFI_EMAIL_SERVICE")) {
            // Builds a send intent typed as message/rfc822 so the chooser lists email apps. The
            // recipient, a subject from a string resource and a body from AppUtils.getPhoneInfo
            // are filled in.
            String to = "support@service.example";

            Uri uri = Uri.parse("mailto:" + to);
            final Intent intent = new Intent(Intent.ACTION_SEND, uri);
            intent.setType("message/rfc822");
            String[] tos = {to};
            intent.putExtra(Intent.EXTRA_EMAIL, tos);
            String subject = context.getResources().getString(com.dornenex.theme.R.string.fromHealthU);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            String text = AppUtils.getPhoneInfo(context);

            intent.putExtra(Intent.EXTRA_TEXT, text);//正文内容
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, context.getResources().getString(com.dornenex.theme.R.string.selectEmailApp)));
        } else if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
            finish();
        }
    }
}
