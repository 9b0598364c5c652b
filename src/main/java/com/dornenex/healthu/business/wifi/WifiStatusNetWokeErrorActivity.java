/*
 * Shows the Wi-Fi network-error screen, which has a back arrow and a retry button. initData reads
 * the bind type from BindTypeStore, and the password, SSID, serial number and MAC address from the
 * launching intent. Retry passes only the MAC address on to WifiConfigActivity through
 * ActivityNavigator.launch. The activity subscribes to the EventBus in initView and unsubscribes
 * in onDestroy. It finishes on an adapt-success bean with code 5003 or on the adapting-failed
 * string.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.a_2;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.BindTypeStore;
import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.ThemeManager;

/**
 * 网络连接错误界面
 */
public class WifiStatusNetWokeErrorActivity extends BaseActivity {
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    private Context context;


    /**
     * These defaults hold only until initData. getStringExtra returns null for any missing extra,
     * so the string fields can end up null, not empty.
     */
    private int matchType = 0;
    private String passWord = "";
    private String ssid = "";
    private String sn = "";
    private String address = "";


    @Override
    public void initData() {
        // The bind type comes from the shared store, not from the intent, so it reflects whichever
        // screen last set it.
        matchType = BindTypeStore.getBindType();//绑定的类型
        passWord = getIntent().getStringExtra("KEY_MATCH_PASSWORD");
        ssid = getIntent().getStringExtra("KEY_MATCH_SSID");
        sn = getIntent().getStringExtra("KEY_WIFI_SCALE_SN_CODE");
        address = getIntent().getStringExtra("KEY_WIFI_SCALE_MAC_ADDRESS");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        context = this;
        // The guard keeps a repeated initView call from registering twice.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.diagnose_wifi_status);
        // Only the retry button is themed.
        ThemeManager.getInstance(context).applyTheme(tvRetry);

    }

    @OnClick({R.id.iv_Left, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                a_2.b(this, R.anim.push_left_out_al, R.anim.push_bottom_out);
                break;
            case R.id.tv_retry:
                // A fresh intent carries only the MAC address under the same key it was read from;
                // the other values read in initData are not forwarded.
                Intent intent=new Intent();
                intent.putExtra("KEY_WIFI_SCALE_MAC_ADDRESS",address);
                ActivityNavigator.launch(this, WifiConfigActivity.class,intent,true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_status_network_error;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before the superclass teardown so no event reaches the finishing screen.
        EventBusManager.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (successBean == null) {
            return;
        }
        // Beans with a code other than 5003 leave the screen open.
        if (successBean.getCode() == 5003) {
            Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // Null and empty actions are ignored before logging.
        if (action == null || action.isEmpty()) {
            return;
        }
        Logger2.d("onEvent(): action=" + action);
        // Only the adapting-failed string closes this screen; the email-service action has no
        // effect here.
        if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
            finish();
        }
    }
}
