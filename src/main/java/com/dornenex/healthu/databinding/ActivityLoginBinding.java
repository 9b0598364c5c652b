/*
 * Gives typed access to the login screen's views: inflate builds the activity_login tree and
 * passes its root to bind, which looks up each child by id and either builds this holder or
 * throws. Fourteen lookups are required, and any missing one aborts the whole bind. Three
 * (cbLogin, llLaw, tvDeal) are stored unchecked and may be null when the layout lacks them. Once
 * constructed, the object only holds final references and does no further lookups.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout only after all lookups succeed, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be null: bind keeps whatever the lookup returns without a check, so callers must test it
   * before use.
   */
  @Nullable
  public final CheckBox cbLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivContactDeveloper;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llEtPassword;

  /**
   * Filled without a null check, like cbLogin, so it is null when the layout has no view with this
   * id.
   */
  @Nullable
  public final LinearLayout llLaw;

  @NonNull
  public final LinearLayout llRegist;

  @NonNull
  public final EditText loginEtEmail;

  @NonNull
  public final CheckBox mCbShowPsw;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvAmendPwd;

  /**
   * Also unchecked in bind; null when no view with this id exists under the root.
   */
  @Nullable
  public final TextView tvDeal;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @Nullable CheckBox cbLogin,
      @NonNull EditText etPassword, @NonNull ImageView ivContactDeveloper, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llEtPassword, @Nullable LinearLayout llLaw, @NonNull LinearLayout llRegist,
      @NonNull EditText loginEtEmail, @NonNull CheckBox mCbShowPsw, @NonNull RelativeLayout rlLogin,
      @NonNull TextView tvAmendPwd, @Nullable TextView tvDeal, @NonNull TextView tvLoginBtn,
      @NonNull TextView tvSignUp, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.cbLogin = cbLogin;
    this.etPassword = etPassword;
    this.ivContactDeveloper = ivContactDeveloper;
    this.ivLeft = ivLeft;
    this.llEtPassword = llEtPassword;
    this.llLaw = llLaw;
    this.llRegist = llRegist;
    this.loginEtEmail = loginEtEmail;
    this.mCbShowPsw = mCbShowPsw;
    this.rlLogin = rlLogin;
    this.tvAmendPwd = tvAmendPwd;
    this.tvDeal = tvDeal;
    this.tvLoginBtn = tvLoginBtn;
    this.tvSignUp = tvSignUp;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Returns the exact view bind received, typed as LinearLayout because bind cast it to that
   * class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no parent from which to
   * build layout parameters for the root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent. Passing parent still lets the inflater generate matching layout parameters.
    // Attaching is then done by hand, before bind runs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Lookups run in source order: if et_password and ll_regist are both absent, the error
    // names et_password.
    missingId: {
      // Optional: the result is kept even when null, and id is simply overwritten by the next
      // step.
      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_contact_Developer;
      ImageView ivContactDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDeveloper == null) {
        break missingId;
      }

      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_etPassword;
      LinearLayout llEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (llEtPassword == null) {
        break missingId;
      }

      // Optional, like cb_login, with no break on null.
      id = R.id.llLaw;
      LinearLayout llLaw = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_regist;
      LinearLayout llRegist = ViewBindings.findChildViewById(rootView, id);
      if (llRegist == null) {
        break missingId;
      }

      id = R.id.login_et_email;
      EditText loginEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEtEmail == null) {
        break missingId;
      }

      id = R.id.mCbShowPsw;
      CheckBox mCbShowPsw = ViewBindings.findChildViewById(rootView, id);
      if (mCbShowPsw == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_amendPwd;
      TextView tvAmendPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAmendPwd == null) {
        break missingId;
      }

      // Optional as well; its null result passes straight to the constructor.
      id = R.id.tv_Deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_login_btn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when every required lookup found a view. Optional views are passed on as
      // found, null included.
      return new ActivityLoginBinding((LinearLayout) rootView, cbLogin, etPassword,
          ivContactDeveloper, ivLeft, llEtPassword, llLaw, llRegist, loginEtEmail, mCbShowPsw,
          rlLogin, tvAmendPwd, tvDeal, tvLoginBtn, tvSignUp, v1, v2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id. It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here, at bind time, rather than later at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
