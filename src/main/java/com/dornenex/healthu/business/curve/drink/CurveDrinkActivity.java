/*
 * Hosts CurveDrinkFragment in a full-screen activity, seeding it with the style and period type
 * from the launching intent. The fragment reports each change through onStyleChange, and any back
 * action sends the latest pair back as a result with code 1001.
 */
package com.dornenex.healthu.business.curve.drink;

import android.content.Intent;
import android.os.Bundle;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseFullScreenActivity;

import unnamed.BasePresenter;

public class CurveDrinkActivity extends BaseFullScreenActivity implements CurveDrinkFragment.Callback {

    private int mStyleType = 0;
    private int mPeriodType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.curve_drink_layout;
    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Missing extras default to 0 for both types.
        mStyleType = getIntent().getIntExtra("STYLE_TYPE", 0);
        mPeriodType = getIntent().getIntExtra("PERIOD_TYPE", 0);

        CurveDrinkFragment fragment = new CurveDrinkFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("STYLE_TYPE", mStyleType);
        arguments.putInt("PERIOD_TYPE", mPeriodType);
        fragment.setArguments(arguments);
        // Registers itself so the fragment's period changes and its screen-transfer button reach
        // this activity.
        fragment.setCallback(this);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.curve_drink_id_layout, fragment, CurveDrinkFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * The fragment's screen button leads here when not in portrait, so it leaves by the same path
     * as the back key.
     */
    @Override
    public void onScreen() {
        onBackPressed();
    }

    @Override
    public void onStyleChange(int periodType, int styleType) {
        mStyleType = styleType;
        mPeriodType = periodType;
    }

    @Override
    public void handleBackPressed() {
        // Returns the last reported style and period under the same keys the launcher used.
        Intent data = new Intent();
        data.putExtra("STYLE_TYPE", mStyleType);
        data.putExtra("PERIOD_TYPE", mPeriodType);
        setResult(1001, data);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
