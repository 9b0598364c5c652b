/*
 * Gives typed access to the views of the layout_message_ios_dialog layout, so callers need no
 * lookups of their own. Each inflate overload builds the view tree and passes it to bind, and bind
 * also accepts a tree inflated elsewhere. bind finds eight child views by id in a fixed order and
 * throws at the first one that is absent, so a binding that is returned has every field set. All
 * fields are final and are set once, in the private constructor that only bind calls.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class LayoutMessageIosDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final Button negBtn;

  @NonNull
  public final Button negBtn2;

  @NonNull
  public final Button posBtn;

  @NonNull
  public final Button posBtn2;

  @NonNull
  public final TextView titleTv;

  private LayoutMessageIosDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull View lineView, @NonNull TextView msgTv, @NonNull Button negBtn,
      @NonNull Button negBtn2, @NonNull Button posBtn, @NonNull Button posBtn2,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.lineView = lineView;
    this.msgTv = msgTv;
    this.negBtn = negBtn;
    this.negBtn2 = negBtn2;
    this.posBtn = posBtn;
    this.posBtn2 = posBtn2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageIosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageIosDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout parameters; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_message_ios_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageIosDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the current lookup, and each failed lookup leaves this block with id
    // unchanged, so the code after the block names exactly the view that was not found.
    missingId: {
      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.neg_btn;
      Button negBtn = ViewBindings.findChildViewById(rootView, id);
      if (negBtn == null) {
        break missingId;
      }

      id = R.id.neg_btn2;
      Button negBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (negBtn2 == null) {
        break missingId;
      }

      id = R.id.pos_btn;
      Button posBtn = ViewBindings.findChildViewById(rootView, id);
      if (posBtn == null) {
        break missingId;
      }

      id = R.id.pos_btn2;
      Button posBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (posBtn2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutMessageIosDialogBinding((LinearLayout) rootView, btnLl, lineView, msgTv,
          negBtn, negBtn2, posBtn, posBtn2, titleTv);
    }
    // getResourceName returns the package:type/entry form; if btn_ll and line_view are found but
    // msg_tv is not, the message ends in <package>:id/msg_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
