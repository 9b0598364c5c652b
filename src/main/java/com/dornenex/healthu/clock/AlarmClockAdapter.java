/*
 * Binds each AlarmEntity to a row of the alarm list, showing its time as hours and minutes and a
 * switch that is checked when the flag is 1.
 */
package com.dornenex.healthu.clock;

import android.content.Context;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.android.db.bean.AlarmEntity;
import com.dornenex.healthu.R;

import unnamed.TimeUtils;

public class AlarmClockAdapter extends BaseQuickAdapter<AlarmEntity, BaseViewHolder> {

    public AlarmClockAdapter() {
        super(R.layout.alarm_clock_item_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, AlarmEntity item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.alarm_clock_item_id_time,
                TimeUtils.formatHourMinute(item.getTimeStamp(), context));
        ToggleButton button = helper.getView(R.id.alarm_clock_item_id_switch);
        button.setChecked(item.getFlag() == 1);
        // Both child views report clicks to the adapter's item-child listener, which
        // AlarmClockActivity sets. The switch state is rewritten on every bind, so recycled rows
        // show the current flag.
        helper.addOnClickListener(R.id.alarm_clock_item_id_switch);
        helper.addOnClickListener(R.id.alarm_clock_item_id_time);
    }
}
