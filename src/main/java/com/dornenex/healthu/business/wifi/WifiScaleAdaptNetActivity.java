/*
 * Holds back the start of Wi-Fi pairing until the user ticks a confirmation toggle. It reads the
 * SSID, password and serial number from the launching intent and shows an animated hint image.
 * tvConnect proceeds only after tvConfirm has been toggled on. It then opens WifiAdaptingActivity
 * when the phone has a network connection and WifiStatusNetWokeErrorActivity otherwise, passing
 * the same extras to either.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import unnamed.ImageLoader;
import unnamed.NetworkChecker;
import unnamed.ThemeManager;
import unnamed.ToastUtil;

public class WifiScaleAdaptNetActivity extends BaseActivity {

    /**
     * Static, so the serial number is shared by every instance and overwritten each time initView
     * runs; it becomes null when the intent lacks the extra.
     */
    public static String sn = "";
    private Context context;
    private Context appContext;
    private TextView tvConnect;
    /**
     * 确认按钮
     */
    private TextView tvConfirm;
    private int firstLaunchFlag = 0;

    /**
     * Toggled by tvConfirm. Until it is true, tvConnect only shows a hint.
     */
    private boolean mConfirmed = false;
    private String passWord = "";
    private String ssid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_scale_adapt_net;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        context = this;
        appContext = getApplicationContext();
        firstLaunchFlag = getIntent().getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0);
        // getStringExtra gives null for a missing key, so ssid and passWord may be null; ssid is
        // checked with TextUtils.isEmpty, while passWord is forwarded as it is.
        passWord = getIntent().getStringExtra("KEY_MATCH_PASSWORD");
        ssid = getIntent().getStringExtra("KEY_MATCH_SSID");
        sn = getIntent().getStringExtra("KEY_WIFI_SCALE_SN_CODE");

        TextView textView = findViewById(R.id.tv_loginBack);
        ImageView ivAni = findViewById(R.id.gifSearchAnimate);
        // Loads the hint animation from resources into gifSearchAnimate with Glide's disk cache
        // disabled.
        ImageLoader.with(context)
                .load(R.mipmap.wifi_long_press_3s)
                .diskCache(DiskCacheStrategy.NONE)
                .into(ivAni);

        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        tvConfirm = findViewById(R.id.tvConfirm);
        if (tvConfirm != null) try {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the state and swaps the left drawable between the selected
                    // and unselected icons, so the icon always matches mConfirmed.
                    mConfirmed = !mConfirmed;
                    if (mConfirmed) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.bdtzc_btn_box_selected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
                        tvConfirm.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.bdtzc_btn_box_notselected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
                        tvConfirm.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvConnect = findViewById(R.id.tvConnect);
        if (tvConnect != null) {
            ThemeManager.get(context).apply(tvConnect);
            tvConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks run in order: confirmation first, then a non-empty SSID, then
                    // network connectivity. Only the last check decides which screen opens.
                    if (mConfirmed) {
                        if (TextUtils.isEmpty(ssid)) {
                            ToastUtil.showMessage(context, getString(com.dornenex.theme.R.string.wifi_nameIsNull));
                        } else {
                            if (NetworkChecker.isConnected(context)) {
                                Intent intent = new Intent(context, WifiAdaptingActivity.class);
                                // Both branches send identical extras, so the next screen receives
                                // the same data whichever branch runs.
                                intent.putExtra("KEY_MATCH_TYPE", 0);
                                intent.putExtra("KEY_MATCH_SSID", ssid);
                                intent.putExtra("KEY_MATCH_PASSWORD", passWord);
                                intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, WifiStatusNetWokeErrorActivity.class);
                                intent.putExtra("KEY_MATCH_TYPE", 0);
                                intent.putExtra("KEY_MATCH_SSID", ssid);
                                intent.putExtra("KEY_MATCH_PASSWORD", passWord);
                                intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
                                startActivity(intent);
                            }
                        }
                    } else {
                        String msg = getString(com.dornenex.theme.R.string.wifi_bind_start_hint);
                        // This toast uses the application context, unlike the SSID toast, which
                        // uses the activity.
                        ToastUtil.showToast(appContext, msg);
                    }
                }
            });
        }
    }

    @Override
    public void initEvent() {

    }
}
