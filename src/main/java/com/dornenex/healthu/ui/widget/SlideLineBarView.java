/*
 * Draws a segmented coloured bar with a thumb marking where one value falls among a list of range
 * boundaries, with optional boundary numbers above the bar and range names below it. setData takes
 * BMIEntity ranges, fills the bar colours and the boundary list, optionally builds both label
 * rows, and then posts a task that asks computeTranslation for the value's x offset once the bar
 * has a width, and places the thumb there. computeTranslation gives each range an equal share of
 * the width and interpolates linearly inside the range that holds the value. setShowTipText must
 * be set before setData for the labels to be built, and showSideThumb and showSmileThumb only swap
 * the thumb image.
 */
package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.BMIEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.UserPrefs;
import unnamed.UnitConverter;
import unnamed.WeightValue;

/**
 * @description 带小滑块的线性进度条
 */
public class SlideLineBarView extends RelativeLayout {

    /**
     * Row of boundary numbers above the bar; setData clears it, refills it and shifts it sideways.
     */
    public LinearLayout valueLayout;
    public LinearLayout nameLayout;
    public LinearProgressView progressView; //进度条
    public ImageView thumbImage; //小滑块
    /**
     * Boundary of each range in data order, cleared and refilled by setData; computeTranslation
     * unboxes each entry as a Double and handles 2 to 6 entries.
     */
    public List weights = new ArrayList(); //每个区间的边界值
    public Paint paint;
    /**
     * Pixel width of the last visible number label measured by createValueView; it is never reset,
     * so it stays 0 until such a label is built and then carries over between setData calls.
     */
    public int textWidth = 0;//最后测量的数字文本宽度
    public boolean showTipText = false; //是否显示顶部的数字和底部的名称
    /**
     * Value divided by the last range's boundary, clamped to 0..1 before use; a 0 here sends an
     * out-of-range thumb to the left end instead of the right.
     */
    public float weightProgress = 0; //个人体重的进度
    public Context context;
    /**
     * Read for the weight unit when labelling weight boundaries; it is assigned after initView, so
     * it is still null while the layout inflates.
     */
    public UserPrefs unitHelper;

    public SlideLineBarView( Context context) {
        this(context, null);
    }

    public SlideLineBarView( Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated first so every child field is set before any setter runs.
     */
    public SlideLineBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        unitHelper = UserPrefs.getInstance(context);
    }

    /**
     * Gives each boundary an equal slice of width and interpolates linearly inside the slice whose
     * upper boundary is the first one above param, the first slice starting at 0. Example with
     * width 300 and boundaries 18.5, 24, 28: param 21 falls in the second slice, 100 + 100 / 5.5 *
     * 2.5 ≈ 145.5.
     */
    public final double computeTranslation(int width, double param){//param---目前个人体重(kg/lb)、BMI、
        Logger2.log("***计算出偏移量**width-->" + width + "**param-->" + param);
        double trans = 0;
        double value1 = 0,value2 = 0,value3 = 0,value4 = 0,value5 = 0,value6 = 0;

        // The slice size width / n uses integer division, so with width 301 and four boundaries
        // each slice is 75 pixels.
        switch (weights.size()){
            case 2:
                value1 = (double) weights.get(0);
                value2 = (double) weights.get(1);
                Logger2.log("***value2***" + value2);

                // With two boundaries, values below the first map onto the left half, while from
                // the first boundary up param is scaled against the second boundary over the whole
                // width and capped at width. Width 300 and boundaries 20, 40: param 10 gives 75,
                // 30 gives 225, 50 gives 300.
                if (param < value1) {
                    trans = width / 2 / value1 * param;
                    Logger2.log("***trans1***" + trans);
                } else {
                    trans = (param >= value2)?width:(param / value2 * width);//param >= value2 说明个人体重值超出了右边界
                    Logger2.log("***trans2***" + trans);
                }
                break;
            case 3:
                value1 = (double) weights.get(0);
                value2 = (double) weights.get(1);
                value3 = (double) weights.get(2);

                if(param < value1){
                    trans = width / 3 / value1 * param;
                    Logger2.log("***trans1***" + trans);
                }else if(param >= value1 && param < value2){
                    trans = width/3+ width/3 / (value2 - value1) * (param - value1);
                    Logger2.log("***trans222***"+trans);
                }else{
                    // The last slice is not capped: in the three-boundary example param 30 gives
                    // 200 + 25 * 6 = 350, past the width, and setData's placement then pins the
                    // thumb to the right end.
                    trans = (width/3)*2+ (width/3) / (value3 - value2) * (param - value2);
                    Logger2.log("***trans222***"+trans);
                }
                break;
            case 4:
                value1 = (double) weights.get(0);
                value2 = (double) weights.get(1);
                value3 = (double) weights.get(2);
                value4 = (double) weights.get(3);

                if(param < value1){
                    trans = width / 4 / value1 * param;
                    Logger2.log("***trans1***" + trans);
                }else if(param >= value1 && param < value2){
                    trans = width/4+ width/4 / (value2 - value1) * (param - value1);
                    Logger2.log("***trans2***"+trans);
                }else if(param >= value2 && param < value3){
                    trans = (width/4)*2+ (width/4) / (value3 - value2) * (param - value2);
                    Logger2.log("***trans3***"+trans);
                }else{
                    trans = (width/4)*3+ (width/4) / (value4 - value3) * (param - value3);
                    Logger2.log("***trans4***"+trans);
                }

                break;
            case 5:
                value1 = (double) weights.get(0);
                value2 = (double) weights.get(1);
                value3 = (double) weights.get(2);
                value4 = (double) weights.get(3);
                value5 = (double) weights.get(4);

                if(param < value1){
                    trans = width / 5 / value1 * param;
                    Logger2.log("***trans5***"+trans);
                }else if(param >= value1 && param < value2){
                    trans = width/5+ width/5 / (value2 - value1) * (param - value1);
                    Logger2.log("***trans5***"+trans);
                }else if(param >= value2 && param < value3){
                    trans = (width/5)*2+ (width/5) / (value3 - value2) * (param - value2);
                    Logger2.log("***trans***"+trans);
                }else if(param >= value3 && param < value4){
                    trans = (width/5)*3+ (width/5) / (value4 - value3) * (param - value3);
                    Logger2.log("***trans5***"+trans);
                }else{
                    trans = (width/5)*4+ (width/5) / (value5 - value4) * (param - value4);
                    Logger2.log("***trans5***"+trans);
                }

                break;
            case 6:
                value1 = (double) weights.get(0);
                value2 = (double) weights.get(1);
                value3 = (double) weights.get(2);
                value4 = (double) weights.get(3);
                value5 = (double) weights.get(4);
                value6 = (double) weights.get(5);

                if(param < value1){
                    trans = width / 6 / value1 * param;
                    Logger2.log("***trans6***"+trans);
                }else if(param >= value1 && param < value2){
                    trans = width/6+ width/6 / (value2 - value1) * (param - value1);
                    Logger2.log("***trans5***"+trans);
                }else if(param >= value2 && param < value3){
                    trans = (width/6)*2+ (width/6) / (value3 - value2) * (param - value2);
                    Logger2.log("***trans***"+trans);
                }else if(param >= value3 && param < value4){
                    trans = (width/6)*3+ (width/6) / (value4 - value3) * (param - value3);
                    Logger2.log("***trans5***"+trans);
                }else if(param >= value4 && param < value5){
                    trans = (width/6)*4+ (width/6) / (value5 - value4) * (param - value4);
                    Logger2.log("***trans5***"+trans);
                }

                // Tested on its own rather than as a final else, but it takes exactly the values
                // the chain above leaves, so the result follows the same pattern as the other
                // sizes.
                if(param >= value5){
                    trans = (width/6)*5+ (width/6) / (value6 - value5) * (param - value5);
                    Logger2.log("***trans5***"+trans);
                }
                break;

            // Lists with fewer than 2 or more than 6 boundaries leave trans at 0.
            default:
                break;
        }
        Logger2.log("***value1***" + value1 + "***value2:"+value2+"***value3***"+value3+"***value4***"+value4+"***value5***"+value5);
        return trans;
    }

    /**
     * 为顶部的数字区域创建一个文本框
     *
     * @param isShow 为 true 时不显示该数字
     */
    public final TextView createValueView(LinearLayout.LayoutParams params, String text, boolean isShow) {
        Logger2.log("***text-->"+text+"***isShow-->"+isShow);
        TextView txt = new TextView(getContext());
        txt.setGravity(Gravity.END);
        txt.setTextColor(Color.parseColor("#999999"));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        if (params != null) {
            txt.setLayoutParams(params);
        }
        if (text != null) {
            if (!isShow) {
                txt.setText("" + text);
                // getTextSize returns the 11dp size already converted to pixels, so the measured
                // width is in the same pixels that translationX uses.
                float textSize = txt.getTextSize();

                paint.setTextSize(textSize);
                textWidth = (int) (paint.measureText(text, 0, text.length()));
            } else
                txt.setText("");
        }

        return txt;
    }

    /**
     * 底部成份区域的文本框
     */
    public final TextView createNameView( int dataSize,String name) {
        TextView txt = new TextView(getContext());
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        txt.setTextColor(Color.parseColor("#999999"));
        if(dataSize >=6 && ((AppUtils.getLanguageCode(context).equalsIgnoreCase("de")) || (AppUtils.getLanguageCode(context).equalsIgnoreCase("es")) || (AppUtils.getLanguageCode(context).equalsIgnoreCase("it")))){
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,7);
        }else{
            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }
        txt.setMaxLines(3);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        txt.setLayoutParams(params);
        if (name != null) {
            txt.setText("" + name);
        }

        return txt;
    }

    /**
     * Inflates into this view itself, so rootView is this and the lookups find the layout's
     * children; it must run before setData, setShowTipText or the thumb setters, which all use
     * these fields.
     */
    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_slide_line_layout, this);
        if (rootView != null) {
            valueLayout = (LinearLayout) rootView.findViewById(R.id.bmiValueLayout);
            nameLayout = (LinearLayout) rootView.findViewById(R.id.bmiNameLayout);
            progressView = (LinearProgressView) rootView.findViewById(R.id.linearProgressView);
            thumbImage = (ImageView) rootView.findViewById(R.id.thumbImage);
        }

        // The paint is used only to measure label text, never to draw.
        paint = new Paint();
    }

    /**
     * @param datas--相应真实值叠加区间
     * @param param-----目前个人体重(kg/lb)、BMI、
     * @param unitType--数值类型，1 为体重
     */
    public void setData(final ArrayList datas, final double param, int unitType) {
        if (datas != null) {
            int[] colors = new int[datas.size()];
            // Old labels are removed so repeated calls do not stack rows.
            valueLayout.removeAllViews();
            nameLayout.removeAllViews();
            for(int i=0;i<datas.size();i++){
               BMIEntity bmi  = (BMIEntity) datas.get(i);
               colors[i] = bmi.bmiColor;
            }

            //---------相应真实值叠加区间
            weights.clear();
            double value = param;
            // For weights the value and every boundary go through AppUtils.getWeightFloat with the
            // shared preferences and back to double, so computeTranslation compares them in the
            // same form.
            if(unitType == 1){
                value = UnitConverter.toDouble(AppUtils.getWeightFloat(UserPrefs.getInstance(),value));
            }
            for(int i=0;i<datas.size();i++){
                BMIEntity bmi  = (BMIEntity) datas.get(i);
                if(unitType == 1){
                    weights.add(UnitConverter.toDouble(AppUtils.getWeightFloat(UserPrefs.getInstance(),bmi.wight)));
                }else{
                    weights.add(bmi.wight);
                }
                if(showTipText){
                    if (i < datas.size()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                                , LinearLayout.LayoutParams.MATCH_PARENT);
                        params.gravity = Gravity.CENTER;
                        params.weight = 1;
                        // Locale.UK keeps a dot as the decimal separator whatever the device
                        // locale; the switch then picks precision and suffix by unitType, for
                        // example 2 gives "23.5%", 4 drops the decimals, and unknown types keep
                        // this one-decimal default.
                        String value2 = String.format(Locale.UK,"%.1f", bmi.wight);
                        switch (unitType){
                            case 0:
                                value2 = String.format(Locale.UK,"%.1f", bmi.wight);
                                break;
                            case 2://百分比
                                value2 = String.format(Locale.UK,"%.1f", bmi.wight)+ "%";
                                break;
                            case 3://卡路里
                                value2 = String.format(Locale.UK,"%.1f", bmi.wight)+ "Kcal";
                                break;
                            case 4:
                                value2 = String.format(Locale.UK,"%.0f", bmi.wight);
                                break;
                            case 1://体重
                                // Weight labels format bmi.wight as stored in the chosen unit:
                                // code 0 adds kg, 1 uses the lb formatter, 3 uses WeightValue, and
                                // any other code uses the 斤 formatter.
                                int unit = unitHelper.getWeightUnit();

                                if(unit == 0){//kg
                                    value2 = String.format(Locale.UK,"%.1f", bmi.wight)+ "kg";
                                }else if(unit == 1 ){//lb
                                    value2 = UnitConverter.formatLbValue((float) bmi.wight)+ "lb";
                                }else if(unit == 3){
                                    value2 = new WeightValue(bmi.wight).toString();
                                } else {
                                    value2 = UnitConverter.formatJinValue((float) bmi.wight) + "斤";
                                }
                                break;
                            default:
                                break;
                        }

                        // The last boundary still gets a weighted cell but with its text hidden,
                        // so every number stays over the edge between two segments.
                        if (i == datas.size() - 1) {
                            valueLayout.addView(createValueView(params, value2, true));
                        } else {
                            valueLayout.addView(createValueView(params, value2, false));
                        }
                    }
                    nameLayout.addView(createNameView(datas.size() ,bmi.bmiName+""));
                }
                // Only the last entry sets weightProgress, as value over that entry's boundary; a
                // boundary of 0 or less gives 0.
                if(i == datas.size() - 1){
                    if(bmi.wight > 0){
                        weightProgress = (float) (value / bmi.wight);
                    }else{
                        weightProgress = 0;
                    }
                }
            }
            // Each number is right-aligned in its cell, so shifting the row right by half the last
            // measured width roughly centres the numbers on the segment boundaries; a 30-pixel
            // label moves the row 15 pixels.
            valueLayout.setTranslationX(textWidth / 2);
            progressView.setColors(colors);

            final double finalValue = value;
            // Posted so it runs after the bar has been laid out, when getWidth reports the real
            // width; finalValue carries the possibly converted value into the task.
            progressView.post(new Runnable() {
                @Override
                public void run() {
                    // The clamp only affects the zero check below; the thumb position itself comes
                    // from computeTranslation alone.
                    weightProgress = Math.max(0f,weightProgress);
                    weightProgress = Math.min(1.0f,weightProgress);

                    Logger2.log("***weightProgress***" + weightProgress + "***linearProgressView.getWidth()***"+progressView.getWidth());
                    int width = progressView.getWidth();
                    double trans = computeTranslation(width,finalValue);

                    float progress = (float) trans;
                    Logger2.log("*****偏移量****" + progress);
                    int smileWidth = thumbImage.getWidth();
                    Logger2.log("****笑脸的宽度****" + smileWidth);

                    // The thumb is centred on trans while it fits, and pinned to either end
                    // otherwise. Example with width 300 and a 40-wide thumb: trans 100 gives 80,
                    // trans 10 gives 0, trans 290 gives 260. The upper test is width - smileWidth / 2,
                    // so trans from 280 up snaps to the right end.
                    if (trans >= (smileWidth / 2) && trans < (width - smileWidth / 2)) {
                        thumbImage.setTranslationX(progress - smileWidth / 2);
                    } else if (trans < smileWidth / 2) {
                        thumbImage.setTranslationX(0);
                    } else {
                        // A weightProgress of 0, for example with a non-positive value, puts the
                        // thumb at the left end instead of the right.
                        if(weightProgress == 0){
                            thumbImage.setTranslationX(0);
                        }else {
                            thumbImage.setTranslationX(width - smileWidth);
                        }
                    }
                    requestLayout();
                }
            });
        }
    }

    /**
     * Both thumb setters only swap the image, so the position set by setData is kept.
     */
    public void showSideThumb() {
        thumbImage.setImageResource(R.mipmap.side);
    }

    public void showSmileThumb() {
        thumbImage.setImageResource(R.mipmap.smile);
    }

    /**
     * setData builds labels only while this flag is true, so call it before setData; turning it on
     * afterwards shows whatever the last setData built, which is nothing if the flag was off then.
     */
    public void setShowTipText(boolean isShowText) {
        showTipText = isShowText;
        valueLayout.setVisibility(showTipText ? VISIBLE : GONE);
        nameLayout.setVisibility(showTipText ? VISIBLE : GONE);
    }
}
