/*
 * Shows the boundary trend chart full screen by hosting a CurveBoundaryFragment. The launching
 * intent's style and period types are passed to the fragment as arguments. The fragment reports
 * later changes through onStyleChange. On back, the latest values are returned as the result so
 * the caller can restore the same selection.
 */
package com.dornenex.healthu.business.curve.boundary;

import android.content.Intent;
import android.os.Bundle;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseFullScreenActivity;

import unnamed.BasePresenter;

/**
 * 尺围趋势图全屏布局
 */
public class CurveBoundaryActivity extends BaseFullScreenActivity implements CurveBoundaryFragment.CurveBoundaryCallback {

    /**
     * These mirror the fragment's current selection and default to 0 when the launching intent
     * lacks the extras; they become the result extras on back.
     */
    private int mStyleType = 0;
    private int mPeriodType = 0;

    @Override
    public void initView() {
        Intent intent = getIntent();
        mStyleType = intent.getIntExtra("STYLE_TYPE", 0);
        mPeriodType = intent.getIntExtra("PERIOD_TYPE", 0);
        CurveBoundaryFragment fragment = new CurveBoundaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("STYLE_TYPE", mStyleType);
        bundle.putInt("PERIOD_TYPE", mPeriodType);
        // The fragment reads these arguments in onActivityCreated only when it has no saved state.
        fragment.setArguments(bundle);
        // The callback is set before the commit so that the fragment's first query already reports
        // its style and period to this activity.
        fragment.setCallback(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.curve_boundary_id_layout, fragment, CurveBoundaryFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back is routed through handleBackPressed so that the result is set before finishing.
        handleBackPressed();
    }

    /**
     * 需要手动处理返回的结果
     */
    @Override
    public void handleBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("STYLE_TYPE", mStyleType);
        intent.putExtra("PERIOD_TYPE", mPeriodType);
        // The caller matches on its request code 1001 and reads the extras; it does not check this
        // result code.
        setResult(1001, intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.curve_boundary_layout;
    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    /**
     * 接收到横屏返回的请求
     */
    @Override
    public void onScreen() {
        // The fragment calls this when its enlargement button is pressed outside portrait, so that
        // button also closes this screen with a result.
        onBackPressed();
    }

    @Override
    public void onStyleChange(int period, int styleType) {
        // The parameter order is period first, then style, as the fragment passes them.
        this.mStyleType = styleType;
        this.mPeriodType = period;

    }
}
