/*
 * Plots the current user's drink history as a line chart in millilitres with period tabs for day,
 * week, month and year. Style and period types come from saved state, then fragment arguments, or
 * from an activity result. onResume and each tab tap ask the presenter for records, and the
 * presenter answers through queryRecordWithPeriodAndStyleTypeSuccess. That callback turns records
 * into entries and time stamps, then sets a 2000 ml limit line, the data set and both axes. The
 * screen button opens CurveDrinkActivity from portrait, or otherwise asks the Callback to close.
 */
package com.dornenex.healthu.business.curve.drink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.dornenex.android.db.bean.DrinkEntity;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpFragment;
import com.dornenex.healthu.ui.widget.CustomMarkerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AxisValueFormatter;
import unnamed.ChartValueSelectedListener;
import unnamed.CurveDrinkPresenter;
import unnamed.CurveDrinkView;
import unnamed.DateUtils;
import unnamed.Highlight;
import unnamed.LineData;
import unnamed.SdkVersionUtils;
import unnamed.ThemeManager;
import unnamed.TimeUtils;
import unnamed.UserPrefs;

public class CurveDrinkFragment extends BaseMvpFragment<CurveDrinkView, CurveDrinkPresenter> implements CurveDrinkView, ChartValueSelectedListener, CustomMarkerView.OnValueFormatListener {

    @BindView(R.id.baby_trend_id_chart)
    LineChart mLineChart;
    /**
     * List order day, week, month, year makes each tab's index equal the period type 0 to 3.
     */
    @BindViews({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year})
    List<TextView> mPeriodView;

    /**
     * Formats highlighted values through onValueFormat and receives the time stamps of the plotted
     * points.
     */
    private CustomMarkerView mv;
    private int mStyleType = 0;
    private int mPeriodType = 0;
    private Callback callback;
    /**
     * Smallest and largest plotted volumes in ml, reset on every load and used by setYAxis to
     * bound the axis.
     */
    private double minValue = 0, maxValue = 0;
    /**
     * Number of plotted points, which also serves as the x value of the next entry.
     */
    private int sizeOfChart = 0;

    @Override
    public int getLayoutId() {
        return R.layout.curve_drink_fragment;
    }

    @Override
    public CurveDrinkPresenter creatPresenter() {
        return new CurveDrinkPresenter();
    }

    @Override
    public void initView() {
        // The marker must exist before initLineChart, which attaches it to the chart.
        mv = new CustomMarkerView(getContext());
        mv.setOnValueFormatListener(this);
        initLineChart();
        invalidateWithTheme();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state wins over arguments, and each read falls back to the current field value.
        // Only the selected tab is updated here; onResume issues the query.
        if (savedInstanceState != null) {
            mStyleType = savedInstanceState.getInt("STYLE_TYPE", mStyleType);
            mPeriodType = savedInstanceState.getInt("PERIOD_TYPE", mPeriodType);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                mStyleType = arguments.getInt("STYLE_TYPE", mStyleType);
                mPeriodType = arguments.getInt("PERIOD_TYPE", mPeriodType);
            }
        }

        onRefreshPeriod(mPeriodType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 matches the launch in onTrendScreenTransfer. The result code is not
        // checked, and missing extras reset both types to 0. Android delivers this before
        // onResume, which then queries with the returned period.
        if (requestCode == 1001 && data != null) {
            mStyleType = data.getIntExtra("STYLE_TYPE", 0);
            mPeriodType = data.getIntExtra("PERIOD_TYPE", 0);
            onRefreshPeriod(mPeriodType);
        }
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year})
    public void onClickPeriod(View view) {
        // indexOf returns -1 for a view outside the list, so such taps are ignored; tapping the
        // month tab gives index 2.
        int index = mPeriodView.indexOf(view);
        if (index > -1) {
            onRefreshPeriod(index);
            queryWithPeriodAndStyleType();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab texts and the no-data hint are reloaded from resources on every resume, then the
        // chart is requeried.
        initLanguage();
        queryWithPeriodAndStyleType();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STYLE_TYPE", mStyleType);
        outState.putInt("PERIOD_TYPE", mPeriodType);
    }

    @OnClick(R.id.baby_trend_id_screen_transfer)
    public void onTrendScreenTransfer(View view) {
        try {
            // Portrait means this is the embedded chart, so it opens the full-screen activity with
            // the current state. Any other orientation hands control to the host through
            // callback.onScreen. Any exception, including one from a null activity, is printed and
            // swallowed.
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                Intent intent = new Intent(getActivity(), CurveDrinkActivity.class);
                intent.putExtra("STYLE_TYPE", mStyleType);
                intent.putExtra("PERIOD_TYPE", mPeriodType);
                startActivityForResult(intent, 1001);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                if (callback != null) {
                    callback.onScreen();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onValueFormat(Entry e) {
        // Truncates the entry's float to an int, so 750.0 shows as 750.
        return String.valueOf((int) e.c());
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void queryRecordWithPeriodAndStyleTypeSuccess(List<DrinkEntity> list) {
        loadLocalData(list);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * index must be 0 to 3, or get throws. All tabs are cleared first so exactly one stays
     * selected, and the field is updated to match.
     */
    private void onRefreshPeriod(int index) {
        int size = mPeriodView.size();
        for (int i = 0; i < size; i++) {
            TextView timeView = mPeriodView.get(i);
            timeView.setSelected(false);
        }

        TextView timeView = mPeriodView.get(index);
        timeView.setSelected(true);
        mPeriodType = index;
    }

    private void queryWithPeriodAndStyleType() {
        // The host is told before querying, so a later back press returns the state being shown.
        if (callback != null) {
            callback.onStyleChange(mPeriodType, mStyleType);
        }
        // The presenter receives only the user id and period; the style type affects only axis
        // labels and the callback.
        mPresenter.queryRecordWithPeriodAndStyleType(UserPrefs.getInstance().getCurrentUserId(), mPeriodType);
    }

    /**
     * mode is the period type. Style 1 shows hour and minute for day and a dashed date otherwise.
     * Other styles show month and day for day and week, year and month for month, and year for
     * year. An unknown mode yields an empty label.
     */
    private String convertDate(long time, int mode) {
        String label = "";
        if (mStyleType == 1) {
            switch (mode) {
                case 0:
                    label = TimeUtils.formatHourMinute(time, context);
                    break;
                case 1:
                    label = TimeUtils.formatDateDashed(time, context);
                    break;
                case 2:
                    label = TimeUtils.formatDateDashed(time, context);
                    break;
                case 3:
                    label = TimeUtils.formatDateDashed(time, context);
                    break;
            }
        } else {
            switch (mode) {
                case 0:
                    label = TimeUtils.formatMonthDay(time, context);
                    break;
                case 1:
                    label = TimeUtils.formatMonthDay(time, context);
                    break;
                case 2:
                    label = TimeUtils.formatYearMonth(time, context);
                    break;
                case 3:
                    label = TimeUtils.formatYear(time, context);
                    break;
            }
        }

        return label;
    }

    private void initLanguage() {
        int size = mPeriodView.size();
        int[] resourceArray = new int[] { top.defaults.view.R.string.day,
                                com.dornenex.theme.R.string.week,
                                top.defaults.view.R.string.month,
                                top.defaults.view.R.string.year };
        for (int i = 0; i < size; i++) {
            TextView timeView = mPeriodView.get(i);
            // With four tabs, i % 4 equals i, so each tab gets its own label.
            timeView.setText(resourceArray[i % 4]);
        }

        if (mLineChart != null) {
            mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.curve_string_drink_nodata_hint));
        }
    }

    private void initLineChart() {
        final Matrix matrix = new Matrix();
        // The 1.5 by 1 scale matrix is passed to the view port handler below.
        matrix.postScale(1.5f, 1f);

        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().g(false);

        // enable scaling and dragging
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(true);
        mLineChart.setScaleXEnabled(true);
        // Only horizontal scaling is enabled; pinch zoom stays off.
        mLineChart.setScaleYEnabled(false);

        mLineChart.setPinchZoom(false);
        mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.noData));
        mLineChart.setNoDataTextColor(Color.GRAY);
        mLineChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        mLineChart.setDrawBorders(false);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        mLineChart.getAxisRight().g(false);
        mLineChart.getLegend().g(false);
        mLineChart.A(YAxis.AxisDependency.LEFT).g(false);
        mLineChart.A(YAxis.AxisDependency.RIGHT).g(false);

        mLineChart.getViewPortHandler().J(matrix, mLineChart, false);

        mLineChart.c(500);

        mLineChart.getLegend().g(false);
    }

    private void invalidateTextWithTheme() {
        Context context = getContext();
        // A ColorStateList lets each tab's color follow the selected state that onRefreshPeriod
        // sets.
        ColorStateList color = ContextCompat.getColorStateList(context, ThemeManager.getInstance(context).getTextColorRes());
        for (TextView view : mPeriodView) {
            view.setTextColor(color);
        }
    }

    private void invalidateWithTheme() {
        invalidateTextWithTheme();
    }

    private void loadLocalData(List<DrinkEntity> list) {
        // The statistics are reset before the empty check, so an empty result leaves them at 0.
        sizeOfChart = 0;
        maxValue = 0;
        minValue = 0;
        if (list == null || list.isEmpty()) {
            // If the chart already holds data, f() and e() are called on it before the no-data
            // hint is set.
            if (mLineChart.getData() != null && mLineChart.getData().h() != null) {
                mLineChart.f();
                mLineChart.e();
            }
            mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.curve_string_drink_nodata_hint));
            return;
        }

        // 往已性图添加数据
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Long> times = new ArrayList<>();
        ArrayList ids = new ArrayList<>();
        sizeOfChart = 0;

        float weight = 0.0f;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each cup counts as 250 ml. Zero-cup records are skipped without taking an x slot, so
            // x values stay contiguous and match the times list. For cups 2, 0, 3 this gives
            // points (0, 500) and (1, 750).
            weight = list.get(i).getCupNum() * 250.0f;
            if (weight == 0) {
                continue;
            }

            values.add(new Entry(sizeOfChart, weight));
            sizeOfChart++;
            long updateTime = list.get(i).getUpdateTime();

            String drinkDateAtString = list.get(i).getDrinkTime();
            // A non-empty drink time string replaces the update time as the point's time stamp.
            if (!TextUtils.isEmpty(drinkDateAtString)) {
                updateTime = DateUtils.parseTime(drinkDateAtString);
            }

            ids.add(list.get(i).getDrinkId());
            times.add(updateTime);

            if (weight > maxValue) {
                maxValue = weight;
            }

            // minValue starts at 0, so the first plotted volume seeds it and later ones can only
            // lower it.
            if (minValue == 0 && weight != 0) {
                minValue = weight;
            } else if (weight < minValue) {
                minValue = weight;
            }
        }
        // Folding the 2000 ml target into the range keeps the limit line within the axis. For
        // volumes 500 and 750 this gives max 2000 and min 500.
        double targetWeight = 2000;
        maxValue = Math.max(maxValue, targetWeight);
        minValue = Math.min(minValue, targetWeight);
        setLimitLine(targetWeight);
        setLineDataSet(values, times);
    }

    private void setLimitLine(double targetWeight) {
        if (mLineChart == null) {
            return;
        }

        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.H();
        // The target passes through long into a float, so the label reads "2000.0ml".
        float limit = Double.valueOf(targetWeight).longValue();
        LimitLine targetWeightLine = new LimitLine(limit, String.valueOf(limit).concat("ml"));
        targetWeightLine.u(1f);
        targetWeightLine.t(Color.parseColor("#1AA274"));
        targetWeightLine.k(15f, 15f, 0f);
        targetWeightLine.s(LimitLine.LimitLabelPosition.RIGHT_TOP);
        yAxis.N(true);
        yAxis.k(targetWeightLine);
        mLineChart.postInvalidateOnAnimation();
    }

    private void setLineDataSet(ArrayList<Entry> values, ArrayList<Long> times) {
        // Same empty guard as loadLocalData, for callers that pass no points.
        if (values == null || values.isEmpty()) {
            if (mLineChart.getData() != null && mLineChart.getData().h() != null) {
                mLineChart.f();
                mLineChart.e();
            }
            mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.curve_string_drink_nodata_hint));
            return;
        }

        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.g0(false);
        set1.A0(getResources().getColor(ThemeManager.getInstance(context).getMainColorRes()));
        set1.f0(getResources().getColor(ThemeManager.getInstance(context).getMainColorRes()));
        set1.y0(2f);
        set1.B0(3f);
        set1.C0(false);
        set1.l(9f);
        set1.j0(getResources().getColor(R.color.back_font));
        set1.K(true);
        set1.v0(true);

        set1.D0(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.h0(1f);
        set1.r0(10f, 10f, 0f);

        set1.q0(getResources().getColor(ThemeManager.getInstance(context).getMainColorRes()));
        set1.u0(1f);
        set1.s0(false);
        set1.t0(true);

        set1.i0(15);

        // From SDK 18 the area under the line is filled with the theme's drawable; below that, the
        // main theme color is passed instead.
        if (SdkVersionUtils.getSdkInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), ThemeManager.getInstance(context).getChartFillDrawableRes());
            set1.x0(drawable);
        } else {
            set1.w0(getResources().getColor(ThemeManager.getInstance(context).getMainColorRes()));
        }

        LineData data = new LineData(set1);
        Context context = getContext();
        // The typeface is loaded from assets on every call.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Light.ttf");
        data.x(tf);
        data.w(9f);
        data.u(true);

        try {
            // Existing data gets f() called on it before the new data replaces it.
            if (mLineChart.getData() != null && mLineChart.getData().h() != null) {
                mLineChart.f();
            }

            mLineChart.setData(data);
            mv.setTimeStamps(times);

            // The time stamps given here must be in the same order as the entries, since the axis
            // formatter reads them by x index.
            setXAxis(times);
            setYAxis();
            mLineChart.P(data.n());

            // At most 7 and at least 3 x units stay visible at once, however many points exist.
            mLineChart.setVisibleXRangeMaximum(7);
            mLineChart.setVisibleXRangeMinimum(3);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setXAxis(ArrayList<Long> times) {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.g(true);
        xAxis.K(true);
        xAxis.L(true);
        xAxis.M(true);
        xAxis.Z(XAxis.XAxisPosition.BOTTOM);
        xAxis.Y(45f);
        xAxis.m(10f, 10f, 0f);
        // Label count is the number of points, capped at 5: 3 points give 3 labels and 8 points
        // give 5.
        if (times.size() < 5) {
            xAxis.Q(times.size());
        } else {
            xAxis.Q(5);
        }
        xAxis.O(1f);
        xAxis.i(8f);

        xAxis.T(new AxisValueFormatter() {
            @Override
            public String b(float value) {
                String label = "";
                // Negative and out-of-range x values get an empty label. With two time stamps,
                // value 1.0 formats times.get(1) for the current period.
                if (value < 0) {
                    return label;
                }

                int index = (int) value;
                try {
                    if (index < times.size() && times.size() > 0) {
                        index = index % times.size();
                        label = convertDate(times.get((int) value), mPeriodType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return label;
            }
        });

        xAxis.X(false);
    }

    private void setYAxis() {
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.g(true);
        leftAxis.k0(false);
        leftAxis.j0(true);

        // Adds a 200 ml margin on both ends and floors the minimum at 0: min 500 and max 2000 give
        // an axis from 300 to 2200, and a min of 150 gives 0.
        double gap = 200;
        leftAxis.I((float) (maxValue + gap));

        double minus = (minValue - gap >= 0) ? minValue - gap : 0;

        leftAxis.J((float) minus);

        leftAxis.N(false);
        leftAxis.L(false);
        leftAxis.i(12f);
        leftAxis.h(getResources().getColor(ThemeManager.getInstance(context).getTextColorRes()));
        // Passes 15 to j() for style type 8 and 5 for every other style.
        if (mStyleType == 8) {
            leftAxis.j(15);
        } else {
            leftAxis.j(5);
        }

        leftAxis.T(new AxisValueFormatter() {
            @Override
            public String b(float value) {
                // Prints the value rounded to a whole number in the default locale.
                String str = String.format(Locale.getDefault(), "%.0f", value);
                return str;
            }
        });
    }

    /**
     * The host implements this. onScreen runs when the screen button is tapped outside portrait,
     * and onStyleChange runs before every query with the current period and style.
     */
    public interface Callback {

        void onScreen();

        void onStyleChange(int periodType, int styleType);
    }
}
