/*
 * Binds the left icon, the title and the WebView in ScanWatchIntroduceActivity's layout to its
 * fields, and sends debounced icon clicks to onClick. Each lookup fails at once if its id is
 * missing from the view tree. unbind nulls the three fields and removes the click listener. It can
 * run only once, because a second call finds target null and throws.
 */
package com.dornenex.healthu.business.watch.introduce;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class ScanWatchIntroduceActivity_ViewBinding implements Unbinder {
    public ScanWatchIntroduceActivity target;

    /**
     * Held so that unbind can detach the listener set on the icon.
     */
    public View leftView;

    @UiThread
    public ScanWatchIntroduceActivity_ViewBinding(final ScanWatchIntroduceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onClick'");
        target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ScanWatchIntroduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a repeated unbind throws before touching the fields again.
        this.target = null;

        target.iv_Left = null;
        target.tv_title = null;
        target.webView = null;

        leftView.setOnClickListener(null);
        leftView = null;
    }
}
