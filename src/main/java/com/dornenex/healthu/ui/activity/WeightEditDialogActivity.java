/*
 * Screen for entering a weight by hand. initData reads the user's latest stored weight, or uses 60
 * kg when none is above zero, and shows it on the ruler in the chosen unit. The ruler listener
 * turns each ruler value back into kg, and the check button returns that value. weightKg is the
 * state these steps share. The text shows the value in the ruler's unit, not in kg.
 */
package com.dornenex.healthu.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

import java.util.Locale;

import unnamed.BodyFatDao2;
import unnamed.UnitConverter;
import unnamed.WeightValue;

/**
 * Enter a weight by hand on a ruler in the user's weight unit (kg, lb or st), starting at the
 * latest measured weight. The check returns the weight in kg as KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE
 * with RESULT_OK; the caller saves it. The toggle sets whether the scale button opens this screen
 * instead of the scale.
 */
public class WeightEditDialogActivity extends BaseActivity {

    private static final String KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE = "KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE";

    /**
     * Used when the stored weight is zero or below, for example when there is no record yet.
     */
    private static final float DEFAULT_WEIGHT_KG = 60f;

    private RulerViewWeight rulerWeight;
    private TextView tvCurrWeight;
    private TextView tvUnit;
    private ToggleButton tbRemindTone;
    private ImageView tvSelect;
    private ImageView tvCancel;

    /** The weight on the ruler, in kg. */
    private double weightKg;

    @Override
    public int getLayoutId() {
        return R.layout.weight_edit_dialog;
    }

    @Override
    public void initView() {
        rulerWeight = findViewById(R.id.ruler_weight);
        tvCurrWeight = findViewById(R.id.tv_curr_weight);
        tvUnit = findViewById(R.id.tv_unit);
        tbRemindTone = findViewById(R.id.tbRemindTone);
        tvSelect = findViewById(R.id.tv_select);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    @Override
    public void initData() {
        double latest = BodyFatDao2.getLatestWeight(settingManager.getUid());
        weightKg = latest > 0 ? latest : DEFAULT_WEIGHT_KG;
        int unit = settingManager.getWeightUnit();
        float value;
        // Unit code 1 is lb and 3 is st; any other code falls back to kg. initEvent's listener
        // branches on the same codes.
        if (unit == 1) {
            value = UnitConverter.kgToLb((float) weightKg);
            // The range is given in pounds, with whole-pound steps; kg and st use steps of 0.1.
            rulerWeight.setValue(value, UnitConverter.kgToLb(30), UnitConverter.kgToLb(220), 1f);
            tvUnit.setText("lb");
        } else if (unit == 3) {
            // WeightValue gives the stone figure, so the ruler starts in the same unit as its
            // bounds.
            value = (float) new WeightValue(weightKg).getValue();
            rulerWeight.setValue(value, 4.72f, 34.64f, 0.1f);
            tvUnit.setText("st");
        } else {
            value = (float) weightKg;
            rulerWeight.setValue(value, 30, 220, 0.1f);
            tvUnit.setText("kg");
        }
        showWeight(value);
        tbRemindTone.setChecked(settingManager.getEditWeightOrUpperScale());
    }

    @Override
    public void initEvent() {
        rulerWeight.setOnValueChangeListener(value -> {
            // The unit is read again on every change rather than kept from initData.
            int unit = settingManager.getWeightUnit();
            if (unit == 1) {
                weightKg = UnitConverter.lbToKg(value);
            } else if (unit == 3) {
                // 1 st is 14 lb.
                weightKg = UnitConverter.lbToKg(value * 14);
            } else {
                // Example for stone: a ruler value of 10.0 goes through lbToKg(140), which gives
                // about 63.5 kg.
                weightKg = value;
            }
            showWeight(value);
        });
        tbRemindTone.setOnCheckedChangeListener((button, isChecked) ->
                settingManager.setEditWeightOrUpperScale(isChecked));
        tvSelect.setOnClickListener(v -> {
            Intent data = new Intent();
            // weightKg is a double, so the caller has to read it with getDoubleExtra.
            data.putExtra(KEY_WEIGHT_EDIT_DIALOG_INIT_VALUE, weightKg);
            setResult(RESULT_OK, data);
            finish();
        });
        tvCancel.setOnClickListener(v -> finish());
    }

    private void showWeight(float value) {
        // Locale.US keeps a dot as the decimal mark on any device. For example, 63.46 shows as
        // "63.5".
        tvCurrWeight.setText(String.format(Locale.US, "%.1f", value));
    }
}
