/*
 * Binds the four guide views of WifiNewerGuideActivity by id from the given source view and sets
 * them to null on unbind. Each findRequiredViewAsType call names its field, so a missing or
 * mistyped view fails with that name.
 */
package com.dornenex.healthu.business.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class WifiNewerGuideActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected and rejected with
     * IllegalStateException.
     */
    public WifiNewerGuideActivity target;

    @UiThread
    public WifiNewerGuideActivity_ViewBinding(WifiNewerGuideActivity target, View source) {
        this.target = target;

        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vpGuide, "field 'vpGuide'", ViewPager.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        target.ivVpGarden = Utils.findRequiredViewAsType(source, R.id.iv_vp_garden, "field 'ivVpGarden'", ImageView.class);
        target.tvVpBtn = Utils.findRequiredViewAsType(source, R.id.tv_vp_btn, "field 'tvVpBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        WifiNewerGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
        target.llPoint = null;
        target.ivVpGarden = null;
        target.tvVpBtn = null;
    }
}
