package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Replacement of the haibin CalendarView library's CalendarLayout (not served by the registries):
 * the vertical container of a CalendarView and the content below it; it expands the calendar to
 * the whole month or shrinks it to the selected week.
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView mCalendarView;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCalendarView = findCalendarView(this);
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** isExpand: true while the whole month is shown. */
    public boolean p() {
        return mCalendarView != null && mCalendarView.isMonthView();
    }

    /** shrink: shows only the week of the selected day. */
    public boolean v() {
        if (mCalendarView == null || !mCalendarView.isMonthView()) {
            return false;
        }
        mCalendarView.setMonthView(false);
        return true;
    }

    /** expand: shows the whole month again. */
    public boolean j() {
        if (mCalendarView == null || mCalendarView.isMonthView()) {
            return false;
        }
        mCalendarView.setMonthView(true);
        return true;
    }
}
