/*
 * Shows a fixed title and body text from string resources, with a back icon that finishes the
 * activity. The views come from QuestionSyncActivity_ViewBinding, so they must be bound before
 * initView and initData use them.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

public class QuestionSyncActivity extends BaseActivity {
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.question_id_content)
    TextView queContent;

    @Override
    public void initData() {
        // Passing an int to setText treats it as a resource id, so the text follows the current
        // locale.
        tvTitle.setText(com.dornenex.theme.R.string.sync_title);
        queContent.setText(com.dornenex.theme.R.string.sync_content);
    }

    @Override
    public void initView() {
        iv_Left.setVisibility(View.VISIBLE);
        iv_Left.setOnClickListener(v ->{
            finish();
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }
}
