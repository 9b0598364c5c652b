package com.dornenex.healthu.ui.activity.history;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.PkItemEvent;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.EventBusManager;
import unnamed.ThemeManager;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

/**
 * The records of the day chosen in the history calendar. In compare mode each row has a check
 * that selects it for comparison (the screen collects the selections through the bus); outside
 * it, each row has a delete icon that is reported to the item click listener.
 */
public class HistoricDataAdapter2 extends BaseQuickAdapter<BodyFat, BaseViewHolder> {
    public boolean isPk;
    private OnItemClickListener itemClickListener;

    public HistoricDataAdapter2() {
        super(R.layout.item_historicdata);
    }

    /**
     * Kept here as well, so the delete icon can report to the same listener as the row.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        itemClickListener = listener;
    }

    /**
     * Switches compare mode on or off.
     */
    public void setIsPk() {
        isPk = !isPk;
        notifyDataSetChanged();
    }

    @Override
    public void convert(final BaseViewHolder holder, final BodyFat item) {
        holder.setText(R.id.tv_date, DateUtils.format(item.getTimeStamp(), "HH:mm:ss"));
        holder.setImageResource(R.id.iv_Date, ThemeManager.getInstance(mContext).getCalendarIcon());
        // Soofacye records (data type 1) show the stand time in seconds instead of a weight.
        if (item.getDataType() == 1) {
            holder.setText(R.id.title, "");
            holder.setText(R.id.content, UnitConverter.formatDecimal(item.getStandTime() / 10f) + "s");
            holder.setText(R.id.history_id_bmi_valu, "");
        } else {
            holder.setText(R.id.title, mContext.getString(com.dornenex.theme.R.string.weight));
            holder.setText(R.id.content, AppUtils.getWeightText(UserPrefs.getInstance(), item.getWeightKg(), item.getAccuracyType()));
            holder.setText(R.id.history_id_bmi_valu, mContext.getString(com.dornenex.theme.R.string.bmi) + " " + UnitConverter.formatValue(item.getBmi()));
        }

        holder.setGone(R.id.iv_select, isPk);
        holder.setGone(R.id.historicdata_id_delete, !isPk);
        final boolean selected = PkListDataActivity.isSelectedPkItem(item.getInfoId());
        if (selected) {
            holder.setImageResource(R.id.iv_select, ThemeManager.getInstance(mContext).getCheckedIcon());
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.app_select_normal);
        }
        holder.getView(R.id.iv_select).setOnClickListener(v -> {
            String eventType = selected ? "EVENT_STRING_OF_PK_ITEM_DESELECTED" : "EVENT_STRING_OF_PK_ITEM_SELECTED";
            EventBusManager.getInstance().post(new PkItemEvent(eventType, item));
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.getView(R.id.historicdata_id_delete).setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(HistoricDataAdapter2.this, v, holder.getAdapterPosition());
            }
        });
    }
}
