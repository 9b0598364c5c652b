/*
 * Drives one button that links or unlinks Google Fit recording of weight and heart rate. The
 * constructor builds fitnessOptions through l40 from four DataType and int pairs. initData reads
 * the isChecked preference; if getGoogleFitService passes, the signin a_2.d check is true and the
 * flag is set, it subscribes and draws the button on. A click flips the stored flag. Turning it on
 * either calls signin a_2.e with request code 1, whose answer arrives in onActivityResult, or
 * saves the flag and subscribes at once. Turning it off only saves the flag and redraws. A failed
 * subscription resets the field, the preference and the button together.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.a_2;
import com.google.android.gms.fitness.data.DataType;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import unnamed.ActivityNavigator;
import unnamed.NetworkUtils;
import unnamed.PrefsUtils;
import unnamed.RecordingHelper;
import unnamed.SubscribeFailureListener;
import unnamed.SubscribeSuccessListener;
import unnamed.ToastUtil;
import unnamed.l40;

public class GoogleFitActivity extends BaseActivity implements  View.OnClickListener {
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.tb_goolefit)
    LinearLayout tbGoolefit;
    @BindView(R.id.tb_goolefit_textview)
    TextView tbGoolefitText;



    /**
     * Cached copy of the isChecked preference. startRequestPermissions reads the preference again
     * before flipping, and both onActivityResult and a failed subscription write the field and the
     * preference together.
     */
    private boolean isChecked;
    private l40 fitnessOptions;
    /**
     * Only one error dialog is referenced at a time, so closeErrDlg can dismiss it before a
     * replacement is shown and when the screen is destroyed.
     */
    private Dialog errDlg;

    public GoogleFitActivity(){
        // Each data type gets two entries, one with 1 and one with 0. The same object goes to both
        // the signin a_2.c check and the signin a_2.e call, so the check and the request ask about
        // the same set.
        fitnessOptions = l40.b().a(DataType.TYPE_WEIGHT, 1)
                .a(DataType.TYPE_WEIGHT, 0)
               .a(DataType.TYPE_HEART_RATE_BPM, 1)
                .a(DataType.TYPE_HEART_RATE_BPM, 0)
                .b();
    }

    private void closeErrDlg() {

        if (this.errDlg != null) {

            if (this.errDlg.isShowing()) {
                this.errDlg.dismiss();
            }

            this.errDlg = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_googlefit;
    }

    @Override
    public void initData() {


        isChecked = (boolean) PrefsUtils.get(this, "isChecked", false);

        // When the service check fails, getGoogleFitService may already have finished the activity
        // or shown a dialog, and the button is still drawn off.
        if (!getGoogleFitService()) {
            setButtonBackground(false);
        } else {
            if (com.google.android.gms.auth.api.signin.a_2.b(this) != null) {
                com.google.android.gms.auth.api.signin.a_2.d(com.google.android.gms.auth.api.signin.a_2.b(this));
            }
            // The button is drawn on, and subscriptions start, only when this check returns true
            // and the stored flag is also set.
            boolean isSignIn = com.google.android.gms.auth.api.signin.a_2.d(com.google.android.gms.auth.api.signin.a_2.b(this));
            if (isSignIn&&isChecked) {
                subscriptionData();
                setButtonBackground(true);

            } else {
                setButtonBackground(false);
            }
        }

    }

    @Override
    public void initEvent() {
        tbGoolefit.setOnClickListener(this);

    }

    @Override
    public void initView() {
        iv_Left.setVisibility(View.VISIBLE);
        ivTitleShare.setVisibility(View.GONE);
        tvTitle.setText(com.dornenex.theme.R.string.goole_fit);
    }



    @Override
    public void onBackPressed() {
        handleBackPressed();
    }


    @Override
    public void handleBackPressed() {

        closeErrDlg();
        finish();
    }

    private boolean getGoogleFitService() {

        // Any nonzero code from common a_2.e makes this return false. If common a_2.j accepts the
        // code, a dialog from common a_2.l is shown with request code 2; otherwise the activity
        // finishes.
        if (a_2.e(this) != 0) {

            if (!a_2.j(a_2.e(this))) {
                finish();
            } else {

                // Any older dialog is closed first, so none is left showing without a reference.
                closeErrDlg();

                errDlg = a_2.l(a_2.e(this), this, 2);

                if (errDlg != null) {
                    errDlg.show();
                }
            }

            return false;

        }

        return true;
    }

    private void setButtonBackground(boolean isChecked) {

        // One flag chooses the background, the text colour and the label together, so the three
        // always agree.
        tbGoolefit.setBackgroundResource(isChecked ? R.mipmap.btn_google_signin_dark_pressed_xhdpi : R.mipmap.btn_google_signin_dark_disabled_xhdpi);
        tbGoolefitText.setTextColor(getResources().getColor(isChecked ? R.color.white : R.color.text_black_dark));
        tbGoolefitText.setText(isChecked ? com.dornenex.theme.R.string.sign_out_with_google : com.dornenex.theme.R.string.sign_in_with_google);


    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {

            case R.id.tb_goolefit:
                startRequestPermissions();
                break;
            default:
                break;

        }
    }

    private void startRequestPermissions() {

        // With no network, the button is redrawn from the cached flag and nothing is stored.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setButtonBackground(isChecked);
            ToastUtil.showToast(context, getString(com.dornenex.theme.R.string.netError));
            return;
        }

        // Rereading picks up a false written by a subscription failure since the last read.
        isChecked = (boolean) PrefsUtils.get(this, "isChecked", false);

        boolean newChecked = !isChecked;

        if (newChecked) {
            // When common a_2.j accepts the code from common a_2.e, turning on only redraws the
            // button off and stores nothing.
            if (a_2.j(a_2.e(this))) {
                setButtonBackground(false);
            } else {

                // If signin a_2.c returns false, signin a_2.e starts with request code 1, and the
                // flag is saved later only on RESULT_OK. Otherwise the flag is saved now and
                // subscriptions start.
                if (!com.google.android.gms.auth.api.signin.a_2.c(com.google.android.gms.auth.api.signin.a_2.b(this), fitnessOptions)) {

                    com.google.android.gms.auth.api.signin.a_2.e(this, 1, com.google.android.gms.auth.api.signin.a_2.b(this), fitnessOptions);
                } else {
                    PrefsUtils.put(this, "isChecked", newChecked);
                    setButtonBackground(newChecked);
                    subscriptionData();
                }
            }
        } else {

            // Turning off stores false and redraws; no unsubscribe request is made here.
            PrefsUtils.put(this, "isChecked", newChecked);

            setButtonBackground(newChecked);
        }

    }


    /**
     * Does nothing when a_2.b(this) is null. A failure stores the flag off and redraws the button
     * off.
     */
    private void subscribe(DataType mDataType) {

        if (com.google.android.gms.auth.api.signin.a_2.b(this) == null) {
            return;
        }

        // Each call is its own request. subscriptionData makes two of them, so a failure on either
        // one turns the flag off even if the other succeeded.
        RecordingHelper.getClient(this, com.google.android.gms.auth.api.signin.a_2.b(this)).subscribeTo(mDataType).addOnSuccessListener(new SubscribeSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                handleResult((Void) result);
            }

            public void handleResult(Void result) {

                if (result != null) {
                    String data = result.toString();
                }

            }
        }).addOnFailureListener(new SubscribeFailureListener() {

            @Override
            public void onFailure(Exception ex) {

                if (ex != null) {
                    String data = ex.toString();
                }
                // The field, the preference and the button are all reset, so the next click starts
                // again from off.
                isChecked = false;
                PrefsUtils.put(GoogleFitActivity.this, "isChecked", false);
                setButtonBackground(false);

            }
        });

    }

    /**
     * The two types match those given to fitnessOptions, and each is subscribed on its own.
     */
    private void subscriptionData() {
        subscribe(DataType.TYPE_WEIGHT);
        subscribe(DataType.TYPE_HEART_RATE_BPM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the request made in startRequestPermissions. Code 2 from the error
        // dialog, or a cancelled result, falls through and changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isChecked = true;
            PrefsUtils.put(this, "isChecked", true);
            setButtonBackground(true);
            subscriptionData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {

        // The error dialog is closed before super.onDestroy, so it is not left showing after the
        // activity is gone.
        closeErrDlg();
        super.onDestroy();
    }
    @OnClick(R.id.iv_Left)
    public void onViewClicked() {
        ActivityNavigator.back(this);
    }
}
