/*
 * Screen for setting a target value for each of eleven body measurements. The style list and the
 * name list are filled in the same order, so one index picks the same body part in both. Choosing
 * a style, including the initial selection, asks the presenter for that style, and the presenter
 * answers through queryUserBoundaryTargetWithStyleIndex, which loads the ruler and the labels.
 * Moving the ruler shows the value and hands it to the presenter in centimetres under the current
 * index, and the action button asks the presenter to save the targets for the current user. Values
 * are shown in feet and inches when the unit system is 0, otherwise in centimetres.
 */
package com.dornenex.healthu.boundary.target;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.boundary.widget.BoundaryStyleListView;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoundaryTargetPresenter;
import unnamed.BoundaryTargetView;
import unnamed.RulerRange;
import unnamed.ThemeManager;
import unnamed.ToastUtil;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

public class BoundaryTargetActivity extends BaseMvpActivity<BoundaryTargetView, BoundaryTargetPresenter> implements BoundaryTargetView, BoundaryStyleListView.ListItemClickListener, RulerViewWeight.OnValueChangeListener, RulerViewWeight.OnValueFormatListener {

    @BindView(R.id.boundary_target_id_styles)
    BoundaryStyleListView boundaryStyleListView;
    @BindView(R.id.boundary_target_id_ruler)
    RulerViewWeight rulerViewWeight;
    @BindView(R.id.boundary_target_id_style_value)
    TextView mStyleValue;
    @BindView(R.id.boundary_target_id_style_unit)
    TextView mStyleUnit;
    @BindView(R.id.boundary_target_id_style_name)
    TextView mStyleName;
    @BindView(R.id.boundary_target_id_style_action)
    Button mStyleAction;
    @BindView(R.id.iv_Left)
    ImageView mLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * Name string resources, indexed in step with the drawable list built in initData.
     */
    private List<Integer> mText;
    /**
     * Index of the body part the ruler is editing; onValueChange saves under this index.
     */
    private int mSelect = 0;
    /**
     * Read from user preferences in initView; 0 means feet-and-inches and any other value
     * centimetres.
     */
    private int unitSystem;

    @Override
    public BoundaryTargetPresenter creatPresenter() {
        return new BoundaryTargetPresenter();
    }

    private void invalidateStyle() {
        // Highlights the current index and takes the same path as a user tap. onItemClick never
        // reads its view argument, so passing null is harmless.
        boundaryStyleListView.setSelect(mSelect);
        onItemClick(null, mSelect);
    }

    @Override
    public void initData() {
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.boundary_drawable_neck);
        images.add(R.drawable.boundary_drawable_shoulder);
        images.add(R.drawable.boundary_drawable_bust);
        images.add(R.drawable.boundary_drawable_arm_left);
        images.add(R.drawable.boundary_drawable_arm_right);
        images.add(R.drawable.boundary_drawable_waist);
        images.add(R.drawable.boundary_drawable_hipline);
        images.add(R.drawable.boundary_drawable_thigh_left);
        images.add(R.drawable.boundary_drawable_thigh_right);
        images.add(R.drawable.boundary_drawable_shank_left);
        images.add(R.drawable.boundary_drawable_shank_right);
        // This order must match the order of mText below.
        boundaryStyleListView.setNewData(images);

        mText = new ArrayList<>();
        mText.add(com.dornenex.theme.R.string.boundary_neck);
        mText.add(com.dornenex.theme.R.string.boundary_shoulder_single);
        mText.add(com.dornenex.theme.R.string.boundary_bust_single);
        mText.add(com.dornenex.theme.R.string.boundary_arm_left_single);
        mText.add(com.dornenex.theme.R.string.boundary_arm_right_single);
        mText.add(com.dornenex.theme.R.string.boundary_waist_single);
        mText.add(com.dornenex.theme.R.string.boundary_hipline_single);
        mText.add(com.dornenex.theme.R.string.boundary_thigh_left_single);
        mText.add(com.dornenex.theme.R.string.boundary_thigh_right_single);
        mText.add(com.dornenex.theme.R.string.boundary_shank_left_single);
        mText.add(com.dornenex.theme.R.string.boundary_shank_right_single);
        invalidateStyle();
    }

    @Override
    public void initEvent() {
        mLeft.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void initView() {
        mLeft.setVisibility(View.VISIBLE);
        mTitle.setText(com.dornenex.theme.R.string.boundary_target_title);
        rulerViewWeight.setOnValueFormatListener(this);
        rulerViewWeight.setOnValueChangeListener(this);
        boundaryStyleListView.setOnClickListener(this);
        ThemeManager.getInstance(this).applyActionButtonStyle(mStyleAction);
        UserPrefs userPrefs = UserPrefs.getInstance(this);
        unitSystem = userPrefs.getHeightKgIn();
        if (unitSystem == 0) {
            mStyleUnit.setText(com.dornenex.theme.R.string.ft_in);
        } else {
            mStyleUnit.setText(com.dornenex.theme.R.string.cm);
        }
        // Requests the stored targets for the current user id.
        mPresenter.queryUserBoundaryTarget(userPrefs.getUid());
    }

    @OnClick(R.id.boundary_target_id_style_action)
    public void onClickTargetAction(View view) {
        mPresenter.saveBoundaryTarget(UserPrefs.getInstance(this).getUid());
        // The toast appears as soon as the save request is issued.
        ToastUtil.show(this, com.dornenex.theme.R.string.boundary_target_tips, Toast.LENGTH_SHORT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.boundary_target_layout;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        mSelect = position;
        mPresenter.selectStyle(position);
    }

    @Override
    public void queryUserBoundaryTargetSuccess() {
        // Resets the editing index to the first body part.
        mSelect = 0;
    }

    @Override
    public void queryUserBoundaryTargetWithStyleIndex(Double value, int index) {
        // The stored value is in centimetres; in unit system 0 it is converted to inches for the
        // ruler, whose bounds come from RulerRange for the same system.
        double lValue = value;
        if (unitSystem == 0) {
            lValue = UnitConverter.cmToInch((float) lValue);
        }
        rulerViewWeight.setRange((float) lValue, RulerRange.getMin(unitSystem), RulerRange.getMax(unitSystem), 1f);
        mStyleValue.setText(onValueFormat((float) lValue));
        // The index must lie within mText's eleven entries, or get throws.
        mStyleName.setText(mText.get(index));
    }

    @Override
    public void onValueChange(float value) {
        mStyleValue.setText(onValueFormat(value));
        // The ruler works in the displayed unit, so inches are converted back to centimetres
        // before saving, which keeps every value sent to the presenter in centimetres.
        double lValue = value;
        if (unitSystem == 0) {
            lValue = UnitConverter.inchToCm(value);
        }
        mPresenter.saveTargetValue(mSelect, lValue);
    }

    @Override
    public String onValueFormat(float value) {
        if (unitSystem == 0) {
            return UnitConverter.formatInchAsFtIn((int) value);
        } else {
            return String.valueOf((int) value);
        }
    }
}
