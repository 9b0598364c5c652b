/*
 * Shows a list of `HistoryItemBean` records as checkable rows. Each row puts the weight text on a
 * checkbox, with the unit label and the formatted date beside it. The adapter holds the caller's
 * list by reference, and each checkbox change is written into its bean, so the selection lives in
 * the data rather than in the views. Checkbox changes and taps on the date are passed to one
 * optional `ShowItemClickListener`.
 */
package com.dornenex.healthu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.healthu.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.HistoryItemBean;
import unnamed.TimeUtils;
import unnamed.UserPrefs;

public class AdoreHistoryAdapter extends RecyclerView.Adapter<AdoreHistoryAdapter.RcvViewHolder> {
    private ArrayList<HistoryItemBean> itemBeans;
    private Context context;
    private ShowItemClickListener onShowItemClickListener;

    public AdoreHistoryAdapter(Context context, ArrayList<HistoryItemBean> itemBeans) {
        this.context = context;
        this.itemBeans = itemBeans;
    }

    @NonNull
    @Override
    public RcvViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RcvViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_adore_rcv2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RcvViewHolder rcvViewHolder, int position) {
        HistoryItemBean historyItemBean = itemBeans.get(position);
        // The weight text comes from the kilogram value and the record's accuracy type, formatted
        // through `AppUtils` with the user's preferences.
        rcvViewHolder.checkBox.setText(AppUtils.getWeightValueText(UserPrefs.getInstance(), historyItemBean.getData().getWeightKg(), historyItemBean.getData().getAccuracyType()));

        rcvViewHolder.tvUnit.setText(AppUtils.getWeightUnitLabel(UserPrefs.getInstance(context)));
        String dateInfo = TimeUtils.formatDateTime(historyItemBean.getData().getTimeStamp(), context);

        rcvViewHolder.tvDate.setText(dateInfo);
        // The handler reports the position this row was bound at, together with the tapped date
        // view.
        rcvViewHolder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShowItemClickListener != null) {
                    onShowItemClickListener.onShowItem2Click(view, position);
                }
            }
        });
        // The listener is replaced before `setChecked` runs. A recycled holder therefore never
        // writes the new item's state into the bean it showed before.
        rcvViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The state is stored in the bean so it survives when the row is recycled and
                // rebound.
                if (isChecked) {
                    historyItemBean.setChecked(true);
                } else {
                    historyItemBean.setChecked(false);
                }
                if (onShowItemClickListener != null) {
                    onShowItemClickListener.onShowItemClick(historyItemBean);
                }
            }
        });
        // This restores the checkbox from the bean. If the recycled view held the other state, the
        // listener above fires now and reports this item to the callback.
        rcvViewHolder.checkBox.setChecked(historyItemBean.isChecked());

    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        return itemBeans.size() == 0 ? 0 : itemBeans.size();
    }

    public class RcvViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWeight, tvDate, tvUnit;
        private CheckBox checkBox;

        public RcvViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_adore);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvWeight = itemView.findViewById(R.id.tv_weight);
            tvUnit = itemView.findViewById(R.id.tvUnit);
        }
    }

    /**
     * The first callback carries the bean whose check state just changed. The second carries the
     * tapped date view and the row position.
     */
    public interface ShowItemClickListener {
        void onShowItemClick(HistoryItemBean historyItemBean);

        void onShowItem2Click(View view, int position);
    }

    /**
     * Passing null is allowed, because both handlers check for a listener before calling it.
     */
    public void setOnShowItemClickListener(ShowItemClickListener onShowItemClickListener) {
        this.onShowItemClickListener = onShowItemClickListener;
    }
}
