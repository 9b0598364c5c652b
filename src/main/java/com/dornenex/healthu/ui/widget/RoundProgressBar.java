package com.dornenex.healthu.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round progress bar of the home title (missing from the first commit): a ring of radius
 * mRadius whose arc shows the weight against the target (progress / target of the full circle),
 * drawn growing from 0 by an animation. Only what the code in the build uses.
 */
public class RoundProgressBar extends View {

    /** Told of each step of a progress animation and of its end (the home screen's versions). */
    public interface ProgressListener {
        default void onProgressChanged(RoundProgressBar progressBar, double progress) {
        }

        default void onComplete() {
        }
    }

    /** Told when a progress animation is done (the test screen's version). */
    public interface OnProgressListener {
        void onProgressDone();
    }

    private static final long DURATION_MS = 800;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int mRadius;
    private double progress;
    private double target = 100;
    private ValueAnimator animator;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFE4E4E4);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF5998F5);
    }

    public void setmRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    /** Animates the arc from 0 to progress of target, then tells the listener it is done. */
    public void animateProgress(final OnProgressListener listener, double progress, double target) {
        animate(progress, target, null, listener);
    }

    /** Animates the arc from 0 to now of target, telling the listener of each step and the end. */
    public void setProgressAndTarget(ProgressListener listener, double now, double target) {
        animate(now, target, listener, null);
    }

    private void animate(double to, double target, final ProgressListener steps,
            final OnProgressListener done) {
        this.target = target > 0 ? target : 100;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, (float) to);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
            if (steps != null) {
                steps.onProgressChanged(this, progress);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (steps != null) {
                    steps.onComplete();
                }
                if (done != null) {
                    done.onProgressDone();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = mRadius > 0 ? mRadius
                : Math.min(cx, cy) - ringPaint.getStrokeWidth() / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, ringPaint);
        float sweep = (float) Math.min(360.0, 360.0 * progress / target);
        canvas.drawArc(oval, -90, sweep, false, arcPaint);
    }
}
