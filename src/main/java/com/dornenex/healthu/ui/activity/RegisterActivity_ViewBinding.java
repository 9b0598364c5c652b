/*
 * Connects RegisterActivity to its layout. The constructor looks up each view in source, stores it
 * in the matching target field, and gives the send-code, confirm, agreement and back views a
 * debounced listener that calls target.onClick with the tapped view. It keeps those four views in
 * its own fields because unbind needs them to remove the listeners after clearing the target
 * fields. The constructor runs on the UI thread once the layout exists; unbind may run only once
 * afterwards.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

/**
 * Binds RegisterActivity's form and title views, and routes the send-code, confirm, back and
 * agreement taps to onClick. unbind() reverses every assignment made here.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a second unbind throw.
     */
    public RegisterActivity target;

    /**
     * Kept only for unbind, which removes their listeners and then drops them.
     */
    public View tvRgSendView;
    public View tvConfirmView;
    public View tvDealView;
    public View ivLeftView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent from source or the view has another type, the lookup throws an
        // exception naming the field, so a layout change fails here rather than as a later null
        // dereference.
        target.rgEtEmail = Utils.findRequiredViewAsType(source, R.id.rg_et_email, "field 'rgEtEmail'", EditText.class);
        target.rgEtVerification = Utils.findRequiredViewAsType(source, R.id.rg_et_verification, "field 'rgEtVerification'", EditText.class);
        target.rgEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.rg_et_confirmPassword, "field 'rgEtConfirmPassword'", EditText.class);
        target.rgEtUpPassword = Utils.findRequiredViewAsType(source, R.id.rg_et_upPassword, "field 'rgEtUpPassword'", EditText.class);
        // For clickable views, the view is found once and cast separately, so the same object
        // receives both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_rg_send, "field 'tvRgSend' and method 'onClick'");
        target.tvRgSend = Utils.castView(view, R.id.tv_rg_send, "field 'tvRgSend'", TextView.class);
        tvRgSendView = view;
        // DebouncingOnClickListener passes one tap on to doClick and ignores taps that come right
        // after it, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_Deal, "field 'tvDeal' and method 'onClick'");
        target.tvDeal = Utils.castView(view, R.id.tv_Deal, "field 'tvDeal'", TextView.class);
        tvDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onClick'");
        target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.llText, "field 'llText'", LinearLayout.class);
        target.llLaw = Utils.findRequiredViewAsType(source, R.id.llLaw, "field 'llLaw'", LinearLayout.class);
        target.ll_sendMessageCode = Utils.findRequiredViewAsType(source, R.id.ll_sendMessageCode, "field 'll_sendMessageCode'", LinearLayout.class);
        target.mCbShowPsw = Utils.findRequiredViewAsType(source, R.id.mCbShowPsw, "field 'mCbShowPsw'", CheckBox.class);
        target.mCbShowPsw1 = Utils.findRequiredViewAsType(source, R.id.mCbShowPsw1, "field 'mCbShowPsw1'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Binding is one-shot: target is taken and cleared first, so a repeated call fails here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgEtEmail = null;
        target.rgEtVerification = null;
        target.rgEtConfirmPassword = null;
        target.rgEtUpPassword = null;
        target.tvRgSend = null;
        target.tvConfirm = null;
        target.cbLogin = null;
        target.tvDeal = null;
        target.ivTitleShare = null;
        target.iv_Left = null;
        target.tvTitle = null;
        target.layoutTitle = null;
        target.llText = null;
        target.llLaw = null;
        target.ll_sendMessageCode = null;
        target.mCbShowPsw = null;
        target.mCbShowPsw1 = null;

        // Listeners are removed from the views as well, so a view that outlives the page no longer
        // reaches the activity through its listener.
        tvRgSendView.setOnClickListener(null);
        tvRgSendView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvDealView.setOnClickListener(null);
        tvDealView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
