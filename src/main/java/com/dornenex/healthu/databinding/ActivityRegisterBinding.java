/*
 * Gives typed access to the thirteen child views of the activity_register layout: three check
 * boxes, three linear layouts, four edit texts and three text views. The inflate overloads build
 * the tree and pass its root to bind. bind looks each view up by ID in a fixed order and calls the
 * private constructor only when all are found. The first missing view ends binding with an
 * exception naming it, so a partly filled binding never exists.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is final and set once. Because bind checks each lookup for null first,
   * none is ever null once an instance exists.
   */
  @NonNull
  public final CheckBox cbLogin;

  @NonNull
  public final LinearLayout llLaw;

  @NonNull
  public final LinearLayout llSendMessageCode;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final CheckBox mCbShowPsw;

  @NonNull
  public final CheckBox mCbShowPsw1;

  @NonNull
  public final EditText rgEtConfirmPassword;

  @NonNull
  public final EditText rgEtEmail;

  @NonNull
  public final EditText rgEtUpPassword;

  @NonNull
  public final EditText rgEtVerification;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvRgSend;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind; several parameters share a type, so a swap would still compile but bind the wrong
   * views.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLogin,
      @NonNull LinearLayout llLaw, @NonNull LinearLayout llSendMessageCode,
      @NonNull LinearLayout llText, @NonNull CheckBox mCbShowPsw, @NonNull CheckBox mCbShowPsw1,
      @NonNull EditText rgEtConfirmPassword, @NonNull EditText rgEtEmail,
      @NonNull EditText rgEtUpPassword, @NonNull EditText rgEtVerification,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeal, @NonNull TextView tvRgSend) {
    this.rootView = rootView;
    this.cbLogin = cbLogin;
    this.llLaw = llLaw;
    this.llSendMessageCode = llSendMessageCode;
    this.llText = llText;
    this.mCbShowPsw = mCbShowPsw;
    this.mCbShowPsw1 = mCbShowPsw1;
    this.rgEtConfirmPassword = rgEtConfirmPassword;
    this.rgEtEmail = rgEtEmail;
    this.rgEtUpPassword = rgEtUpPassword;
    this.rgEtVerification = rgEtVerification;
    this.tvConfirm = tvConfirm;
    this.tvDeal = tvDeal;
    this.tvRgSend = tvRgSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done by addView below, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that was not
      // found. If tv_confirm is absent, the message names it, and tv_Deal and tv_rg_send are never
      // searched.
      id = R.id.cb_login;
      CheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      // The resource names mix styles (llLaw, ll_sendMessageCode, tv_Deal). Each must match the
      // layout's android:id exactly, case included.
      id = R.id.llLaw;
      LinearLayout llLaw = ViewBindings.findChildViewById(rootView, id);
      if (llLaw == null) {
        break missingId;
      }

      id = R.id.ll_sendMessageCode;
      LinearLayout llSendMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessageCode == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.mCbShowPsw;
      CheckBox mCbShowPsw = ViewBindings.findChildViewById(rootView, id);
      if (mCbShowPsw == null) {
        break missingId;
      }

      id = R.id.mCbShowPsw1;
      CheckBox mCbShowPsw1 = ViewBindings.findChildViewById(rootView, id);
      if (mCbShowPsw1 == null) {
        break missingId;
      }

      id = R.id.rg_et_confirmPassword;
      EditText rgEtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (rgEtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.rg_et_email;
      EditText rgEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (rgEtEmail == null) {
        break missingId;
      }

      id = R.id.rg_et_upPassword;
      EditText rgEtUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (rgEtUpPassword == null) {
        break missingId;
      }

      id = R.id.rg_et_verification;
      EditText rgEtVerification = ViewBindings.findChildViewById(rootView, id);
      if (rgEtVerification == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_Deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_rg_send;
      TextView tvRgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvRgSend == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, cbLogin, llLaw, llSendMessageCode,
          llText, mCbShowPsw, mCbShowPsw1, rgEtConfirmPassword, rgEtEmail, rgEtUpPassword,
          rgEtVerification, tvConfirm, tvDeal, tvRgSend);
    }
    // getResourceName yields the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
