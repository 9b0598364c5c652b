/*
 * Draws a line chart of one body measurement for the current user, taken from stored scale
 * records. Day, week, month and year tabs pick the period, a radio group picks the measurement,
 * and a dialog can pick a custom date range. Two static fields drive the flow: bType (which
 * measurement) and dateType (which period). Click and radio handlers set them, then loadSLData
 * sets the heading and queryLocalData picks a BodyFatDao2 query. loadLocalData turns the records
 * into chart entries, a padded y range and, for weight, a target line, before setLineDataSet,
 * setXAxis and setYAxis configure the chart; presenter callbacks and EventBus string events feed
 * the same loadLocalData path.
 */
package com.dornenex.healthu.business.curve.weight;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.BodyFatDao2;
import unnamed.ChartValueSelectedListener;
import unnamed.Highlight;
import unnamed.SchemeCache;
import unnamed.DateSelectDialog;
import unnamed.ThemeManager;
import unnamed.SdkVersionUtils;
import unnamed.DateUtils;
import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.AxisValueFormatter;
import unnamed.ChartDataBase;
import unnamed.UserPrefs;
import unnamed.EventBusManager;
import unnamed.UserCache;
import unnamed.LineData;
import unnamed.CurveValueFormatter;
import unnamed.TimeUtils;
import unnamed.BodyFatHistory;
import unnamed.BodyFatCallback;
import unnamed.UnitConverter;

/**
 * Serves as the view for the BodyFatHistory presenter through BodyFatCallback, as the listener for
 * its own radio group and chart selection, and as the text source for the marker popup.
 */
public class WeightCurveFragment extends BaseMvpFragment<BodyFatCallback, BodyFatHistory> implements RadioGroup.OnCheckedChangeListener, ChartValueSelectedListener, CustomMarkerView.OnValueFormatListener, BodyFatCallback {
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.char_view)
    LineChart mChart;
    @BindView(R.id.rg_curve)
    RadioGroup rgCurve;
    @BindView(R.id.rb_fat)
    RadioButton rb_fat;
    @BindView(R.id.rb_bmi)
    RadioButton rb_bmi;
    @BindView(R.id.rb_bmr)
    RadioButton rb_bmr;
    @BindView(R.id.rb_bone)
    RadioButton rb_bone;
    @BindView(R.id.rb_moisturerate)
    RadioButton rb_moisturerate;
    @BindView(R.id.rb_heart)
    RadioButton rb_heart;
    @BindView(R.id.rb_muscle)
    RadioButton rb_muscle;
    @BindView(R.id.rb_visceral)
    RadioButton rb_visceral;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * Static, so the period survives new instances of this fragment; the switches below use -1 for
     * a custom range, 0 day, 1 week, 2 month and 3 year.
     */
    public static int dateType = 0;//时间类型 周 ，月 ，
    /**
     * Static measurement selector; loadSLData maps 0 weight, 1 heart rate, 2 BMI, 3 body fat, 4
     * moisture rate, 5 muscle, 6 visceral fat, 7 bone, 8 basic metabolism.
     */
    public static int bType = 0;//身体数据类型
    private CustomMarkerView markerView;//点击 值
    /**
     * Padding added above the highest and below the lowest plotted value when the y range is
     * computed; onCheckedChanged sets it per measurement, from 1 for visceral fat to 100 for
     * metabolism.
     */
    public int mOffsetValue = 4;
    private DateSelectDialog dateSelectDialog;//日期选择
    /**
     * minValue and maxValue are recomputed by every loadLocalData call and then read by setYAxis,
     * so setYAxis must run after them.
     */
    private double minValue = 0.0;
    private double maxValue = 0.0;
    /**
     * Next x position for a plotted point, which also counts the points actually plotted.
     */
    private int sizeOfChart = 0;
    private CustomMarkerView previewMarkerView;

    @BindView(R.id.curve_id_weight_date)
    TextView curve_id_weight_date;

    /**
     * Raw range strings stored by onRangeReset and formatted in setTextDate; an empty value makes
     * setTextDate do nothing.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Passed to every presenter query, and decides in getDates whether dates come from the
     * presenter's records or from the local database.
     */
    private boolean isVisite = false;


    @Override
    public BodyFatHistory creatPresenter() {
        return new BodyFatHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weight;
    }

    @Override
    public void initData() {
        // The isRegistered check stops a second registration if initData runs again; onDestroy
        // removes the registration.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
    }

    /**
     * Formats an x-axis timestamp according to the period. Heart rate uses the heart day format
     * for -1 and 0 and the heart range format for 1 to 3. Other measurements use the day format
     * for -1 to 1, the month format for 2 and the year format for 3. Any other type returns an
     * empty label.
     */
    private String convertDate(long times, int type) {
        String futureString = "";//时间戳转化为格式化时间
        if (bType == 1) {
            switch (type) {
                case -1:
                    futureString = TimeUtils.formatHeartDay(times, context);
                    break;
                case 0:
                    futureString = TimeUtils.formatHeartDay(times, context);
                    break;
                case 1:
                    futureString = TimeUtils.formatHeartRange(times, context);
                    break;
                case 2:
                    futureString = TimeUtils.formatHeartRange(times, context);
                    break;
                case 3:
                    futureString = TimeUtils.formatHeartRange(times, context);
                    break;
            }
        } else {
            switch (type) {
                case -1:
                    futureString = TimeUtils.formatDay(times, context);
                    break;
                case 0:
                    futureString = TimeUtils.formatDay(times, context);
                    break;
                case 1:
                    futureString = TimeUtils.formatDay(times, context);
                    break;
                case 2:
                    futureString = TimeUtils.formatMonth(times, context);
                    break;
                case 3:
                    futureString = TimeUtils.formatYear(times, context);
                    break;
            }

        }
        return futureString;
    }


    @Override
    public void initView() {
        // initDateSelects runs first so the tab matching the static dateType is highlighted before
        // the chart is built; the date label starts at today's date in yyyy/MM/dd form.
        initDateSelects();
        initLanguage();
        initLineChart();
        curve_id_weight_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateSelectDialog();
            }
        });
        curve_id_weight_date.setText(DateUtils.getCurrentDate("yyyy/MM/dd"));
    }

    @Override
    public void initEvent() {
        rgCurve.setOnCheckedChangeListener(this);
    }

    /**
     * 初始化 线条图
     */
    private void initLineChart() {
        // Scale matrix with x factor 1.5 and y factor 1, handed to the viewport handler at the end
        // of this method.
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().g(false);
        mChart.setTouchEnabled(true);       // 设置是否可以触摸
        mChart.setDragEnabled(true);        // 是否可以拖拽
        mChart.setScaleEnabled(true);       // 是否可以缩放
        mChart.setScaleXEnabled(true);      // 是否可以缩放 仅x轴
        // Only horizontal zoom is allowed, because setYAxis fixes the vertical range from the
        // computed min and max.
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText(getString(com.dornenex.theme.R.string.noData));
        mChart.setNoDataTextColor(Color.GRAY);
        mChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        //隐藏表格的4边
        mChart.setDrawBorders(false);
        //使用自定义的值显示view
        markerView = new CustomMarkerView(getContext());
        markerView.setOnValueFormatListener(this);
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);
        mChart.getAxisRight().g(false);
        mChart.getLegend().g(false);
        mChart.A(YAxis.AxisDependency.LEFT).g(false);
        mChart.A(YAxis.AxisDependency.RIGHT).g(false);
        mChart.getViewPortHandler().J(matrix, mChart, false);
        mChart.getViewPortHandler().P(2.0f);
        mChart.c(500);
    }


    private void initDateSelects() {
        // A custom range (-1), day (0) and any unknown value all highlight the day tab.
        switch (dateType) {
            case -1:
                initDateSelect(tvDay);
                break;
            case 0:
                initDateSelect(tvDay);
                break;
            case 1:
                initDateSelect(tvWeek);
                break;
            case 2:
                initDateSelect(tvMonth);
                break;
            case 3:
                initDateSelect(tvYear);
                break;
            default:
                initDateSelect(tvDay);
                break;
        }
    }

    private void initDateSelect(TextView tvSelect) {
        // All four tabs are cleared and greyed before the chosen one is highlighted; the order
        // matters because tvSelect is one of the four and would otherwise be reset.
        tvDay.setSelected(false);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);
        tvYear.setSelected(false);

        tvSelect.setSelected(true);
        tvDay.setTextColor(getResources().getColor(R.color.color_E4E4E4));
        tvWeek.setTextColor(getResources().getColor(R.color.color_E4E4E4));
        tvMonth.setTextColor(getResources().getColor(R.color.color_E4E4E4));
        tvYear.setTextColor(getResources().getColor(R.color.color_E4E4E4));
        tvSelect.setTextColor(getResources().getColor(ThemeManager.getInstance(context).getTextColor()));
    }

    private void initLanguage() {
        // A null tvWeight means the bound views are not available yet, so nothing is relabelled.
        if (tvWeight != null) {
            tvWeight.setText(com.dornenex.theme.R.string.bodyWeight);
            tvDay.setText(top.defaults.view.R.string.day);
            tvWeek.setText(com.dornenex.theme.R.string.week);
            tvMonth.setText(top.defaults.view.R.string.month);
            tvYear.setText(top.defaults.view.R.string.year);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result of the full-screen activity started with request code 1001; the
        // extra keys match the ones written in onViewClicked.
        if (requestCode == 1001 && data != null) {
            bType = data.getIntExtra("current_slect_item", 0);
            dateType = data.getIntExtra("current_slect_datetype", 0);
            try {
                // The returned bType is used as a child position in rgCurve. Checking that child
                // and calling onCheckedChanged sets bType and mOffsetValue again from the button
                // id. If no child exists at that position, the exception is caught and the period
                // is still applied below.
                rgCurve.check(rgCurve.getChildAt(bType).getId());
                onCheckedChanged(rgCurve, rgCurve.getChildAt(bType).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Highlights the tab for the returned dateType, then reloads the chart for both
            // returned values.
            initDateSelects();
            loadSLData();
        }
    }


    /**
     * 加载SL 数值 切换曲线
     */
    private void loadSLData() {
        // Returns before any view is touched or any query runs when the views are not bound.
        if (tvWeight == null) {
            return;
        }
        // A bType outside 0 to 8 leaves the heading unchanged but the query still runs.
        switch (bType) {
            case 0:
                tvWeight.setText(com.dornenex.theme.R.string.weight);
                break;
            case 1:
                tvWeight.setText(com.dornenex.theme.R.string.heart_name);
                break;
            case 2:
                tvWeight.setText(com.dornenex.theme.R.string.bmi);
                break;
            case 3:
                tvWeight.setText(com.dornenex.theme.R.string.bodyFat);
                break;
            case 4:
                tvWeight.setText(com.dornenex.theme.R.string.BodyMoistureRate);
                break;
            case 5:
                tvWeight.setText(com.dornenex.theme.R.string.muscleMass);
                break;
            case 6:
                tvWeight.setText(com.dornenex.theme.R.string.visceralFat);
                break;
            case 7:
                tvWeight.setText(com.dornenex.theme.R.string.boneMass);
                break;
            case 8:
                tvWeight.setText(com.dornenex.theme.R.string.basicMetabolism);
                break;
        }
        queryLocalData();
    }

    private void queryLocalData() {
        // In the day view, heart rate goes through queryByDateType like the other periods; every
        // other measurement uses queryByDay.
        if (dateType == 0) {
            if (bType == 1) {//今天心率
                loadLocalData(BodyFatDao2.queryByDateType(settingManager.getUserId(), dateType, bType));
            } else {
                loadLocalData(BodyFatDao2.queryByDay(settingManager.getUserId(), 0));
            }
        } else {//正常数值
            loadLocalData(BodyFatDao2.queryByDateType(settingManager.getUserId(), dateType, bType));
        }
    }

    /**
     * 加载本地数据并更新图表
     */
    private void loadLocalData(List<BodyFat> bodyFats) {
        // -1 marks the absence of a target. Only the weight curve looks one up, and a failed user
        // lookup leaves -1.
        double targetWeight = -1;
        // Reset so that values from the previous measurement or period never leak into the new
        // range.
        minValue = 0;
        maxValue = 0;
        sizeOfChart = 0;

        if (bType == 0) {
            try {
                targetWeight = UserCache.getInstance().getUserInfo(settingManager.getUserId()).getTargetWeightKg();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no records, any existing data is cleared and the no-data text depends on the
        // period: a day-specific message for the day view, the general one otherwise. The method
        // returns before the limit line or axes are touched.
        if (bodyFats == null || bodyFats.isEmpty()) {
            if (mChart.getData() != null && mChart.getData().h() != null) {
                mChart.f();
            }
            mChart.e();
            if (dateType == 0) {
                mChart.setNoDataText(getString(com.dornenex.theme.R.string.dayNoData));
            } else {
                mChart.setNoDataText(getString(com.dornenex.theme.R.string.noData));
            }
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Long> timestamps = new ArrayList<>();
        ArrayList<String> monitorIds = new ArrayList<>();
        for (int i = 0; i < bodyFats.size(); i++) {
            float y = 0;
            // Picks the y value for the current measurement, converted to display units where
            // needed; unknown types fall back to weight.
            switch (bType) {
                case 0://体重
                    y = AppUtils.getDisplayWeight(settingManager, bodyFats.get(i).getWeightKg(), bodyFats.get(i).getAccuracyType());
                    break;
                case 1:
                    y = bodyFats.get(i).getHeartRate();//心率
                    break;
                case 2://BMI
                    y = UnitConverter.formatBmi(bodyFats.get(i).getBmi());
                    break;
                case 3:
                    y = (float) bodyFats.get(i).getFat();//BFR
                    break;
                case 4:
                    y = UnitConverter.formatWaterRate(bodyFats.get(i).getWatercontent());
                    break;
                case 5:
                    y = AppUtils.getDisplayMass(settingManager, bodyFats.get(i).getMuscleKg());//SM
                    break;
                case 6:
                    y = (float) bodyFats.get(i).getVisceralfat();
                    break;
                case 7:
                    y = AppUtils.getDisplayMass(settingManager, bodyFats.get(i).getBoneKg());
                    break;
                case 8:
                    y = bodyFats.get(i).getMetabolize();
                    break;
                default:
                    y = AppUtils.getDisplayWeight(settingManager, bodyFats.get(i).getWeightKg(), bodyFats.get(i).getAccuracyType());
                    break;
            }
            // Zero values are skipped: no entry, timestamp or id is added, so x positions stay
            // contiguous. For example, the values 70, 0, 71 give entries at x 0 and 1.
            if (y == 0) {
                mChart.e();
                mChart.setNoDataText(getString(com.dornenex.theme.R.string.noData));
            } else {
                // x is sizeOfChart rather than i, so it lines up with the index into timestamps
                // and monitorIds.
                Entry value = new Entry(sizeOfChart, y);
                entries.add(value);
                sizeOfChart += 1;
                long timeStamp = bodyFats.get(i).getTimeStamp();
                monitorIds.add(bodyFats.get(i).getInfoId());
                // Timestamps below this threshold are multiplied by 1000 and larger ones are kept.
                // Every list entry ends up on the same scale, which convertDate depends on.
                if (timeStamp < 631123201000L) {
                    timestamps.add(timeStamp * 1000);
                } else {
                    timestamps.add(timeStamp);
                }

                // For 68.2, 70.5 and 67.9, maxValue ends at 70.5 and minValue at 67.9. minValue
                // starts at 0, so the first plotted value always seeds it.
                if (y > maxValue) {
                    maxValue = y;
                }
                if (minValue == 0 && y != 0) {
                    minValue = y;
                } else {
                    if (y < minValue) {
                        minValue = y;
                    }
                }
            }

        }

        // 设置限制线(目标值)
        double limitValue = AppUtils.getDisplayMass(settingManager, targetWeight);
        if (limitValue > 0) {// 存在目标值
            // Example with weights 67.9 to 70.5, offset 4 and target 65: max becomes 74.5 and
            // stays 74.5 against 69, while min becomes 63.9 and is then lowered to 61, so the
            // range 61 to 74.5 includes the target line.
            maxValue += mOffsetValue;
            maxValue = Math.max(limitValue + mOffsetValue, maxValue);
            minValue = Math.max(minValue - mOffsetValue, 0);
            minValue = Math.min(Math.max(limitValue - mOffsetValue, 0), minValue);
        } else {
            // Without a target the range is simply padded, with the lower bound floored at 0; body
            // fat from 20 to 25 with offset 5 gives 15 to 30.
            maxValue += mOffsetValue;
            minValue = Math.max(minValue - mOffsetValue, 0);
        }
        // The limit line is set before the data so that both are in place when setLineDataSet
        // configures the axes.
        setLimitLine(limitValue);
        setLineDataSet(entries, bodyFats, timestamps, monitorIds);
    }

    private void setLimitLine(double limitValue) {
        if (mChart == null) {
            return;
        }
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.H();
        // A positive target becomes a float line labelled with its value plus the weight unit,
        // drawn in the fixed green colour with its label positioned at the right top.
        if (limitValue > 0) {
            float target = Double.valueOf(limitValue).floatValue();
            LimitLine limitLine = new LimitLine(target, String.valueOf(target) + AppUtils.getWeightUnit(settingManager));
            limitLine.u(1);
            limitLine.t(Color.parseColor("#1AA274"));
            limitLine.k(15, 15, 0);
            limitLine.s(LimitLine.LimitLabelPosition.RIGHT_TOP);
            leftAxis.N(true);
            leftAxis.k(limitLine);
        }
    }

    /**
     * Styles a data set with the theme's main colour and a horizontal bezier curve, then installs
     * the data, the marker timestamps, both axes and the visible window, in that order. The x
     * formatter and the marker both index timeStampList by entry x, so the list must match the
     * entries one to one.
     */
    private void setLineDataSet(ArrayList<Entry> entries, List<BodyFat> bodyFats, final ArrayList<Long> timeStampList, final ArrayList<String> monitorIds) {
        // With no plotted points the chart is cleared.
        if (entries == null || entries.isEmpty()) {
            if (mChart.getData() != null && mChart.getData().h() != null) {
                mChart.f();
                mChart.e();
            }
            return;
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.g0(false);
        dataSet.A0(getResources().getColor(ThemeManager.getInstance(context).getMainColor()));
        dataSet.f0(getResources().getColor(ThemeManager.getInstance(context).getMainColor()));
        dataSet.y0(2.0f);
        dataSet.B0(3.0f);
        dataSet.C0(false);
        dataSet.l(9f);
        dataSet.j0(getResources().getColor(R.color.back_font));
        dataSet.K(true);
        dataSet.v0(true);

        dataSet.D0(LineDataSet.Mode.HORIZONTAL_BEZIER); // 设置曲线类型
        dataSet.h0(1.0f);
        dataSet.r0(10, 10, 0);
        dataSet.q0(getResources().getColor(ThemeManager.getInstance(context).getMainColor()));
        dataSet.u0(1f);
        dataSet.s0(false);
        dataSet.t0(true);

        dataSet.e0(YAxis.AxisDependency.LEFT);
        dataSet.i0(15f);

        // At SDK 18 or above the theme's fill drawable is used; older versions get the theme's
        // main colour instead.
        if (SdkVersionUtils.getSdkVersion() >= 18) {
            dataSet.x0(ContextCompat.getDrawable(getContext(), ThemeManager.getInstance(context).getFillDrawable()));
        } else {
            dataSet.w0(getResources().getColor(ThemeManager.getInstance(context).getMainColor()));
        }
        ChartDataBase data = new LineData(dataSet); // 创建 chartData
        // Value labels use a font loaded from the app assets on every call.
        data.x(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf"));
        data.w(9f);
        data.u(true);
        // Value labels print the raw float, so 70.5 shows as "70.5".
        data.v(new AxisValueFormatter() {
            @Override
            public String b(float value) {
                String finaValue = "";
                if (bType == 0) {
                    finaValue = String.valueOf(value);
                } else {
                    finaValue = String.valueOf(value);
                }
                return finaValue;
            }
        });
        try {
            // Old data is cleared before the new data is set. Any exception during setup is caught
            // and printed, which can leave the chart only partly configured.
            if (mChart.getData() != null && mChart.getData().h() != null) {
                mChart.f();
            }
            mChart.setData(data); // 为 LineChart 设置 chartData
            if (markerView != null) {
                markerView.setTimeStamps(timeStampList);
            }
            setXAxis(timeStampList, bodyFats, monitorIds); //设置 x 轴
            setYAxis();
            // The minimum and maximum are set to the same width, which fixes the window in x
            // units: 6 for week, 29 for month, 11 for year, and 7 for day or a custom range.
            if (dateType == 1) {
                mChart.setVisibleXRangeMaximum(6);//设定 x 坐标轴 最多显示的点
                mChart.setVisibleXRangeMinimum(6);
            } else if (dateType == 2) {
                mChart.setVisibleXRangeMaximum(29);//设定 x 坐标轴 最多显示的点
                mChart.setVisibleXRangeMinimum(29);
            } else if (dateType == 3) {
                mChart.setVisibleXRangeMaximum(11);//设定 x 坐标轴 最多显示的点
                mChart.setVisibleXRangeMinimum(11);
            } else {
                mChart.setVisibleXRangeMaximum(7);//设定 x 坐标轴 最多显示的点
                mChart.setVisibleXRangeMinimum(7);
            }
            mChart.P(data.n());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setXAxis(final ArrayList<Long> timeStampList, final List<BodyFat> bodyFats, final ArrayList<String> monitorIds) {
        XAxis xAxis = mChart.getXAxis();

        xAxis.g(true);
        xAxis.K(true);
        xAxis.L(true);
        xAxis.M(true);
        xAxis.Z(XAxis.XAxisPosition.BOTTOM); // x 轴的位置
        xAxis.Y(45.0f);
        xAxis.m(10.0f, 10.0f, 0.0f);
        xAxis.P(false);
        // Requests one label per point when there are fewer than five points, for example three
        // labels for three points, and five labels otherwise.
        if (timeStampList.size() < 5) {
            xAxis.Q(timeStampList.size());
        } else {
            xAxis.Q(5);
        }
        xAxis.O(1.0f);
        xAxis.i(8.0f);
        // Maps an x value to a timestamp by truncating it to an index. For example, 1.7 reads
        // timestamps[1] and is formatted for the current dateType. Negative or out-of-range values
        // give an empty label.
        xAxis.T(new AxisValueFormatter() {
            @Override
            public String b(float value) {
                String futureTime = "";
                if (value >= 0) {
                    try {
                        int index = (int) value;
                        if (index < timeStampList.size() && timeStampList.size() > 0) {
                            int pos = index % timeStampList.size();
                            futureTime = convertDate(timeStampList.get(index), dateType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return futureTime;
            }
        });
        xAxis.X(false);
    }

    /**
     * The left axis takes its bounds from the minValue and maxValue computed in loadLocalData, so
     * it is only correct after that method has run.
     */
    private void setYAxis() {
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.g(true);
        yAxis.j0(true);
        yAxis.I((float) maxValue);
        yAxis.J((float) minValue);
        yAxis.Q(7);
        yAxis.N(false);
        yAxis.L(false);
        yAxis.i(12.0f);
        yAxis.m0(0.0f);
        yAxis.l0(0.0f);
        yAxis.h(getResources().getColor(ThemeManager.getInstance(context).getTextColor()));
        if (bType == 8) {//基础代谢
            yAxis.j(15f);
        } else {
            yAxis.j(5f);
        }
        // Decimals depend on the measurement: none for metabolism (1450.0 shows as "1450"), two
        // for muscle and bone (3.1 shows as "3.10") and one otherwise. Locale.UK keeps a dot as
        // the decimal separator whatever the device locale.
        yAxis.T(new AxisValueFormatter() {
            @Override
            public String b(float value) {
                String result = "";

                if (bType == 8 || bType == 13) {
                    result = String.format(Locale.UK, "%.0f", value);
                } else {
                    if (bType == 5 || bType == 7) {// 肌肉量和骨量
                        result = String.format(Locale.UK, "%.2f", value);
                    } else {
                        result = String.format(Locale.UK, "%.1f", value);
                    }
                }
                Logger2.log(" value = " + result);
                return result;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again it goes through the onResume path, which reloads the
        // chart and the button visibility.
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button sets the measurement and its padding, then reloads. For example, rb_bmr sets
        // bType 8 and offset 100, so values from 1400 to 1500 get a range of 1300 to 1600. An id
        // not listed here changes nothing.
        switch (checkedId) {
            case R.id.rb_weight:
                bType = 0;
                mOffsetValue = 4;
                loadSLData();
                break;
            case R.id.rb_fat:
                bType = 3;
                mOffsetValue = 5;
                loadSLData();
                break;
            case R.id.rb_bmi:
                bType = 2;
                mOffsetValue = 4;
                loadSLData();
                break;
            case R.id.rb_muscle:
                bType = 5;
                mOffsetValue = 4;
                loadSLData();
                break;
            case R.id.rb_heart:
                bType = 1;
                mOffsetValue = 5;
                loadSLData();
                break;
            case R.id.rb_bone:
                bType = 7;
                mOffsetValue = 2;
                loadSLData();
                break;
            case R.id.rb_moisturerate:
                bType = 4;
                mOffsetValue = 5;
                loadSLData();
                break;
            case R.id.rb_visceral:
                bType = 6;
                mOffsetValue = 1;
                loadSLData();
                break;
            case R.id.rb_bmr:
                bType = 8;
                mOffsetValue = 100;
                loadSLData();
                break;
        }
    }

    /**
     * Chart selection triggers nothing here; the popup text comes from onValueFormat.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.iv_screen_transfer, R.id.tv_year, R.id.tv_week, R.id.tv_month, R.id.tv_day, 2131363162})
    public void onViewClicked(View view) {
        // Period tabs set dateType, retint the tabs, reload and report an event code; the day tab
        // reports none. The screen-transfer button opens WeightCurveActivity with the current
        // bType and dateType under request code 1001, and onActivityResult reads them back.
        switch (view.getId()) {
            case R.id.tv_year:
                dateType = 3;
                initDateSelect(tvYear);
                loadSLData();
                clickEventCallBack("ST34");
                break;
            case R.id.tv_week:
                dateType = 1;
                initDateSelect(tvWeek);
                loadSLData();
                clickEventCallBack("ST32");
                break;
            case R.id.tv_month:
                dateType = 2;
                initDateSelect(tvMonth);
                loadSLData();
                clickEventCallBack("ST33");
                break;
            case R.id.tv_day:
                dateType = 0;
                initDateSelect(tvDay);
                loadSLData();
                break;
            case R.id.iv_screen_transfer:
                Intent intent = new Intent(getActivity(), WeightCurveActivity.class);
                intent.putExtra("current_slect_item", bType);
                intent.putExtra("current_slect_datetype", dateType);
                startActivityForResult(intent, 1001);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                clickEventCallBack("ST35");
                break;
        }
    }

    /**
     * 事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // Only these three actions cause a reload, which is posted 300 ms later on mHandler; any
        // other string is ignored.
        if (action.equals("WEIGHT_UNIT_SWITCH") || action.equals("UPDATE_ADD_DELETE_USER") || action.equals("REFRESH_CURVE_DATA")) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSLData();
                }
            }, 300);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in initData.
        EventBusManager.getDefault().unregister(this);
    }

    /**
     * Builds a new dialog on every call. The date provider supplies yyyy-MM-dd strings for record
     * dates, a selected range asks the presenter for its records, and a reset range is stored and
     * charted as a custom period.
     */
    private void showDateSelectDialog() {
        SchemeCache.setLanguage(AppUtils.getLanguage(getContext()));
        dateSelectDialog = new DateSelectDialog(getContext(), R.style.dialog);
        //设置监听
        dateSelectDialog.setDateProvider(new DateSelectDialog.DateProvider() {
            @Override
            public List getDates() {
                List<String> mList = new ArrayList<>();
                List<BodyFat> mBodyFats;
                // Uses the presenter's records or every local record for the user id held in
                // UserPrefs.
                if (isVisite) {
                    mBodyFats = mPresenter.getBodyFats();
                } else {
                    mBodyFats = BodyFatDao2.queryAll(UserPrefs.getInstance().getUserId());
                }
                if (mBodyFats == null || mBodyFats.isEmpty()) {
                    return mList;
                }
                // The try wraps the whole loop, so a ParseException stops the loop but keeps the
                // dates already added.
                try {
                    for (BodyFat item : mBodyFats) {
                        mList.add(SchemeCache.formatTimestamp(item.getTimeStamp(), "yyyy-MM-dd"));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return mList;
            }
        });
        dateSelectDialog.setOnRangeSelectListener(new DateSelectDialog.OnRangeSelectListener() {
            @Override
            public void onRangeSelected(String startDate, String endDate) {
                //YYYY-MM-dd
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    return;
                }
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    return;
                }
                String startTime = DateUtils.formatDate(startDate);
                String endTime = DateUtils.formatDate(endDate);
                // The result comes back in onGetSelectDataSuccess; while the dialog is open it
                // only updates the dialog's count.
                mPresenter.querySelectData(startTime, endTime, isVisite);
            }

            @Override
            public void onRangeReset(String startDate, String endDate) {
                // dateType -1 makes initDateSelects fall back to the day tab and makes setTextDate
                // query the chosen range instead of a period.
                dateType = -1;
                initDateSelects();
                WeightCurveFragment.this.startDate = startDate;
                WeightCurveFragment.this.endDate = endDate;
                setTextDate();
            }
        });
        if (dateSelectDialog != null && !dateSelectDialog.isShowing()) {
            dateSelectDialog.show();
        }
    }

    /**
     * Shows the range as "start - end". With dateType -1 the presenter is asked for that range;
     * otherwise it is asked for the current period and measurement.
     */
    private void setTextDate() {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        String startTime = DateUtils.formatDate(startDate);
        String endTime = DateUtils.formatDate(endDate);
        if (curve_id_weight_date != null) {
            curve_id_weight_date.setText(String.format("%s - %s", startTime, endTime));
        }

        if (dateType == -1) {
            mPresenter.querySelectData(startTime, endTime, isVisite);
        } else {
            mPresenter.queryBodyFats(UserPrefs.getInstance().getUserId(), dateType, bType, isVisite, getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the tab highlight, the labels and the chart every time the fragment resumes.
        initDateSelects();
        initLanguage();
        loadSLData();
        // Button visibility follows the latest record. The heart button shows only if its heart
        // rate is above 0. The six composition buttons follow whether fat is above 0, and with no
        // record at all they keep their current visibility.
        BodyFat mBodyFat = BodyFatDao2.queryLatest(settingManager.getUserId());
        rb_heart.setVisibility(mBodyFat != null && mBodyFat.getHeartRate() > 0 ? View.VISIBLE : View.GONE);
        if (mBodyFat != null) {
            int visibility = mBodyFat.getFat() > 0 ? View.VISIBLE : View.GONE;
            rb_fat.setVisibility(visibility);
            rb_moisturerate.setVisibility(visibility);
            rb_muscle.setVisibility(visibility);
            rb_visceral.setVisibility(visibility);
            rb_bone.setVisibility(visibility);
            rb_bmr.setVisibility(visibility);
        }
    }

    @Override
    public void onQueryBodyFatSuccess(@Nullable ArrayList<BodyFat> bodyFats) {
        // Presenter results go through the same path as local queries.
        loadLocalData(bodyFats);
    }

    @Override
    public void onGetSelectDataSuccess(@NotNull ArrayList<BodyFat> bodyFats) {
        // While the dialog is open, the records only set its count (0 when there are none); once
        // it is closed they are charted.
        if (dateSelectDialog != null && dateSelectDialog.isShowing()) {
            if (bodyFats != null && !bodyFats.isEmpty()) {
                dateSelectDialog.setDataCount(bodyFats.size());
            } else {
                dateSelectDialog.setDataCount(0);
            }
        } else {
            loadLocalData(bodyFats);
        }
    }

    @Override
    public String onValueFormat(Entry e) {
        // The popup text depends on the current measurement, so it changes with bType.
        return CurveValueFormatter.format(getContext(), e, bType);
    }
}
