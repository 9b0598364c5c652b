package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Replacement of SmartRefreshLayout 1.x's InternalClassics (1.x is not served by the registries):
 * the classic header or footer, one line of text that follows the refresh state.
 */
public abstract class InternalClassics extends LinearLayout {

    protected final TextView mTitleText;

    protected InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        addView(mTitleText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        onStateChanged(RefreshState.None);
    }

    /** The text for the state, or null to keep the current text. */
    protected abstract String textFor(RefreshState state);

    public void onStateChanged(RefreshState state) {
        String text = textFor(state);
        if (text != null) {
            mTitleText.setText(text);
        }
    }
}
