/*
 * Shows the start screen for a Soofacye measurement and builds a scale manager whose callbacks
 * decide where the screen goes next. initView sets up the title bar. initData wires a
 * MeasureCallbackHub listener and builds ppScale with BMDJ feature options. When the listener
 * reports that timing has started, the measuring screen opens and this one closes. A failure, a
 * back press or a tap on the left icon all go through bleFailedHandler, which stops ppScale if it
 * exists and closes the screen.
 */
package com.dornenex.healthu.business.soofacye;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.util.Logger;

import unnamed.AppUtils;
import unnamed.BleScaleManager;
import unnamed.BleStateListener;
import unnamed.Logger2;
import unnamed.MeasureCallbackHub;
import unnamed.ToastUtil;

/****************************************************************
 * Class Name : SoofacyeStartActivity
 * Description : Soofacye 测量开始页
 * <p>
 *
 ****************************************************************/
public class SoofacyeStartActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    /**
     * Set to this activity in initView and used for the language lookup, the measuring Intent and
     * the failure toast.
     */
    private Context context;
    /**
     * Built only in initData, so it is still null if a failure or back press comes first;
     * bleFailedHandler checks for that before stopping it.
     */
    private BleScaleManager ppScale;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soofacye_start;
    }

    /**
     * initView
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        context = this;
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(com.dornenex.theme.R.string.soofacye_start_titile));
        String currentLanguage = AppUtils.getLanguage(context);
        // Any language code other than "zh" gets a 16sp title, while Chinese keeps the size set by
        // the layout.
        if (!currentLanguage.equals("zh")) {
            tvTitle.setTextSize(16);
        }
    }

    /**
     * initData
     */
    @Override
    public void initData() {
        Logger2.log("###initData()");
        MeasureCallbackHub measureCallbackHub = new MeasureCallbackHub();
        measureCallbackHub.setBleStateListener(new BleStateListener() {
            @Override
            public void onStartTiming() {
                Logger2.log("###startTiming()");
                // The measuring screen is started before finishing, so going back from it does not
                // return here.
                startMeasureActivity();
                finish();
            }

            @Override
            public void onFailed() {
                // An id of 0 means stop and close without a toast.
                SoofacyeStartActivity.this.bleFailedHandler(0);
            }

            @Override
            public void onMeasureFailed() {
                // The measuring-failed message is shown before ppScale is stopped and the screen
                // closes.
                SoofacyeStartActivity.this.bleFailedHandler(com.dornenex.theme.R.string.soofacye_measuring_failed);
                Logger.e("monitorBMDJExittFail");
            }
        });
        // Limits the manager to the BMDJ feature set; the hub built above receives its state
        // callbacks.
        BleOptions bleOptions = new BleOptions.Builder()
                .setFeatures(BleOptions.ScaleFeatures.FEATURES_BMDJ)
                .build();
        ppScale = new BleScaleManager.Builder(this)
                .setCallbackHub(measureCallbackHub)
                .setBleOptions(bleOptions)
                .build();
    }

    /**
     * initEvent
     */
    @Override
    public void initEvent() {

    }

    /**
     * 跳转到测量页
     */
    private void startMeasureActivity() {
        Intent in = new Intent(context, SoofacyeMeasuringActivity.class);
        startActivity(in);
    }

    /**
     * 蓝牙异常处理
     *
     * @param wrongInfoId 异常原因提示，为 0 时不提示
     */
    private void bleFailedHandler(int wrongInfoId) {
        // Toasts only for a real string id, since looking up resource id 0 would throw.
        if (wrongInfoId != 0) {
            ToastUtil.show(context, context.getResources().getString(wrongInfoId));
        }
        if (ppScale != null) {
            ppScale.stop();
        }
        this.finish();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void handleBackPressed() {
        finish();
        // Runs the shared failure path after finishing, so ppScale is stopped on back as well.
        bleFailedHandler(0);
    }

    @OnClick(R.id.iv_Left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left icon is the only view bound here; it stops ppScale and closes the screen
            // with no toast.
            case R.id.iv_Left:
                bleFailedHandler(0);
                break;
        }
    }
}
