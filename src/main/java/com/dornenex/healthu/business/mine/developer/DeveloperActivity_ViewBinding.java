/*
 * ButterKnife-style binding that, on construction, looks up the developer screen's views in a root
 * view, stores the typed ones into the activity's fields, and sends clicks from six views to the
 * activity's single onViewClicked handler. The binding keeps its own references to those six
 * clickable views so that unbind can detach their listeners after clearing the activity's fields.
 * The constructor must run once the layout is in place, and unbind may run only once per binding.
 */
package com.dornenex.healthu.business.mine.developer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class DeveloperActivity_ViewBinding implements Unbinder {
    public DeveloperActivity target;
    /**
     * Raw references to the clickable views, held only so unbind can remove their listeners;
     * getSSID, modifyServerIP, modifyServerDNS and clearSSID have no activity field, so these are
     * their only handles.
     */
    public View viewIvLeft;
    public View viewStartConnect;
    public View viewGetSsid;
    public View viewModifyServerIp;
    public View viewModifyServerDns;
    public View viewClearSsid;

    /**
     * Each required lookup throws if its id is missing from the view tree, so a layout lacking any
     * of these ids fails here rather than later with a null field.
     */
    @UiThread
    public DeveloperActivity_ViewBinding(final DeveloperActivity developerActivity, View view) {
        this.target = developerActivity;
        // The quoted description is used only in the error message when the view cannot be found,
        // naming the field and method that needed it.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
        // The same found view serves as the typed activity field and as the click source, so a
        // single lookup covers both roles.
        developerActivity.iv_Left = Utils.castView(findRequiredView, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        this.viewIvLeft = findRequiredView;
        // A ButterKnife debouncing listener drops a rapid repeat tap, so onViewClicked is not run
        // twice for one quick double press; every bound view forwards to this one handler, which
        // must tell them apart by the view passed in.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                developerActivity.onViewClicked(view2);
            }
        });
        developerActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.developer_mode_id_startConnect, "field 'reStartConnectView' and method 'onViewClicked'");
        developerActivity.reStartConnectView = Utils.castView(findRequiredView2, R.id.developer_mode_id_startConnect, "field 'reStartConnectView'", Button.class);
        this.viewStartConnect = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                developerActivity.onViewClicked(view2);
            }
        });
        developerActivity.inputServerIP = Utils.findRequiredViewAsType(view, R.id.developer_mode_id_input_modifyServerIP, "field 'inputServerIP'", EditText.class);
        developerActivity.inputServerDNS = Utils.findRequiredViewAsType(view, R.id.developer_mode_id_input_modifyServerDNS, "field 'inputServerDNS'", EditText.class);
        // The password, SSID and SN views are bound for display only and get no click listener.
        developerActivity.mPasswordView = Utils.findRequiredViewAsType(view, R.id.developer_mode_id_password, "field 'mPasswordView'", TextView.class);
        developerActivity.mSsidView = Utils.findRequiredViewAsType(view, R.id.developer_mode_id_ssid, "field 'mSsidView'", TextView.class);
        developerActivity.mSnView = Utils.findRequiredViewAsType(view, R.id.developer_mode_id_sn, "field 'mSnView'", TextView.class);
        // This button is wired for clicks but not stored on the activity, so the activity reaches
        // it only through the view argument of onViewClicked.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.developer_mode_id_getSSID, "method 'onViewClicked'");
        this.viewGetSsid = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                developerActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.developer_mode_id_modifyServerIP, "method 'onViewClicked'");
        this.viewModifyServerIp = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                developerActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.developer_mode_id_modifyServerDNS, "method 'onViewClicked'");
        this.viewModifyServerDns = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                developerActivity.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.developer_mode_id_clearSSID, "method 'onViewClicked'");
        this.viewClearSsid = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                developerActivity.onViewClicked(view2);
            }
        });
    }

    /**
     * Releases the views: the activity's fields are nulled, then every retained clickable view has
     * its listener removed so no listener keeps a reference to the activity.
     */
    @Override
    public void unbind() {
        DeveloperActivity developerActivity = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of
        // dereferencing the nulled view fields below.
        if (developerActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before anything else, so even if a later step throws, a retry reports
        // the bindings as already cleared.
        this.target = null;
        developerActivity.iv_Left = null;
        developerActivity.tvTitle = null;
        developerActivity.reStartConnectView = null;
        developerActivity.inputServerIP = null;
        developerActivity.inputServerDNS = null;
        developerActivity.mPasswordView = null;
        developerActivity.mSsidView = null;
        developerActivity.mSnView = null;
        // Listeners are removed before the references are dropped; nulling the field alone would
        // leave the listener, and with it the activity, attached to the view.
        this.viewIvLeft.setOnClickListener(null);
        this.viewIvLeft = null;
        this.viewStartConnect.setOnClickListener(null);
        this.viewStartConnect = null;
        this.viewGetSsid.setOnClickListener(null);
        this.viewGetSsid = null;
        this.viewModifyServerIp.setOnClickListener(null);
        this.viewModifyServerIp = null;
        this.viewModifyServerDns.setOnClickListener(null);
        this.viewModifyServerDns = null;
        this.viewClearSsid.setOnClickListener(null);
        this.viewClearSsid = null;
    }
}
