/*
 * Displays one FAQ answer whose string resource id arrives in the launch intent, with a left arrow
 * that closes the screen.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import unnamed.ActivityNavigator;

public class WifiFaqDetailActivity extends BaseActivity {
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_faq_detail;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        context = this;
        ImageView imageView = (ImageView) findViewById(R.id.iv_Left);
        if (imageView != null) {
            imageView.setVisibility(0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.finishActivity(WifiFaqDetailActivity.this);

                }
            });
        }

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; getString is then skipped and the text view
        // keeps whatever the layout gave it.
        int result = intent.getIntExtra("KEY_WIFI_FAQ_ANSWER_ID", 0);
        if (result != 0) {
            String answer = getString(result);
            TextView textView2 = (TextView) findViewById(R.id.tvWifiFaqDetail);
            if (textView2 != null) {
                textView2.setText(answer);
            }
        }

    }
}
