/*
 * Draws one month, or one week, as a grid of day numbers under a bar of weekday names, and turns
 * taps into day selection and horizontal flings into page turns. Dates are compared as yyyyMMdd
 * integers, so the range check is a plain integer comparison. firstCell gives the Sunday that
 * starts the grid, and both tapping and drawing count forward from it by row * 7 + column.
 * showMonth tells the month listener only when the shown month really changes. The surrounding
 * CalendarLayout switches between month and week view through setMonthView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement of the haibin CalendarView library's CalendarView (not served by the registries): a
 * month grid of days, weeks starting on Sunday, under a bar of weekday names. A tap selects a day
 * and reports it; a horizontal fling turns to the next or previous month (or week, when the
 * CalendarLayout around it has shrunk it to one week). Days outside the range are shown pale and
 * cannot be selected; days in the scheme map carry a dot.
 */
public class CalendarView extends View {

    private static final int ROWS = 6;

    private final int curYear;
    private final int curMonth;
    private final int curDay;

    private int minKey = 19710101;
    private int maxKey = 20551231;

    /** The month shown; in week view, the month of the shown week's anchor day. */
    private int shownYear;
    private int shownMonth;
    /** A day of the week shown in week view. */
    private final java.util.Calendar weekAnchor = java.util.Calendar.getInstance();
    private boolean monthView = true;

    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();

    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnViewChangeListener onViewChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private final float weekBarHeight;
    private final String[] weekdayNames;
    private final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to View, so this stub reads none of the calendar's own layout
     * attributes, such as colours, sizes or the first day of the week; the library's CalendarView
     * reads those from the XML.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = create(curYear, curMonth, curDay);
        weekAnchor.clear();
        weekAnchor.set(curYear, curMonth - 1, curDay);

        rowHeight = dp(46);
        weekBarHeight = dp(30);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        weekdayNames = new String[7];
        for (int i = 0; i < 7; i++) {
            weekdayNames[i] = shortWeekdays[java.util.Calendar.SUNDAY + i];
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onDayTapped(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                turnPage(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar create(java.util.Calendar date) {
        return create(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static int key(Calendar calendar) {
        return key(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    private boolean inRange(Calendar calendar) {
        int key = key(calendar);
        return key >= minKey && key <= maxKey;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Limits the days that can be shown and selected (months from 1). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
        int shown = key(shownYear, shownMonth, 1);
        if (shown > maxKey) {
            showMonth(maxYear, maxMonth);
        } else if (key(shownYear, shownMonth, 31) < minKey) {
            showMonth(minYear, minMonth);
        }
        invalidate();
    }

    /** scrollToCurrent: shows and selects today, and reports it as selected without a click. */
    public void i() {
        Calendar today = create(curYear, curMonth, curDay);
        if (!inRange(today)) {
            return;
        }
        selected = today;
        weekAnchor.clear();
        weekAnchor.set(curYear, curMonth - 1, curDay);
        showMonth(curYear, curMonth);
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    /** Turns to the previous month (or week, when shrunk to one week). */
    public void scrollToPre() {
        turnPage(-1);
    }

    /** Turns to the next month (or week). */
    public void scrollToNext() {
        turnPage(1);
    }

    /** Days whose yyyyMMdd key is in the map are marked. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    /** The CalendarLayout this calendar sits in, or null. */
    public CalendarLayout getParentLayout() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof CalendarLayout)) {
            parent = parent.getParent();
        }
        return (CalendarLayout) parent;
    }

    boolean isMonthView() {
        return monthView;
    }

    /** Switches between the whole month and the week of the selected day. */
    void setMonthView(boolean monthView) {
        if (this.monthView == monthView) {
            return;
        }
        this.monthView = monthView;
        if (!monthView) {
            weekAnchor.clear();
            if (selected.getYear() == shownYear && selected.getMonth() == shownMonth) {
                weekAnchor.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            } else {
                weekAnchor.set(shownYear, shownMonth - 1, 1);
            }
        }
        requestLayout();
        invalidate();
        if (onViewChangeListener != null) {
            onViewChangeListener.onViewChange(monthView);
        }
    }

    private void showMonth(int year, int month) {
        if (year != shownYear || month != shownMonth) {
            shownYear = year;
            shownMonth = month;
            if (onMonthChangeListener != null) {
                onMonthChangeListener.onMonthChange(year, month);
            }
        }
    }

    /** The first day drawn: the Sunday on or before the 1st of the month, or of the anchor's week. */
    private java.util.Calendar firstCell() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        if (monthView) {
            first.set(shownYear, shownMonth - 1, 1);
        } else {
            first.setTimeInMillis(weekAnchor.getTimeInMillis());
        }
        first.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - first.get(java.util.Calendar.DAY_OF_WEEK));
        return first;
    }

    private void turnPage(int direction) {
        if (monthView) {
            java.util.Calendar target = java.util.Calendar.getInstance();
            target.clear();
            target.set(shownYear, shownMonth - 1, 1);
            target.add(java.util.Calendar.MONTH, direction);
            int year = target.get(java.util.Calendar.YEAR);
            int month = target.get(java.util.Calendar.MONTH) + 1;
            if (key(year, month, 31) < minKey || key(year, month, 1) > maxKey) {
                return;
            }
            showMonth(year, month);
        } else {
            java.util.Calendar target = firstCell();
            target.add(java.util.Calendar.DAY_OF_MONTH, direction * 7);
            java.util.Calendar last = (java.util.Calendar) target.clone();
            last.add(java.util.Calendar.DAY_OF_MONTH, 6);
            if (key(create(last)) < minKey || key(create(target)) > maxKey) {
                return;
            }
            weekAnchor.setTimeInMillis(target.getTimeInMillis());
            showMonth(target.get(java.util.Calendar.YEAR), target.get(java.util.Calendar.MONTH) + 1);
        }
        invalidate();
    }

    private void onDayTapped(float x, float y) {
        if (y < weekBarHeight) {
            return;
        }
        int column = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = (int) ((y - weekBarHeight) / rowHeight);
        java.util.Calendar date = firstCell();
        date.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column);
        Calendar calendar = create(date);
        if (!inRange(calendar)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        if (!monthView) {
            weekAnchor.setTimeInMillis(date.getTimeInMillis());
        }
        showMonth(calendar.getYear(), calendar.getMonth());
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight + rowHeight * (monthView ? ROWS : 1));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(0xff999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekdayNames[i], cellWidth * (i + 0.5f), weekBarHeight / 2 - textOffset, textPaint);
        }
        java.util.Calendar date = firstCell();
        int rows = monthView ? ROWS : 1;
        String selectedKey = selected.toString();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar day = create(date);
                float cx = cellWidth * (column + 0.5f);
                float cy = weekBarHeight + rowHeight * (row + 0.5f);
                boolean isSelected = day.toString().equals(selectedKey);
                if (isSelected) {
                    fillPaint.setColor(0xff4f89dc);
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.4f, fillPaint);
                }
                if (schemes.containsKey(day.toString())) {
                    fillPaint.setColor(isSelected ? 0xffffffff : 0xffff7e5e);
                    canvas.drawCircle(cx, cy + rowHeight * 0.28f, dp(2), fillPaint);
                }
                int color;
                if (isSelected) {
                    color = 0xffffffff;
                } else if (!inRange(day)) {
                    color = 0xffdddddd;
                } else if (monthView && day.getMonth() != shownMonth) {
                    color = 0xffaaaaaa;
                } else if (day.getYear() == curYear && day.getMonth() == curMonth && day.getDay() == curDay) {
                    color = 0xff4f89dc;
                } else {
                    color = 0xff333333;
                }
                textPaint.setColor(color);
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - textOffset, textPaint);
                date.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
