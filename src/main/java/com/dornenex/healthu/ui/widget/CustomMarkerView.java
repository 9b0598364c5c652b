package com.dornenex.healthu.ui.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.dornenex.healthu.R;
import com.dornenex.healthu.databinding.CustomMarkerViewBinding;

import java.util.List;

import unnamed.Highlight;
import unnamed.TimeUtils;

/**
 * The bubble the curve charts show over a tapped point: the value as the screen formats it, and
 * the time of the record. Time stamps are indexed by the entry's x position, as the screens build
 * their entries.
 */
public class CustomMarkerView extends MarkerView {

    private final CustomMarkerViewBinding binding;
    private OnValueFormatListener onValueFormatListener;
    private List<Long> timeStamps;

    public CustomMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        binding = CustomMarkerViewBinding.bind(getChildAt(0));
    }

    public void setOnValueFormatListener(OnValueFormatListener listener) {
        onValueFormatListener = listener;
    }

    public void setTimeStamps(List<Long> timeStamps) {
        this.timeStamps = timeStamps;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        binding.tvContent.setText(onValueFormatListener.onValueFormat(e));
        int index = (int) e.getX();
        if (timeStamps != null && index >= 0 && index < timeStamps.size()) {
            binding.tvDate.setText(TimeUtils.formatDate(timeStamps.get(index), "yyyy-MM-dd HH:mm", getContext()));
        } else {
            binding.tvDate.setText("");
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Gives the marker text for a point, unit included where the screen shows one.
     */
    public interface OnValueFormatListener {
        String onValueFormat(Entry entry);
    }
}
