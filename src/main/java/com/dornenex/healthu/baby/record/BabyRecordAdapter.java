/*
 * Renders the baby record list with two row kinds, date headers and measurement rows, chosen by
 * each RecordItem's item type. convert dispatches on the holder's view type and casts the item to
 * the matching value object. Measurement rows show a theme icon, the time of day, the rounded BMI,
 * and a weight formatted for the user's unit settings. The weight comes from the stored BodyFat
 * record with the same info id when one exists, and from the item itself otherwise.
 */
package com.dornenex.healthu.baby.record;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.baby.record.vo.BabyRecordDataVo;
import com.dornenex.healthu.baby.record.vo.BabyRecordHeaderVo;
import com.dornenex.healthu.view.NormItemView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BodyFatDao2;
import unnamed.DateUtils;
import unnamed.RecordItem;
import unnamed.ThemeManager;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

/**
 * <pre>
 *     desc   : 宝宝 记录
 * </pre>
 */
public class BabyRecordAdapter extends BaseMultiItemQuickAdapter<RecordItem, BaseViewHolder> {
    /**
     * 类型 0 为测量数据, 类型 1 为日期头部
     *
     * @param data 初始数据
     */
    public BabyRecordAdapter(List<RecordItem> data) {
        super(data);
        // These type numbers must match what each RecordItem reports as its item type, or rows get
        // the wrong layout.
        addItemType(0,R.layout.record_item_body);
        addItemType(1,R.layout.record_item_header);
    }

    @Override
    public void convert(BaseViewHolder helper, RecordItem item) {
        // Any type other than 1 is treated as a measurement row, so the item must then be a
        // BabyRecordDataVo or the cast fails.
        switch (helper.getItemViewType()) {
            case 1:
                convertHeaderLayout(helper, (BabyRecordHeaderVo) item);
                break;

            default:
                convertBodyLayout(helper, (BabyRecordDataVo) item);
                break;
        }
    }

    /**
     * 设置日期头部
     *
     * @param helper holder
     * @param item   item
     */
    private void convertHeaderLayout(BaseViewHolder helper, BabyRecordHeaderVo item) {
        ((TextView) helper.getView(R.id.item_header_id_calendar)).setText(item.getTimeStamp());
    }

    /**
     * 设置测量数据
     *
     * @param helper holder
     * @param item   item
     */
    private void convertBodyLayout(final BaseViewHolder helper, BabyRecordDataVo item) {

        // The row icon follows the current theme instead of a fixed drawable.
        helper.setImageResource(R.id.baby_record_item_date, ThemeManager.getInstance(helper.itemView.getContext()).getIconResId());

        TextView tvTime = (TextView) helper.getView(R.id.baby_record_item_time);
        // Only the time of day is shown because the date appears in the header row.
        tvTime.setText(DateUtils.format(item.getTimeStamp(), "HH:mm:ss"));

        NormItemView vBmi = (NormItemView) helper.getView(R.id.baby_record_item_bmi);
        vBmi.setValue(String.valueOf(UnitConverter.roundValue(item.getBmi())));

        NormItemView vWeight = (NormItemView) helper.getView(R.id.baby_record_item_weight);

        UserPrefs userPrefs = UserPrefs.getInstance(vWeight.getContext());

        // A database lookup runs every time a measurement row is bound.
        BodyFat bodyFat = BodyFatDao2.findByInfoId(item.getInfoId());

        String weight;
        // For a stored record, the text is built from its kilogram weight and accuracy type;
        // otherwise only the item's own weight is converted for the user's unit.
        if (bodyFat != null) {
            double weightKg = bodyFat.getWeightKg();
            int accuracyType = bodyFat.getAccuracyType();
            weight = AppUtils.getWeightValueText(userPrefs, weightKg, accuracyType);
        } else {
            weight = String.valueOf(AppUtils.getWeightFloat(userPrefs, item.getWeight()));
        }

        vWeight.setValue(weight);
        // The unit label is read from the same UserPrefs as the value, so the number and its label
        // use the same unit setting.
        vWeight.setUnit(AppUtils.getWeightUnitLabel(userPrefs));
    }
}
