/*
 * Shows a bottom-sheet dialog with two pages side by side: a value page, where a ruler picks a
 * number shown with a title, unit and date, and a date page with a date picker. onViewCreated
 * loads the ArgsVo arguments (or defaults) and wires both pages, and onActivityCreated then fills
 * in the texts and the ruler range, so initVariable must run before invalidateStyle. Tapping the
 * date slides to the picker through one shared ValueAnimator, and the picked time is copied into
 * the arguments only by the date page's confirm. Confirm reports index, value and time to the
 * callback and closes; setCancelable(false) stops back and outside touches from closing the
 * dialog, and the sheet is made non-hideable.
 */
package com.dornenex.healthu.boundary.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dornenex.healthu.ui.widget.RulerViewWeight;
import com.dornenex.theme.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

public class BoundaryDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, RulerViewWeight.OnValueChangeListener,
        RulerViewWeight.OnValueFormatListener,
        DateTimePickerView.OnSelectedDateChangedListener, ValueAnimator.AnimatorUpdateListener {

    private TextView mValue;
    private TextView mTitle;
    private TextView mDateView;
    private RulerViewWeight rulerViewWeight;
    private TextView mUnit;
    private TextView mBoundaryStyleView;
    private DateTimePickerView pickerView;

    /**
     * Value page and date page; the animator moves their horizontal translations together.
     */
    private View mStyle0, mStyle1;

    private BoundaryDialogCallback callback;
    private ArgsVo mArgs;
    /**
     * Time picked on the date page but not yet confirmed; it is seeded from the arguments and
     * copied into mArgs only by the date confirm button.
     */
    private long systemCurrentTimes;

    private ValueAnimator valueAnimator;

    private void initVariable() {
        Bundle bundle = getArguments();
        // Reads the ArgsVo that newInstance stored under "EXTRA".
        if (bundle != null) mArgs = (ArgsVo) bundle.getSerializable("EXTRA");

        // With no arguments the dialog uses index 0, the current time, a 0 to 240 range in cm and
        // a value of 0.
        if (mArgs == null) {
            mArgs = new ArgsVo(0, System.currentTimeMillis());
            mArgs.setMin(0.0f);
            mArgs.setMax(240f);
            mArgs.setUnit(R.string.cm);
        }

        this.systemCurrentTimes = mArgs.systemTimeMillis;

        // Runs from 0 to 1 over 500 ms; 0 shows the value page and 1 the date page (see
        // onAnimationUpdate).
        valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(this);
    }

    private void initWithStyle0(View view) {
        view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_cancel).setOnClickListener(this);
        view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_confirm).setOnClickListener(this);

        mDateView = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_date);
        mDateView.setOnClickListener(this);

        mTitle = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_title);
        mValue = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_value);
        mUnit = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_unit);
        rulerViewWeight = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_ruler);
        rulerViewWeight.setOnValueChangeListener(this);
        rulerViewWeight.setOnValueFormatListener(this);

        mStyle0 = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_step_0);
    }

    private void initWithStyle1(View view) {
        mBoundaryStyleView = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_boundary);
        mBoundaryStyleView.setOnClickListener(this);

        pickerView = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_date_picker);
        pickerView.setTodayString(view.getContext().getString(R.string.today));
        pickerView.setOnSelectedDateChangedListener(this);
        // Opens the picker on the argument time, which initVariable must already have copied into
        // systemCurrentTimes.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(systemCurrentTimes);
        pickerView.setSelectedDate(mCalendar);

        mStyle1 = view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_step_1);

        view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_date_cancel).setOnClickListener(this);
        view.findViewById(com.dornenex.healthu.R.id.boundary_id_dialog_date_confirm).setOnClickListener(this);
    }

    private void invalidateStyle() {
        invalidateStyleDate();

        // Called directly so the value text and the callback reflect the starting value; the
        // stored double is narrowed to float.
        onValueChange((float) mArgs.value);
        rulerViewWeight.setRange((float) mArgs.value, mArgs.min, mArgs.max, 1.0f);


        this.mUnit.setText(mArgs.unit);


        // The description replaces both titles only when the callback returns non-empty text;
        // otherwise the layout's own text stays.
        if (null != callback) {
            String desc = callback.loadDesc(mArgs.index);
            if (!TextUtils.isEmpty(desc)) {
                mTitle.setText(desc);
                mBoundaryStyleView.setText(desc);
            }
        }
    }

    private void invalidateStyleDate() {
        // Shows the committed time as year/month/day separated by slashes, in the default locale.
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(mArgs.systemTimeMillis);
        mDateView.setText(date);
    }

    /**
     * A null args leaves the arguments unset, so initVariable falls back to its defaults.
     */
    public static BoundaryDialogFragment newInstance(ArgsVo args) {
        BoundaryDialogFragment dialog = new BoundaryDialogFragment();
        if (null != args) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA", args);
            dialog.setArguments(bundle);
        }
        return dialog;
    }

    private void showDateTimePickView() {
        // Ignores taps while the slide is already under way, so it does not restart from 0.
        if (valueAnimator.isStarted()) return;
        valueAnimator.start();
    }

    private void showDefaultView() {
        // end() jumps a running slide to its final value, so reverse() then plays all the way back
        // to the value page.
        if (valueAnimator.isRunning()) valueAnimator.end();
        valueAnimator.reverse();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(false);

        invalidateStyle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example with a 1000 px wide page: at v=0 the value page sits at 0 and the date page at
        // +1000, off to the right; at v=0.5 at -500 and +500; at v=1 at -1000 and 0. Both offsets
        // use mStyle0's width.
        float v = (float) animation.getAnimatedValue();
        mStyle0.setTranslationX(-mStyle0.getWidth() * v);
        mStyle1.setTranslationX(mStyle0.getWidth() * (1f - v));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dornenex.healthu.R.id.boundary_id_dialog_confirm:
                // Reports the committed value and time, then falls through, so the callback also
                // receives onCancel right after onComplete.
                if (null != callback) callback.onComplete(mArgs.index, (float) mArgs.value, mArgs.systemTimeMillis);
                // falls through: confirming also closes the dialog
            case com.dornenex.healthu.R.id.boundary_id_dialog_cancel:
                dismiss();
                if (null != callback) callback.onCancel(mArgs.index);
                break;
            case com.dornenex.healthu.R.id.boundary_id_dialog_date_confirm:
                // Commits the picked time and refreshes the date text before sliding back.
                mArgs.systemTimeMillis = systemCurrentTimes;
                invalidateStyleDate();
                // falls through: return to the value page
            case com.dornenex.healthu.R.id.boundary_id_dialog_boundary:
            // These only slide back; a pick that is not confirmed leaves mArgs unchanged.
            case com.dornenex.healthu.R.id.boundary_id_dialog_date_cancel:
                showDefaultView();
                break;
            case com.dornenex.healthu.R.id.boundary_id_dialog_date:
                showDateTimePickView();
                break;
            default:
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.dornenex.healthu.R.layout.boundary_dialog_value, container, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Stops a running slide so it no longer calls back into this fragment's views.
        if (valueAnimator != null && valueAnimator.isRunning()) valueAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public void onSelectedDateChanged(Calendar date) {
        // Only records the pick; nothing changes on screen or in mArgs until the date confirm.
        systemCurrentTimes = date.getTimeInMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {
            // Posted so it runs once the sheet is attached; the parent's CoordinatorLayout
            // behavior is cast to BottomSheetBehavior, and any failed cast or null is caught and
            // printed.
            view.post(() -> {
                try {
                    View parent = (View) view.getParent();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = params.getBehavior();
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    bottomSheetBehavior.setHideable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onValueChange(float value) {
        // Runs on ruler moves and once from invalidateStyle: it notifies the callback first, then
        // shows the formatted text and stores the value that confirm will report.
        if (callback != null) callback.onValueChange(mArgs.index, value);
        mValue.setText(onValueFormat(value));

        mArgs.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initVariable();
        initWithStyle0(view);
        initWithStyle1(view);
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public BoundaryDialogFragment setCallback(BoundaryDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public BoundaryDialogFragment setOnValueFormat(BoundaryValueFormatter l) {
        this.onValueFormat = l;
        return this;
    }

    @Override
    public String onValueFormat(float value) {
        String s = null;

        // Example: with no formatter, or one returning empty text, 65.5f is shown as "65.5".
        if (null != onValueFormat) s = onValueFormat.onValueFormat(mArgs.index, value);

        return TextUtils.isEmpty(s) ? String.valueOf(value) : s;
    }

    private BoundaryValueFormatter onValueFormat;

    /**
     * 回调接口
     */
    public interface BoundaryDialogCallback {
        void onValueChange(int index, float value);

        void onComplete(int index, float value, long systemTimeMillis);

        void onCancel(int index);

        String loadDesc(int index);
    }

    public interface BoundaryValueFormatter {
        String onValueFormat(int index, float value);
    }

    @Keep
    public static class ArgsVo implements Serializable {
        private int unit;
        private float min;
        private float max;
        private long systemTimeMillis;
        private double value;
        private int index;

        public ArgsVo(int index, long systemTimeMillis) {
            // Negative indexes are clamped, so -3 becomes 0; min and max start at 0 and 150 until
            // set.
            this.index = Math.max(0, index);
            this.systemTimeMillis = systemTimeMillis;
            min = 0;
            max = 150f;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public void setMin(float min) {
            this.min = min;
        }

        public void setUnit(@StringRes int unit) {
            this.unit = unit;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
