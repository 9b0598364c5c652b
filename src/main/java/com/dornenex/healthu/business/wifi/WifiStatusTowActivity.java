/*
 * Shows a Wi-Fi status screen with routes back into Wi-Fi configuration, a service call and a back
 * arrow. initView reads the serial number from the launching intent. Only the model entry forwards
 * it, and that entry also resets the stored bind type to 0 before opening WifiConfigActivity. The
 * retry entry opens WifiConfigActivity with no extras. Both entries start the next screen, set a
 * transition and then call a_2.a on this activity. The EventBus handling matches
 * WifiStatusActivity: it finishes on code 5003 or the adapting-failed string, and opens an email
 * chooser on the email-service string.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import unnamed.BindTypeStore;
import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.ThemeManager;

public class WifiStatusTowActivity extends BaseActivity {
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    private Context context;
    /**
     * Null if the launching intent lacks the serial-number extra; the model path then forwards
     * null.
     */
    private String sn;
    @BindView(R.id.tv_model)
    TextView tvModel;

    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        context = this;
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        // The serial number is read in initView rather than initData, before any click can use it.
        sn = getIntent().getStringExtra("KEY_WIFI_SCALE_SN_CODE");
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.diagnose_wifi_status);
        ThemeManager.getInstance(context).applyTheme(tvRetry);

    }

    @OnClick({R.id.iv_Left, R.id.tv_model, R.id.ll_service,R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_model:
                // Match type 0 goes both into the extra and into BindTypeStore, so the next screen
                // sees the same value whichever source it reads.
                Intent intent = new Intent(this, WifiConfigActivity.class);
                intent.putExtra("KEY_MATCH_TYPE", 0);
                BindTypeStore.setBindType(0);
                intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
                startActivity(intent);
                // The transition is set right after startActivity, before a_2.a is called on this
                // activity.
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_left_out_al);
                a_2.a(this);
                break;
            case R.id.ll_service:
                AppUtils.callServicePhone(this);
                break;
            case R.id.iv_Left:
                // Here the order is reversed: a_2.a runs first and the exit transition is set
                // after it.
                a_2.a(this);
                overridePendingTransition(R.anim.push_left_out_al, R.anim.push_bottom_out);
                break;
            case R.id.tv_retry:
                // Retry forwards neither the serial number nor a match type, so WifiConfigActivity
                // gets only whatever BindTypeStore already holds.
                Intent intent1 = new Intent(this, WifiConfigActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_left_out_al);
                a_2.a(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_unlight_and_ficking;
    }

    @Override
    public void onDestroy() {
        EventBusManager.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (successBean == null) {
            return;
        }
        // Any code other than 5003 leaves the screen open.
        if (successBean.getCode() == 5003) {
            Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // Null and empty actions are dropped before logging and matching.
        if (action == null || action.isEmpty()) {
            return;
        }
        Logger2.d("onEvent(): action=" + action);
        if (action.equals("EVENTBUS_MSG_WIFI_EMAIL_SERVICE")) {
            //这里会启动邮箱出现的界面
            Uri uri = Uri.parse("mailto:service@company.example");
            // Because setType below replaces this URI, the recipient is carried only by
            // EXTRA_EMAIL.
            Intent intent = new Intent(Intent.ACTION_SEND, uri);

            intent.setType("message/rfc822"); //此处可发送附件如：”Image/*”可发送图片
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"service@company.example"}); //设置收件人
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(com.dornenex.theme.R.string.fromHealthU));//设置主题
            intent.putExtra(Intent.EXTRA_TEXT, AppUtils.getPhoneInfo(context));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chooser lets the user pick a mail app; the subject and the chooser title come
            // from theme string resources.
            startActivity(Intent.createChooser(intent, context.getResources().getString(com.dornenex.theme.R.string.selectEmailApp)));
        } else if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
            // The adapting-failed string closes this screen, just as the 5003 code does.
            finish();
        }
    }

}
