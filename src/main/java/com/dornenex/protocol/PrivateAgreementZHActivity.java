/*
 * Shows a single-stage consent screen with linked text, a checkbox and agree/disagree buttons.
 * Agree needs the checkbox and returns RESULT_OK with no data intent. Disagree returns
 * RESULT_CANCELED with IS_AGREE_AGREE_MENT set to false. Depending on the ChannelName extra,
 * findViews may hide the disagree button. All setup happens in findViews, and back presses are
 * ignored.
 */
package com.dornenex.protocol;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class PrivateAgreementZHActivity extends AppCompatActivity {
    // startActivityForResult 中的返回码
    public static final int REQUEST_CODE = 1;
    // onActivityResult 中的返回码, 保存当前是否点击同意按钮的
    public static final String IS_AGREE_AGREE_MENT = "isAgreeAgreeMent";
    /**
     * Intent-extra key read in findViews. The caller must supply it, because the result of
     * getStringExtra is compared with equals directly.
     */
    public static final String ChannelName = "ChannelName";
    private Button mAagreeView;
    private Button mDisagree;
    // checkbox
    private CheckBox mCheckBoxPrivate;
    private TextView tvContent;
    /**
     * Mirrors the last button choice; set to false before the cancel result and to true after the
     * OK finish.
     */
    private boolean isAgreeAgreeMent = false;

    /**
     * 隐私政策内容
     *
     */
    private CharSequence createPrivacyContent() {
        // One color is captured by both spans, so both links look the same.
        final int color = getResources().getColor(R.color.color_14CCAD);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 接受协议
        builder.append(getString(R.string.accept));
        int start = builder.length();
        builder.append(getString(R.string.User_Service_Protocol));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Each link builds its own explicit intent to a component named by class-name
                // string. The boolean extra, false here and true for the policy link, is what
                // tells the two links apart.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(), "com.dornenex.healthu.ui.activity.PrivacyActivity"));
                intent.putExtra("isUserAgree", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(getString(R.string.and));
        int start1 = builder.length();
        builder.append(getString(R.string.User_Privacy_Policy_));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(), "com.dornenex.healthu.ui.activity.PrivacyActivity"));
                intent.putExtra("isUserAgree", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        }, start1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(getString(R.string.all_content));
        return builder;
    }

    public void findViews() {
        mAagreeView = (Button) findViewById(R.id.login_private_agreement_agree);
        mDisagree = (Button) findViewById(R.id.login_private_agreement_disagree);
        tvContent = (TextView) findViewById(R.id.login_private_agreement_content);

        mCheckBoxPrivate = (CheckBox) findViewById(R.id.login_private_agreement_checkbox_private);
        // The button starts in its unticked style to match the checkbox's starting state; after
        // that the listener keeps the two in step.
        mAagreeView.setBackgroundResource(R.drawable.app_drawable_button_e3f1f2_r28);
        mAagreeView.setTextColor(Color.parseColor("#758E93"));

//        监听checkbox选择框按钮
        mCheckBoxPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mAagreeView.setBackgroundResource(R.drawable.app_drawable_button_14ccad_r28);
                    mAagreeView.setTextColor(Color.WHITE);
                } else
                {
                    mAagreeView.setBackgroundResource(R.drawable.app_drawable_button_e3f1f2_r28);
                    mAagreeView.setTextColor(Color.parseColor("#758E93"));
                }
            }
        });

        // When the channel matches this value the disagree button is hidden, so agree becomes the
        // only way out, since back is ignored.
        if (getIntent().getStringExtra(ChannelName).equals("google")) {
            mDisagree.setVisibility(View.GONE);
        }
        final CharSequence str = createPrivacyContent();
        TextView privacy_content = findViewById(R.id.login_private_agreement_checkbox_private_content);
        privacy_content.setText(str);
        // LinkMovementMethod is needed for taps on the ClickableSpan ranges to reach onClick.
        privacy_content.setMovementMethod(LinkMovementMethod.getInstance());
        mAagreeView.setOnClickListener(this::onViewClick);
        mDisagree.setOnClickListener(this::onViewClick);
    }

    public int getLayoutId() {
        return R.layout.privacy_agreement_zh;
    }

    /**
     * 禁止返回键返回
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // findViews binds the views, fills the text and wires the listeners, so it must come after
        // setContentView.
        findViews();

        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // On API 33 and up, dispatcher-based back gestures also reach the empty
                    // handler.
                    PrivateAgreementZHActivity.this.handleBackPressed(); // 调用子类的重写方法
                }
            });
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.login_private_agreement_disagree) {
            //不同意
            isAgreeAgreeMent = false;
            Intent intent = new Intent();
            intent.putExtra(IS_AGREE_AGREE_MENT, isAgreeAgreeMent);
            // The result is set before finish, so the caller receives RESULT_CANCELED and the
            // false extra.
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } else if (id == R.id.login_private_agreement_agree) {
            //同意
            if (!mCheckBoxPrivate.isChecked()) {
                // With the box unticked, a toast is shown and the activity stays open with no
                // result set.
                Toast.makeText(PrivateAgreementZHActivity.this, getString(R.string.registerFail2) + getString(R.string.User_Service_Protocol_and_Privacy_Policy_), Toast.LENGTH_SHORT).show();
                return;
            }
            // No data intent is attached here, so a caller reading IS_AGREE_AGREE_MENT from the
            // returned intent gets nothing on agree.
            setResult(Activity.RESULT_OK);
            // finishAfterTransition runs any exit transition before closing; with none set, it
            // behaves like finish.
            finishAfterTransition();
            isAgreeAgreeMent = true;
        }
    }

    /**
     * Intentionally empty, so back presses routed here are swallowed.
     */
    public void handleBackPressed() {
    }
}
