/*
 * Fills the baby home screen from two sources: the chosen baby's UserInfo from UserCache, keyed by
 * the baby uid kept in settingManager, and that baby's newest BodyFat records from BodyFatDao2.
 * initData only sends the user to the picker when that uid is not in the cache. showBaby runs on
 * every onResume and does all the reading and filling, so a baby picked or edited on another
 * screen shows as soon as this one is back. The click handlers only start other screens, and only
 * the trend screen is given the baby's uid.
 */
package com.dornenex.healthu.baby;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.ui.widget.SlideLineBarView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BodyFatDao2;
import unnamed.BodyIndexEvaluator;
import unnamed.ImageLoader;
import unnamed.UserCache;

/**
 * Baby home: the chosen baby's avatar and name, the latest weight, its change since the record
 * before and the BMI on a child's BMI bar. From here the baby is weighed (held on the scale),
 * another baby is chosen, the profile is edited and the trend opens. With no baby chosen yet the
 * baby picker opens first. Everything is read again whenever the screen comes back. The baby
 * screens are opened by class name, like the consent screens at the start.
 */
public class BabyMainActivity extends BaseActivity {

    ImageView mAvatar;
    TextView mUserName;
    TextView mValueInt;
    TextView mValueFloat;
    TextView mValueUnit;
    TextView mBmiValue;
    TextView mBmiValueStyle;
    TextView mCurrentWeight;
    TextView mCompareWeight;
    SlideLineBarView mSlideLineBarView;
    ImageView mBabyMainScaleView;

    /**
     * Set by each showBaby call and read by onClickTrend; it stays null until a cached baby is
     * found.
     */
    private UserInfo baby;

    @Override
    public int getLayoutId() {
        return R.layout.baby_main_activity;
    }

    @Override
    public void initView() {
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(com.dornenex.theme.R.string.baby_main_title);
        ImageView backView = findViewById(R.id.iv_Left);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // The picker opens on top of this screen; when it closes, onResume runs showBaby with
        // whatever baby uid was chosen there.
        if (UserCache.getInstance().getUser(settingManager.getUidBaby()) == null) {
            open("com.dornenex.healthu.ui.activity.FamilyActivity_3");
        }
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        showBaby();
    }

    private void showBaby() {
        baby = UserCache.getInstance().getUser(settingManager.getUidBaby());
        if (baby == null) {
            return;
        }
        mUserName.setText(baby.getUserName());
        // Sex 0 takes the female placeholder and any other value takes the male one.
        ImageLoader.with(this).load(baby.getUserHeadImage())
                .placeholder(baby.getSex() == 0 ? com.dornenex.theme.R.mipmap.family_img_avatar_female
                        : com.dornenex.theme.R.mipmap.family_img_avatar_male)
                .into(mAvatar);
        String unit = AppUtils.getWeightUnitLabel(settingManager);
        // At most two records are read: index 0 is shown as the current weight, and index 1 only
        // feeds the change.
        List<BodyFat> records = BodyFatDao2.queryLatest(baby.getUid(), 2);
        // With no record every value reads "--" but the unit label still shows, and the BMI bar
        // keeps whatever it last held.
        if (records == null || records.isEmpty()) {
            mValueInt.setText("--");
            mValueFloat.setText("");
            mValueUnit.setText(unit);
            mCurrentWeight.setText("--");
            mCompareWeight.setText("--");
            mBmiValue.setText("--");
            mBmiValueStyle.setText("");
            return;
        }
        BodyFat latest = records.get(0);
        String value = AppUtils.formatWeightValue(settingManager, latest.getWeightKg());
        // Splits the formatted number at its decimal point, so "12.50" shows as "12" and ".50"; a
        // value with no point fills only the integer part.
        int point = value.indexOf('.');
        mValueInt.setText(point < 0 ? value : value.substring(0, point));
        mValueFloat.setText(point < 0 ? "" : value.substring(point));
        mValueUnit.setText(unit);
        mCurrentWeight.setText(AppUtils.formatWeightWithUnit(settingManager, latest.getWeightKg()));
        if (records.size() > 1) {
            // Both weights are in kg, so the sign is right whatever unit is shown; for example,
            // 12.5 after 12.8 gives -0.3, shown as "-" followed by the formatted 0.3.
            double change = latest.getWeightKg() - records.get(1).getWeightKg();
            // The sign is added by hand and only the magnitude is formatted, so a zero change
            // shows with "+".
            mCompareWeight.setText((change < 0 ? "-" : "+")
                    + AppUtils.formatWeightWithUnit(settingManager, Math.abs(change)));
        } else {
            mCompareWeight.setText("--");
        }
        double bmi = AppUtils.calcBmi(latest);
        mBmiValue.setText(String.valueOf(bmi));
        // Uses the child ranges, and the bar and the status text both take the same bmi.
        mSlideLineBarView.setData(BodyIndexEvaluator.buildBmiRangesChild(this), bmi, 0);
        BodyIndexEvaluator.updateBmiStatus(this, bmi, mSlideLineBarView, mBmiValueStyle);
    }

    /**
     * The class is looked up by name only at run time, so a renamed target class shows up when the
     * button is tapped, not at build time.
     */
    private void open(String className) {
        startActivity(new Intent().setClassName(this, className));
    }

    public void onClickScale(View view) {
        open("com.dornenex.healthu.baby.hold.BabyHoldActivity");
    }

    public void onClickSwitchBabyAccount(View view) {
        open("com.dornenex.healthu.ui.activity.FamilyActivity_3");
    }

    public void onClickSetting(View view) {
        open("com.dornenex.healthu.baby.info.BabyInfoActivity");
    }

    public void onClickTrend(View view) {
        Intent intent = new Intent().setClassName(this, "com.dornenex.healthu.baby.trend.BabyTrendActivity");
        // Without a baby, the trend screen gets an empty uid rather than no extra at all.
        intent.putExtra("EXTRA_UID", baby == null ? "" : baby.getUid());
        startActivity(intent);
    }
}
