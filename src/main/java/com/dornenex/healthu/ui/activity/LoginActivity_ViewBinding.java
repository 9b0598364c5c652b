/*
 * Butter Knife view binding for LoginActivity. The constructor finds each required view in the
 * source, casts it into the activity's fields, and attaches a debouncing click listener that
 * forwards to onViewClicked on six views. The clickable views are also kept here so unbind can
 * detach their listeners. unbind nulls all of them and may run only once.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  public LoginActivity target;

  /**
   * Kept separately because ll_regist and iv_contact_Developer have no activity field, yet unbind
   * must still remove their listeners.
   */
  public View viewIvLeft;
  public View viewLoginBtn;
  public View viewAmendPwd;
  public View viewDeal;
  public View viewRegist;
  public View viewContactDeveloper;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the given text, if the layout lacks
    // this id. The layout must therefore contain every id used here.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtEmail = Utils.findRequiredViewAsType(source, R.id.login_et_email, "field 'loginEtEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amendPwd, "field 'tvAmendPwd' and method 'onViewClicked'");
    target.tvAmendPwd = Utils.castView(view, R.id.tv_amendPwd, "field 'tvAmendPwd'", TextView.class);
    viewAmendPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbShowPsw = Utils.findRequiredViewAsType(source, R.id.mCbShowPsw, "field 'mCbShowPsw'", CheckBox.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_Deal, "field 'tvDeal' and method 'onViewClicked'");
    target.tvDeal = Utils.castView(view, R.id.tv_Deal, "field 'tvDeal'", TextView.class);
    viewDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_regist, "method 'onViewClicked'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact_Developer, "method 'onViewClicked'");
    viewContactDeveloper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.loginEtEmail = null;
    target.etPassword = null;
    target.tvLoginBtn = null;
    target.tvAmendPwd = null;
    target.mCbShowPsw = null;
    target.cbLogin = null;
    target.tvDeal = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding the
    // activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewAmendPwd.setOnClickListener(null);
    viewAmendPwd = null;
    viewDeal.setOnClickListener(null);
    viewDeal = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewContactDeveloper.setOnClickListener(null);
    viewContactDeveloper = null;
  }
}
