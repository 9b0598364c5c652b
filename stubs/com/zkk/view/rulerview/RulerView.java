/*
 * Scrolls a ruler by keeping `offset`, the pixel distance from tick 0 to the middle of the view,
 * and reading the value back as `minValue` plus the nearest tick index times `perValue`. For
 * example, with ticks 8 px apart, an offset of 20 px rounds to tick 3, so a step of 0.5 gives 1.5.
 * Drags and fling frames both go through `moveBy`, which clamps the offset between 0 and the last
 * tick. `snap` ends a slow release or a finished fling on a whole tick. The listener fires only
 * when the rounded value changes, and `setValue` never calls it.
 */
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Replacement of the zkk RulerView (com.zkk.view.rulerview; not served by the registries): a
 * horizontal ruler whose ticks scroll under the middle of the view. Dragging or flinging it moves
 * the value in the middle, which is reported while it moves and snaps to the nearest tick when it
 * stops. Every tenth tick is long and labelled, every fifth is of middle length.
 */
public class RulerView extends View {

    private float minValue = 0;
    private float maxValue = 100;
    private float perValue = 1;
    private float selectorValue = 50;

    private final float lineSpaceWidth;
    private final float lineMaxHeight;
    private final float lineMidHeight;
    private final float lineMinHeight;
    private final float textMarginTop;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Distance in pixels of the middle of the view from the first tick. */
    private float offset;
    private int totalLine;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastX;
    private final int minVelocity;
    private final int maxVelocity;

    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineSpaceWidth = dp(8);
        lineMaxHeight = dp(40);
        lineMidHeight = dp(30);
        lineMinHeight = dp(17);
        textMarginTop = dp(10);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setColor(0xffcccccc);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        textPaint.setColor(0xff333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        setValue(selectorValue, minValue, maxValue, perValue);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the range, the step between ticks and the value in the middle; the listener is not called. */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        this.selectorValue = Math.max(minValue, Math.min(maxValue, selectorValue));
        totalLine = Math.round((maxValue - minValue) / perValue) + 1;
        scroller.forceFinished(true);
        offset = Math.round((this.selectorValue - minValue) / perValue) * lineSpaceWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        int first = Math.max(0, (int) ((offset - middle) / lineSpaceWidth));
        int last = Math.min(totalLine - 1, (int) ((offset + middle) / lineSpaceWidth) + 1);
        for (int i = first; i <= last; i++) {
            float x = middle + i * lineSpaceWidth - offset;
            float height;
            if (i % 10 == 0) {
                height = lineMaxHeight;
                float value = minValue + i * perValue;
                String label = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
                canvas.drawText(label, x, lineMaxHeight + textMarginTop - textPaint.ascent(), textPaint);
            } else if (i % 5 == 0) {
                height = lineMidHeight;
            } else {
                height = lineMinHeight;
            }
            canvas.drawLine(x, 0, x, height, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minVelocity) {
                    scroller.fling((int) offset, 0, (int) -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    invalidate();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) {
                moveBy(scroller.getCurrX() - offset);
                snap();
            } else {
                moveBy(scroller.getCurrX() - offset);
                postInvalidateOnAnimation();
            }
        }
    }

    private float maxOffset() {
        return (totalLine - 1) * lineSpaceWidth;
    }

    private void moveBy(float dx) {
        offset = Math.max(0, Math.min(maxOffset(), offset + dx));
        updateValue();
        invalidate();
    }

    /** Stops on the nearest tick. */
    private void snap() {
        scroller.forceFinished(true);
        offset = Math.round(offset / lineSpaceWidth) * lineSpaceWidth;
        updateValue();
        invalidate();
    }

    private void updateValue() {
        float value = minValue + Math.round(offset / lineSpaceWidth) * perValue;
        if (value != selectorValue) {
            selectorValue = value;
            if (listener != null) {
                listener.onValueChange(value);
            }
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
