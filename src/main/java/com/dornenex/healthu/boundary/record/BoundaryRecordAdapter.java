/*
 * Feeds a RecyclerView list of body-measurement records with two row types: date headers, and
 * measurement rows that show eleven circumference values in a horizontal scroller. Each bound
 * scroller registers with this adapter as its scroll listener, and any scroll is copied to every
 * registered scroller so the columns stay aligned; detaching a row or the whole list removes them
 * again. In select mode, tapping a measurement row or its checkbox toggles that row in a
 * position-keyed selection map, redraws the row and tells an optional OnItemSelectedListener.
 * Replacing the data or leaving select mode clears the selection.
 */
package com.dornenex.healthu.boundary.record;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.vo.BoundaryRecordBodyVo;
import com.dornenex.healthu.boundary.vo.BoundaryRecordHeaderVo;
import com.dornenex.healthu.boundary.widget.HScrollView;
import com.dornenex.healthu.view.NormItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.RecordItem;
import unnamed.ThemeManager;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

public class BoundaryRecordAdapter extends BaseMultiItemQuickAdapter<RecordItem, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, HScrollView.ScrollListener, RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Selected measurement rows, keyed by their adapter position as a string. A present key means
     * the row is selected, and coverBody reads this to choose the checkbox background.
     */
    private Map<String, BoundaryRecordBodyVo> map = new HashMap<>();
    /**
     * Every bound row scroller, so one scroll can be mirrored to all. The key is the scroller's
     * toString. The same key must be built here and in the detach callback.
     */
    private Map<String, HScrollView> hScrollViewMap = new HashMap<>();
    /**
     * Whether rows show a checkbox and respond to taps by toggling their selection.
     */
    private boolean isSelect;
    private OnItemSelectedListener onItemClickListener;

    public BoundaryRecordAdapter() {
        this(null, false);
    }

    public BoundaryRecordAdapter(List<RecordItem> data, boolean isSelect) {
        super(data);
        // Header rows use view type 1 and measurement rows type 0; convert and onItemClick branch
        // on these same numbers.
        addItemType(1, R.layout.record_item_header);
        addItemType(0, R.layout.boundary_record_item_layout);
        // Calls the super method directly because this class's own override discards every
        // listener passed to it.
        super.setOnItemClickListener(this);
        this.isSelect = isSelect;
    }

    public void clearCache() {
        if (map != null)
            map.clear();
    }

    public Map<String, BoundaryRecordBodyVo> getCaheMap() {
        return map;
    }

    /**
     * Returns a fresh list of the selected rows in HashMap order, not list order; changing the
     * list does not change the selection.
     */
    public List<BoundaryRecordBodyVo> getSelectData() {
        return new ArrayList<>(map.values());
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // Only measurement rows hold this scroller; header rows return null and are skipped.
        HScrollView scrollView = view.findViewById(R.id.boundary_record_item_scroll);
        if (scrollView != null) {
            // Must match the key used when the row was bound in coverBody.
            hScrollViewMap.remove(scrollView.toString());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, RecordItem item) {
        // Type 1 rows are cast to header objects and every other type to body objects, so each
        // item's type must match its class or the cast throws.
        if (helper.getItemViewType() == 1) {
            coverHeader(helper, (BoundaryRecordHeaderVo) item);
        } else {
            coverBody(helper, (BoundaryRecordBodyVo) item);
        }
    }

    private void coverBody(BaseViewHolder helper, BoundaryRecordBodyVo item) {
        //圆圈
        CheckBox checkBox = helper.getView(R.id.boundary_record_item_check);

        View itemView = helper.itemView;
        Context context = itemView.getContext();
        // The position at bind time is also the selection key, so a selection follows the row's
        // position rather than the record itself.
        final int position = helper.getAdapterPosition();

        if (isSelect) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        String key = String.valueOf(position);

        // Selection is shown only through the checkbox background, never through its checked
        // state.
        if (map.containsKey(key)) {
            checkBox.setBackgroundResource(ThemeManager.getInstance(context).getCheckedBackgroundRes());
        } else {
            checkBox.setBackgroundResource(R.mipmap.historicdata_n);
        }
        // A tap on the checkbox becomes a click on the whole row, so it reaches onItemClick and
        // updateSelect exactly as a row tap does.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> itemView.performClick());
        helper.setImageResource(R.id.boundary_record_item_date, ThemeManager.getInstance(context).getDateIconRes());
        // The timestamp is a numeric string parsed as a long; a non-numeric value makes parseLong
        // throw during binding.
        helper.setText(R.id.boundary_record_item_time, DateUtils.formatTime(Long.parseLong(item.getTimeStamp()), "HH:mm:ss"));

        // Unit system 0 selects feet-and-inches display and any other value centimetres; the same
        // value drives both the numbers and the unit labels below.
        int unit = UserPrefs.getInstance(context).getHeightKgIn();

        NormItemView mNeck = helper.getView(R.id.boundary_record_item_neck);
        mNeck.setValue(getValue(item.getNeck(), unit));

        NormItemView mShoulder = helper.getView(R.id.boundary_record_item_shoulder);
        mShoulder.setValue(getValue(item.getShoulder(), unit));

        NormItemView mBust = helper.getView(R.id.boundary_record_item_bust);
        mBust.setValue(getValue(item.getBust(), unit));

        NormItemView mArmLeft = helper.getView(R.id.boundary_record_item_arm_left);
        mArmLeft.setValue(getValue(item.getArmLeft(), unit));

        NormItemView mArmRight = helper.getView(R.id.boundary_record_item_arm_right);
        mArmRight.setValue(getValue(item.getArmRight(), unit));

        NormItemView mWaist = helper.getView(R.id.boundary_record_item_waist);
        mWaist.setValue(getValue(item.getWaist(), unit));

        NormItemView mHipline = helper.getView(R.id.boundary_record_item_hipline);
        mHipline.setValue(getValue(item.getHipline(), unit));

        NormItemView mThighLeft = helper.getView(R.id.boundary_record_item_thigh_left);
        mThighLeft.setValue(getValue(item.getThighLeft(), unit));

        NormItemView mThighRight = helper.getView(R.id.boundary_record_item_thigh_right);
        mThighRight.setValue(getValue(item.getThighRight(), unit));

        NormItemView mShankLeft = helper.getView(R.id.boundary_record_item_shank_left);
        mShankLeft.setValue(getValue(item.getShankLeft(), unit));

        NormItemView mShankRight = helper.getView(R.id.boundary_record_item_shank_right);
        mShankRight.setValue(getValue(item.getShankRight(), unit));

        setViewUnit(unit, mNeck, mShoulder, mBust,
                mArmLeft, mArmRight, mWaist, mHipline,
                mThighLeft, mThighRight, mShankLeft, mShankRight);

        HScrollView scrollView = helper.getView(R.id.boundary_record_item_scroll);
        scrollView.setOnScrollListener(this);
        // Registering the scroller lets it both report its own scrolls and follow every other
        // row's scrolls.
        hScrollViewMap.put(scrollView.toString(), scrollView);
    }

    private void coverHeader(BaseViewHolder helper, BoundaryRecordHeaderVo item) {
        helper.setText(R.id.item_header_id_calendar, item.getTimeStamp());
    }

    /**
     * Returns "--" for zero or negative measurements, otherwise the value rounded to a whole
     * number. For example, 80.6 becomes "81" in centimetre mode, while in unit system 0 the
     * rounded 81 is passed to formatCmAsFtIn.
     */
    private String getValue(double value, int unitSystem) {
        if (value <= 0) return "--";
        if (unitSystem == 0) {
            return UnitConverter.formatCmAsFtIn(Math.round(value));
        }
        return String.valueOf(Math.round(value));
    }

    @StringRes
    private int getUnitLabelRes(int unitSystem) {
        return unitSystem == 0 ? com.dornenex.theme.R.string.ft_in : com.dornenex.theme.R.string.cm;
    }

    private void setViewUnit(int unit, NormItemView... views) {
        for (NormItemView itemView : views) {
            itemView.setUnit(getUnitLabelRes(unit));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Drops all scroller references and the selection once the list is detached.
        super.onDetachedFromRecyclerView(recyclerView);
        hScrollViewMap.clear();
        map.clear();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordItem recordItem = getItem(position);
        if (recordItem == null) return;
        // Header rows, and any tap outside select mode, do nothing.
        if (recordItem.getItemType() == 0) {
            if (isSelect)
                updateSelect(position, (BoundaryRecordBodyVo) recordItem);
        }
    }

    /**
     * A second call for the same position removes the row again. notifyItemChanged rebinds the row
     * so coverBody redraws its checkbox from the map, and the listener is told after the change,
     * both when selecting and when deselecting.
     */
    public void updateSelect(int position, BoundaryRecordBodyVo item) {
        if (!isSelect) return;
        String key = String.valueOf(position);
        if (map.containsKey(key)) {
            map.remove(key);
        } else {
            map.put(key, item);
        }
        notifyItemChanged(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItemSelected(position, item);
        }
    }

    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        // External listeners are ignored; item clicks are handled by this adapter
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemSelectedListener {

        void onItemSelected(int position, BoundaryRecordBodyVo item);
    }

    @Override
    public synchronized void onScrollTo(View view, int l, int t) {
        // Applies the same offset to every registered scroller, including the one that scrolled.
        for (HScrollView scrollView : hScrollViewMap.values()) {
            scrollView.scrollTo(l, t, false);
        }
    }

    @Override
    public void setNewData(@Nullable List<RecordItem> data) {
        // Selection keys and scroller entries refer to the old rows, so both are cleared and
        // select mode is turned off before the data is swapped.
        hScrollViewMap.clear();
        map.clear();
        isSelect = false;
        super.setNewData(data);
    }

    /**
     * Turning select mode off clears the selection, while turning it on keeps the existing one.
     * Every row is then rebound so checkbox visibility follows the new mode.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (!select) {
            map.clear();
        }
        notifyItemRangeChanged(0, getItemCount());
    }
}
