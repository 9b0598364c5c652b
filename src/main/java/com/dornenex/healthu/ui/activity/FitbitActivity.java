/*
 * Shows a toggle for a Fitbit link, with its state read from the fit_bit_isChecked preference.
 * Switching it on opens WebViewFitBitActivity and closes this screen. Switching it off snaps the
 * toggle back on and asks for confirmation. On confirmation, and only when both an access token
 * and a user id are stored, it posts a revoke request for the token with a Basic auth header. On
 * success it clears both values and the flag, then finishes. The change listener is attached in
 * initEvent, so setting the stored state in initData does not fire it as long as initData runs
 * first.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;

import unnamed.ActivityNavigator;
import unnamed.Base64Utils;
import unnamed.BaseStringFormatter;
import unnamed.DialogUtils;
import unnamed.HttpRequests;
import unnamed.HttpResponse;
import unnamed.PrefsUtils;

public class FitbitActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.tb_goolefit)
    ToggleButton tbGoolefit;

    @Override
    public void initData() {

        // A missing preference reads as false and shows the toggle off.
        boolean isChecked = (boolean) PrefsUtils.get(this, "fit_bit_isChecked", false);
        if (isChecked) {
            tbGoolefit.setChecked(true);
        } else {
            tbGoolefit.setChecked(false);
        }
    }

    @Override
    public void initEvent() {
        tbGoolefit.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.fit_bit);
        ivTitleShare.setVisibility(View.GONE);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // b is the new checked state: true starts linking and false starts the confirmed revoke.
        if (b) {
            startActivity(new Intent(this, WebViewFitBitActivity.class));
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // The listener is detached around setChecked(true). Otherwise reverting the toggle
            // would re-enter this method with b true and open the web view.
            tbGoolefit.setOnCheckedChangeListener(null);
            tbGoolefit.setChecked(true);
            tbGoolefit.setOnCheckedChangeListener(this);
            // The toggle stays on while the dialog is up. Only a successful revoke stores the flag
            // as false, so the next visit shows it off.
            showDialog(getString(com.dornenex.theme.R.string.attestation), new DialogUtils.DialogCallback() {
                @Override
                public void onResult(Dialog dialog, boolean isOk) {

                    if (isOk) {
                        try {
                            // without a stored token there is nothing to revoke
                            if (TextUtils.isEmpty((String) PrefsUtils.get(getApplication(), "fit_bit_access_token", ""))
                                    || TextUtils.isEmpty((String) PrefsUtils.get(getApplication(), "fit_bit_user_id", ""))) {
                                return;
                            }
                            // The header is Basic followed by Base64 of the UTF-8 bytes of an
                            // id:secret pair. getBytes("UTF-8") declares
                            // UnsupportedEncodingException, which is caught below.
                            PostRequest params = (PostRequest) HttpRequests.post("https://api.fitbit.com/oauth2/revoke?token=" + PrefsUtils.get(getApplication(), "fit_bit_access_token", ""))
                                    .headers("Authorization", "Basic " + Base64Utils.encode("YOUR_FITBIT_CLIENT_ID:YOUR_FITBIT_CLIENT_SECRET".getBytes("UTF-8")))
                                    .tag(this)
                                    .cacheKey("fitBitKey")
                                    .cacheMode(CacheMode.DEFAULT);
                            params.execute(new BaseStringFormatter() {
                                @Override
                                public void onSuccess(HttpResponse response) {

                                    // These values are cleared only on success, so a failed
                                    // request leaves the token, the user id and the toggle as they
                                    // were.
                                    PrefsUtils.put(getApplication(), "fit_bit_access_token", "");
                                    PrefsUtils.put(getApplication(), "fit_bit_user_id", "");
                                    PrefsUtils.put(getApplication(), "fit_bit_isChecked", false);
                                    finish();
                                }
                            });
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // The revoke runs asynchronously, so the dialog is dismissed without waiting
                    // for its result.
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fitbit;
    }


    @OnClick(R.id.iv_Left)
    public void onClick() {
        ActivityNavigator.back(this);

    }
}
