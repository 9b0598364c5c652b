/*
 * Lets the user start binding a device by its SN code, either one passed in as a scanned result or
 * one typed into a code entry box. initData picks the mode from the START_OUT_TAG extra and fills
 * codeSn. The bind button calls startBindNow, which shows a loading dialog and asks
 * WifiConfigManager to bind. The outcome arrives as an EventBus event that closes the dialog and
 * either finishes the screen or shows a hint dialog. flagAlive tracks whether the screen is
 * resumed, so the loading dialog is only shown while it is.
 */
package com.dornenex.healthu.business.wifi;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;
import com.dornenex.healthu.ui.widget.VerificationCodeEditText;
import com.dornenex.healthu.ui.widget.VerificationCodeListeners;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfirmDialog;
import unnamed.BindTypeStore;
import unnamed.DialogCancelListener;
import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.NavigationHelper;
import unnamed.ThemeManager;
import unnamed.WifiConfigManager;

public class WifiScanSuccessAndAtOutSnCodeActivity extends BaseActivity implements VerificationCodeListeners.OnVerificationCodeChangedListener {
    public static final String RESULT = "result";
    /**
     * Value of the START_OUT_TAG extra that selects manual entry mode; any other value, including
     * the default 0 when the extra is absent, selects the scanned-result mode.
     */
    private final static int VALUE_TAG = 0x01;
    public static final String START_OUT_TAG = "startOutTag";
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.bt_at_binding)
    Button btAtBinding;
    @BindView(R.id.ll_wifi_scan_success)
    LinearLayout llWifiScanSuccess;
    @BindView(R.id.et_at_out_sn)
    VerificationCodeEditText etAtOutSn;
    @BindView(R.id.ll_out_sn_code)
    LinearLayout llOutSnCode;
    private Context context;
    private Context appContext;
    private String result,codeSn;
    private boolean flagAlive = true;
    /**
     * Static, so the reference outlives a single instance; setOwnerActivity in showBindingDlg and
     * the owner check in onDestroy keep one instance from clearing another's dialog.
     */
    private static Dialog loadingDialog;
    private WifiConfigManager manager;

    private int startOutTag;

    /**
     * Length a manually entered code must have before the bind button does anything in manual
     * mode; for example, a 15-character entry makes the click a silent no-op.
     */
    private static final int LENGtT = 16;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_scan_success;
    }

    @Override
    public void initData() {
        manager = new WifiConfigManager(context);

        result = getIntent().getStringExtra(RESULT);
        if (result != null && !result.isEmpty()) {
            // Removes every CRLF pair, so a result spread over lines becomes one code before it is
            // shown and bound.
            result = result.replace("\r\n", ""); //去掉"\r\n"
        }

        startOutTag=getIntent().getIntExtra(START_OUT_TAG,0);

        // In manual mode (tag 1) only the code entry layout is visible; otherwise the success
        // layout and the SN text show and the entry layout is hidden.
        llWifiScanSuccess.setVisibility(startOutTag == VALUE_TAG ? View.GONE : View.VISIBLE);
        llOutSnCode.setVisibility(startOutTag == VALUE_TAG ? View.VISIBLE : View.GONE);
        tvSn.setVisibility(startOutTag == VALUE_TAG ? View.GONE : View.VISIBLE);

        if (startOutTag==VALUE_TAG){
            NavigationHelper.hideKeyboard();
        }

        // codeSn starts as the passed result even in manual mode, so a 16-character result lets
        // the button bind without typing until onInputCompleted overwrites it.
        if (result == null || result.isEmpty()) {
            tvSn.setText("");
            codeSn="";
        } else {
            tvSn.setText(result);
            codeSn=result;
        }
    }

    @Override
    public void initView() {
        this.context = this;
        this.appContext = this.getApplicationContext();

        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }

        iv_Left.setVisibility(View.VISIBLE);

        etAtOutSn.setFocusable(true);
        etAtOutSn.setFocusableInTouchMode(true);
        etAtOutSn.requestFocus();

        ThemeManager.getInstance(context).applyTo(btAtBinding);
    }

    @Override
    public void initEvent() {
        etAtOutSn.setOnVerificationCodeChangedListener(this);
    }

    @Override
    public void handleBackPressed() {
        finish();
        NavigationHelper.exit(this);
    }

    @OnClick({R.id.bt_at_binding, R.id.iv_Left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_Left:
            // The back icon exits through NavigationHelper and then finishes with a slide-out
            // animation pair.
            NavigationHelper.exit(WifiScanSuccessAndAtOutSnCodeActivity.this);
            ActivityUtils.finishActivity(this,R.anim.push_left_out_al,R.anim.push_bottom_out);
            break;
        case R.id.bt_at_binding:
        	if(startOutTag==VALUE_TAG) {
	            if (codeSn!=null&&!TextUtils.isEmpty(codeSn)&&codeSn.length() == LENGtT) {
                    startBindNow();
	              }
        	}else{
                // In scanned-result mode there is no length check; startBindNow still refuses an
                // empty code.
                startBindNow();
            }
        break;
        }
    }

    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onInputCompleted(CharSequence text) {
        // Called once all code boxes are filled; this is the only place typed input reaches
        // codeSn, since onVerCodeChanged ignores partial edits.
        codeSn = text.toString();
        Logger2.e("onInputCompleted===="+text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiAdaptSuccessBean successBean) {
        if (successBean != null) {
            int code = successBean.getCode();
            // The loading dialog closes for any code, so results other than 5003 and 5004 just
            // leave the screen as it is.
            closeBindingDlg();

            Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());

            if(code==5003){ //绑定成功
                finish();
            }else if(code==5004){ //绑定失败
                showDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if (action != null && !action.isEmpty()) {
            Logger2.d("onEvent(): action=" + action);
            if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
                finish();
            }
        }
    }

    private void closeBindingDlg() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showBindingDlg() {
        // Returning while a dialog is showing keeps repeated bind taps from stacking dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        LayoutInflater iFlater = LayoutInflater.from(context);

        View view = iFlater.inflate(R.layout.dialog_net_loading, null); //加载布局
        TextView textView = (TextView) view.findViewById(R.id.tvHint);
        String strHint = this.getResources().getString(com.dornenex.theme.R.string.wifi_adapting_now);
        if (strHint != null && !"".equals(strHint)) {
        	textView.setText(strHint);
        	textView.setVisibility(View.VISIBLE);
        } else {
        	textView.setVisibility(View.GONE);
        }

        loadingDialog = new Dialog(context, R.style.dialogStyle);
        loadingDialog.setOwnerActivity(this);
        // No cancel listener is set, so back only dismisses the dialog.
        loadingDialog.setCancelable(true);//设置点击返回键后是否关闭dialog，false不关闭，true关闭

        loadingDialog.setCanceledOnTouchOutside(false);//禁止点击外部后关闭Dialog
        loadingDialog.setContentView(view,
                                     new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                   ViewGroup.LayoutParams.MATCH_PARENT));

        // While paused, the dialog is built and stored but not shown, so a later closeBindingDlg
        // sees isShowing false and does nothing.
        if (flagAlive) {
            loadingDialog.show();
        }
    }

    private void startBindNow() {
        showBindingDlg();
        if (codeSn != null && !codeSn.isEmpty()) {
            this.manager.bindDevice(codeSn,
                                    false,
                                    null,
                                    BindTypeStore.get()
                                    );
        } else {
            // The dialog opened at the top of this method is closed again so it does not stay up
            // with no request behind it.
            Logger2.e("startBindNow(): codeSn is null or empty");
            closeBindingDlg();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super, so a bind started while paused builds its dialog without showing
        // it.
        flagAlive = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        flagAlive = true;
    }

    private void showDialog() {
        ConfirmDialog.create(this, getString(com.dornenex.theme.R.string.wifi_hint), getString(com.dornenex.theme.R.string.bt_know), new DialogCancelListener() {
        @Override
        public void onCancel(String s) {
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        // Only the instance that owns the static dialog dismisses and forgets it; a dialog owned
        // by another instance is left alone.
        if (loadingDialog != null && loadingDialog.getOwnerActivity() == this) {
            closeBindingDlg();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }
}
