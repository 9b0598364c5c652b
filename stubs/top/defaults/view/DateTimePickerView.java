package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Replacement of the DateTimePicker library's DateTimePickerView (top.defaults.view; not served by
 * the registries): three wheels, the day (the ten years up to today, today shown by the "today"
 * text), the hour and the minute. Turning a wheel reports the picked date and time.
 */
public class DateTimePickerView extends LinearLayout {

    private static final int DAYS = 3650;

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /** The day at index 0 of the day wheel; the last index is today. */
    private final Calendar firstDay;
    private String todayString;
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstDay = Calendar.getInstance();
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        firstDay.add(Calendar.DAY_OF_MONTH, -DAYS);

        dayPicker = addWheel(context, 0, DAYS, 2);
        hourPicker = addWheel(context, 0, 23, 1);
        minutePicker = addWheel(context, 0, 59, 1);
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.US, "%02d", value);
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);
        updateDayLabels();
        setSelectedDate(Calendar.getInstance());
    }

    private NumberPicker addWheel(Context context, int min, int max, float weight) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (listener != null) {
                listener.onSelectedDateChanged(getSelectedDate());
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return picker;
    }

    private void updateDayLabels() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String[] labels = new String[DAYS + 1];
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i <= DAYS; i++) {
            labels[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (todayString != null) {
            labels[DAYS] = todayString;
        }
        dayPicker.setDisplayedValues(labels);
    }

    /** The text the day wheel shows for today instead of the date. */
    public void setTodayString(String todayString) {
        this.todayString = todayString;
        updateDayLabels();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheels to the date and time; days before the first or after today are clamped. */
    public void setSelectedDate(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Rounded, as a day across a daylight-saving change is an hour longer or shorter.
        long index = Math.round((day.getTimeInMillis() - firstDay.getTimeInMillis()) / 86400000d);
        dayPicker.setValue((int) Math.max(0, Math.min(DAYS, index)));
        hourPicker.setValue(date.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(date.get(Calendar.MINUTE));
    }

    private Calendar getSelectedDate() {
        Calendar date = (Calendar) firstDay.clone();
        date.add(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        date.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        date.set(Calendar.MINUTE, minutePicker.getValue());
        return date;
    }

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }
}
