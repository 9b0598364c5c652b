/*
 * Touches reach this layout only through onInterceptTouchEvent and onTouchEvent, so flings from a
 * nested-scrolling child never move it, whereas the library's layout is also a nested-scrolling
 * parent and takes them.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import unnamed.OnLoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import unnamed.RefreshLayoutControl;

/**
 * Replacement of SmartRefreshLayout 1.x (1.x is not served by the registries): wraps one content
 * view. Pulling the content down while it is at its top reveals the header; letting go past the
 * header's height starts a refresh and calls the OnRefreshListener, until finishRefresh hides the
 * header again. With loading more on, pulling the content up past the footer's height at its end
 * calls the OnLoadMoreListener, until finishLoadMore hides the footer (not once no more data is set). With over-scroll drag or pure scroll mode the content can also be dragged past
 * either end without refreshing and springs back on release.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayoutControl {

    private static final int FINISH_DELAY = 500;
    private static final int REBOUND_DURATION = 300;

    private ClassicsHeader mRefreshHeader;
    private ClassicsFooter mRefreshFooter;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mEnablePureScrollMode = false;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;
    /** How far the content is moved: positive when pulled down, negative when pulled up. */
    private int mSpinner;
    private ValueAnimator mReboundAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The wrapped content: the first child that is not the header or the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader && child != mRefreshFooter) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader);
        }
        mRefreshHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateHeaderAndFooter();
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter);
        }
        mRefreshFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateHeaderAndFooter();
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        updateHeaderAndFooter();
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        updateHeaderAndFooter();
        return this;
    }

    /** Pure scroll mode: no refresh, no load more, only dragging past the ends and springing back. */
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        updateHeaderAndFooter();
        return this;
    }

    /** With bounce the content springs back with an animation, without it jumps back. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** Lets the content be dragged past its ends when no refresh or load more is allowed there. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Setting this listener does not switch loading more on here, whereas the library turns it
        // on unless setEnableLoadMore was called.
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Shows the outcome in the header for a moment, then hides it. */
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            if (mRefreshHeader != null) {
                mRefreshHeader.onFinish(success);
            }
            postDelayed(() -> {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
            }, FINISH_DELAY);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mRefreshFooter != null) {
            // The footer is told only the finish and no-more-data states here, whereas the library
            // also passes it the pulling, release and loading states.
            mRefreshFooter.onStateChanged(mNoMoreData ? RefreshState.NoMoreData : RefreshState.LoadFinish);
        }
        if (mSpinner < 0) {
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(noMoreData ? RefreshState.NoMoreData : RefreshState.None);
        }
        return this;
    }

    private boolean isRefreshAllowed() {
        return mEnableRefresh && !mEnablePureScrollMode;
    }

    private boolean isLoadMoreAllowed() {
        return mEnableLoadMore && !mEnablePureScrollMode && !mNoMoreData;
    }

    private void updateHeaderAndFooter() {
        if (mRefreshHeader != null) {
            mRefreshHeader.setVisibility(isRefreshAllowed() ? VISIBLE : INVISIBLE);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setVisibility(mEnableLoadMore && !mEnablePureScrollMode ? VISIBLE : INVISIBLE);
        }
    }

    private void setState(RefreshState state) {
        if (mState != state) {
            mState = state;
            if (mRefreshHeader != null) {
                mRefreshHeader.onStateChanged(state);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // The header waits above the top edge and the footer below the bottom edge until the
        // content is pulled.
        if (mRefreshHeader != null) {
            mRefreshHeader.layout(0, -mRefreshHeader.getMeasuredHeight(), width, 0);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.layout(0, height, width, height + mRefreshFooter.getMeasuredHeight());
        }
    }

    private boolean canPullDown() {
        View content = content();
        return content != null && mState != RefreshState.Refreshing
                && !content.canScrollVertically(-1)
                && (isRefreshAllowed() || mEnableOverScrollDrag || mEnablePureScrollMode);
    }

    private boolean canPullUp() {
        View content = content();
        return content != null && mState != RefreshState.Refreshing
                && !content.canScrollVertically(1)
                && (isLoadMoreAllowed() || mEnableOverScrollDrag || mEnablePureScrollMode);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mDragging && ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp()))) {
                    mDragging = true;
                    mTouchY = ev.getY();
                    if (mReboundAnimator != null) {
                        mReboundAnimator.cancel();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return onInterceptTouchEvent(ev);
                }
                int spinner = (int) ((ev.getY() - mTouchY) / 2);
                if ((spinner > 0 && !canPullDown()) || (spinner < 0 && !canPullUp())) {
                    spinner = 0;
                }
                moveSpinner(spinner);
                if (isRefreshAllowed() && spinner > 0) {
                    setState(spinner >= headerHeight() && headerHeight() > 0
                            ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getHeight();
    }

    private void onRelease() {
        int footerHeight = mRefreshFooter == null ? 0 : mRefreshFooter.getHeight();
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateSpinner(headerHeight());
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (isLoadMoreAllowed() && footerHeight > 0 && -mSpinner >= footerHeight) {
            // Load more starts here only from a pull past the footer, whereas the library by
            // default also starts it once the content scrolls to its end, and does not start it
            // again while a load runs.
            animateSpinner(-footerHeight);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void animateSpinner(int target) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        // Without bounce the content jumps straight to the target here, whereas in the library
        // this flag governs the rebound when a fling hits an end, and letting go always animates
        // back.
        if (!mEnableOverScrollBounce) {
            moveSpinner(target);
            return;
        }
        mReboundAnimator = ValueAnimator.ofInt(mSpinner, target);
        mReboundAnimator.setDuration(REBOUND_DURATION);
        mReboundAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue()));
        mReboundAnimator.start();
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        View content = content();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.setTranslationY(spinner);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setTranslationY(spinner);
        }
    }
}
