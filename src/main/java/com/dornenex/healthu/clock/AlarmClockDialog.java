/*
 * Bottom-sheet picker that edits one timestamp and reports it on confirm. The caller chains
 * setTimeStamp and setOnDateSelectListener before show. onViewCreated then seeds the picker from
 * timeStamp, each picker change overwrites timeStamp, and the confirm button passes the latest
 * value to the listener before the dialog closes. Without setTimeStamp, the picker starts at the
 * time the dialog object was created.
 */
package com.dornenex.healthu.clock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dornenex.healthu.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import top.defaults.view.DateTimePickerView;

/**
 * 闹钟时间选择组件
 */
public class AlarmClockDialog extends BottomSheetDialogFragment implements
        DateTimePickerView.OnSelectedDateChangedListener, View.OnClickListener {

    private OnDateSelectListener onDateSelectListener;
    private long timeStamp = System.currentTimeMillis();
    private DateTimePickerView dateTimePickerView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确认
            case R.id.alarm_clock_id_dialog_date_confirm:
                // Confirm has no break, so after notifying it falls through to cancel's dismiss;
                // with no listener set, confirm just closes the dialog.
                if (onDateSelectListener != null)
                    onDateSelectListener.onDateSelected(timeStamp);
                //取消
            case R.id.alarm_clock_id_dialog_date_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alarm_clock_dialog, container, false);
    }

    @Override
    public void onSelectedDateChanged(Calendar calendar) {
        // Keeps the picker's whole instant in milliseconds.
        timeStamp = calendar.getTimeInMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        if (view == null) return;
        // Posted so it runs after the sheet is laid out. The view's parent is the sheet container,
        // whose CoordinatorLayout params hold the BottomSheetBehavior, and making it non-hideable
        // stops a downward swipe from hiding it. A wrong cast or a missing behavior is only
        // logged.
        view.post(() -> {
            try {
                View parent = (View) view.getParent();
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                final BottomSheetBehavior mBottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
                mBottomSheetBehavior.setHideable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateTimePickerView = view.findViewById(R.id.alarm_clock_id_dialog_date_picker);
        dateTimePickerView.setTodayString(view.getContext().getString(R.string.today));
        ImageView confirm = view.findViewById(R.id.alarm_clock_id_dialog_date_confirm);
        ImageView cancel = view.findViewById(R.id.alarm_clock_id_dialog_date_cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        dateTimePickerView.setOnSelectedDateChangedListener(this);
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // timeStamp is read here, so setTimeStamp only takes effect when called before the view is
        // created.
        dateTimePickerView.setSelectedDate(calendar);
    }

    public AlarmClockDialog setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
        return this;
    }

    public AlarmClockDialog setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public interface OnDateSelectListener {

        void onDateSelected(long timeStamp);
    }
}
