/*
 * Shows a chooser with two cards that open FAQ screens: the cvBleFaq card opens
 * CommonIssueActivity and the cvWifiFaq card opens WifiFaqActivity, both through
 * ActivityNavigator.open. All the wiring happens in initView, where the back text closes the
 * screen through ActivityNavigator.close; initData and initEvent are empty.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.ui.activity.CommonIssueActivity;

import unnamed.ActivityNavigator;

public class WifiFaqSelectActivity extends BaseActivity {

	private Context context;

    @Override
	public int getLayoutId() {
		return R.layout.activity_wifi_faq_select;
	}

    @Override
	public void initData() {
    }

    @Override
	public void initView() {
        context = this;

        // Each lookup is null-checked, so a layout without that view skips its setup instead of
        // crashing.
        TextView textView = findViewById(R.id.tv_loginBack);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.close(WifiFaqSelectActivity.this);
                }
            });
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            // The title string comes from the theme module's resources, not from this module's R.
            tvTitle.setText(getString(com.dornenex.theme.R.string.commonIssue));
        }

        CardView mCvBleFaq = findViewById(R.id.cvBleFaq);
        if (mCvBleFaq != null) {
            mCvBleFaq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startBleFaqActivity();
                }
            });
        }

        CardView mCvWifiFaq = findViewById(R.id.cvWifiFaq);
        if (mCvWifiFaq != null) {
            mCvWifiFaq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startWifiFaqActivity();
                }
            });
        }
    }

    @Override
	public void initEvent() {
    }

    /**
     * Both launchers pass the same false flag to ActivityNavigator.open and differ only in the
     * target class.
     */
    private void startBleFaqActivity() {
        ActivityNavigator.open(WifiFaqSelectActivity.this, CommonIssueActivity.class, false);
    }
    private void startWifiFaqActivity() {
        ActivityNavigator.open(WifiFaqSelectActivity.this, WifiFaqActivity.class, false);
    }
}
