/*
 * Hosts the trend chart fragment under a title bar and keeps the chart's style and period choices
 * across recreation. onCreate reads the uid and both types from saved state, or only the uid from
 * the launching intent. It then builds a new fragment with style and period as arguments,
 * registers itself as the fragment's callback and swaps the fragment into the content container.
 * The fragment reports selection changes through onStyleChange, which updates the fields that
 * onSaveInstanceState writes out. Back first turns a landscape screen to portrait and finishes
 * only when the screen is not landscape.
 */
package com.dornenex.healthu.baby.trend;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.baby.record.BabyRecordActivity;
import com.dornenex.healthu.base.BaseActivity;

public class BabyTrendActivity extends BaseActivity implements BabyTrendFragment.Callback {

    /**
     * Key for the uid, used both in the launching intent and in the saved state bundle.
     */
    public static final String EXTRA_UID = "EXTRA_UID";
    //标题左控件
    @BindView(R.id.iv_Left)
    ImageView mLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_share)
    ImageView mRight;
    private String uid;
    private int mStyleType = 0; // 显示的曲线类型（kg, bmi等）
    private int mPeriodType = 0; // 时间段（日，周，月，年）

    @Override
    public int getLayoutId() {
        return R.layout.baby_trend_layout;
    }


    /**
     * Reached from the title bar's right icon; the record screen is started without the uid or any
     * other extra.
     */
    private void onStart2Record(View view) {
        startActivity(new Intent(this, BabyRecordActivity.class));
    }

    @Override
    public void handleBackPressed() {
        // Landscape is entered through the fragment's screen toggle, so back from landscape only
        // rotates to portrait and a later back finishes.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (mLeft != null) {
            mLeft.setVisibility(View.VISIBLE);
        }
        if (mRight != null) {
            mRight.setVisibility(View.VISIBLE);
            // The right icon shows the theme's history image and, through initEvent, opens the
            // record screen.
            mRight.setImageResource(com.dornenex.theme.R.mipmap.curve_navright_history);
        }
        if (mTitle != null) {
            mTitle.setText(com.dornenex.theme.R.string.baby_main_title);
        }

    }

    @Override
    public void initEvent() {
        if (mLeft != null) {
            // Goes through onBackPressed, so the left icon gets the same landscape-first handling
            // as the system back key.
            mLeft.setOnClickListener(v -> onBackPressed());
        }
        if (mRight != null) {
            mRight.setOnClickListener(v -> onStart2Record(v));
        }
    }


    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent; style and period keep their default of 0 when their
        // keys are absent.
        if (savedInstanceState != null) {
            uid = savedInstanceState.getString(EXTRA_UID);
            mStyleType = savedInstanceState.getInt(BabyTrendFragment.EXTRA_STYLE_TYPE, mStyleType);
            mPeriodType = savedInstanceState.getInt(BabyTrendFragment.EXTRA_PERIOD_TYPE, mPeriodType);
        } else {
            uid = getIntent().getStringExtra(EXTRA_UID);
        }
        // A new fragment is created on every onCreate, including recreation, and replace drops
        // whatever the container held; the arguments carry the restored style and period.
        BabyTrendFragment babyTrendFragment = new BabyTrendFragment();
        Bundle args = new Bundle();
        args.putInt(BabyTrendFragment.EXTRA_STYLE_TYPE, mStyleType);
        args.putInt(BabyTrendFragment.EXTRA_PERIOD_TYPE, mPeriodType);
        //存储曲线图类型和时间段
        babyTrendFragment.setArguments(args);
        babyTrendFragment.setCallback(this);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.baby_trend_id_content, babyTrendFragment, "BabyTrendFragment").commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that onCreate reads back.
        outState.putString(EXTRA_UID, uid);
        outState.putInt(BabyTrendFragment.EXTRA_STYLE_TYPE, mStyleType);
        outState.putInt(BabyTrendFragment.EXTRA_PERIOD_TYPE, mPeriodType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onScreen() {

    }

    @Override
    public void onStyleChange(int periodType, int styleType) {
        // Only stored so the values survive recreation; no query or redraw happens here.
        mPeriodType = periodType;
        mStyleType = styleType;
    }
}
