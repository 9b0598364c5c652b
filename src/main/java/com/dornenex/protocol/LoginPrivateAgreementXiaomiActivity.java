/*
 * Shows a consent screen made of a title, a text block with two tappable links, a checkbox and
 * agree/disagree buttons, and hands back RESULT_OK with IS_AGREE_AGREE_MENT set to true only when
 * the user agrees with the checkbox ticked. Disagreeing moves a counter through three stages. The
 * first tap swaps in a softer message, the second swaps in a final message, and the third closes
 * the task and ends the process. The agree button reads the same counter, so its action changes by
 * stage. onCreate calls findViews before init because init wires listeners onto the buttons that
 * findViews binds.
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

/**
 * Back presses in both the legacy path and the dispatcher path end in the empty handleBackPressed,
 * so this screen can be left only through the buttons.
 */
public class LoginPrivateAgreementXiaomiActivity extends AppCompatActivity {


    // startActivityForResult 中的返回码
    public static final int REQUEST_CODE = 1;
    // onActivityResult 中的返回码, 保存当前是否点击同意按钮的
    public static final String IS_AGREE_AGREE_MENT = "isAgreeAgreeMent";
    private Button mAagreeView;
    private Button mDisagree;

    private TextView mTitle;
    /**
     * Disagree stage, held at 0, 1 or 2 between taps: disagree raises it, agree at stage 2 resets
     * it to 0, and a disagree tap at stage 2 raises it to 3 and exits.
     */
    private int disagreeNum = 0;
    private CheckBox mCheckBoxPrivate;
    /**
     * Bound in init and rewritten by onViewClick each time the stage changes, so init must run
     * before any click.
     */
    private TextView privacy_content;

    /**
     * 隐私政策内容
     *
     */
    private CharSequence createPrivacyContent() {
        // The color is read once and captured by both spans, so both links share the accent color.
        final int color = getResources().getColor(R.color.colorAccent);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The welcome line is prepended only here; the two later stage texts start straight with
        // their lead sentence.
        builder.append(getString(R.string.welcome_) + getString(R.string.my_app_name)  + "APP\n\n");
        builder.append(getString(R.string.hint_read_fully_understand));
        // The offset is taken before appending, so the span covers exactly the link text: a
        // 40-char prefix and a 6-char link give the range 40 to 46.
        int start = builder.length();
        builder.append(getString(R.string.User_Service_Protocol));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // False here and true on the second link is the only difference between the two
                // links' targets.
                startPrivacyDetailPager(false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState replaces the default link look, so the link's color
                // and underline come only from these two calls.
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
                startPrivacyDetailPager(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        }, start1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("，" + getString(R.string.thanks_for_your_trust));
        return builder;
    }

    /**
     * 隐私政策内容1
     *
     */
    private CharSequence createPrivacyContent1() {
        final int color = getResources().getColor(R.color.colorAccent);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.it_is_recommended_that_you_review_and_agree));
        int start = builder.length();
        builder.append(getString(R.string.User_Service_Protocol));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startPrivacyDetailPager(false);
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
                startPrivacyDetailPager(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        }, start1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 隐私政策内容2
     *
     */
    private CharSequence createPrivacyContent2() {
        final int color = getResources().getColor(R.color.colorAccent);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(getString(R.string.you_can_read_carefully_again));
        int start = builder.length();
        builder.append(getString(R.string.User_Service_Protocol));
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startPrivacyDetailPager(false);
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
                startPrivacyDetailPager(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        }, start1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(getString(R.string.agree_and_let_us_to_server));
        return builder;
    }

    /**
     * Targets the activity by a class-name string inside this app's package, so renaming or moving
     * that class makes startActivity fail with ActivityNotFoundException.
     */
    private void startPrivacyDetailPager(boolean isUserAgree) {//根据条件寻址用户协议还是隐私政策
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), "com.dornenex.healthu.ui.activity.PrivacyActivity"));
        intent.putExtra("isUserAgree", isUserAgree);
        startActivity(intent);
    }

    /**
     * Binds the two buttons and the title only; the checkbox and text view are bound later in
     * init.
     */
    public void findViews() {
        mAagreeView = (Button) findViewById(R.id.login_private_agreement_agree);
        mDisagree = (Button) findViewById(R.id.login_private_agreement_disagree);
        mTitle = (TextView) findViewById(R.id.login_private_agreement_private_title);
    }

    public int getLayoutId() {
        return R.layout.login_private_agreement_xiaomi_layout;
    }

    /**
     * Fills the stage-0 text, then routes both buttons to onViewClick and ties the agree button's
     * look to the checkbox.
     */
    public void init() {
        final CharSequence str = createPrivacyContent();
        privacy_content = findViewById(R.id.login_private_agreement_checkbox_private_content);
        mCheckBoxPrivate = findViewById(R.id.login_private_agreement_checkbox_private);
        privacy_content.setText(str);
        // Without LinkMovementMethod the text view ignores taps on ClickableSpan ranges, so the
        // links would not open.
        privacy_content.setMovementMethod(LinkMovementMethod.getInstance());

        mAagreeView.setOnClickListener(this::onViewClick);
        mDisagree.setOnClickListener(this::onViewClick);

//        监听checkbox选择框按钮
        mCheckBoxPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This only restyles the button; the agree gate in onViewClick re-reads isChecked
                // rather than relying on the style.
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

    }

    /**
     * 禁止返回键返回
     */
    @Override

    public void onBackPressed() {

        // Delegates to the empty handleBackPressed, so the back key does nothing on older
        // platforms.
        handleBackPressed();
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViews();
        init();

        // On API 33 and up the callback is registered enabled (true), so back gestures sent
        // through the dispatcher also land in the empty handler.
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    LoginPrivateAgreementXiaomiActivity.this.handleBackPressed(); // 调用子类的重写方法
                }
            });
        }
    }


    /**
     * Agree at stage 0 returns the result only when the box is ticked. Agree at stage 1 opens the
     * policy page, and agree at stage 2 resets to stage 0. Disagree always moves one stage
     * forward.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.login_private_agreement_disagree) {
            //判断disagreeNum的值
            disagreeNum += 1;
            //修改升级版的内容
            if (disagreeNum == 1) {
                mTitle.setText(R.string.disagree_we_no_server);
                final CharSequence str1 = createPrivacyContent1();
                privacy_content.setText(str1);
                mDisagree.setText(R.string.still_disagree);
                mAagreeView.setText(R.string.view_agreement);
            }
            else if (disagreeNum == 2)
            {
                mTitle.setText(R.string.wei_will_fully_respect_privacy);
                final CharSequence str2 = createPrivacyContent2();
                privacy_content.setText(str2);
                mDisagree.setText(R.string.exit_app);
                mAagreeView.setText(R.string.check_agin);
            }
            else
            {
                // Reached on the third disagree tap: finishAffinity closes every activity in this
                // task, then System.exit stops the process.
                finishAffinity();
                //结束应用进程
                System.exit(0);
            }
        } else if (id == R.id.login_private_agreement_agree) {
            // At stage 1 agree only opens the policy page; the counter stays at 1, so returning
            // keeps the stage 1 texts.
            if (disagreeNum == 1)
                startPrivacyDetailPager(true);
            else if (disagreeNum == 2){
                // Resetting to 0 restores the first screen's texts. The checkbox keeps its state,
                // so agree can succeed on the next tap.
                disagreeNum = 0;
                mTitle.setText(getString(R.string.privacy_policy));
                final CharSequence str2 = createPrivacyContent();
                privacy_content.setText(str2);
                mDisagree.setText(getString(R.string.disAgree));
                mAagreeView.setText(getString(R.string.agree));
            }
            else
            {
                // At stage 0 an unticked box shows a toast and returns, leaving the activity open
                // with no result set.
                if (!mCheckBoxPrivate.isChecked()) {
                    Toast.makeText(LoginPrivateAgreementXiaomiActivity.this, getString(R.string.registerFail2) + getString(R.string.User_Service_Protocol_and_Privacy_Policy_), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(IS_AGREE_AGREE_MENT, true);
                // The result is set before finish so the caller sees RESULT_OK and the extra when
                // this activity closes.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Intentionally empty and public, so back presses are swallowed unless code elsewhere calls or
     * overrides it.
     */
    public void handleBackPressed() {

    }
}
