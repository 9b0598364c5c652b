/*
 * Keeps the ruler's position as a pixel offset from the first tick and derives the selected value
 * from that offset. setValue turns a value into an offset. Drags, Scroller flings advanced in
 * computeScroll, and snap all move the offset and report the nearest tick's value through
 * changeValue. onDraw draws only the ticks inside the view's width, placing tick i at the centre
 * plus i steps minus the offset, so tick i sits under the indicator when the offset is exactly i
 * steps. Every path that sets the offset keeps it between 0 and the last tick's position.
 */
package com.dornenex.healthu.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.dornenex.healthu.R;

import java.util.Locale;

/**
 * The app's horizontal ruler: ticks one step apart scroll under a fixed indicator in the middle.
 * Dragging or flinging moves the value under the indicator; it is reported as it changes and the
 * ruler snaps to the nearest tick when it stops. Every tenth tick is long and labelled (through
 * the format listener when one is set), every fifth is of middle length. Attributes: the
 * RulerView styleable's begin and end (range), lineColor, lineWidth, textColor, textSize,
 * selectedColor (the label under the indicator), indicateColor, indicateWidth and
 * indicatePadding (the space between ticks).
 */
public class RulerViewWeight extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public interface OnValueFormatListener {
        String onValueFormat(float value);
    }

    private float minValue;
    private float maxValue;
    /**
     * The step between ticks; it stays 1 until setValue gives another, so the constructor builds a
     * ruler with one tick per whole unit.
     */
    private float perValue = 1f;
    private float selectorValue;

    private final float lineSpace;
    private final float lineMaxHeight;
    private final float lineMidHeight;
    private final float lineMinHeight;
    private final float textMarginTop;
    private final int textColor;
    private final int selectedColor;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Distance in pixels of the indicator from the first tick. */
    private float offset;
    /**
     * Number of ticks with both ends included: a range of 0 to 100 with step 1 gives 101.
     */
    private int totalLine;
    private final Scroller scroller;
    /**
     * Obtained on the first touch event of a gesture and recycled on up or cancel, so it is null
     * between gestures.
     */
    private VelocityTracker velocityTracker;
    /**
     * X of the previous touch event; each move shifts the offset by the finger's travel since
     * then.
     */
    private float lastX;
    private final int minVelocity;
    private final int maxVelocity;

    private OnValueChangeListener onValueChangeListener;
    private OnValueFormatListener onValueFormatListener;

    public RulerViewWeight(Context context) {
        this(context, null);
    }

    public RulerViewWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        minValue = a.getFloat(R.styleable.RulerView_begin, 0f);
        maxValue = a.getFloat(R.styleable.RulerView_end, 100f);
        lineSpace = a.getDimension(R.styleable.RulerView_indicatePadding, dp(8));
        linePaint.setStrokeWidth(a.getDimension(R.styleable.RulerView_lineWidth, dp(1)));
        linePaint.setColor(a.getColor(R.styleable.RulerView_lineColor, Color.parseColor("#C3CBD9")));
        textColor = a.getColor(R.styleable.RulerView_textColor, Color.parseColor("#666666"));
        selectedColor = a.getColor(R.styleable.RulerView_selectedColor, textColor);
        textPaint.setTextSize(a.getDimension(R.styleable.RulerView_textSize, sp(14)));
        indicatePaint.setColor(a.getColor(R.styleable.RulerView_indicateColor, Color.parseColor("#5998F5")));
        indicatePaint.setStrokeWidth(a.getDimension(R.styleable.RulerView_indicateWidth, dp(3)));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatePaint.setStrokeCap(Paint.Cap.ROUND);
        lineMaxHeight = dp(36);
        lineMidHeight = dp(26);
        lineMinHeight = dp(16);
        textMarginTop = dp(8);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        setValue((minValue + maxValue) / 2, minValue, maxValue, perValue);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public void setOnValueFormatListener(OnValueFormatListener listener) {
        this.onValueFormatListener = listener;
        invalidate();
    }

    /**
     * Sets the range, the step between ticks and the value under the indicator (held inside the
     * range). The change listener is not called.
     */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        // Example: range 30 to 150 with step 0.1 gives round(120 / 0.1) + 1 = 1201 ticks.
        totalLine = Math.round((maxValue - minValue) / perValue) + 1;
        // Stops a running fling so that computeScroll does not move the offset away from the new
        // value.
        scroller.forceFinished(true);
        float value = Math.max(minValue, Math.min(maxValue, selectorValue));
        // The value becomes a whole tick index times the spacing: for min 30, step 0.1 and value
        // 65.3, the index is round(353.0) = 353, so the offset is 353 spacings. A value between
        // ticks goes to the nearest one, so with step 1 the value 65.6 lands on 66.
        offset = Math.round((value - minValue) / perValue) * lineSpace;
        this.selectorValue = valueAt(Math.round(offset / lineSpace));
        invalidate();
    }

    public void setRange(float selectorValue, float minValue, float maxValue, float perValue) {
        setValue(selectorValue, minValue, maxValue, perValue);
    }

    /** The value of tick i, rounded to tenths so that steps of 0.1 add up exactly. */
    private float valueAt(int i) {
        return Math.round((minValue + i * perValue) * 10f) / 10f;
    }

    /** The text of a tick's label. */
    protected String formatValue(float value) {
        if (onValueFormatListener != null) {
            return onValueFormatListener.onValueFormat(value);
        }
        // Whole values show no decimals, so 65.0 gives "65" and 65.3 gives "65.3". Locale.US keeps
        // a point as the separator on every device locale.
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        // Only ticks within half a width of the offset are visible. With width 1000, spacing 20
        // and offset 400, first is max(0, (int) (-100 / 20)) = 0 and last is (int) (900 / 20) + 1
        // = 46, capped at the last tick.
        int first = Math.max(0, (int) ((offset - middle) / lineSpace));
        int last = Math.min(totalLine - 1, (int) ((offset + middle) / lineSpace) + 1);
        // The same rounding as the reported value, so the highlighted label is the one whose value
        // is selected.
        int selected = Math.round(offset / lineSpace);
        for (int i = first; i <= last; i++) {
            float x = middle + i * lineSpace - offset;
            float height;
            // Lengths follow the tick index counted from minValue, not the value itself: with
            // begin 5 and step 1, the labelled long ticks fall at 5, 15, 25 and so on.
            if (i % 10 == 0) {
                height = lineMaxHeight;
                textPaint.setColor(i == selected ? selectedColor : textColor);
                // ascent() is negative, so subtracting it puts the top of the label textMarginTop
                // below the end of the long ticks.
                canvas.drawText(formatValue(valueAt(i)), x,
                        lineMaxHeight + textMarginTop - textPaint.ascent(), textPaint);
            } else if (i % 5 == 0) {
                height = lineMidHeight;
            } else {
                height = lineMinHeight;
            }
            canvas.drawLine(x, 0, x, height, linePaint);
        }
        // The indicator is drawn last so that it lies over the ticks, and it reaches 4dp past the
        // long ticks.
        canvas.drawLine(middle, 0, middle, lineMaxHeight + dp(4), indicatePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling, so the finger catches the ruler where it is.
                scroller.forceFinished(true);
                lastX = event.getX();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over horizontal drags on the ruler.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers event.getX(), which raises the offset and so moves
                // toward larger values.
                moveTo(offset + lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives the velocity in pixels per second, capped at the system's maximum fling
                // speed.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minVelocity) {
                    // The velocity is negated for the same reason as in the drag step. The bounds
                    // 0 to maxOffset keep the fling within the ticks, and invalidate starts the
                    // computeScroll loop.
                    scroller.fling((int) offset, 0, (int) -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    invalidate();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps this view receiving the whole gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Called while drawing. While the fling runs, each frame moves the offset and asks for
        // another frame; the last frame snaps the ruler onto a tick.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) {
                snap();
            } else {
                invalidate();
            }
        }
    }

    private float maxOffset() {
        return (totalLine - 1) * lineSpace;
    }

    private void moveTo(float newOffset) {
        // Clamps drags and flings to the first and last tick.
        offset = Math.max(0, Math.min(maxOffset(), newOffset));
        changeValue(valueAt(Math.round(offset / lineSpace)));
        invalidate();
    }

    private void snap() {
        // Rounds to the nearest tick: with spacing 20, an offset of 347 gives round(17.35) = 17,
        // so the offset becomes 340.
        offset = Math.round(offset / lineSpace) * lineSpace;
        changeValue(valueAt(Math.round(offset / lineSpace)));
        invalidate();
    }

    private void changeValue(float value) {
        // Reports only real changes, so a drag that stays within half a step of one tick calls the
        // listener once. setValue assigns selectorValue directly and so reports nothing.
        if (value != selectorValue) {
            selectorValue = value;
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(value);
            }
        }
    }
}
