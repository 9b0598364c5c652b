/*
 * Opens on today's date with today as the latest date that can be picked. The chosen date reaches
 * the listener only when the positive button is pressed, and setSelectedDate moves the picker to a
 * date given as text.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a birthday, no later than today. The date goes to the listener as yyyy-MM-dd;
 * setSelectedDate takes the same form.
 */
public class BirthdayPickerDialog extends DatePickerDialog {

    public interface OnRangeSelectListener {
        void onRangeSelect(String selectDate);
    }

    private static final String PATTERN = "yyyy-MM-dd";

    private OnRangeSelectListener listener;

    public BirthdayPickerDialog(Context context) {
        this(context, Calendar.getInstance());
    }

    private BirthdayPickerDialog(Context context, Calendar today) {
        // No listener is passed to the platform dialog; onClick below reports the pick instead.
        super(context, null, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        getDatePicker().setMaxDate(today.getTimeInMillis());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The platform handling runs first, and the date is then read back from the picker.
        super.onClick(dialog, which);
        if (which == BUTTON_POSITIVE && listener != null) {
            DatePicker picker = getDatePicker();
            // The picker counts months from 0, hence the +1, and the zero padding gives
            // fixed-width text such as 0-based month 0 becoming "01".
            listener.onRangeSelect(String.format(Locale.US, "%04d-%02d-%02d",
                    picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        }
    }

    public void setOnRangeSelectListener(OnRangeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A text that is no yyyy-MM-dd date leaves the picker on its current date.
     */
    public void setSelectedDate(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The pattern is parsed with the US locale so that the digits are read the same way
            // whatever the device locale.
            calendar.setTime(new SimpleDateFormat(PATTERN, Locale.US).parse(date));
            updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
