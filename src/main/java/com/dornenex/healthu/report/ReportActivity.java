/*
 * Screen for reporting problems, with a back arrow, a title and an issues icon in the title bar.
 * The icon opens WifiFaqSelectActivity, and two buttons each start an email to the same support
 * address. One email carries only the AppUtils.getPhoneInfo output; the other puts that output
 * after two localised text blocks separated by blank lines. ReportActivity_ViewBinding wires the
 * three @OnClick handlers, while the back arrow gets its listener in initEvent.
 */
package com.dornenex.healthu.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.wifi.WifiFaqSelectActivity;

import unnamed.AppUtils;
import unnamed.FileShareHelper;
import unnamed.ActivityNavigator;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.iv_Left)
    ImageView mLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_share)
    ImageView mRight;

    @Override
    public int getLayoutId() {
        return R.layout.report_main_layout;
    }

    @Override
    public void initView() {
        mLeft.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.mipmap.report_ic_issues);
        mTitle.setText(com.dornenex.theme.R.string.report_title);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Set here rather than through @OnClick, so this listener does not go through Butter
        // Knife's debouncing.
        mLeft.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @OnClick(R.id.report_id_mail)
    public void onReportMailClick(View view) {
        // The body of this email is the device information alone.
        FileShareHelper.sendEmail(this, "support@company.example",AppUtils.getPhoneInfo(this));
    }

    @OnClick(R.id.report_id_text)
    public void onReportTextClick(View view) {
        FileShareHelper.sendEmail(this, "support@company.example", getTextInfo());
    }

    private String getTextInfo(){
        // The body is the first message string, three CRLF line breaks, the second string, six
        // more, then the device information; CRLF is the line ending email text uses.
        final String emailText = getString(com.dornenex.theme.R.string.report_mail_text_1) + "\r\n" + "\r\n" + "\r\n" + getString(com.dornenex.theme.R.string.report_mail_text_2) + "\r\n" + "\r\n" + "\r\n"
                + "\r\n" + "\r\n" + "\r\n" + AppUtils.getPhoneInfo(this);
        return emailText;
    }

    @OnClick(R.id.iv_title_share)
    public void onRightClick(View view) {
        //常见Faq
        ActivityNavigator.startActivity(this, WifiFaqSelectActivity.class,false);
    }
}
