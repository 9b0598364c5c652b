/*
 * Runs the countdown on a Handler of the main thread. reStart records the start time and runs tick
 * at once; tick then reposts itself every FRAME_MILLIS until no time is left, redrawing each time
 * and reporting the rounded-up seconds left only when that number changes. onDraw reads the same
 * start time to draw the arc for the exact elapsed fraction, so the arc moves smoothly between
 * once-a-second reports. stop() and detaching from the window cancel the pending tick.
 */
package com.dornenex.healthu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dornenex.healthu.R;

/**
 * A countdown ring with its text in the middle. reStart() runs it for the time set with
 * setTimeMillis; the listener gets the whole seconds left once a second, down to 0, and then the
 * countdown stops. The ring shows the part of the time left (currentValues of maxValues at the
 * start); its start turns from currentAngle through sweepAngle degrees over the countdown.
 * Attributes: in_circle_color (the disc), outLineColor (the track), progressLineColor (the arc).
 */
public class CircleTextProgressbar extends AppCompatTextView {

    public interface OnCountdownProgressListener {
        void onProgress(int type, int progress);
    }

    /**
     * Redraw interval in milliseconds while counting down.
     */
    private static final long FRAME_MILLIS = 50;

    private final Paint inCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float lineWidth;

    /**
     * The default countdown is 3 seconds.
     */
    private long timeMillis = 3000;
    private int sweepAngle = 0;
    private int currentAngle = 0;
    private int maxValues = 360;
    private int currentValues = 360;

    private long startTime;
    /**
     * -1 matches no second count, so the first tick after reStart always reports.
     */
    private int lastSeconds = -1;
    private boolean started;
    private int progressType;
    private OnCountdownProgressListener countdownProgressListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // Time left comes from the uptime clock rather than from the number of ticks, so late
            // or skipped frames do not drift the count.
            long left = Math.max(0, timeMillis - (SystemClock.uptimeMillis() - startTime));
            // Rounds up: 2001 ms left gives 3, 2000 gives 2 and 0 gives 0, so a 3000 ms countdown
            // reports 3, 2, 1 and 0.
            int seconds = (int) ((left + 999) / 1000);
            // The frame where no time is left ends the loop; it still redraws and reports 0 below.
            if (left == 0) {
                started = false;
            } else {
                handler.postDelayed(this, FRAME_MILLIS);
            }
            invalidate();
            if (seconds != lastSeconds) {
                lastSeconds = seconds;
                if (countdownProgressListener != null) {
                    countdownProgressListener.onProgress(progressType, seconds);
                }
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextProgressbar);
        inCirclePaint.setColor(a.getColor(R.styleable.CircleTextProgressbar_in_circle_color, Color.TRANSPARENT));
        outLinePaint.setColor(a.getColor(R.styleable.CircleTextProgressbar_outLineColor, Color.parseColor("#E6E9EF")));
        progressPaint.setColor(a.getColor(R.styleable.CircleTextProgressbar_progressLineColor, Color.parseColor("#5998F5")));
        a.recycle();
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        outLinePaint.setStyle(Paint.Style.STROKE);
        outLinePaint.setStrokeWidth(lineWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(lineWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        setGravity(Gravity.CENTER);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public void setCurrentAngle(int currentAngle) {
        this.currentAngle = currentAngle;
    }

    public void setMaxValues(int maxValues) {
        this.maxValues = maxValues;
    }

    public void setCurrentValues(int currentValues) {
        this.currentValues = currentValues;
    }

    /**
     * The type comes back with every progress report, so one listener can serve several bars.
     */
    public void setCountdownProgressListener(int type, OnCountdownProgressListener listener) {
        this.progressType = type;
        this.countdownProgressListener = listener;
    }

    /** Starts the countdown again from the full time. */
    public void reStart() {
        // Removes any pending tick so that a restart never leaves two loops running.
        handler.removeCallbacks(tick);
        startTime = SystemClock.uptimeMillis();
        lastSeconds = -1;
        started = true;
        // Runs the first tick synchronously, so the listener hears the full second count before
        // reStart returns.
        tick.run();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStart() {
        return started;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting so no ticks run for a view that has left its window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f - lineWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, inCirclePaint);
        canvas.drawCircle(cx, cy, radius, outLinePaint);
        // When idle, only a countdown that reached 0 counts as finished and leaves no arc; any
        // other state gives 0 and the full arc.
        float done = lastSeconds == 0 ? 1f : 0f;
        if (started && timeMillis > 0) {
            done = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) timeMillis);
        }
        // Example: 180 of 360 starts the ring at half a circle; halfway through the countdown, the
        // arc is 360 * 0.5 * 0.5 = 90 degrees long.
        float share = maxValues > 0 ? currentValues / (float) maxValues : 1f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 puts the start at the top, since Canvas angles run clockwise from three o'clock. The
        // start moves by sweepAngle times the elapsed fraction while the length shrinks to 0.
        canvas.drawArc(arcRect, -90 + currentAngle + sweepAngle * done, 360 * share * (1 - done), false, progressPaint);
        // The text view draws its own text last, so the text sits over the rings.
        super.onDraw(canvas);
    }
}
