/*
 * Shows a line chart of one body measurement, picked by style index 0–10, over one of four
 * periods, index 0–3. Period tabs, style list clicks, restored state and the full-screen result
 * all set mStyleType and mPeriodType. queryWithPeriodAndStyleType then reports them to the
 * callback and asks the presenter for records. Results return through
 * queryRecordWithPeriodAndStyleTypeSuccess. That path converts values to the display unit, keeps
 * non-zero points with their timestamps, and widens min and max by the target. It then rebuilds
 * the limit line, data set and both axes. mText must be filled by initData before any query,
 * because the query indexes it by style.
 */
package com.dornenex.healthu.business.curve.boundary;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.dornenex.android.db.service.BoundaryService;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpFragment;
import com.dornenex.healthu.boundary.widget.BoundaryStyleListView;
import com.dornenex.healthu.ui.widget.CustomMarkerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.b31;
import unnamed.cf0;
import unnamed.CurveBoundaryPresenter;
import unnamed.l52;
import unnamed.qq0;
import unnamed.RecordQueryListener;
import unnamed.SdkVersionUtils;
import unnamed.ThemeManager;
import unnamed.TimeUtils;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

/**
 * 尺围记录折线图
 */
public class CurveBoundaryFragment extends BaseMvpFragment<RecordQueryListener, CurveBoundaryPresenter>
        implements RecordQueryListener, b31, BoundaryStyleListView.ListItemClickListener, CustomMarkerView.OnValueFormatListener {

    /**
     * Laid out horizontally when the activity requests portrait and vertically otherwise; clicks
     * arrive in onItemClick.
     */
    @BindView(R.id.curve_boundary_id_styles)
    BoundaryStyleListView boundaryStyleListView;

    /**
     * Shows the name of the selected measurement, taken from mText at mStyleType.
     */
    @BindView(R.id.tv_weight)
    TextView tv_weight;

    @BindView(R.id.baby_trend_id_chart)
    LineChart mLineChart;

    /**
     * Formats values through onValueFormat and receives the same timestamp list as the x axis.
     */
    private CustomMarkerView mv;

    /**
     * The list order is day, week, month, year, and a tab's position is its period type.
     */
    @BindViews({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year})
    List<TextView> mPeriodView;

    /**
     * Index into both the drawable list and mText, so it must stay within 0–10.
     */
    private int mStyleType = 0;
    private int mPeriodType = 0;
    /**
     * Display-unit extremes of the last load, reset per load and read by setYAxis; a minValue of 0
     * means no value yet.
     */
    private double minValue = 0.0;
    private double maxValue = 0.0;

    /**
     * String resource ids in the same order as the drawables in initData.
     */
    private List<Integer> mText;

    @BindString(com.dornenex.theme.R.string.cm)
    String mTextCm;
    @BindString(com.dornenex.theme.R.string.inch)
    String mTextFtIn;

    /**
     * Count of non-zero points; each kept point uses the current count as its x position.
     */
    private int sizeOfChart = 0;

    @Override
    public int getLayoutId() {
        return R.layout.curve_boundary_fragment;
    }

    @Override
    public void initView() {
        // The marker is created before initLineChart because that method attaches it to the chart.
        mv = new CustomMarkerView(getContext());
        mv.setOnValueFormatListener(this);
        initLineChart();
        invalidateWithTheme();
        boundaryStyleListView.setOnClickListener(this);
        // The requested orientation is checked, not the current configuration; only the
        // full-screen host is expected to request something other than portrait.
        int orientation = getActivity().getRequestedOrientation();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        boundaryStyleListView.setLayoutManager(layoutManager);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes precedence over the arguments, and either source falls back to the
        // current values. Only the tab and list selection are applied here; the data query runs in
        // onResume.
        if (savedInstanceState != null) {
            mStyleType = savedInstanceState.getInt("STYLE_TYPE", mStyleType);
            mPeriodType = savedInstanceState.getInt("PERIOD_TYPE", mPeriodType);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                mStyleType = args.getInt("STYLE_TYPE", mStyleType);
                mPeriodType = args.getInt("PERIOD_TYPE", mPeriodType);
            }
        }
        onRefreshPeriod(mPeriodType);
        boundaryStyleListView.setSelect(mStyleType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STYLE_TYPE", mStyleType);
        outState.putInt("PERIOD_TYPE", mPeriodType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches the request code used in onTrendScreenTransfer, and any return with data is
        // applied. Missing extras reset both types to 0, and the reload happens through the query
        // when the fragment resumes.
        if (requestCode == 1001) {
            if (data != null) {
                mStyleType = data.getIntExtra("STYLE_TYPE", 0x0);
                mPeriodType = data.getIntExtra("PERIOD_TYPE", 0x0);
                onRefreshPeriod(mPeriodType);
                boundaryStyleListView.setSelect(mStyleType);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Texts are set on every resume so a changed language shows up, then the chart is reloaded
        // for the current selection.
        initLanguage();
        queryWithPeriodAndStyleType();
    }

    @Override
    public void initData() {
        // The position in this list is the style index, and it must stay aligned with mText below.
        List<Integer> boundaryViewList = new ArrayList<>();
        boundaryViewList.add(R.drawable.boundary_drawable_neck);
        boundaryViewList.add(R.drawable.boundary_drawable_shoulder);
        boundaryViewList.add(R.drawable.boundary_drawable_bust);
        boundaryViewList.add(R.drawable.boundary_drawable_arm_left);
        boundaryViewList.add(R.drawable.boundary_drawable_arm_right);
        boundaryViewList.add(R.drawable.boundary_drawable_waist);
        boundaryViewList.add(R.drawable.boundary_drawable_hipline);
        boundaryViewList.add(R.drawable.boundary_drawable_thigh_left);
        boundaryViewList.add(R.drawable.boundary_drawable_thigh_right);
        boundaryViewList.add(R.drawable.boundary_drawable_shank_left);
        boundaryViewList.add(R.drawable.boundary_drawable_shank_right);
        boundaryStyleListView.setNewData(boundaryViewList);

        mText = new ArrayList<>();
        mText.add(com.dornenex.theme.R.string.boundary_neck);
        mText.add(com.dornenex.theme.R.string.boundary_shoulder_single);
        mText.add(com.dornenex.theme.R.string.boundary_bust_single);
        mText.add(com.dornenex.theme.R.string.boundary_arm_left_single);
        mText.add(com.dornenex.theme.R.string.boundary_arm_right_single);
        mText.add(com.dornenex.theme.R.string.boundary_waist_single);
        mText.add(com.dornenex.theme.R.string.boundary_hipline_single);
        mText.add(com.dornenex.theme.R.string.boundary_thigh_left_single);
        mText.add(com.dornenex.theme.R.string.boundary_thigh_right_single);
        mText.add(com.dornenex.theme.R.string.boundary_shank_left_single);
        mText.add(com.dornenex.theme.R.string.boundary_shank_right_single);
    }

    /**
     * 国际化文字
     */
    private void initLanguage() {
        int size = mPeriodView.size();
        // The order matches mPeriodView; i % 4 keeps the index within the four ids.
        int[] resources = {top.defaults.view.R.string.day, com.dornenex.theme.R.string.week, top.defaults.view.R.string.month, top.defaults.view.R.string.year};
        for (int i = 0; i < size; i++) {
            TextView textView = mPeriodView.get(i);
            textView.setText(resources[i % 4]);
        }
        if (mLineChart != null) {
            mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.curve_string_boundary_nodata_hint));
        }
    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {
        // The matrix has x scale 1.5 and y scale 1, and is handed to the viewport handler below.
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1f);
        mLineChart.setOnChartValueSelectedListener(this);
        // enable / disable grid background
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().g(false);
        // enable touch gestures
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(true);
        mLineChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so the value scale stays fixed.
        mLineChart.setScaleYEnabled(false);

        mLineChart.setPinchZoom(false);
        mLineChart.setNoDataTextColor(Color.GRAY);
        mLineChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        mLineChart.setDrawBorders(false);
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.g(false);
        mLineChart.getLegend().g(false);
        YAxis yAxisLeft = mLineChart.A(YAxis.AxisDependency.LEFT);
        yAxisLeft.g(false);
        YAxis yAxisRight = mLineChart.A(YAxis.AxisDependency.RIGHT);
        yAxisRight.g(false);
        mLineChart.getViewPortHandler().J(matrix, mLineChart, false);
        mLineChart.c(500);
        mLineChart.getLegend().g(false);
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year})
    public void onClickPeriod(View view) {
        // A view not in the tab list gives -1 and is ignored.
        int index = mPeriodView.indexOf(view);
        if (index > -1) {
            onRefreshPeriod(index);
            queryWithPeriodAndStyleType();
        }
    }

    /**
     * 修改数据周期
     */
    private void onRefreshPeriod(int periodType) {
        // Every tab is cleared first so that exactly one is selected. A periodType outside 0–3
        // throws from List.get.
        for (TextView textView : mPeriodView) {
            textView.setSelected(false);
        }
        TextView textView = mPeriodView.get(periodType);
        textView.setSelected(true);
        mPeriodType = periodType;
    }

    /**
     * 数据查询
     */
    private void queryWithPeriodAndStyleType() {
        // The host is told period first, then style, on every query, before the presenter call.
        if (callback != null) {
            callback.onStyleChange(mPeriodType, mStyleType);
        }
        mPresenter.queryRecordWithPeriodAndStyleType(UserPrefs.getInstance().getUid(), mPeriodType, mStyleType);
        // mText.get throws if mStyleType is outside 0–10.
        tv_weight.setText(mText.get(mStyleType));
    }

    @Override
    public void queryRecordWithPeriodAndStyleTypeSuccess(List<BoundaryService.BoundaryItemVo> list, double limitValue) {
        loadLocalData(list, limitValue);
    }

    /**
     * 加载到本地数据
     */
    private void loadLocalData(List<BoundaryService.BoundaryItemVo> data, double limitValue) {
        // Counters and extremes are reset so that nothing from the previous load leaks into the
        // axis range.
        sizeOfChart = 0;
        maxValue = 0;
        minValue = 0;
        // With no records, the chart is cleared only if it held data; the limit line and axes keep
        // their old state.
        if (data == null || data.isEmpty()) {
            //没有数据
            qq0 chartData = (qq0) mLineChart.getData();
            if (chartData != null && chartData.h() != null) {
                mLineChart.f();
                mLineChart.e();
                mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.curve_string_boundary_nodata_hint));
            }
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Long> timeStamps = new ArrayList<>();
        sizeOfChart = 0;
        int weightPos = data.size();
        // unit 0 shows values in ft/in
        int heightUnit = UserPrefs.getInstance().getHeightUnit();
        for (int i = 0; i < weightPos; i++) {
            BoundaryService.BoundaryItemVo item = data.get(i);
            float initFloat = (float) item.getValue();
            // Under unit 0, the value is replaced by the integer conversion of the raw float.
            float value = UnitConverter.toDisplayUnit(item.getValue());
            if (heightUnit == 0) {
                value = UnitConverter.toDisplayUnitInt(initFloat);
            }
            // Zero values are skipped, so x positions stay consecutive and timestamps line up with
            // entries by index. For example, values 80, 0, 78 become entries (0,80) and (1,78)
            // with two timestamps.
            if (value != 0) {
                entries.add(new Entry(sizeOfChart, value));
                sizeOfChart++;
                timeStamps.add(item.getTimeMills());
                if (value > maxValue) {
                    maxValue = value;
                }
                // The first non-zero value seeds minValue; after that, smaller values replace it.
                // For example, 80 then 78 gives min 78 and max 80.
                if (minValue == 0 && value != 0) {
                    minValue = value;
                } else if (value < minValue) {
                    minValue = value;
                }
            }
        }
        // Under unit 0, the target goes through the same integer conversion as the values.
        if (heightUnit == 0) {
            limitValue = UnitConverter.toDisplayUnitInt((float) limitValue);
        }
        // The range is widened to include the target. For example, values 78–80 with a target of
        // 75 give min 75 and max 80.
        maxValue = Math.max(limitValue, maxValue);
        minValue = Math.min(limitValue, minValue);
        setLimitLine(limitValue);
        setLineDataSet(entries, timeStamps);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, cf0 h) {

    }

    @Override
    public String onValueFormat(Entry entry) {
        // Appends the current unit suffix to the formatted number, for the marker text.
        return onValueFormat(entry.c()).concat(onValueUnit());
    }

    /**
     * Under unit 0, the value is truncated to int and formatted by UnitConverter; otherwise
     * decimals are dropped, so 78.6 shows as 78.
     */
    private String onValueFormat(float value) {
        int heightUnit = UserPrefs.getInstance().getHeightUnit();
        if (heightUnit == 0) {
            return UnitConverter.formatInches((int) value);
        }
        return String.valueOf((int) value);
    }

    /**
     * 设置折线数据集
     */
    private void setLineDataSet(ArrayList<Entry> values, ArrayList<Long> timeStamps) {
        // Without entries, any data the chart holds is cleared.
        if (values == null || values.isEmpty()) {
            // Same clearing as the empty-list path in loadLocalData.
            if (mLineChart.getData() != null && ((qq0) mLineChart.getData()).h() != null) {
                mLineChart.f();
                mLineChart.e();
            }
            return;
        }
        LineDataSet set;
        set = new LineDataSet(values, "");
        set.g0(false);
        // Line and point colors come from the current theme, read on each build.
        set.A0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));
        set.f0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));
        set.y0(2.0f);
        set.B0(3f);
        set.C0(false);
        set.l(9f);
        set.j0(getResources().getColor(R.color.back_font));
        set.K(true);
        set.v0(true);
        set.D0(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.h0(1f);
        set.r0(10f, 10f, 0);
        set.q0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));
        set.u0(1f);
        set.s0(false);
        set.t0(true);
        set.i0(15f);
        // On SDK 18 and later the themed drawable is used; on older versions the plain theme color
        // is used.
        if (SdkVersionUtils.getSdkInt() >= 18) {

            Drawable drawable = ContextCompat.getDrawable(getContext(), ThemeManager.getInstance(context).getThemeDrawable());
            set.x0(drawable);
        } else {
            set.w0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));
        }
        qq0 data = new qq0(set);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");
        data.x(typeface);
        data.w(9f);
        data.u(true);
        // Data replacement and axis setup share one try; an exception is printed and the chart may
        // be left partly updated.
        try {
            if (mLineChart.getData() != null && ((qq0) mLineChart.getData()).h() != null) {
                mLineChart.f();
            }
            mLineChart.setData(data);
            // The marker maps an entry's x position to a date through this list.
            mv.setTimeStamps(timeStamps);
            setXAxis(timeStamps);
            setYAxis();
            mLineChart.P(data.n());
            // The visible window holds between 3 and 7 x units.
            mLineChart.setVisibleXRangeMaximum(7);
            mLineChart.setVisibleXRangeMinimum(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLimitLine(double limitValue) {
        if (mLineChart == null) {
            return;
        }
        YAxis yAxis = mLineChart.getAxisLeft();
        //清除先前的目标线
        yAxis.H();
        // Only a positive target is drawn. Its label is the float text plus the unit, such as 75.0
        // followed by the cm string.
        if (limitValue > 0) {
            float limitFloatValue = Double.valueOf(limitValue).floatValue();
            LimitLine limitLine = new LimitLine(limitFloatValue, String.valueOf(limitFloatValue).concat(onValueUnit()));
            limitLine.u(1f);
            limitLine.t(Color.parseColor("#1AA274"));
            limitLine.k(15f, 15f, 0f);
            limitLine.s(LimitLine.LimitLabelPosition.RIGHT_TOP);
            yAxis.N(true);
            yAxis.k(limitLine);
            // Redraws so the new line shows even when no data set follows.
            mLineChart.postInvalidateOnAnimation();
        }
    }

    private void setYAxis() {
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.g(true);
        leftAxis.k0(false);
        leftAxis.j0(true);
        // the axis range is padded around the values, by 5 converted units for ft/in
        if ((UserPrefs.getInstance().getHeightUnit() != 0)) {
            leftAxis.I((float) (maxValue + 10));
            leftAxis.J((float) (Math.max((minValue - 10), 0)));
        } else {
            int offsetInchValue = UnitConverter.toDisplayUnitInt(5);
            leftAxis.I((float) (maxValue + offsetInchValue));
            leftAxis.J((float) (Math.max((minValue - offsetInchValue), 0)));
        }
        leftAxis.N(false);
        leftAxis.L(false);
        leftAxis.i(12f);
        leftAxis.h(getResources().getColor(ThemeManager.getInstance(context).getTextColor()));
        // Style index 8, the right thigh in initData's order, gets 15 instead of 5.
        if (mStyleType == 8) {
            leftAxis.j(15f);
        } else {
            leftAxis.j(5f);

        }
        // Axis labels use the same formatter as the marker, so both show the same unit style.
        leftAxis.T(new l52() {
            @Override
            public String b(float value) {
                return CurveBoundaryFragment.this.onValueFormat(value);
            }
        });
    }

    private void setXAxis(ArrayList<Long> timeStamps) {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.g(true);
        xAxis.K(true);
        xAxis.L(true);
        xAxis.M(true);
        xAxis.Z(XAxis.XAxisPosition.BOTTOM);
        xAxis.Y(45);
        xAxis.m(10f, 10f, 0f);
        int labelCount;
        // Label count is capped at 5; for example, 3 timestamps give 3 labels and 12 give 5.
        if (timeStamps.size() < 5) {
            labelCount = timeStamps.size();
        } else {
            labelCount = 5;
        }
        xAxis.Q(labelCount);
        xAxis.O(1f);
        xAxis.i(8f);
        xAxis.T(new l52() {
            @Override
            public String b(float value) {
                // The x value is truncated to an index. Negative or out-of-range positions get an
                // empty label.
                if (value >= 0) {
                    int index = (int) value;
                    try {
                        if (index < timeStamps.size() && timeStamps.size() > 0) {
                            index = index % timeStamps.size();
                            long time = timeStamps.get(index);
                            // The period is read at format time, so a tab change relabels with the
                            // new period.
                            return convertDate(time, mPeriodType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return "";
            }
        });
        xAxis.X(false);
    }

    private String onValueUnit() {
        int heightUnit = UserPrefs.getInstance().getHeightUnit();
        // Unit setting 0 uses the inch string; any other value uses cm.
        if (heightUnit == 0) {
            return mTextFtIn;
        }
        return mTextCm;
    }

    private void invalidateWithTheme() {
        invalidateTextWithTheme();
    }

    /**
     * 主题颜色
     */
    private void invalidateTextWithTheme() {
        ThemeManager themeManager = ThemeManager.getInstance(getContext());
        // Applies the theme's text color list to each period tab.
        ColorStateList textColor = ContextCompat.getColorStateList(getContext(), themeManager.getTextColor());
        for (TextView textView : mPeriodView) {
            textView.setTextColor(textColor);
        }
    }

    @OnClick(R.id.iv_enlargement)
    public void onTrendScreenTransfer(View view) {
        try {
            int orientation = getActivity().getRequestedOrientation();
            // From portrait, this opens the full-screen activity with the current selection, and
            // request 1001 brings the result back to onActivityResult.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                Intent intent = new Intent(getActivity(), CurveBoundaryActivity.class);
                intent.putExtra("STYLE_TYPE", mStyleType);
                intent.putExtra("PERIOD_TYPE", mPeriodType);
                startActivityForResult(intent, 1001);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // Otherwise this fragment is inside the full-screen activity, and the callback
                // asks it to close.
                if (callback != null) {
                    callback.onScreen();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String convertDate(long timeMills, int mDataSelectTimeType) {
        String result = "";
        // Style 1 always uses month-day. Other styles use month-day for day and week, year-month
        // for month, and year alone for year; an unknown period returns an empty string.
        if (mStyleType == 1) {
            switch (mDataSelectTimeType) {
                case 0:
                    result = TimeUtils.formatMonthDay(timeMills, context);
                    break;
                case 1:
                    result = TimeUtils.formatMonthDay(timeMills, context);
                    break;
                case 2:
                    result = TimeUtils.formatMonthDay(timeMills, context);
                    break;
                case 3:
                    result = TimeUtils.formatMonthDay(timeMills, context);
                    break;
            }
        } else {
            switch (mDataSelectTimeType) {
                case 0:
                    result = TimeUtils.formatMonthDay(timeMills, context);
                    break;
                case 1:
                    result = TimeUtils.formatMonthDay(timeMills, context);
                    break;
                case 2:
                    result = TimeUtils.formatYearMonth(timeMills, context);
                    break;
                case 3:
                    result = TimeUtils.formatYear(timeMills, context);
                    break;
            }
        }
        return result;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The list position becomes the style index, and the data is reloaded at once.
        mStyleType = position;
        queryWithPeriodAndStyleType();
    }

    /**
     * Implemented by the full-screen host. onScreen closes that screen, and onStyleChange receives
     * the selection on every query.
     */
    public interface CurveBoundaryCallback {
        void onScreen();

        void onStyleChange(int period, int styleType);
    }

    /**
     * Null unless the host sets it, so every use is guarded.
     */
    private CurveBoundaryCallback callback;

    public void setCallback(CurveBoundaryCallback callback) {
        this.callback = callback;
    }

    @Override
    public CurveBoundaryPresenter creatPresenter() {
        return new CurveBoundaryPresenter();
    }
}
