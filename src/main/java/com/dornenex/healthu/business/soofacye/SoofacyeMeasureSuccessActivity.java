/*
 * Shows a finished stand test. initData takes the stand time in tenths of a second from the
 * intent, or from the static resultHistoryBean along with the gender, age, height and time it was
 * measured with, and otherwise uses the current settings. It converts the time to seconds, has
 * FatScoreCalculator place it on the rank bar and return the score, then shows the score and its
 * rank text. initEvent hands the same values to the share page, and restart begins a new test from
 * the scale search.
 */
package com.dornenex.healthu.business.soofacye;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.SoofacyeHistoryResultBean;

import java.util.Locale;

import unnamed.FatScoreCalculator;

/**
 * The result of a stand test: stand time, score and rank on the rank bar. A result opened from
 * the history comes in resultHistoryBean with the profile it was measured with; a new one uses the
 * current profile. Share opens the result card (by class name); restart runs a new test from the
 * scale search.
 */
public class SoofacyeMeasureSuccessActivity extends BaseActivity {

    /**
     * Set from outside before this page opens; while it is non-null, its values replace the
     * intent's count and the current settings.
     */
    public static SoofacyeHistoryResultBean resultHistoryBean;

    private int count;
    private int gender;
    private int age;
    private double height;
    private long timestamp;
    private boolean fromHistory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soofacye_measure_success;
    }

    @Override
    public void initView() {
        ImageView ivLeft = findViewById(R.id.iv_Left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(com.dornenex.theme.R.string.soofacye_measure_result);
        findViewById(R.id.iv_title_share).setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Tenths of a second; 0 when the extra is missing.
        count = getIntent().getIntExtra("KEY_SOOFACYE_MEASURE_RESULT", 0);
        if (resultHistoryBean != null) {
            fromHistory = true;
            count = resultHistoryBean.standTime;
            gender = resultHistoryBean.gender;
            age = resultHistoryBean.age;
            height = resultHistoryBean.height;
            timestamp = resultHistoryBean.timeStamp;
        } else {
            gender = settingManager.getSex();
            age = settingManager.getAge();
            height = settingManager.getHeight();
            // Falls back to the time the page reads it when the caller passed no timestamp.
            timestamp = getIntent().getLongExtra("KEY_SOOFACYE_MEASURE_TIMESTAMP", System.currentTimeMillis());
        }
        // Converts tenths to seconds: a count of 123 gives 12.3, shown as "12.3". Locale.US keeps
        // the decimal point a dot in every language.
        float seconds = count / 10.0f;
        TextView tvStandTime = findViewById(R.id.tvStandTime);
        tvStandTime.setText(String.format(Locale.US, "%.1f", seconds));
        // The score is worked out from gender, age and seconds; height is not passed here and is
        // only kept for sharing.
        int score = FatScoreCalculator.calculateScore(
                (LinearLayout) findViewById(R.id.lyRankFragment),
                (ImageView) findViewById(R.id.ivIndicator),
                (TextView) findViewById(R.id.tvRankPoint1),
                (TextView) findViewById(R.id.tvRankPoint2),
                (TextView) findViewById(R.id.tvRankPoint3),
                (TextView) findViewById(R.id.tvRankPoint4),
                gender, age, seconds);
        TextView tvScore = findViewById(R.id.tvScore);
        tvScore.setText(String.valueOf(score));
        TextView tvRank = findViewById(R.id.tvRank);
        tvRank.setText(FatScoreCalculator.getRankText(this, score));
    }

    @Override
    public void initEvent() {
        findViewById(R.id.iv_title_share).setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(this, "com.dornenex.healthu.business.soofacye.SoofacyeShareActivity");
            // The share page gets the raw count in tenths plus the same profile, time and history
            // flag, so both pages start from identical inputs.
            intent.putExtra("KEY_SOOFACYE_MEASURE_RESULT", count);
            intent.putExtra("KEY_SOOFACYE_HISTORY_RESULT", fromHistory);
            intent.putExtra("KEY_SOOFACYE_HISTORY_GENDER", gender);
            intent.putExtra("KEY_SOOFACYE_HISTORY_AGE", age);
            intent.putExtra("KEY_SOOFACYE_HISTORY_HEIGHT", height);
            intent.putExtra("KEY_SOOFACYE_HISTORY_TIMESTAMP", timestamp);
            startActivity(intent);
        });
        findViewById(R.id.tvRestart).setOnClickListener(v -> {
            startActivity(new Intent(this, SoofacyeSearchBleActivity.class));
            finish();
        });
    }
}
