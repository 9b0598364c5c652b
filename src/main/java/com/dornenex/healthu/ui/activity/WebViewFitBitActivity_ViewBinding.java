/*
 * Connects a WebViewFitBitActivity to the views under source. The constructor looks up the back
 * arrow, the title text and the web view by id and stores them in the activity's fields. Only the
 * arrow gets a listener. unbind() must come after the constructor and can run only once.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

/**
 * Binds WebViewFitBitActivity's title bar and web view, and routes the back arrow to
 * onViewClicked. unbind() reverses every assignment made here.
 */
public class WebViewFitBitActivity_ViewBinding implements Unbinder {
    public WebViewFitBitActivity target;

    /**
     * Kept so that unbind() can take the click listener off the arrow.
     */
    public View ivLeftView;

    @UiThread
    public WebViewFitBitActivity_ViewBinding(final WebViewFitBitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and its message quotes the
        // description string.
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly, so
        // one tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewFitBitActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_Left = null;
        target.tvTitle = null;
        target.webView = null;

        // Dropping the listener releases its reference to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
