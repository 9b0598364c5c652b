/*
 * Each onDraw pass recomputes the x and y axis ranges from the data, clamps the scrolled left edge
 * viewLeft into the x range, and derives the axis entries and labels. It then sizes the content
 * rectangle from those labels and paints grid, limit lines, data sets, axes, labels, highlight and
 * legend in a fixed order. Touches reach the scale detector before the gesture detector. Drags and
 * pinches change only viewLeft and the ViewPortHandler's x scale, then redraw. A tap stores the
 * chosen point in highlighted, which each later draw looks up again in the data.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import unnamed.AxisValueFormatter;
import unnamed.ChartDataBase;
import unnamed.ChartValueSelectedListener;
import unnamed.Highlight;

/**
 * Replacement for MPAndroidChart's LineChart (the library is not served): draws its data sets as
 * lines with points, value labels and fill, an x axis and a left and right y axis with labels,
 * grid and limit lines, and the tapped point with its highlight lines and marker. Without data it
 * shows the no-data text. Drag pans and a horizontal pinch zooms the x range, within the limits
 * of the ViewPortHandler and setVisibleXRange*; the y range is not zoomed (the curve screens switch
 * y scaling off). Obfuscated names as the app calls them: A = getAxis, c = animateX,
 * e = clear, f = clearValues, P = moveViewToX.
 */
public class LineChart extends View {

    private static final float MIN_OFFSET_DP = 15f;
    private static final float MAX_HIGHLIGHT_DISTANCE_DP = 500f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private ChartDataBase data;
    private ChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private Highlight highlighted;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private Typeface noDataTextTypeface;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private float phaseX = 1f;
    /** The x value at the left edge of the content; NaN until the data's first x is shown there. */
    private float viewLeft = Float.NaN;
    private float visibleRange = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightAt(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragEnabled || visibleRange >= xAxis.getAxisRange() || content.width() <= 0) {
                    return false;
                }
                disableScroll();
                viewLeft += distanceX / content.width() * visibleRange;
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleXEnabled || detector.getPreviousSpanX() <= 0 || content.width() <= 0) {
                    return false;
                }
                disableScroll();
                float focusFraction = (detector.getFocusX() - content.left) / content.width();
                float focusValue = viewLeft + focusFraction * visibleRange;
                viewPortHandler.setScaleX(viewPortHandler.getScaleX() * detector.getCurrentSpanX() / detector.getPreviousSpanX());
                viewLeft = focusValue - focusFraction * xAxis.getAxisRange() / viewPortHandler.getScaleX();
                invalidate();
                return true;
            }
        });
    }

    public void setOnChartValueSelectedListener(ChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /**
     * Kept like the library's flag; this chart never zooms the y range.
     */
    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /**
     * Kept like the library's flag; with only the x range zoomed there is nothing to pinch
     * together.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        noDataTextTypeface = typeface;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis A(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is kept but never drawn in this stub, unlike the library, which draws its
     * text in the lower right corner and has it enabled by default.
     */
    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartDataBase getData() {
        return data;
    }

    /**
     * Shows the data and drops the highlight; the zoom and the scroll position stay.
     */
    public void setData(ChartDataBase data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /**
     * At most this much of the x range is visible at once (a lower bound of the zoom).
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        viewPortHandler.P(currentXRange() / maxXRange);
    }

    /**
     * At least this much of the x range is visible at once (an upper bound of the zoom).
     */
    public void setVisibleXRangeMinimum(float minXRange) {
        viewPortHandler.O(currentXRange() / minXRange);
    }

    /**
     * Draws the lines from left to right over the given time.
     */
    public void c(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Drops the data and the highlight, so the no-data text shows.
     */
    public void e() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /**
     * Empties the data of its data sets.
     */
    public void f() {
        data.clearValues();
        highlighted = null;
        invalidate();
    }

    /**
     * Scrolls so that this x value is at the left edge, or as near as the data allows.
     */
    public void P(float xValue) {
        viewLeft = xValue;
        invalidate();
    }

    /**
     * Only pan, horizontal pinch and single-tap highlight are handled here. The library also zooms
     * on a double tap and lets a drag fling on with deceleration, both on by default there. When
     * the chart is fully zoomed out, the library moves the highlight along a drag instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Keeps the parent (a pager) from taking over a drag or pinch of the chart.
     */
    private void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private float currentXRange() {
        if (data != null && data.getEntryCount() > 0) {
            xAxis.calculate(data.getXMin(), data.n());
        }
        return xAxis.getAxisRange();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * The new highlight is the point nearest the tap among the highlightable sets; a tap on the
     * highlighted point, or far from any, clears it. The listener hears of either.
     */
    private void highlightAt(float x, float y) {
        if (content.width() <= 0) {
            return;
        }
        float xValue = viewLeft + (x - content.left) / content.width() * visibleRange;
        List<LineDataSet> sets = data.h();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = dp(MAX_HIGHLIGHT_DISTANCE_DP);
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry nearest = null;
            for (Entry e : set.getEntries()) {
                if (nearest == null || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue)) {
                    nearest = e;
                }
            }
            if (nearest == null) {
                continue;
            }
            float distance = (float) Math.hypot(xToPixel(nearest.getX()) - x, yToPixel(set, nearest.c()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = nearest;
                bestSet = i;
            }
        }
        if (best == null || (highlighted != null && highlighted.getDataSetIndex() == bestSet
                && highlighted.getX() == best.getX() && highlighted.getY() == best.c())) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = new Highlight(best.getX(), best.c(), bestSet);
            if (selectionListener != null) {
                selectionListener.onValueSelected(best, highlighted);
            }
        }
        invalidate();
    }

    private float xToPixel(float x) {
        return content.left + (x - viewLeft) / visibleRange * content.width();
    }

    private float yToPixel(LineDataSet set, float y) {
        YAxis axis = A(set.getAxisDependency());
        return content.bottom - (y - axis.axisMinimum) / axis.getAxisRange() * content.height();
    }

    private void calculateYAxis(YAxis axis, YAxis other) {
        float min = data.getYMin(axis.getAxisDependency());
        float max = data.getYMax(axis.getAxisDependency());
        if (min > max) {
            // no set is scaled by this axis: it follows the other one
            min = data.getYMin(other.getAxisDependency());
            max = data.getYMax(other.getAxisDependency());
        }
        axis.calculate(min, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            drawNoData(canvas);
            return;
        }
        xAxis.calculate(data.getXMin(), data.n());
        calculateYAxis(axisLeft, axisRight);
        calculateYAxis(axisRight, axisLeft);
        visibleRange = xAxis.getAxisRange() / viewPortHandler.getScaleX();
        if (Float.isNaN(viewLeft)) {
            viewLeft = xAxis.axisMinimum;
        }
        viewLeft = Math.max(xAxis.axisMinimum, Math.min(viewLeft, xAxis.axisMaximum - visibleRange));

        float[] xEntries = xAxis.computeEntries(viewLeft, viewLeft + visibleRange);
        float[] leftEntries = axisLeft.computeEntries(axisLeft.axisMinimum, axisLeft.axisMaximum);
        float[] rightEntries = axisRight.computeEntries(axisRight.axisMinimum, axisRight.axisMaximum);
        String[] xLabels = labels(xAxis, xEntries);
        String[] leftLabels = labels(axisLeft, leftEntries);
        String[] rightLabels = labels(axisRight, rightEntries);
        calculateOffsets(xLabels, leftLabels, rightLabels);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawGridLines(canvas, xEntries, leftEntries, rightEntries);
        drawLimitLines(canvas, true);
        for (LineDataSet set : data.h()) {
            drawDataSet(canvas, set);
        }
        drawLimitLines(canvas, false);
        drawAxisLines(canvas);
        drawXLabels(canvas, xEntries, xLabels);
        drawYLabels(canvas, axisLeft, leftEntries, leftLabels);
        drawYLabels(canvas, axisRight, rightEntries, rightLabels);
        drawHighlight(canvas);
        drawLegend(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    private void drawNoData(Canvas canvas) {
        if (noDataText == null || noDataText.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(noDataTextColor);
        paint.setTypeface(noDataTextTypeface);
        paint.setTextSize(dp(12f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private String[] labels(AxisBase axis, float[] entries) {
        AxisValueFormatter formatter = axis.getValueFormatter(entries);
        String[] labels = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            labels[i] = formatter.b(entries[i]);
        }
        return labels;
    }

    private void setTextPaint(float textSizeDp, int color, Typeface typeface) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextSize(dp(textSizeDp));
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private float maxWidth(String[] labels) {
        float max = 0;
        for (String label : labels) {
            max = Math.max(max, paint.measureText(label));
        }
        return max;
    }

    private float textHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float rotatedHeight(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        return (float) (Math.abs(width * Math.sin(radians)) + Math.abs(height * Math.cos(radians)));
    }

    private boolean legendShown() {
        if (!legend.isEnabled()) {
            return false;
        }
        for (LineDataSet set : data.h()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The content area: the view less the room for the axis labels and the legend, and at least
     * 15 dp on each side.
     */
    private void calculateOffsets(String[] xLabels, String[] leftLabels, String[] rightLabels) {
        float left = 0;
        float right = 0;
        float top = 0;
        float bottom = 0;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            setTextPaint(axisLeft.getTextSize(), axisLeft.getTextColor(), axisLeft.getTypeface());
            left = maxWidth(leftLabels) + dp(axisLeft.getXOffset()) * 2;
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            setTextPaint(axisRight.getTextSize(), axisRight.getTextColor(), axisRight.getTypeface());
            right = maxWidth(rightLabels) + dp(axisRight.getXOffset()) * 2;
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            setTextPaint(xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
            float height = rotatedHeight(maxWidth(xLabels), textHeight(), xAxis.getLabelRotationAngle())
                    + dp(xAxis.getYOffset());
            // Any position but BOTTOM puts the labels above the content in this stub, while the
            // library also has both-sided and inside positions and uses TOP as its default.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        if (legendShown()) {
            setTextPaint(legend.getTextSize(), legend.getTextColor(), legend.getTypeface());
            bottom += Math.max(textHeight(), dp(legendFormSize())) + dp(legend.getYOffset()) * 2;
        }
        float minOffset = dp(MIN_OFFSET_DP);
        content.set(Math.max(minOffset, left), Math.max(minOffset, top),
                getWidth() - Math.max(minOffset, right), getHeight() - Math.max(minOffset, bottom));
    }

    private float legendFormSize() {
        float size = 0;
        for (LineDataSet set : data.h()) {
            size = Math.max(size, set.getFormSize());
        }
        return size;
    }

    private void setLinePaint(int color, float widthDp, PathEffect effect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
        paint.setPathEffect(effect);
    }

    private void drawGridLines(Canvas canvas, float[] xEntries, float[] leftEntries, float[] rightEntries) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            setLinePaint(xAxis.getGridColor(), xAxis.getGridLineWidth(), xAxis.getGridDashPathEffect());
            for (float x : xEntries) {
                float px = xToPixel(x);
                Path line = new Path();
                line.moveTo(px, content.bottom);
                line.lineTo(px, content.top);
                canvas.drawPath(line, paint);
            }
        }
        drawYGridLines(canvas, axisLeft, leftEntries);
        drawYGridLines(canvas, axisRight, rightEntries);
    }

    private void drawYGridLines(Canvas canvas, YAxis axis, float[] entries) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            setLinePaint(axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
            for (float y : entries) {
                float py = axisValueToPixel(axis, y);
                Path line = new Path();
                line.moveTo(content.left, py);
                line.lineTo(content.right, py);
                canvas.drawPath(line, paint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.axisMinimum <= 0 && axis.axisMaximum >= 0) {
            setLinePaint(Color.GRAY, 1f, null);
            float py = axisValueToPixel(axis, 0f);
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
    }

    private float axisValueToPixel(YAxis axis, float y) {
        return content.bottom - (y - axis.axisMinimum) / axis.getAxisRange() * content.height();
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine limitLine : axis.getLimitLines()) {
                if (!limitLine.isEnabled()) {
                    continue;
                }
                float py = axisValueToPixel(axis, limitLine.getLimit());
                setLinePaint(limitLine.getLineColor(), limitLine.getLineWidth(), limitLine.getDashPathEffect());
                Path line = new Path();
                line.moveTo(content.left, py);
                line.lineTo(content.right, py);
                canvas.drawPath(line, paint);
                String label = limitLine.getLabel();
                if (label != null && !label.isEmpty()) {
                    setTextPaint(limitLine.getTextSize(), limitLine.getTextColor(), limitLine.getTypeface());
                    // The label is always placed at the right end above the line, unlike the
                    // library, which also lets a limit line put its label at the left or below the
                    // line.
                    paint.setTextAlign(Paint.Align.RIGHT);
                    // RIGHT_TOP: at the right end, above the line
                    canvas.drawText(label, content.right - dp(limitLine.getXOffset()),
                            py - dp(limitLine.getLineWidth()) - dp(limitLine.getYOffset()), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        int last = (int) Math.ceil(phaseX * (entries.size() - 1));
        float[] xs = new float[last + 1];
        float[] ys = new float[last + 1];
        for (int i = 0; i <= last; i++) {
            xs[i] = xToPixel(entries.get(i).getX());
            ys[i] = yToPixel(set, entries.get(i).c());
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i <= last; i++) {
            // Any mode but HORIZONTAL_BEZIER is drawn with straight segments in this stub, whereas
            // the library also draws stepped and cubic-bezier lines for those modes.
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float cx = xs[i - 1] + (xs[i] - xs[i - 1]) / 2f;
                line.cubicTo(cx, ys[i - 1], cx, ys[i], xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }

        int saveId = canvas.save();
        canvas.clipRect(content);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xs[last], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int fillSave = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(fillSave);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        setLinePaint(set.getColor(), set.getLineWidth(), null);
        canvas.drawPath(line, paint);

        float radius = dp(set.getCircleRadius());
        // The hole radius and colour are fixed at 4 dp and white, which match the library's data
        // set defaults, but the library lets each set change them.
        float holeRadius = dp(4f);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i <= last; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], holeRadius, paint);
            }
        }
        canvas.restoreToCount(saveId);

        // Every point's value is drawn in this stub, unlike the library, which skips value labels
        // once the entry count reaches the maximum visible value count (100 by default) times the
        // x scale.
        if (data.isDrawValuesEnabled()) {
            AxisValueFormatter formatter = data.getValueFormatter();
            if (formatter == null) {
                formatter = defaultValueFormatter();
            }
            setTextPaint(set.getValueTextSize(), set.getValueTextColor(), data.getValueTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            float valueOffset = (int) (radius * 1.75f);
            for (int i = 0; i <= last; i++) {
                if (xs[i] >= content.left && xs[i] <= content.right && ys[i] >= content.top && ys[i] <= content.bottom) {
                    canvas.drawText(formatter.b(entries.get(i).c()), xs[i], ys[i] - valueOffset, paint);
                }
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /**
     * As many decimals as the size of the largest value needs: 1 for 70, none for 2000.
     */
    private AxisValueFormatter defaultValueFormatter() {
        float reference = 0;
        for (LineDataSet set : data.h()) {
            for (Entry e : set.getEntries()) {
                reference = Math.max(reference, Math.abs(e.c()));
            }
        }
        double rounded = AxisBase.roundToNextSignificant(reference);
        int decimals = rounded == 0 ? 0 : (int) Math.ceil(-Math.log10(rounded)) + 2;
        return new DefaultValueFormatter(decimals);
    }

    private void drawAxisLines(Canvas canvas) {
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            setLinePaint(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth(), null);
            float py = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            setLinePaint(axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth(), null);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            setLinePaint(axisRight.getAxisLineColor(), axisRight.getAxisLineWidth(), null);
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
    }

    private void drawXLabels(Canvas canvas, float[] entries, String[] labels) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        setTextPaint(xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
        float angle = xAxis.getLabelRotationAngle();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = fm.descent - fm.ascent;
        for (int i = 0; i < entries.length; i++) {
            float px = xToPixel(entries[i]);
            if (px < content.left - 1 || px > content.right + 1) {
                continue;
            }
            float width = paint.measureText(labels[i]);
            float rotatedHeight = rotatedHeight(width, height, angle);
            if (xAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == entries.length - 1)) {
                float rotatedWidth = rotatedHeight(height, width, angle);
                px = Math.max(rotatedWidth / 2f, Math.min(px, getWidth() - rotatedWidth / 2f));
            }
            float centerY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(xAxis.getYOffset()) + rotatedHeight / 2f
                    : content.top - dp(xAxis.getYOffset()) - rotatedHeight / 2f;
            int saveId = canvas.save();
            canvas.translate(px, centerY);
            canvas.rotate(angle);
            canvas.drawText(labels[i], -width / 2f, -fm.ascent - height / 2f, paint);
            canvas.restoreToCount(saveId);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] entries, String[] labels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        setTextPaint(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float px = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f + dp(axis.getYOffset());
        int count = axis.isDrawTopYLabelEntryEnabled() ? entries.length : entries.length - 1;
        for (int i = 0; i < count; i++) {
            canvas.drawText(labels[i], px, axisValueToPixel(axis, entries[i]) + baseline, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null || highlighted.getDataSetIndex() >= data.h().size()) {
            return;
        }
        LineDataSet set = data.h().get(highlighted.getDataSetIndex());
        Entry entry = null;
        for (Entry e : set.getEntries()) {
            if (e.getX() == highlighted.getX() && e.c() == highlighted.getY()) {
                entry = e;
                break;
            }
        }
        if (entry == null) {
            return;
        }
        float px = xToPixel(entry.getX());
        float py = yToPixel(set, entry.c());
        if (px < content.left || px > content.right || py < content.top || py > content.bottom) {
            return;
        }
        setLinePaint(set.getHighlightColor(), set.getHighlightLineWidth(), set.getHighlightDashPathEffect());
        if (set.isDrawVerticalHighlightIndicatorEnabled()) {
            Path line = new Path();
            line.moveTo(px, content.top);
            line.lineTo(px, content.bottom);
            canvas.drawPath(line, paint);
        }
        if (set.isDrawHorizontalHighlightIndicatorEnabled()) {
            Path line = new Path();
            line.moveTo(content.left, py);
            line.lineTo(content.right, py);
            canvas.drawPath(line, paint);
        }
        if (marker != null) {
            marker.refreshContent(entry, highlighted);
            marker.draw(canvas, px, py);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legendShown()) {
            return;
        }
        setTextPaint(legend.getTextSize(), legend.getTextColor(), legend.getTypeface());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float rowHeight = Math.max(fm.descent - fm.ascent, dp(legendFormSize()));
        float top = getHeight() - dp(legend.getYOffset()) - rowHeight;
        float x = dp(legend.getXOffset());
        for (LineDataSet set : data.h()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            float formSize = dp(set.getFormSize());
            paint.setColor(set.getColor());
            canvas.drawRect(x, top + (rowHeight - formSize) / 2f, x + formSize, top + (rowHeight + formSize) / 2f, paint);
            x += formSize + dp(5f);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, top + rowHeight / 2f - (fm.ascent + fm.descent) / 2f, paint);
            x += paint.measureText(set.getLabel()) + dp(10f);
        }
    }
}
