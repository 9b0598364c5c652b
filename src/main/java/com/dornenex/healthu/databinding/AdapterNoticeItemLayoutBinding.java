/*
 * Inflates or binds the adapter_notice_item_layout tree and keeps references to its LinearLayout
 * root and seven children: three TextViews for name, time and content text, a fourth TextView, two
 * ImageViews and a nested ConstraintLayout. inflate always hands the tree to bind. bind looks up
 * the seven ids in a fixed order and stops at the first that is missing. Since only bind calls the
 * private constructor, any instance has every child reference filled.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class AdapterNoticeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mGoToScaleTV;

  @NonNull
  public final ImageView mNewNoticeIV;

  @NonNull
  public final ConstraintLayout mNoticeContentCL;

  @NonNull
  public final TextView mNoticeContentTV;

  @NonNull
  public final ImageView mNoticeIconIV;

  @NonNull
  public final TextView mNoticeNameTV;

  @NonNull
  public final TextView mNoticeTimeTV;

  private AdapterNoticeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mGoToScaleTV, @NonNull ImageView mNewNoticeIV,
      @NonNull ConstraintLayout mNoticeContentCL, @NonNull TextView mNoticeContentTV,
      @NonNull ImageView mNoticeIconIV, @NonNull TextView mNoticeNameTV,
      @NonNull TextView mNoticeTimeTV) {
    this.rootView = rootView;
    this.mGoToScaleTV = mGoToScaleTV;
    this.mNewNoticeIV = mNewNoticeIV;
    this.mNoticeContentCL = mNoticeContentCL;
    this.mNoticeContentTV = mNoticeContentTV;
    this.mNoticeIconIV = mNoticeIconIV;
    this.mNoticeNameTV = mNoticeNameTV;
    this.mNoticeTimeTV = mNoticeTimeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoticeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attaching happens in the branch below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_notice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoticeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.mGoToScaleTV;
      TextView mGoToScaleTV = ViewBindings.findChildViewById(rootView, id);
      if (mGoToScaleTV == null) {
        break missingId;
      }

      id = R.id.mNewNoticeIV;
      ImageView mNewNoticeIV = ViewBindings.findChildViewById(rootView, id);
      if (mNewNoticeIV == null) {
        break missingId;
      }

      id = R.id.mNoticeContentCL;
      // Unlike the other files' container fields, mNoticeContentCL is a child found by id, not the
      // root. The generic result is checked at this assignment, so another view class at that id
      // would throw ClassCastException here.
      ConstraintLayout mNoticeContentCL = ViewBindings.findChildViewById(rootView, id);
      if (mNoticeContentCL == null) {
        break missingId;
      }

      id = R.id.mNoticeContentTV;
      TextView mNoticeContentTV = ViewBindings.findChildViewById(rootView, id);
      if (mNoticeContentTV == null) {
        break missingId;
      }

      id = R.id.mNoticeIconIV;
      ImageView mNoticeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (mNoticeIconIV == null) {
        break missingId;
      }

      id = R.id.mNoticeNameTV;
      TextView mNoticeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mNoticeNameTV == null) {
        break missingId;
      }

      id = R.id.mNoticeTimeTV;
      TextView mNoticeTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (mNoticeTimeTV == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is reached only after all seven lookups succeed.
      return new AdapterNoticeItemLayoutBinding((LinearLayout) rootView, mGoToScaleTV, mNewNoticeIV,
          mNoticeContentCL, mNoticeContentTV, mNoticeIconIV, mNoticeNameTV, mNoticeTimeTV);
    }
    // With mGoToScaleTV present and both mNoticeIconIV and mNoticeTimeTV absent, the message names
    // mNoticeIconIV, the earlier of the two in lookup order, as package:id/mNoticeIconIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
