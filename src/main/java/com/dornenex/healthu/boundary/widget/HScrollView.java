package com.dornenex.healthu.boundary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of one list row that reports its own scrolling, so the list can move the
 * other rows' scrollers to the same offset.
 */
public class HScrollView extends HorizontalScrollView {

    private ScrollListener mScrollListener;
    /** False while the offset comes from another row, so the mirrored move is not reported back. */
    private boolean mNotify = true;

    public HScrollView(Context context) {
        super(context);
    }

    public HScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.mScrollListener = listener;
    }

    /** Scrolls to the offset, reporting the move to the listener only when notify is true. */
    public void scrollTo(int x, int y, boolean notify) {
        mNotify = notify;
        try {
            scrollTo(x, y);
        } finally {
            mNotify = true;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mNotify && mScrollListener != null) {
            mScrollListener.onScrollTo(this, l, t);
        }
    }

    public interface ScrollListener {
        void onScrollTo(View view, int l, int t);
    }
}
