/*
 * Bottom-sheet date-range picker that keeps the chosen range as two strings. The constructor lays
 * the dialog out full width at the bottom and wires the calendar's taps into selectDay, which
 * holds the start/end state. A listener must be set before the user taps, or completed ranges and
 * OK go unreported.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dornenex.healthu.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Picks a date range on a month calendar whose days with records are marked. The first tap sets
 * the start, the second the end (the earlier of the two becomes the start), and the range goes to
 * onRangeSelected so the screen can report how many records it holds (setDataCount). OK applies
 * the range through onRangeReset and closes the dialog. Dates are yyyy-MM-dd.
 */
public class DateSelectDialog extends Dialog {

    /**
     * Elements are raw objects turned to text with String.valueOf, so an entry that does not split
     * into three parts is skipped.
     */
    public interface DateProvider {
        List getDates();
    }

    public interface OnRangeSelectListener {
        void onRangeSelected(String startDate, String endDate);

        void onRangeReset(String startDate, String endDate);
    }

    /**
     * View references stay fixed after construction; the range lives in startDate and endDate.
     */
    private final CalendarView calendarView;
    private final TextView titleView;
    private final TextView startView;
    private final TextView endView;
    private final TextView remindView;
    /**
     * An empty string means "not chosen yet". Both empty or both set means the next tap starts a
     * new range.
     */
    private String startDate = "";
    private String endDate = "";
    private OnRangeSelectListener listener;

    public DateSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_date_choose);
        // Runs after setContentView, so the window layout applies to the inflated content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        calendarView = findViewById(R.id.calendarView);
        titleView = findViewById(R.id.title);
        startView = findViewById(R.id.tv_start_date);
        endView = findViewById(R.id.tv_end_date);
        remindView = findViewById(R.id.date_select_dialog_tv_remind);
        // Sets the title for the month shown at opening; later swipes or arrow taps update it
        // through the month listener.
        showMonth(calendarView.getCurYear(), calendarView.getCurMonth());
        calendarView.setOnMonthChangeListener(this::showMonth);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps change the range; selections the calendar makes on its own
                // (isClick false) are ignored.
                if (isClick) {
                    // Zero-padding keeps the strings comparable as text, e.g. year 1, month 3, day
                    // 5 becomes "0001-03-05".
                    selectDay(String.format(Locale.US, "%04d-%02d-%02d",
                            calendar.getYear(), calendar.getMonth(), calendar.getDay()));
                }
            }
        });
        findViewById(R.id.lastMonthView).setOnClickListener(v -> calendarView.scrollToPre());
        findViewById(R.id.nextMonthView).setOnClickListener(v -> calendarView.scrollToNext());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // OK does nothing until both ends are chosen; the dialog stays open.
            if (startDate.isEmpty() || endDate.isEmpty()) {
                return;
            }
            if (listener != null) {
                listener.onRangeReset(startDate, endDate);
            }
            dismiss();
        });
    }

    private void showMonth(int year, int month) {
        titleView.setText(String.format(Locale.US, "%04d-%02d", year, month));
    }

    /** yyyy-MM-dd strings compare in date order. */
    private void selectDay(String day) {
        // Starting over also clears the record count shown for the previous range.
        if (startDate.isEmpty() || !endDate.isEmpty()) {
            startDate = day;
            endDate = "";
            remindView.setText("");
        } else if (day.compareTo(startDate) < 0) {
            endDate = startDate;
            startDate = day;
        } else {
            endDate = day;
        }
        startView.setText(startDate);
        endView.setText(endDate);
        // The listener hears only complete ranges, so a lone start tap is never reported.
        if (!endDate.isEmpty() && listener != null) {
            listener.onRangeSelected(startDate, endDate);
        }
    }

    /**
     * Marks the days that have records, given as yyyy-MM-dd.
     */
    public void setDateProvider(DateProvider provider) {
        Map<String, Calendar> marks = new HashMap<>();
        for (Object date : provider.getDates()) {
            // A part that is not a number, as in "a-b-c", makes parseInt throw
            // NumberFormatException.
            String[] parts = String.valueOf(date).split("-");
            if (parts.length != 3) {
                continue;
            }
            Calendar day = new Calendar();
            day.setYear(Integer.parseInt(parts[0]));
            day.setMonth(Integer.parseInt(parts[1]));
            day.setDay(Integer.parseInt(parts[2]));
            // Keyed by the calendar's own text form, so the same day listed twice yields one mark.
            marks.put(day.toString(), day);
        }
        // Replaces the previous marks rather than adding to them.
        calendarView.setSchemeDate(marks);
    }

    public void setOnRangeSelectListener(OnRangeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows how many records the chosen range holds.
     */
    public void setDataCount(int count) {
        // The count is filled into the theme's format string for the reminder line.
        remindView.setText(getContext().getString(com.dornenex.theme.R.string.date_select_data_count, count));
    }
}
