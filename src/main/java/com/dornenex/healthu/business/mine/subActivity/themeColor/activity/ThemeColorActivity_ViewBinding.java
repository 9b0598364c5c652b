/*
 * Binding for the theme color screen: it finds the grid, back arrow and title in the root view and
 * assigns them to the activity, routing back-arrow clicks to the activity's onClick. Only the back
 * arrow gets a listener, so it is the only view the binding keeps for unbind to detach.
 */
package com.dornenex.healthu.business.mine.subActivity.themeColor.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class ThemeColorActivity_ViewBinding implements Unbinder {
    public ThemeColorActivity target;
    public View viewIvLeft;

    @UiThread
    public ThemeColorActivity_ViewBinding(final ThemeColorActivity themeColorActivity, View view) {
        this.target = themeColorActivity;
        // The grid and title are looked up with a type check only, since they get no click
        // handler.
        themeColorActivity.gridView = Utils.findRequiredViewAsType(view, R.id.gridView, "field 'gridView'", GridView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_Left, "field 'iv_Left' and method 'onClick'");
        themeColorActivity.iv_Left = Utils.castView(findRequiredView, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        this.viewIvLeft = findRequiredView;
        // A debouncing listener drops a rapid second tap, so a quick double press does not call
        // onClick twice and finish the activity twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                themeColorActivity.onClick(view2);
            }
        });
        themeColorActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind works only once; a null target means the fields are already cleared, and a second
        // call throws.
        ThemeColorActivity themeColorActivity = this.target;
        if (themeColorActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        themeColorActivity.gridView = null;
        themeColorActivity.iv_Left = null;
        themeColorActivity.tv_title = null;
        // The listener is removed so the back-arrow view no longer holds a reference to the
        // activity after unbind.
        this.viewIvLeft.setOnClickListener(null);
        this.viewIvLeft = null;
    }
}
