/*
 * Shows the comparison list as two item types: date headers and measurement rows, where each row
 * lays one BodyFat's metrics out in a horizontal scroll view. When a row is bound, its HScrollView
 * registers the adapter as scroll listener and is stored in hScrollViewMap; any scroll is then
 * replayed on every stored view, so all rows scroll together. Entries leave the map when a row
 * detaches from the window, when new data is set or when the adapter leaves the RecyclerView.
 * Which metric columns a row shows depends on the static flags in PkCompareUtils, so every row
 * follows the same setting.
 */
package com.dornenex.healthu.business.curve.weight.pk;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.widget.HScrollView;
import com.dornenex.healthu.entity.PkItemEventHeaderVo;
import com.dornenex.healthu.entity.PkItemEventVo;
import com.dornenex.healthu.view.NormItemView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BodyMetricsEvaluator;
import unnamed.DateUtils;
import unnamed.PkCompareUtils;
import unnamed.RecordItem;
import unnamed.ThemeManager;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

public class WeightMoreDataCompareAdapter extends BaseMultiItemQuickAdapter<RecordItem, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, HScrollView.ScrollListener,
        RecyclerView.OnChildAttachStateChangeListener {
    public WeightMoreDataCompareAdapter() {
        this(null);
    }

    public WeightMoreDataCompareAdapter(final List<RecordItem> data) {
        super(data);
        // 1: date header, 0: measurement row
        addItemType(1, R.layout.record_item_header);
        addItemType(0, R.layout.weight_compare_more_data_item_layout);
        // Calls the super version because this class overrides setOnItemClickListener with an
        // empty body; the adapter stays its own click listener and outside calls have no effect.
        super.setOnItemClickListener(this);
    }

    /**
     * The key is the scroll view's toString.
     * onChildViewDetachedFromWindow must build the same key to remove an entry.
     */
    private Map<String, HScrollView> hScrollViewMap = new HashMap<>();
    /**
     * Set by the two-argument setNewData; initVisibleView reads PkCompareUtils.hasHeartRate
     * directly.
     */
    private boolean isHasHeartRate;

    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {

    }

    public interface ItemClickListener {
    }

    private void coverHeader(BaseViewHolder holder, PkItemEventHeaderVo item) {
        holder.setText(R.id.item_header_id_calendar, item.getTimeStamp());
    }

    /**
     * Fills every metric cell of one row, then registers the row's scroll view. Weight, muscle,
     * bone, lean and standard weight go through AppUtils with the user's unit preference from
     * UserPrefs, so their values and unit labels follow that setting; other metrics are shown as
     * stored.
     */
    private void coverBody(BaseViewHolder holder, BodyFat item) {
        Context context = holder.itemView.getContext();

        holder.setImageResource(R.id.weight_compare_item_date, ThemeManager.getInstance(context).getCalendarIcon());

        holder.setText(R.id.weight_compare_item_time, DateUtils.format(Long.valueOf(item.getTimeStamp()), "HH:mm:ss"));

        // Column visibility is set before the values are filled, on every bind, because holders
        // are reused between rows.
        initVisibleView(holder);

        NormItemView normItemWeight = holder.getView(R.id.weight_compare_item_weight);
        normItemWeight.setValue(AppUtils.getWeightValueText(UserPrefs.getInstance(), item.getWeightKg(), item.getAccuracyType()));
        normItemWeight.setUnit(AppUtils.getWeightUnitLabel(UserPrefs.getInstance()));

        NormItemView normItemHeartRate = holder.getView(R.id.weight_compare_item_heart_rate);
        normItemHeartRate.setValue(getValue(item.getHeartRate()));
        normItemHeartRate.setUnit("bpm");

        NormItemView normItemBmi = holder.getView(R.id.weight_compare_item_bmi);
        normItemBmi.setValue(getValue(item.getBmi()));
        normItemBmi.setUnit("");

        NormItemView normItemBodyFat = holder.getView(R.id.weight_compare_item_bodyfat);
        normItemBodyFat.setValue(getValue(item.getFat()));
        normItemBodyFat.setUnit("%");

        //肌肉量
        NormItemView normItemMuscleMass = holder.getView(R.id.weight_compare_item_muscleMass);
        normItemMuscleMass.setValue(getValue(AppUtils.getWeightFloat(UserPrefs.getInstance(), item.getMuscleKg())));
        normItemMuscleMass.setUnit(AppUtils.getWeightUnitLabel(UserPrefs.getInstance()));

        //水分
        NormItemView normItemWatercontent = holder.getView(R.id.weight_compare_item_water_percentage);
        normItemWatercontent.setValue(getValue(item.getWatercontent()));
        normItemWatercontent.setUnit("%");

        //内脏脂肪
        NormItemView normItemVisceralFat = holder.getView(R.id.weight_compare_item_visceralFat);
        normItemVisceralFat.setValue(getValue(item.getVisceralfat()));
        normItemVisceralFat.setUnit("");

        //骨量
        NormItemView normItemBoneMass = holder.getView(R.id.weight_compare_item_boneMass);
        normItemBoneMass.setValue(getValue(AppUtils.getWeightFloat(UserPrefs.getInstance(), item.getBoneKg())));
        normItemBoneMass.setUnit(AppUtils.getWeightUnitLabel(UserPrefs.getInstance()));

        //代谢成员
        NormItemView normItemMetabolize = holder.getView(R.id.weight_compare_item_bmr);
        normItemMetabolize.setValue(getValue(item.getMetabolize()));
        normItemMetabolize.setUnit(context.getString(com.dornenex.theme.R.string.kcal));

        //蛋白质
        NormItemView normItemProtein = holder.getView(R.id.weight_compare_item_protein);
        normItemProtein.setValue(getValue(item.getProtein()));
        normItemProtein.setUnit("%");

        //皮下脂肪
        NormItemView normItemSubFat = holder.getView(R.id.weight_compare_item_subcutaneousFat);
        normItemSubFat.setValue(getValue(item.getSubFat()));
        normItemSubFat.setUnit("%");

        //身体年龄
        NormItemView normItemBodyAge = holder.getView(R.id.weight_compare_item_bodyAge);
        normItemBodyAge.setValue(getValue(item.getBodyAge()));
        normItemBodyAge.setUnit(context.getString(com.dornenex.theme.R.string.yearsOld));

        //肥胖等级
        NormItemView normItemFlv = holder.getView(R.id.weight_compare_item_obesityLevels);
        // This cell shows the BMI value, and only when a body fat value exists; without fat it
        // shows --.
        if (item.getFat() > 0) {
            normItemFlv.setValue(getValue(item.getBmi()));
        } else {
            normItemFlv.setValue("--");
        }
        normItemFlv.setUnit("");

        NormItemView normItemBodyType;
        TextView normTvItemBodyType;
        LinearLayout.LayoutParams layoutParams;

        // A real body type text needs both a body type other than -1 and a positive fat value;
        // otherwise the cell shows --. Both branches give the value text 14sp and the same 5 and
        // 23 pixel margins, so the cell looks the same either way.
        if (item.getBodyType() != -1 && item.getFat() > 0) {
            //身体类型
            normItemBodyType = holder.getView(R.id.weight_compare_item_bodyType);
            normItemBodyType.setValue(BodyMetricsEvaluator.bodyTypeText(context, item.getBodyType()));
            normItemBodyType.setUnit("");

            normTvItemBodyType = normItemBodyType.findViewById(R.id.norm_item_id_value);
            normTvItemBodyType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            layoutParams = (LinearLayout.LayoutParams) normTvItemBodyType.getLayoutParams();
            layoutParams.bottomMargin = 5;
            layoutParams.topMargin = 23;
            normTvItemBodyType.setLayoutParams(layoutParams);

        } else {
            //身体类型
            normItemBodyType = holder.getView(R.id.weight_compare_item_bodyType);
            normItemBodyType.setValue("--");
            normItemBodyType.setUnit("");

            normTvItemBodyType = normItemBodyType.findViewById(R.id.norm_item_id_value);
            normTvItemBodyType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            layoutParams = (LinearLayout.LayoutParams) normTvItemBodyType.getLayoutParams();
            layoutParams.bottomMargin = 5;
            layoutParams.topMargin = 23;
            normTvItemBodyType.setLayoutParams(layoutParams);

        }

        //瘦体重
        NormItemView normItemNofatWeight = holder.getView(R.id.weight_compare_item_leanBodyMass);
        // Unlike the cells above, these two skip getValue, so a zero or negative weight is printed
        // as a number rather than as --.
        normItemNofatWeight.setValue(String.valueOf(AppUtils.getWeightFloat(UserPrefs.getInstance(), item.getNofatWeightKg())));
        normItemNofatWeight.setUnit(AppUtils.getWeightUnitLabel(UserPrefs.getInstance()));

        //标准体重
        NormItemView normItemStandardWeight = holder.getView(R.id.weight_compare_item_standardWeight);
        normItemStandardWeight.setValue(String.valueOf(AppUtils.getWeightFloat(UserPrefs.getInstance(), item.getStandardWeightKg())));
        normItemStandardWeight.setUnit(AppUtils.getWeightUnitLabel(UserPrefs.getInstance()));

        // Re-binding the same holder puts the same toString key again, which replaces the old
        // entry instead of adding a second one.
        HScrollView hScrollView = holder.getView(R.id.weight_compare_item_scroll);
        hScrollView.setOnScrollListener(this);
        hScrollViewMap.put(hScrollView.toString(), hScrollView);

    }

    /**
     * Turns a metric into display text: any value at or below zero becomes --, a whole number is
     * printed without decimals, and anything else goes through UnitConverter.formatDecimal. For
     * example 72.0 has a fractional part of 0, so Math.round gives the long 72 and the text is 72
     * rather than 72.0, while 72.35 has a fractional part and is formatted by UnitConverter.
     */
    private String getValue(double value) {
        if (value <= 0) {
            return "--";
        }

        double formatValue = value - (int) value;
        if (formatValue == 0.) {
            return String.valueOf(Math.round(value));
        } else {
            return String.valueOf(UnitConverter.formatDecimal(value));
        }
    }

    /**
     * Sets which metric columns and their divider lines a row shows. The heart-rate pair always
     * follows PkCompareUtils.hasHeartRate. Only when PkCompareUtils.isSimpleMode is set are more
     * pairs touched: body fat, muscle, water, visceral fat, bone and BMR always, then either the
     * protein to standard weight group or, when isBodyAgeMode is set, only body age.
     */
    private void initVisibleView(BaseViewHolder holder) {
        //心率
        holder.setGone(R.id.weight_compare_item_heart_rate_line, PkCompareUtils.hasHeartRate);
        holder.setGone(R.id.weight_compare_item_heart_rate, PkCompareUtils.hasHeartRate);

        if (PkCompareUtils.isSimpleMode) {
            //去除体脂
            holder.setGone(R.id.weight_compare_item_bodyfat, PkCompareUtils.isSimpleMode);
            holder.setGone(R.id.weight_compare_item_bodyfat_line, PkCompareUtils.isSimpleMode);

            //去除肌肉量
            holder.setGone(R.id.weight_compare_item_muscleMass, PkCompareUtils.isSimpleMode);
            holder.setGone(R.id.weight_compare_item_muscleMass_line, PkCompareUtils.isSimpleMode);

            //去除水分
            holder.setGone(R.id.weight_compare_item_water_percentage, PkCompareUtils.isSimpleMode);
            holder.setGone(R.id.weight_compare_item_water_percentage_line, PkCompareUtils.isSimpleMode);

            //去除内脏脂肪
            holder.setGone(R.id.weight_compare_item_visceralFat, PkCompareUtils.isSimpleMode);
            holder.setGone(R.id.weight_compare_item_visceralFat_line, PkCompareUtils.isSimpleMode);

            //去除骨量
            holder.setGone(R.id.weight_compare_item_boneMass, PkCompareUtils.isSimpleMode);
            holder.setGone(R.id.weight_compare_item_boneMass_line, PkCompareUtils.isSimpleMode);

            //去除代谢成员
            holder.setGone(R.id.weight_compare_item_bmr, PkCompareUtils.isSimpleMode);
            holder.setGone(R.id.weight_compare_item_bmr_line, PkCompareUtils.isSimpleMode);

            if (!PkCompareUtils.isBodyAgeMode) {
                //去除蛋白质
                holder.setGone(R.id.weight_compare_item_protein_line, PkCompareUtils.isSimpleMode);
                holder.setGone(R.id.weight_compare_item_protein, PkCompareUtils.isSimpleMode);

                //去除肥胖等级
                holder.setGone(R.id.weight_compare_item_obesityLevels_line, PkCompareUtils.isSimpleMode);
                holder.setGone(R.id.weight_compare_item_obesityLevels, PkCompareUtils.isSimpleMode);

                //去除皮下脂肪
                holder.setGone(R.id.weight_compare_item_subcutaneousFat_line, PkCompareUtils.isSimpleMode);
                holder.setGone(R.id.weight_compare_item_subcutaneousFat, PkCompareUtils.isSimpleMode);

                //去除瘦体重
                holder.setGone(R.id.weight_compare_item_leanBodyMass_line, PkCompareUtils.isSimpleMode);
                holder.setGone(R.id.weight_compare_item_leanBodyMass, PkCompareUtils.isSimpleMode);

                //去除身体类型
                holder.setGone(R.id.weight_compare_item_bodyType_line, PkCompareUtils.isSimpleMode);
                holder.setGone(R.id.weight_compare_item_bodyType, PkCompareUtils.isSimpleMode);

                //去除标准体重
                holder.setGone(R.id.weight_compare_item_standardWeight_line, PkCompareUtils.isSimpleMode);
                holder.setGone(R.id.weight_compare_item_standardWeight, PkCompareUtils.isSimpleMode);
            } else {
                //去除身体年龄
                holder.setGone(R.id.weight_compare_item_bodyAge_line, PkCompareUtils.isSimpleMode);
                holder.setGone(R.id.weight_compare_item_bodyAge, PkCompareUtils.isSimpleMode);
            }

        }
    }

    @Override
    public void convert(BaseViewHolder holder, RecordItem item) {
        // Item type 1 must be a PkItemEventHeaderVo and any other type a PkItemEventVo, or the
        // casts below throw.
        if (1 == holder.getItemViewType()) {
            this.coverHeader(holder, (PkItemEventHeaderVo) item);
        } else {
            this.coverBody(holder, ((PkItemEventVo) item).getBodyFat());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordItem item = getItem(position);
        if (item != null) {
            item.getItemType();
        }
    }

    @Override
    public void setNewData(@Nullable List<RecordItem> data) {
        // Clears the map before swapping data so that scroll views from the old rows no longer
        // receive scroll offsets; rows bound for the new data register again in coverBody.
        this.hScrollViewMap.clear();
        super.setNewData(data);
    }

    /**
     * Stores the heart-rate flag first, then replaces the data through the overridden setNewData
     * so that the scroll-view map is cleared as well.
     */
    public void setNewData(@Nullable List<RecordItem> data, boolean isHasHeartRate) {
        this.isHasHeartRate = isHasHeartRate;
        setNewData(data);
    }

    private ItemClickListener onItemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
    }

    @Override
    public synchronized void onScrollTo(View scrollView, int offsetX, int offsetY) {
        for (HScrollView hScrollView : this.hScrollViewMap.values()) {
            hScrollView.scrollTo(offsetX, offsetY, false);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Header rows have no scroll view, so for them the lookup is null and nothing is removed.
        HScrollView scrollView = view.findViewById(R.id.weight_compare_item_scroll);
        if (scrollView != null) {
            // Builds the key from toString just as coverBody does, so the entry added when the row
            // was bound is the one removed.
            this.hScrollViewMap.remove(scrollView.toString());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        super.onDetachedFromRecyclerView(view);
        // Clears the map after the adapter leaves its RecyclerView, so the map holds no row views
        // once the list no longer uses this adapter.
        this.hScrollViewMap.clear();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }
}
