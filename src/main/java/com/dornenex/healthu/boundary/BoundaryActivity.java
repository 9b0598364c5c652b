/*
 * Screen for body measurements at eleven fixed positions; each position has a
 * BoundaryStyleItemView and a matching guide-line image. Tapping an item highlights it and opens a
 * BoundaryDialogFragment prefilled with its value. The dialog answers through onComplete or
 * onCancel, which pass the result to BoundaryPresenter and clear the highlight. The presenter and
 * the item views take centimetres: when the UserPrefs height unit is 0, values are converted to
 * inches for the dialog and converted back before they reach either one. The save button uploads
 * through the presenter, and the two uploadAndSync callbacks report the outcome in a dialog.
 */
package com.dornenex.healthu.boundary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dornenex.android.db.vo.BoundaryStyleItemVo;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.boundary.dialog.BoundaryDialogFragment;
import com.dornenex.healthu.boundary.target.BoundaryTargetActivity;
import com.dornenex.healthu.boundary.widget.BoundaryStyleItemView;
import com.dornenex.theme.R;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BoundaryPresenter;
import unnamed.BoundaryView;
import unnamed.ButtonParamsConfig;
import unnamed.RulerRange;
import unnamed.UnitConverter;
import unnamed.ThemeManager;
import unnamed.UserPrefs;

public class BoundaryActivity extends BaseMvpActivity<BoundaryView, BoundaryPresenter> implements
        BoundaryView, BoundaryDialogFragment.BoundaryDialogCallback,
        BoundaryDialogFragment.BoundaryValueFormatter, BoundaryStyleItemView.ItemClickListener,
        BoundaryStyleItemView.ValueFormatter {
    //region

    // 头部左边
    @BindView(com.dornenex.healthu.R.id.iv_Left)
    ImageView mLeft;

    // 头部标题
    @BindView(com.dornenex.healthu.R.id.tv_title)
    TextView mTitle;

    // 头部分享 右
    @BindView(com.dornenex.healthu.R.id.iv_title_share)
    ImageView mRight;

    // 影线
    @BindViews({com.dornenex.healthu.R.id.boundary_body_ll_id_neck, com.dornenex.healthu.R.id.boundary_body_ll_id_shoulder, com.dornenex.healthu.R.id.boundary_body_ll_id_bust
            , com.dornenex.healthu.R.id.boundary_body_ll_id_arm_left, com.dornenex.healthu.R.id.boundary_body_ll_id_arm_right, com.dornenex.healthu.R.id.boundary_body_ll_id_waist
            , com.dornenex.healthu.R.id.boundary_body_ll_id_hipline, com.dornenex.healthu.R.id.boundary_body_ll_id_thigh_left, com.dornenex.healthu.R.id.boundary_body_ll_id_thigh_right
            , com.dornenex.healthu.R.id.boundary_body_ll_id_shank_left, com.dornenex.healthu.R.id.boundary_body_ll_id_shank_right})
    public List<ImageView> mLineView;

    // 指标
    @BindViews({com.dornenex.healthu.R.id.boundary_body_id_neck, com.dornenex.healthu.R.id.boundary_body_id_shoulder, com.dornenex.healthu.R.id.boundary_body_id_bust
            , com.dornenex.healthu.R.id.boundary_body_id_arm_left, com.dornenex.healthu.R.id.boundary_body_id_arm_right, com.dornenex.healthu.R.id.boundary_body_id_waist
            , com.dornenex.healthu.R.id.boundary_body_id_hipline, com.dornenex.healthu.R.id.boundary_body_id_thigh_left, com.dornenex.healthu.R.id.boundary_body_id_thigh_right
            , com.dornenex.healthu.R.id.boundary_body_id_shank_left, com.dornenex.healthu.R.id.boundary_body_id_shank_right})
    public List<BoundaryStyleItemView> mStyleView;

    /**
     * Suffixes appended by onValueFormat(double): this one is used for unit 0, and the cm one for
     * every other unit.
     */
    @BindString(R.string.ft_in)
    public String mHeightUnitFtIn;
    @BindString(R.string.cm)
    public String mHeightUnitCm;


    /**
     * 选中位置
     */
    private int mSelectPosition = -1;

    /**
     * 位置分别是 颈围 肩宽 胸围 臂围左右 腰围 臀围 大腿左右 小腿左右
     */
    private List<String> mStyleArray = new ArrayList<>();


    //endregion


    //region 覆写

    @Override
    public int getLayoutId() {
        return com.dornenex.healthu.R.layout.boundary_layout;
    }

    @Override
    public void initView() {
        mTitle.setText(R.string.boundary_title);
        mLeft.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.mipmap.home_ic_setting);
        // The theme is applied to the save action view only.
        ThemeManager.getInstance(this).applyTheme(findViewById(com.dornenex.healthu.R.id.boundary_body_id_action));

    }

    @Override
    public void initEvent() {
        mLeft.setOnClickListener(v -> {
            handleBackPressed();

        });

        // Every item view reports to this activity as both its click listener and its value
        // formatter.
        for (BoundaryStyleItemView styleItemView : mStyleView) {
            styleItemView.setOnItemClickListener(this);
            styleItemView.setOnValueFormat(this);
        }

        UserPrefs settingManager = UserPrefs.getInstance(this);
        // Loads the stored measurements for the current user; the confirm handler of the success
        // dialog repeats this load.
        mPresenter.loadBoundaryData(settingManager.getUid());

    }

    @Override
    public void initData() {
        // 死数据
        mStyleArray.clear();
        // Eleven labels in the same order as mStyleView and mLineView, so index i names the same
        // position in all three lists; the left and right limbs share one label.
        String[] arrays = new String[]{
                getString(R.string.boundary_neck),
                getString(R.string.boundary_shoulder_single),
                getString(R.string.boundary_bust_single),
                getString(R.string.boundary_arm_single),
                getString(R.string.boundary_arm_single),
                getString(R.string.boundary_waist_single),
                getString(R.string.boundary_hipline_single),
                getString(R.string.boundary_thigh_single),
                getString(R.string.boundary_thigh_single),
                getString(R.string.boundary_shank_single),
                getString(R.string.boundary_shank_single)
        };

        mStyleArray.addAll(Arrays.asList(arrays));
        // The presenter fills the item views from these labels, so this order must stay aligned
        // with the two @BindViews lists.
        mPresenter.initStyleViews(mStyleView, mStyleArray);
    }

    @OnClick(com.dornenex.healthu.R.id.iv_title_share)
    public void onMenuClick(View view) {
        // Opens the target screen from the header's right icon, which initView sets to a settings
        // image.
        Intent intent = new Intent(this, BoundaryTargetActivity.class);
        startActivity(intent);
    }

    @OnClick(com.dornenex.healthu.R.id.boundary_body_id_action)
    public void onBodySaveActionClick(View view) {
        UserPrefs settingManager = UserPrefs.getInstance(this);
        // Uploads the user's measurements; the BoundaryView callbacks below show the result.
        mPresenter.uploadBoundaryData(settingManager.getUid());

    }

    //endregion

    //region 覆写 ItemClickListener

    @Override
    public void onItemClick(BoundaryStyleItemVo itemVo) {
        // A null itemVo keeps the current selection. For example, with 4 selected, a null call
        // unhighlights 4 and highlights it again.
        int position = -1;
        if (itemVo != null) {
            position = itemVo.getIndex();
        } else {
            position = mSelectPosition;
        }

        // 重置之前的状态
        if (mSelectPosition >= 0) {
            mStyleView.get(mSelectPosition).setSelected(false);
            mLineView.get(mSelectPosition).setVisibility(View.INVISIBLE);
        }

        mSelectPosition = position;

        // 判断当前有无选中的指标位
        if (mSelectPosition >= 0) {
            mStyleView.get(mSelectPosition).setSelected(true);
            mLineView.get(mSelectPosition).setVisibility(View.VISIBLE);
        }

        // 弹窗
        showBoundaryDialog(itemVo);

    }

    /**
     * 显示弹窗
     *
     * @param itemVo
     */
    private void showBoundaryDialog(BoundaryStyleItemVo itemVo) {
        // 默认当前值
        double valueTarget = -1;
        // 获时当前时间
        long systemTimeMills = System.currentTimeMillis();
        // This local variable shadows the field. It comes only from itemVo and is -1 when itemVo
        // is null; it is never taken from the current selection.
        int mSelectPosition = -1;
        if (itemVo != null) {
            valueTarget = itemVo.getValue();
            systemTimeMills = itemVo.getSystemTimeMills();
            mSelectPosition = itemVo.getIndex();

        }

        // Without itemVo the dialog gets index -1 and the current time. The item's own value is
        // used only when it is above 0; 0 or -1 falls back to the presenter's default for that
        // index, so an empty item at index 2 opens at getDefaultValue(2).
        BoundaryDialogFragment.ArgsVo argsVo = new BoundaryDialogFragment.ArgsVo(mSelectPosition
                , systemTimeMills);

        // 实际获取值
        double value = valueTarget > 0 ? valueTarget : mPresenter.getDefaultValue(mSelectPosition);

        UserPrefs settingManager = UserPrefs.getInstance(this);
        // Unit 0 means the dialog works in inches; any other value means centimetres.
        int unit = settingManager.getHeightUnit();

        // 转英寸
        if (unit == 0) {
            // The stored centimetres are converted before the dialog sees them, which is why
            // onComplete must convert its result back.
            argsVo.setValue(UnitConverter.cmToInch(((float) value)));
            argsVo.setUnit(R.string.ft_in);

        }
        // 默认公制
        else {
            argsVo.setValue(value);
            argsVo.setUnit(R.string.cm);

        }
        // 最小
        argsVo.setMin(RulerRange.getMin(unit));
        // 最大
        argsVo.setMax(RulerRange.getMax(unit));

        // The min and max set above come from RulerRange for the same unit as the value. This
        // activity receives both the dialog's result callbacks and its value formatting.
        BoundaryDialogFragment.newInstance(argsVo).setCallback(this)
                .setOnValueFormat(this)
                .show(getSupportFragmentManager(), "BoundaryDialogFragment");

    }

    //endregion

    //region 覆写 弹窗

    @Override
    public void onComplete(int index, float value, long dateTime) {
        // The float from the dialog is in the display unit. Unit 0 converts inches back to
        // centimetres, so the presenter always receives centimetres.
        double valueTarget = value;
        UserPrefs settingManager = UserPrefs.getInstance(this);
        int unit = settingManager.getHeightUnit();

        // 英制 需要转
        if (unit == 0) {
            valueTarget = UnitConverter.inchToCm(valueTarget);

        }

        mPresenter.updateBoundaryValue(index, valueTarget, dateTime);
        // Clears the highlight that onItemClick set.
        resetItemStatus();

    }

    /**
     * 重置之前的
     */
    private void resetItemStatus() {
        // When mSelectPosition is -1, get throws IndexOutOfBoundsException; the catch prints the
        // trace and swallows it.
        try {
            // 恢复
            mLineView.get(mSelectPosition).setVisibility(View.INVISIBLE);
            mStyleView.get(mSelectPosition).setSelected(false);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onCancel(int index) {
        mPresenter.cancelEdit(index);
        resetItemStatus();
    }

    @Override
    public String onValueFormat(int index, float value) {
        UserPrefs settingManager = UserPrefs.getInstance(this);
        int unit = settingManager.getHeightUnit();
        if (unit == 0) {
            return UnitConverter.formatInch(((int) value));

        } else {
            return String.valueOf((int) value);

        }

    }

    @Override
    public String onValueFormat(double value) {
        UserPrefs settingManager = UserPrefs.getInstance(this);
        int unit = settingManager.getHeightUnit();

        if (unit == 0) {
            return UnitConverter.formatInch(UnitConverter.cmToInch(((float) value))) + mHeightUnitFtIn;

        } else {
            return String.valueOf((int) value) + mHeightUnitCm;

        }

    }

    //endregion

    //region 覆写 Item View

    @Override
    public String loadDesc(int index) {
        // The index follows mStyleArray, so it must be 0 to 10 once initData has filled the array;
        // before that, any index throws.
        return mStyleArray.get(index);
    }

    @Override
    public void onValueChange(int index, float value) {
        // The value arrives in the display unit, but the item view is given centimetres, so unit 0
        // converts with inchToCm first.
        BoundaryStyleItemView styleItemView = mStyleView.get(index);
        double valueTarget = value;

        UserPrefs settingManager = UserPrefs.getInstance(this);
        int unit = settingManager.getHeightUnit();

        // 英制 需要转
        if (unit == 0) {
            valueTarget = UnitConverter.inchToCm(valueTarget);

        }

        styleItemView.showValue(valueTarget);

    }

    //endregion

    //region 覆写 BoundaryView

    @Override
    public void uploadAndSyncBoundaryDataSuccess(int syncCount) {
        // Colour and text size are read once and captured by the button configuration below.
        int color = ResourcesCompat.getColor(getResources(), com.dornenex.healthu.R.color.col_4F89DC, getTheme());
        int textSize = getResources().getDimensionPixelOffset(com.dornenex.healthu.R.dimen.text_sp16);

        // syncCount fills the placeholder in boundary_save_tips.
        new CircleDialog.Builder(this)
                .n(getString(R.string.boundary_save_tips, syncCount))
                .b(new ButtonParamsConfig() {
                    @Override
                    public void configure(ButtonParams params) {
                        params.textColor = color;
                        params.textSize = textSize;

                    }

                })
                .m(getString(R.string.confirm), v -> {
                    // settingManager is not a local variable in this method, so it refers to the
                    // inherited field. The presenter is checked for null before the data is
                    // reloaded.
                    if (mPresenter != null) {
                        mPresenter.loadBoundaryData(settingManager.getUid());

                    }

                })
                .j(false)
                .i(false)
                .o();

    }

    @Override
    public void uploadAndSyncBoundaryDataFailure() {
        // Uses the same button styling as the success dialog, but the click handler passed with
        // the confirm text is empty.
        int color = ResourcesCompat.getColor(getResources(), com.dornenex.healthu.R.color.col_4F89DC, getTheme());
        int textSize = getResources().getDimensionPixelOffset(com.dornenex.healthu.R.dimen.text_sp16);

        new CircleDialog.Builder(this)
                .n(getString(R.string.boundary_save_tips2))
                .b(new ButtonParamsConfig() {
                    @Override
                    public void configure(ButtonParams params) {
                        params.textColor = color;
                        params.textSize = textSize;

                    }

                })
                .m(getString(R.string.confirm), v -> {

                })
                .j(false)
                .i(false)
                .o();

    }

    @Override
    public BoundaryPresenter creatPresenter() {
        // BaseMvpActivity.initCreatPresenter calls this and then attaches this activity as the
        // presenter's view.
        return new BoundaryPresenter();
    }

    //endregion

}
