/*
 * Page shown when a stand test ends without a result: the back arrow closes it, and the restart
 * button opens the scale search to begin a new test and closes this page.
 */
package com.dornenex.healthu.business.soofacye;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

/**
 * The stand test stopped before a result. Restart starts a new test from the scale search.
 */
public class SoofacyeMeasureFailedActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_soofacye_measure_failed;
    }

    @Override
    public void initView() {
        ImageView ivLeft = findViewById(R.id.iv_Left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(com.dornenex.theme.R.string.soofacye_measuring_failed);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        findViewById(R.id.tvRestart).setOnClickListener(v -> {
            // This page finishes after starting the search, so going back from the new test does
            // not return to the failure page.
            startActivity(new Intent(this, SoofacyeSearchBleActivity.class));
            finish();
        });
    }
}
