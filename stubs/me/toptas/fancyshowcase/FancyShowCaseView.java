package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement of FancyShowCaseView (me.toptas.fancyshowcase; not served by the registries): a
 * dimmed overlay over the whole activity with a clear circle around the view or point in focus,
 * and a custom layout on top. It blocks touches to the screen below; with close-on-touch a touch
 * anywhere hides it.
 */
@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {

    private static final int BACKGROUND_COLOR = 0xbb000000;

    private final Activity activity;
    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float focusX;
    private float focusY;
    private float focusRadius;

    private FancyShowCaseView(Activity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
        setWillNotDraw(false);
        setFitsSystemWindows(builder.fitSystemWindows);
        paint.setColor(BACKGROUND_COLOR);
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    /** Shows the showcase (same as show). */
    public void X() {
        show();
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        if (builder.focusView != null) {
            int[] location = new int[2];
            builder.focusView.getLocationInWindow(location);
            focusX = location[0] + builder.focusView.getWidth() / 2f;
            focusY = location[1] + builder.focusView.getHeight() / 2f;
            focusRadius = (float) (Math.hypot(builder.focusView.getWidth(), builder.focusView.getHeight()) / 2
                    * builder.radiusFactor);
        } else {
            focusX = builder.focusX;
            focusY = builder.focusY;
            focusRadius = builder.focusRadius;
        }
        if (builder.customViewRes != 0) {
            View view = LayoutInflater.from(activity).inflate(builder.customViewRes, this, false);
            addView(view);
            if (builder.viewInflateListener != null) {
                builder.viewInflateListener.onViewInflated(view);
            }
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** hide: takes the showcase off the screen. */
    public void Q() {
        removeFromParent();
    }

    /** removeView: drops the showcase from the window if it is still there. */
    public void V() {
        removeFromParent();
    }

    private void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusRadius > 0) {
            path.addCircle(focusX, focusY, focusRadius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.touchOnFocusedView && Math.hypot(event.getX() - focusX, event.getY() - focusY) <= focusRadius) {
            return false;
        }
        if (builder.closeOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            Q();
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private int focusX;
        private int focusY;
        private int focusRadius;
        private double radiusFactor = 1;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;
        private boolean closeOnTouch = true;
        private boolean touchOnFocusedView;
        private boolean fitSystemWindows;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The circle is drawn around this view when the showcase is shown. */
        public Builder focusOn(View view) {
            this.focusView = view;
            return this;
        }

        /** A circle at a point of the window, when no view is in focus. */
        public Builder focusCircleAtPosition(int x, int y, int radius) {
            this.focusX = x;
            this.focusY = y;
            this.focusRadius = radius;
            return this;
        }

        /** focusCircleRadiusFactor: the circle around the focused view is this times its half diagonal. */
        public Builder g(double factor) {
            this.radiusFactor = factor;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            this.customViewRes = layoutResource;
            this.viewInflateListener = listener;
            return this;
        }

        /** closeOnTouch: a touch anywhere hides the showcase. */
        public Builder e(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        /** enableTouchOnFocusedView: touches inside the circle reach the view below. */
        public Builder b(boolean enabled) {
            this.touchOnFocusedView = enabled;
            return this;
        }

        /** fitSystemWindows: the overlay's content keeps clear of the status and navigation bars. */
        public Builder d(boolean fitSystemWindows) {
            this.fitSystemWindows = fitSystemWindows;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, this);
        }
    }
}
