/*
 * Shows a full-screen trend chart of the current user's body measurements, switched between nine
 * metrics by a radio group and four date ranges by text tabs. The starting metric and range come
 * from intent extras, and tapping the exit control returns the chosen pair with result code 1001.
 * Each reload runs loadSLData, then queryLocalData, then loadLocalData, which reads BodyFat
 * records and turns the chosen metric into chart entries and y-bounds; setLimitLine and
 * setLineDataSet then draw them and set up both axes. bType, dateType, mOffsetValue, minValue and
 * maxValue are the shared state these steps read and write.
 */
package com.dornenex.healthu.business.curve.weight;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.dornenex.healthu.base.BaseFullScreenActivity;
import com.dornenex.healthu.ui.widget.CustomMarkerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BodyFatDao2;
import unnamed.ChartValueSelectedListener;
import unnamed.Highlight;
import unnamed.ThemeManager;
import unnamed.SdkVersionUtils;
import unnamed.BasePresenter;
import unnamed.AppUtils;
import unnamed.AxisValueFormatter;
import unnamed.UserPrefs;
import unnamed.UserCache;
import unnamed.LineData;
import unnamed.TimeUtils;
import unnamed.UnitConverter;
import unnamed.ValueFormatHelper;

public class WeightCurveActivity extends BaseFullScreenActivity implements ChartValueSelectedListener, CustomMarkerView.OnValueFormatListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.lc_lineChart)
    LineChart mChart;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rg_cuver)
    RadioGroup rgCurve;
    @BindView(R.id.rb_bmi)
    RadioButton rb_bmi;
    @BindView(R.id.rb_fat)
    RadioButton rb_fat;
    @BindView(R.id.rb_moisturerate)
    RadioButton rb_moisturerate;
    @BindView(R.id.rb_muscle)
    RadioButton rb_muscle;
    @BindView(R.id.rb_visceral)
    RadioButton rb_visceral;
    @BindView(R.id.rb_bone)
    RadioButton rb_bone;
    @BindView(R.id.rb_bmr)
    RadioButton rb_bmr;
    @BindView(R.id.rb_heart)
    RadioButton rb_heart;
    @BindView(R.id.ll_MenuNormal)
    LinearLayout ll_MenuNormal;
    private CustomMarkerView markerView;

    //Y轴范围上下留出的偏移量
    public int mOffsetValue = 4;


    /**
     * Selected range: 0 day, 1 week, 2 month, 3 year, as set by the tab clicks; initDateSelects
     * treats any other value as day.
     */
    private int dateType=0;


    /**
     * Bounds of the plotted values, recomputed on each load and then widened by mOffsetValue
     * before setYAxis reads them.
     */
    private double minValue = 0.0;
    private double maxValue = 0.0;

    /**
     * Count of plotted entries, which also serves as the x position of the next entry.
     */
    private int sizeOfChart = 0;
    /**
     * Static, so the value is shared by every instance of this activity and outlives it; initView
     * and onCheckedChanged write it.
     */
    public static int bType = 0;// 0 体重趋势图 1 心率 2 BMI 3 体脂率 4 水分 5 肌肉 6 内脂 7 骨量 8 BMR

    @Override
    public int getLayoutId() {
        return R.layout.curve_activity;
    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // 初始化语言
        initLanguage();

        Intent intent = getIntent();
        // These extras use the same keys as the result built on exit, so a caller can pass a
        // returned pair back in.
        bType = intent.getIntExtra("current_slect_item", 0);
        dateType = intent.getIntExtra("current_slect_datetype", 0);

        try {
            // The child index must follow bType order, because onCheckedChanged maps radio ids
            // back to bType. Calling it directly sets bType and mOffsetValue whether or not the
            // listener is registered yet. An index with no child yields null, and the resulting
            // exception is caught and printed.
            rgCurve.check(rgCurve.getChildAt(bType).getId());
            onCheckedChanged(rgCurve, rgCurve.getChildAt(bType).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        initDateSelects();

        initLineChart();


        // Status bar height comes from the platform dimension resource: above 72 px the menu gets
        // 40 px left padding, otherwise 10 px, and a missing resource leaves the padding
        // unchanged.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            if (statusBarHeight > 72) {
                ll_MenuNormal.setPadding(40, 0, 0, 0);
            } else {
                ll_MenuNormal.setPadding(10, 0, 0, 0);
            }
        }

        // Only the latest record decides which metric buttons appear. Heart rate needs a positive
        // heart rate, and the six body composition buttons need a positive fat value. With no
        // record, heart is hidden and the others keep their layout visibility.
        BodyFat bodyFat=BodyFatDao2.queryLatest(UserPrefs.getInstance().getUid());
        rb_heart.setVisibility(bodyFat!=null&&bodyFat.getHeartRate()>0? View.VISIBLE :View.GONE);
        if(bodyFat!=null) {
            boolean isSLVisible = bodyFat.getFat() > 0;
            rb_fat.setVisibility(isSLVisible ? View.VISIBLE : View.GONE);
            rb_moisturerate.setVisibility(isSLVisible ? View.VISIBLE : View.GONE);
            rb_muscle.setVisibility(isSLVisible ? View.VISIBLE : View.GONE);
            rb_visceral.setVisibility(isSLVisible ? View.VISIBLE : View.GONE);
            rb_bone.setVisibility(isSLVisible ? View.VISIBLE : View.GONE);
            rb_bmr.setVisibility(isSLVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initEvent() {
        rgCurve.setOnCheckedChangeListener(this);
    }

    private void initLanguage() {
        // Sets tab and title text from resources; loadSLData later replaces the title with the
        // current metric's name.
        tvWeight.setText(com.dornenex.theme.R.string.bodyWeight);
        tvDay.setText(top.defaults.view.R.string.day);
        tvWeek.setText(com.dornenex.theme.R.string.week);
        tvMonth.setText(top.defaults.view.R.string.month);
        tvYear.setText(top.defaults.view.R.string.year);
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year, R.id.iv_quanping,R.id.tv_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Exit returns the current metric and range with result code 1001 and fades out.
            case R.id.iv_quanping://退出
                Intent intent = new Intent();
                intent.putExtra("current_slect_item", bType);
                intent.putExtra("current_slect_datetype", dateType);
                setResult(1001, intent);
                finish();
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.tv_day:
                dateType =0;
                loadSLData();

                break;
            case R.id.tv_week:
                dateType =1;
                loadSLData();
                break;
            case R.id.tv_month:
                dateType =2;
                loadSLData();
                break;
            case R.id.tv_year:
                dateType =3;
                loadSLData();
                break;
        }
        // Runs after every listed click, including the title and exit views, so the highlighted
        // tab follows dateType.
        initDateSelects();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning to the activity picks up records saved in the
        // meantime.
        loadSLData();
    }


    /**
     * 初始化linechart
     */
    private void initLineChart() {

        // Touch and horizontal scaling are on while vertical scaling is off, so zooming works only
        // along the time axis.
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);

        // no description text
        mChart.getDescription().g(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText(getString(com.dornenex.theme.R.string.noData));
        mChart.setNoDataTextColor(Color.GRAY);
        mChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        mChart.setDrawBorders(false);

        // The marker formats its text through onValueFormat and later receives the timestamps list
        // in setLineDataSet.
        markerView = new CustomMarkerView(this);
        markerView.setOnValueFormatListener(this);

        markerView.setChartView(mChart); // For bounds control
        mChart.setMarker(markerView); // Set the marker to the chart

        mChart.getAxisRight().g(false);//不画右边YAxis的值


        mChart.getLegend().g(false);

        mChart.A(YAxis.AxisDependency.LEFT).g(false);

        mChart.A(YAxis.AxisDependency.RIGHT).g(false);


        mChart.getViewPortHandler().P(1f);
        mChart.getViewPortHandler().O(1.5f);

        mChart.c(500);

        mChart.getLegend().g(false);
    }

    /**
     * 根据当前类型刷新标题和图表数据
     */
    private void loadSLData() {
        // Only the title depends on bType here; an unknown type keeps the current title.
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
            default:
                break;
        }


        queryLocalData();

    }

    private void queryLocalData() {
        // -1 means no target. It stays -1 for metrics other than weight, or when reading the
        // user's target weight throws; then no limit line is drawn and the y-range uses only the
        // data.
        double weightTarget = -1;
        if (bType == 0) {
            try {
                weightTarget = AppUtils.getWeightFloat(settingManager, UserCache.getInstance()
                        .getUserInfo(settingManager.getUid()).getTargetWeightKg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Heart rate uses queryByDateType for every range; other metrics use queryByDay for the
        // day range.
        if(dateType==0) {//日数据
            if(bType == 1) {
                loadLocalData(BodyFatDao2.
                        queryByDateType(settingManager.getUid(), dateType, bType), weightTarget);

            }else {
                loadLocalData(BodyFatDao2.queryByDay(
                        settingManager.getUid(), 0), weightTarget);
            }

        } else {
            loadLocalData(BodyFatDao2.
                    queryByDateType(settingManager.getUid(), dateType, bType), weightTarget);
        }

    }

    /**
     * 加载本地数据
     *
     * @param items
     */
    private void loadLocalData(List<BodyFat> items, double weightTarget) {
        // Stats are reset first so a previous metric's bounds never carry over into this one.
        sizeOfChart = 0;
        maxValue = 0;
        minValue = 0;
        double tempValue = 0;
        // With no records the previous chart is removed and the empty text is shown, with a
        // day-specific message for the day range.
        if (items==null||items.isEmpty()) {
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

        ArrayList<Entry> lineEntries = new ArrayList<Entry>();
        ArrayList<Long> timeStamps = new ArrayList<>();
        ArrayList<String> infoId = new ArrayList<>();

        Entry lineEntry = null;
        sizeOfChart = 0;
        // Each metric is read from its own field, and weight, muscle and bone go through AppUtils
        // for the user's unit setting; an unknown bType falls back to weight.
        for (int i = 0; i < items.size(); i++) {

            float value = 0;
            switch (bType) {
                case 0:
                    value = (float) AppUtils.getWeightValue(settingManager, items.get(i).getWeightKg(), items.get(i).getAccuracyType());
                    tempValue = value;
                    break;
                case 1:
                    value = items.get(i).getHeartRate();
                    tempValue = value;
                    break;
                case 2:
                    value = (float) UnitConverter.getBmiValue(items.get(i).getBmi());
                    tempValue = value;
                    break;
                case 3:
                    value = (float) items.get(i).getFat();
                    tempValue = value;
                    break;
                case 4:
                    value = (float) items.get(i).getWatercontent();
                    tempValue = value;
                    break;
                case 5:
                    value = AppUtils.getWeightFloat(settingManager, items.get(i).getMuscleKg());
                    tempValue = value;
                    break;
                case 6:
                    value = (float) items.get(i).getVisceralfat();
                    tempValue = value;
                    break;
                case 7:
                    value = AppUtils.getWeightFloat(settingManager, items.get(i).getBoneKg());
                    tempValue = value;
                    break;
                case 8:
                    value = items.get(i).getMetabolize();
                    tempValue = value;
                    break;
                default:
                    value = (float) AppUtils.getWeightValue(settingManager, items.get(i).getWeightKg(), items.get(i).getAccuracyType());
                    tempValue = value;
                    break;
            }


            // Zero values are not plotted and take no x slot, so x is the index among plotted
            // points, not among records. timeStamps and infoId grow in step with the entries, so
            // the same index finds a point's time.
            if (value != 0) {

                lineEntry = new Entry(sizeOfChart, value);

                sizeOfChart++;
                infoId.add(items.get(i).getInfoId());

                long date = items.get(i).getTimeStamp();
                // 秒级时间戳转换为毫秒
                if(date<631123201000l)
                {
                    date=date*1000;
                }
                timeStamps.add(date);
                lineEntries.add(lineEntry);

                if (tempValue > maxValue) {
                    maxValue = tempValue;
                }
                // minValue starts at 0, so the first plotted value seeds it instead of being
                // compared against 0.
                if (minValue == 0 && tempValue != 0) {
                    minValue = tempValue;
                } else if (tempValue < minValue) {
                    minValue = tempValue;
                }
            } else {
                mChart.e();
                mChart.setNoDataText(getString(com.dornenex.theme.R.string.noData));
            }

        }

        // Example with offset 4, values from 55 to 70 and a target of 60: max is max(64, 74) = 74
        // and min is min(56, 51) = 51, so both the line and the target fit. The lower bound is
        // clamped at 0.
        if (weightTarget > 0) {
            maxValue = Math.max(weightTarget + mOffsetValue, maxValue + mOffsetValue);
            minValue = Math.min(Math.max(weightTarget - mOffsetValue, 0), Math.max(minValue - mOffsetValue, 0));
        } else {
            maxValue = maxValue + mOffsetValue;
            minValue = Math.max(minValue - mOffsetValue, 0);//防止负数
        }

        setLimitLine(weightTarget);
        setLineDataSet(lineEntries, items, timeStamps, infoId);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public String onValueFormat(Entry entry) {

        // Delegates to ValueFormatHelper with the current bType, so the marker text follows the
        // selected metric.
        return ValueFormatHelper.formatValue(this,entry, bType);

    }


    /**
     * Any dateType outside 0 to 3 highlights the day tab.
     */
    private void initDateSelects() {
        switch (dateType) {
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

    private void initDateSelect(TextView selectDateView) {
        // Text colors are reset to the theme's state list and all tabs are deselected before the
        // chosen one is selected, so exactly one tab shows as active.
        invalidateTextWithTheme(tvDay, tvWeek, tvMonth, tvYear);
        tvDay.setSelected(false);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);
        tvYear.setSelected(false);
        selectDateView.setSelected(true);
    }

    /**
     * 设置限制线
     */
    private void setLimitLine(double weightTarget) {
        if (mChart == null) {
            return;
        }
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.H();
        // Only a positive target adds a line, labeled with its value followed by the weight unit
        // label.
        if (weightTarget > 0)// 体重
        {
            float target = Double.valueOf(weightTarget).floatValue();
            LimitLine limitLine = new LimitLine(target, String.valueOf(target) + AppUtils.getWeightUnitLabel(settingManager));
            limitLine.u(1f);
            limitLine.t(Color.parseColor("#1AA274"));
            limitLine.k(15f, 15f, 0f);
            limitLine.s(LimitLine.LimitLabelPosition.RIGHT_TOP);
            yAxis.N(true);
            yAxis.k(limitLine);
        }
    }

    /**
     * 设置线数据
     *
     * @param yVals
     */
    private void setLineDataSet(ArrayList<Entry> yVals, List<BodyFat> items, ArrayList<Long> timeStamps, ArrayList<String> infoId) {

        // With no plotted entries the chart is cleared.
        if (yVals == null || yVals.isEmpty()) {
            if (mChart.getData() != null && mChart.getData().h() != null) {
                mChart.f();
                mChart.e();
            }
            return;
        }

        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.g0(false);

        set1.A0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));
        set1.f0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));

        set1.y0(2f);
        set1.B0(3f);
        set1.C0(false);
        set1.l(9.0f);
        set1.j0(getResources().getColor(R.color.back_font));
        set1.K(true);
        set1.v0(true);


        set1.D0(LineDataSet.Mode.HORIZONTAL_BEZIER);

        set1.h0(1f);
        set1.r0(10f, 5f, 0f);

        set1.q0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));

        set1.u0(1f);
        set1.s0(false);
        set1.t0(true);

        set1.i0(15f);

        // API 18 and above use the theme drawable here; older versions use the theme color
        // instead.
        if (SdkVersionUtils.getSdkInt() >= 18) {

            set1.x0(ContextCompat.getDrawable(this,ThemeManager.getInstance(context).getThemeDrawable()));
        } else {
            set1.w0(getResources().getColor(ThemeManager.getInstance(context).getThemeColor()));
        }

        // create a data object with the datasets
        LineData data = new LineData(set1);


        data.x(Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf"));
        data.w(9.0f);
        data.u(false);

        try {
            // The marker gets the same timestamps list that the x-axis formatter reads, so both
            // map an x index to the same time.
            if (mChart.getData() != null && mChart.getData().h() != null) {
                mChart.f();
            }

            // set data
            mChart.setData(data);

            if (markerView != null) {
                markerView.setTimeStamps(timeStamps);
            }

            setXAxis(timeStamps, items, infoId);

            setYAxis();

            mChart.P(data.n());

            // Shows between 3 and 7 points across the width, so longer series scroll.
            mChart.setVisibleXRangeMaximum(7);
            mChart.setVisibleXRangeMinimum(3);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 设置x轴
     */
    private void setXAxis(final ArrayList<Long> timeStamps, final List<BodyFat> items, ArrayList<String> infoId) {

        XAxis xAxis = mChart.getXAxis();
        xAxis.g(true);
        xAxis.K(true);
        xAxis.L(true);
        xAxis.M(true);
        xAxis.Z(XAxis.XAxisPosition.BOTTOM);
        xAxis.Y(45f);
        xAxis.m(10f, 10f, 0f);

        // At most 5 labels, fewer when fewer points exist.
        if (timeStamps.size() < 5) {
            xAxis.Q(timeStamps.size());
        } else {
            xAxis.Q(5);
        }
        xAxis.i(8.0f);
        xAxis.O(1f);

        xAxis.T(new AxisValueFormatter() {

            @Override
            public String b( float value) {
                // x values outside the timestamp list get an empty label; a fractional x is
                // truncated to the index below it.
                if (value >= 0 && (int) (value ) < timeStamps.size() && timeStamps.size() > 0) {
                    try
                    {
                        return convertDate(timeStamps.get((int) value), dateType);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
                return "";
            }

        });

        xAxis.X(false);

    }


    /**
     * 设置y轴
     */
    private void setYAxis() {

        // Reads maxValue and minValue from loadLocalData, so it has to run after that method has
        // finished.
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.g(true);
        yAxis.k0(false);
        yAxis.j0(true);

        yAxis.I((float) (maxValue));
        yAxis.J((float) (minValue));

        yAxis.Q(7);


        yAxis.N(false);
        yAxis.L(false);

        yAxis.i(10f);


        yAxis.m0(0f);
        yAxis.l0(0f);
        if (bType == 5) {
            yAxis.j(15f);
        }
        else{
            yAxis.j(5f);
        }

        yAxis.h(getResources().getColor(ThemeManager.getInstance(context).getTextColor()));
        yAxis.T(new AxisValueFormatter() {

            @Override
            public String b( float value) {

                String formatStr = "";
                // Muscle mass labels have no decimals and all others have one; for example, 62.36
                // shows as 62.4.
                if (bType == 5) {
                    formatStr = "%.0f";
                } else {
                    formatStr = "%.1f";
                }

                String formatValue = String.format(formatStr, value);
                return formatValue;

            }

        });

    }

    /**
     * 时间显示
     *
     * @param date
     * @param dateType
     * @return
     */
    private String convertDate(long date, int dateType) {

        String dateString = "";
        // Heart rate shows hour and minute for the day range and a dashed date otherwise. Other
        // metrics show month and day for day and week, year and month for month, and the year for
        // year. An unknown range gives an empty string.
        if (bType == 1) {
            switch (dateType) {
                case 0:
                    dateString = TimeUtils.formatHourMinute(date, context);
                    break;
                case 1:// 以周为单位
                    dateString = TimeUtils.formatDateDashed(date, context);
                    break;
                case 2:
                    dateString = TimeUtils.formatDateDashed(date, context);
                    break;
                case 3:
                    dateString = TimeUtils.formatDateDashed(date, context);
                    break;
            }
        } else {
            switch (dateType) {
                case 0:
                    dateString = TimeUtils.formatMonthDay(date, context);
                    break;
                case 1:// 以周为单位
                    dateString = TimeUtils.formatMonthDay(date, context);
                    break;
                case 2:
                    dateString = TimeUtils.formatYearMonth(date, context);
                    break;
                case 3:
                    dateString = TimeUtils.formatYear(date, context);
                    break;
            }
        }
        return dateString;
    }


    private void invalidateTextWithTheme(TextView... views) {
        // The state list comes from the theme's text color resource, so selected and unselected
        // tabs can differ by state.
        ColorStateList colorStateList = ContextCompat.getColorStateList(this, ThemeManager.getInstance(this).getTextColor());
        for (TextView v : views) {
            v.setTextColor(colorStateList);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each metric sets its own y padding before reloading, for example 1 for visceral fat and
        // 100 for BMR; ids not listed are ignored.
        switch (i) {
            case R.id.rb_weight:
                bType = 0;
                mOffsetValue = 4;
                loadSLData();
                break;
            case R.id.rb_heart:
                bType = 1;
                mOffsetValue = 5;
                loadSLData();
                break;
            case R.id.rb_bmi:
                bType = 2;
                mOffsetValue = 4;
                loadSLData();
                break;
            case R.id.rb_fat:
                bType = 3;
                mOffsetValue = 5;
                loadSLData();
                break;
            case R.id.rb_moisturerate:
                bType = 4;
                mOffsetValue = 5;
                loadSLData();
                break;
            case R.id.rb_muscle:
                bType = 5;
                mOffsetValue = 4;
                loadSLData();
                break;
            case R.id.rb_visceral:
                bType = 6;
                mOffsetValue = 1;
                loadSLData();
                break;
            case R.id.rb_bone:
                bType = 7;
                mOffsetValue = 2;
                loadSLData();
                break;
            case R.id.rb_bmr:
                bType = 8;
                mOffsetValue = 100;
                loadSLData();
                break;

            default:
                break;
        }
    }


}
