/*
 * Connects the activity's view fields to the views in the inflated layout by resource id and
 * clears them again on unbind. The constructor must run before the activity uses any bound field,
 * and unbind may be called only once.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class PkActivity_ViewBinding implements Unbinder {
    public PkActivity target;

    @UiThread
    public PkActivity_ViewBinding(PkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks each id up under source and casts it; a missing view or a
        // wrong type throws, with the quoted field name in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_Left = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        target.iv_title_share = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'iv_title_share'", ImageView.class);
        target.recycler_pk = Utils.findRequiredViewAsType(source, R.id.recycler_pk, "field 'recycler_pk'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.ll_default = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'll_default'", LinearLayout.class);
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PkActivity target = this.target;
        // A second unbind call fails here, because the first call cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views after unbinding.
        target.tv_title = null;
        target.iv_Left = null;
        target.iv_title_share = null;
        target.recycler_pk = null;
        target.tv_name = null;
        target.tv_date = null;
        target.tv_time = null;
        target.tv_date1 = null;
        target.tv_time1 = null;
        target.ll_default = null;
        target.layout_title = null;
    }
}
