/*
 * Draws one line chart of the baby's records for a chosen style (weight 0 or BMI 2) and period
 * (day, week, month, year as 0 to 3). onActivityCreated takes style and period from saved state or
 * arguments and refreshes the controls. Each onResume, period click or real style change calls
 * queryWithPeriodAndStyleType, which reports the pair to the host and asks the presenter for
 * records. Results reach queryRecordWithPeriodAndStyleTypeSuccess, whose loadLocalData builds
 * entries and the goal line, then setLineDataSet sets the data and configures both axes. minValue,
 * maxValue and sizeOfChart are filled by loadLocalData and read later by setYAxis, and initView
 * must create the marker before initLineChart attaches it.
 */
package com.dornenex.healthu.baby.trend;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpFragment;
import com.dornenex.healthu.ui.widget.CustomMarkerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AxisLabelFormatter;
import unnamed.CurveValueFormatter;
import unnamed.Highlight;
import unnamed.LineData;
import unnamed.Logger2;
import unnamed.ChartValueSelectedListener;
import unnamed.RecordPresenter;
import unnamed.RecordQueryCallback;
import unnamed.SdkVersionUtils;
import unnamed.ThemeManager;
import unnamed.TimeUtils;
import unnamed.UserPrefs;
import unnamed.l52;
import unnamed.lk;

public class BabyTrendFragment extends BaseMvpFragment<RecordQueryCallback, RecordPresenter> implements CustomMarkerView.OnValueFormatListener, ChartValueSelectedListener, RecordQueryCallback {

    /**
     * Bundle keys shared with the host activity, which writes the same values under them into its
     * own state and into this fragment's arguments.
     */
    public static final String EXTRA_STYLE_TYPE = "STYLE_TYPE";
    public static final String EXTRA_PERIOD_TYPE = "PERIOD_TYPE";

    @BindView(R.id.tv_weight)
    TextView tvWeight;

    //"kg", "bmi"
    @BindViews({R.id.baby_trend_id_radio_kg, R.id.baby_trend_id_radio_bmi})
    List<RadioButton> mStyleView;

    @BindView(R.id.baby_trend_id_radio_group)
    RadioGroup mRadioGroup;

    //"日", "周", "月", "年"
    @BindViews({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year})
    List<TextView> mPeriodView;

    @BindView(R.id.baby_trend_id_chart)
    LineChart mLineChart;

    private int mStyleType = 0; // 显示的曲线类型（kg, bmi等）
    private int mPeriodType = 0; // 时间段（日，周，月，年）

    private CustomMarkerView markerView;
    private String mUid;

    /**
     * Only loadLocalData writes these, resetting both to 0 and raising maxValue; setYAxis reads
     * them for the axis bounds.
     */
    private double minValue = 0d, maxValue = 0d;
    /**
     * Count of plotted, non-zero points; it also serves as the x index of each new entry and
     * selects the y padding rule in setYAxis.
     */
    private int sizeOfChart = 0;

    /**
     * Set by the host through setCallback; every use is null-checked, so the fragment also works
     * without a host listener.
     */
    private BabyTrendFragment.Callback callback;


    /**
     * Style 1 uses formatHourMinute for the day period and formatDateDashed for the others. Every
     * other style, including 0 and 2 from this screen, uses formatMonthDay for day and week,
     * formatYearMonth for month and formatYear for year. A period outside 0 to 3 gives an empty
     * label.
     */
    private String convertDate(long timeStamp, int periodType) {
        String xAxisTitle = "";

        if (mStyleType == 1) {
            switch (periodType) {
                case 0:
                    xAxisTitle = TimeUtils.formatHourMinute(timeStamp, context);
                    break;
                case 1:
                    xAxisTitle = TimeUtils.formatDateDashed(timeStamp, context);
                    break;
                case 2:
                    xAxisTitle = TimeUtils.formatDateDashed(timeStamp, context);
                    break;
                case 3:
                    xAxisTitle = TimeUtils.formatDateDashed(timeStamp, context);
                    break;
            }
        } else {
            switch (periodType) {
                case 0:
                    xAxisTitle = TimeUtils.formatMonthDay(timeStamp, context);
                    break;
                case 1:
                    xAxisTitle = TimeUtils.formatMonthDay(timeStamp, context);
                    break;
                case 2:
                    xAxisTitle = TimeUtils.formatYearMonth(timeStamp, context);
                    break;
                case 3:
                    xAxisTitle = TimeUtils.formatYear(timeStamp, context);
                    break;
            }
        }
        return xAxisTitle;
    }

    private void initLineChart() {
        Matrix m = new Matrix();
        m.postScale(1.5f, 1f);//两个参数分别是x,y轴的缩放比例。例如：将x轴的数据放大为之前的1.5倍
        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().g(false);

        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(true);
        mLineChart.setScaleXEnabled(true);
        // Only horizontal zooming is enabled; the vertical range comes from the bounds computed in
        // setYAxis.
        mLineChart.setScaleYEnabled(false);
        mLineChart.setPinchZoom(false);

        mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.noData)); //当表格无数据时的提示语
        mLineChart.setNoDataTextColor(Color.GRAY);
        mLineChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);

        mLineChart.setDrawBorders(false);

        markerView.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(markerView); // Set the marker to the chart

        mLineChart.getAxisRight().g(false);
        mLineChart.getLegend().g(false);
        mLineChart.A(YAxis.AxisDependency.LEFT).g(false);
        mLineChart.A(YAxis.AxisDependency.RIGHT).g(false);
        mLineChart.getViewPortHandler().J(m, mLineChart, false);
        mLineChart.c(500);
        mLineChart.getLegend().g(false);
    }

    private void invalidateTextWithTheme() {
        // The period labels get a color state list from the theme rather than a single color, so
        // their color can follow view state such as the selected flag set in onRefreshPeriod.
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), ThemeManager.getInstance(getContext()).getTextColorRes());
        for (TextView text : mPeriodView) {
            text.setTextColor(colorStateList);
        }
    }

    private void invalidateWithTheme() {
        invalidateTextWithTheme();
    }

    /**
     * For a positive value, adds a goal line whose label is the value followed by the weight unit
     * label, for example 12.5 becomes "12.5" plus that unit. Zero or a negative value adds no
     * line.
     */
    private void setLimitLine(double velue) {
        if (mLineChart == null) return;
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.H();

        if (velue > 0) {
            float goalWeight = Double.valueOf(velue).floatValue();
            LimitLine goal_line = new LimitLine(goalWeight, String.valueOf(goalWeight) + AppUtils.getWeightUnitLabel(settingManager));
            goal_line.u(1f);//将这个目标线划粗一点
            goal_line.t(Color.parseColor("#1AA274"));
            goal_line.k(15, 15, 0f);
            goal_line.s(LimitLine.LimitLabelPosition.RIGHT_TOP);
            leftAxis.N(true);
            leftAxis.k(goal_line);
            mLineChart.postInvalidateOnAnimation();
        }
    }

    private void setYAxis() {
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.g(true);
        leftAxis.k0(false);
        leftAxis.j0(false);
        // With more than one point the bounds passed are maxValue + 8 and minValue - 8, for
        // example 28 and -8 for a maximum of 20 and a minimum of 0. With a single point they are
        // maxValue × 1.2 and minValue × 0.8, so 20 gives 24 at the top.
        if (sizeOfChart > 1) {
            leftAxis.I((float) (maxValue + 8));
            leftAxis.J((float) (minValue - 8));

        } else {
            leftAxis.I((float) (maxValue * 1.2));
            leftAxis.J((float) (minValue * 0.8));
        }
        leftAxis.N(false);
        leftAxis.L(false);
        leftAxis.i(12);
        leftAxis.h(getResources().getColor(ThemeManager.getInstance(context).getTextColorRes()));
        //设置y轴标签与y轴的距离
        if (mStyleType == 8) {
            leftAxis.j(15);
        } else {
            leftAxis.j(5);
        }
        //设置通过匿名内部类设置y轴
        leftAxis.T(new l52() {
            @Override
            public String b(float value) {
                return AxisLabelFormatter.format(value);
            }
        });
    }

    //加载本地数据
    private void loadLocalData(List<BodyFat> dataList, double goalWeight) {
        // Reset before anything else, so an empty result leaves no stale bounds for a later
        // setYAxis.
        sizeOfChart = 0;
        maxValue = 0;
        minValue = 0;
        if (dataList != null && !dataList.isEmpty()) {
            float value = 0f;
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            ArrayList<Long> xVals = new ArrayList<>();
            ArrayList<String> mInfoIds = new ArrayList<>();
            sizeOfChart = 0;

            // Each style reads a different record field. The radio buttons only set 0 or 2, but
            // other indexes can still arrive through arguments or saved state, and unknown ones
            // fall back to weight.
            for (int i = 0; i < dataList.size(); i++) {
                switch (mStyleType) {
                    case 0://体重
                        Logger2.log("scaleType = " + dataList.get(i).getScaleType());
                        // Weight is converted to the user's chosen unit through settingManager,
                        // taking the record's accuracy type into account.
                        value = AppUtils.getWeightValue(settingManager, dataList.get(i).getWeightKg(), dataList.get(i).getAccuracyType());
                        break;
                    case 1://心率
                        value = dataList.get(i).getHeartRate();
                        break;
                    case 2://bmi
                        value = (float) dataList.get(i).getBmi();
                        break;
                    case 3://脂肪
                        value = (float) dataList.get(i).getFat();
                        break;
                    case 4://水份
                        value = (float) dataList.get(i).getWatercontent();
                        break;
                    case 5://肌肉
                        value = AppUtils.getWeightFloat(settingManager, dataList.get(i).getMuscleKg());
                        break;
                    case 6://内脏脂肪
                        value = (float) dataList.get(i).getVisceralfat();
                        break;
                    case 7://骨量
                        value = (float) AppUtils.getWeightFloat(settingManager, dataList.get(i).getBoneKg());
                        break;
                    case 8://基础代谢
                        value = (float) dataList.get(i).getMetabolize();
                        break;
                    default:
                        value = AppUtils.getWeightValue(settingManager, dataList.get(i).getWeightKg(), dataList.get(i).getAccuracyType());
                        break;
                }
                // Zero readings are skipped, so x indexes run over plotted points only: values 3,
                // 0, 4 give entries at x 0 and 1. Each skipped reading also resets the no-data
                // text.
                if (value != 0) {
                    yValues.add(new Entry(sizeOfChart, value));
                    // xVals and mInfoIds grow in step with the entries, so x index n maps to the
                    // nth plotted record's timestamp and id.
                    sizeOfChart++;
                    long timeStap = dataList.get(i).getTimeStamp();
                    mInfoIds.add(dataList.get(i).getInfoId());
                    xVals.add(timeStap);
                    if (value > maxValue) {
                        maxValue = value;
                    }
                } else {
                    mLineChart.e();
                    mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.noData)); //当表格无数据时的提示语
                }
            }


            // The goal, which is the presenter's height value, is converted to display units, and
            // maxValue is raised to at least 5 above the highest reading: a maximum of 20 and a
            // goal of 12 give max(12, 25) = 25.
            goalWeight = AppUtils.getWeightFloat(settingManager, goalWeight);
            maxValue = Math.max(goalWeight, maxValue + 5);


            // The limit line is added before the data is set; setYAxis, called from
            // setLineDataSet, reads the maxValue computed just above.
            setLimitLine(goalWeight);
            setLineDataSet(yValues, dataList, xVals, mInfoIds);
        } else {

            // With a null or empty list, the day period (0) shows its own no-data message and
            // every other period the generic one.
            if (mLineChart.getData() != null && ((LineData) mLineChart.getData()).h() != null) {
                mLineChart.f();
            }
            mLineChart.e();
            if (mPeriodType == 0) {
                mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.dayNoData)); //当表格无数据时的提示语
            } else {
                mLineChart.setNoDataText(getString(com.dornenex.theme.R.string.noData)); //当表格无数据时的提示语
            }
        }
    }

    /**
     * Exactly one period label stays selected. periodIndex must be 0 to 3, since the list holds
     * four labels and get throws for any other index. No query is started here.
     */
    private void onRefreshPeriod(int periodIndex) {
        for (TextView textView : mPeriodView) {
            textView.setSelected(false);
        }
        mPeriodView.get(periodIndex).setSelected(true);
        mPeriodType = periodIndex;
    }

    /**
     * Style 2 (BMI) maps to the second radio button; any other index is used directly as a button
     * index. check fires onTrendStyleChange, and because onActivityCreated has already set
     * mStyleType to the same value, that handler only updates the title text and does not query
     * again.
     */
    private void onRefreshStyle(int styleIndex) {
        mRadioGroup.clearCheck();
        if (styleIndex == 2) {
            mRadioGroup.check(mStyleView.get(1).getId());
        } else {
            mRadioGroup.check(mStyleView.get(styleIndex).getId());
        }
        mStyleType = styleIndex;
    }

    /**
     * The host is told first, so its saved fields match what is shown; then the presenter is asked
     * for the records of this fragment's uid for the current period and style.
     */
    private void queryWithPeriodAndStyleType() {
        if (callback != null) {
            callback.onStyleChange(mPeriodType, mStyleType);
        }
        mPresenter.queryRecordWithPeriodAndStyleType(mUid, mPeriodType, mStyleType);

    }

    /**
     * 图表X轴的设置
     *
     * @param xVals
     */
    private void setXAxis(ArrayList<Long> xVals, List<BodyFat> dataList, ArrayList<String> mInfoIds) {

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.g(true); //是否显示坐标轴的线条
        xAxis.K(true); //是否绘制该坐标轴晓得坐标值
        xAxis.L(true); //是否画坐标轴晓得轴线
        xAxis.M(true); //是否画坐标轴的网格线
        xAxis.Z(XAxis.XAxisPosition.BOTTOM);
        xAxis.Y(45); //设置标签倾斜的角度
        xAxis.m(10, 10, 0);
        // For example, 3 points pass 3 and 8 points pass 5.
        if (xVals.size() < 5) {
            xAxis.Q(xVals.size());//一个屏幕最多显示5个x轴坐标
        } else {
            xAxis.Q(5);//一个屏幕最多显示5个x轴坐标
        }
        xAxis.O(1f); //设置x轴坐标之间的最小间隔
        xAxis.i(8);// 设置坐标轴标签文本字体大小
        //设置通过匿名内部类设置x轴
        xAxis.T(new l52() {
            @Override
            public String b(float value) {
                // The axis value is truncated to an index into xVals, so 2.7 reads timestamp 2;
                // negative or out-of-range values give an empty label.
                if (value >= 0) {

                    int index = (int) value;
                    try {
                        if (index >= xVals.size() || xVals.size() <= 0) return "";
                        index = index % xVals.size();
                        return convertDate(xVals.get(index), mPeriodType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return "";
            }
        });
        xAxis.X(false); // 点击事件关闭
    }

    /**
     * 设置曲线显示效果
     *
     * @param yValues
     * @param xVals
     */
    private void setLineDataSet(ArrayList<Entry> yValues, List<BodyFat> dataList, ArrayList<Long> xVals, ArrayList<String> mInfoIds) {
        // Does nothing for an empty entry list, which loadLocalData passes when every reading was
        // zero.
        if (yValues != null && !yValues.isEmpty()) {
            //dataSet代表的是一条折线数据.
            LineDataSet set1 = new LineDataSet(yValues, "");
            set1.g0(false);
            set1.A0(getResources().getColor(ThemeManager.getInstance(context).getLineColorRes()));
            set1.f0(getResources().getColor(ThemeManager.getInstance(context).getLineColorRes()));
            set1.y0(2f); //设置折线的宽度
            set1.B0(3f); //设置点的大小
            set1.C0(false);
            set1.l(9f); //设置线的显示字体大小
            set1.j0(getResources().getColor(R.color.back_font));
            set1.K(false); //设置是否显示数字

            set1.v0(true);
            set1.D0(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.h0(1f);
            set1.r0(10f, 10f, 0f);
            set1.q0(getResources().getColor(ThemeManager.getInstance(context).getLineColorRes()));
            set1.u0(1f);
            set1.s0(false); //设置空心点，这里采用空心点作为数据单位，不采用折线的点（该点是数据集，非单位）
            set1.t0(true); //设置绘制的线段在点与点之间
            set1.i0(15f);

            // On SDK 18 and above the dataset gets the theme drawable; below that it gets the
            // theme line color.
            if (SdkVersionUtils.getSdkVersion() >= 18) {
                set1.x0(ContextCompat.getDrawable(getContext(), ThemeManager.getInstance(context).getDrawableRes()));
            } else {
                set1.w0(getResources().getColor(ThemeManager.getInstance(context).getLineColorRes()));
            }

            lk data = new LineData(set1);
            // The font is loaded from the app's assets on every data load.
            data.x(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf"));
            data.w(9f);
            data.u(false);
            try {
                // The axes are configured only after setData, so the x label formatter captures
                // this load's xVals and setYAxis uses this load's range.
                if (mLineChart.getData() != null && ((LineData) mLineChart.getData()).h() != null) {
                    mLineChart.f();
                }
                // set data
                mLineChart.setData(data);
                setXAxis(xVals, dataList, mInfoIds);
                setYAxis();
                mLineChart.P(data.n());
                // At most 7 and at least 3 x units are visible at once, so longer series must be
                // dragged.
                mLineChart.setVisibleXRangeMaximum(7);
                mLineChart.setVisibleXRangeMinimum(3);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecordPresenter creatPresenter() {
        return new RecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_trend_fragment;
    }

    @OnCheckedChanged({R.id.baby_trend_id_radio_kg, R.id.baby_trend_id_radio_bmi})
    public void onTrendStyleChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The kg button maps to style 0 and the other button to 2, matching onRefreshStyle.
            // The query runs only on a real change, while the title text is set on every check.
            int index = buttonView.getId() == R.id.baby_trend_id_radio_kg ? 0 : 2;
            if (index != mStyleType) {
                mStyleType = index;
                queryWithPeriodAndStyleType();
            }
            tvWeight.setText(buttonView.getId() == R.id.baby_trend_id_radio_kg ? com.dornenex.theme.R.string.weight : com.dornenex.theme.R.string.bmi);
        }
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year})
    public void onClickPeriod(View view) {
        // indexOf gives the clicked label's position, 0 to 3, in the bound list; any other view
        // gives -1 and is ignored.
        int periodIndex = mPeriodView.indexOf(view);
        if (periodIndex > -1) {
            onRefreshPeriod(periodIndex);
            queryWithPeriodAndStyleType();
        }
    }

    @Override
    public void initData() {
        // The uid comes from user preferences, not from the host activity's EXTRA_UID.
        mUid = UserPrefs.getInstance(getContext()).getUidBaby();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // Must exist before initLineChart, which hands it to the chart as its marker.
        markerView = new CustomMarkerView(getContext());
        markerView.setOnValueFormatListener(this);

        initLineChart();
        invalidateWithTheme();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment's own saved state wins over its arguments; on recreation the host passes
        // its saved values as arguments as well.
        if (savedInstanceState != null) {
            mStyleType = savedInstanceState.getInt(EXTRA_STYLE_TYPE, mStyleType);
            mPeriodType = savedInstanceState.getInt(EXTRA_PERIOD_TYPE, mPeriodType);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                mStyleType = args.getInt(EXTRA_STYLE_TYPE, mStyleType);
                mPeriodType = args.getInt(EXTRA_PERIOD_TYPE, mPeriodType);
            }
        }
        // The controls are refreshed here so the first query in onResume sees the restored
        // selections.
        onRefreshPeriod(mPeriodType);
        onRefreshStyle(mStyleType);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries on every resume, so the chart reloads after returning from another screen such
        // as the record screen.
        queryWithPeriodAndStyleType();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_STYLE_TYPE, mStyleType);
        outState.putInt(EXTRA_PERIOD_TYPE, mPeriodType);
    }

    @OnClick(2131361937)
    public void onTrendScreenTransfer(View v) {
        try {
            Activity activity = getActivity();
            int requestedOrientation = activity.getRequestedOrientation();
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (callback != null) {
                callback.onScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String onValueFormat(Entry entry) {
        // Passes the current style, so the marker text follows the curve being shown.
        return CurveValueFormatter.format(getContext(), entry, mStyleType);
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void queryRecordWithPeriodAndStyleTypeSuccess(List dataList, double height) {
        // The presenter's second value, named height, becomes the goal line value in
        // loadLocalData; the raw list is used as a list of BodyFat records.
        loadLocalData(dataList, height);
    }

    public void setCallback(BabyTrendFragment.Callback callback) {
        this.callback = callback;
    }


    /**
     * Implemented by BabyTrendActivity; onStyleChange takes the period first and the style second,
     * the reverse of how the presenter query takes them.
     */
    public interface Callback {
        void onScreen();

        void onStyleChange(int periodType, int styleType);
    }

}
