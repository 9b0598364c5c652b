/*
 * Exposes the views of the activity_message_layout: two ConstraintLayout containers, four images
 * and two text views. inflate builds the tree and passes it to bind, which resolves all eight
 * under a LinearLayout root. A missing view stops bind with a NullPointerException naming the
 * first absent id. The finished holder keeps only final references.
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

public final class ActivityMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ConstraintLayout from androidx. The view declared with this id must be of that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mApplyNewsCL;

  @NonNull
  public final ImageView mImage1;

  @NonNull
  public final ImageView mImage2;

  @NonNull
  public final ImageView mImage3;

  @NonNull
  public final ImageView mImage4;

  @NonNull
  public final TextView mInvitationMsgCountTV;

  /**
   * Same class requirement as mApplyNewsCL.
   */
  @NonNull
  public final ConstraintLayout mNoticeCL;

  @NonNull
  public final TextView mSysMsgCountTV;

  private ActivityMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout mApplyNewsCL, @NonNull ImageView mImage1,
      @NonNull ImageView mImage2, @NonNull ImageView mImage3, @NonNull ImageView mImage4,
      @NonNull TextView mInvitationMsgCountTV, @NonNull ConstraintLayout mNoticeCL,
      @NonNull TextView mSysMsgCountTV) {
    this.rootView = rootView;
    this.mApplyNewsCL = mApplyNewsCL;
    this.mImage1 = mImage1;
    this.mImage2 = mImage2;
    this.mImage3 = mImage3;
    this.mImage4 = mImage4;
    this.mInvitationMsgCountTV = mInvitationMsgCountTV;
    this.mNoticeCL = mNoticeCL;
    this.mSysMsgCountTV = mSysMsgCountTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout parameters are generated for the root from a
   * container.
   */
  @NonNull
  public static ActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the return value is the layout root. Manual
    // addView follows only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Eight required lookups, each setting id first. mImage1 to mImage4 are checked in numeric
    // order, so if mImage2 and mImage4 are both absent the message names mImage2.
    missingId: {
      id = R.id.mApplyNewsCL;
      ConstraintLayout mApplyNewsCL = ViewBindings.findChildViewById(rootView, id);
      if (mApplyNewsCL == null) {
        break missingId;
      }

      id = R.id.mImage1;
      ImageView mImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mImage1 == null) {
        break missingId;
      }

      id = R.id.mImage2;
      ImageView mImage2 = ViewBindings.findChildViewById(rootView, id);
      if (mImage2 == null) {
        break missingId;
      }

      id = R.id.mImage3;
      ImageView mImage3 = ViewBindings.findChildViewById(rootView, id);
      if (mImage3 == null) {
        break missingId;
      }

      id = R.id.mImage4;
      ImageView mImage4 = ViewBindings.findChildViewById(rootView, id);
      if (mImage4 == null) {
        break missingId;
      }

      id = R.id.mInvitationMsgCountTV;
      TextView mInvitationMsgCountTV = ViewBindings.findChildViewById(rootView, id);
      if (mInvitationMsgCountTV == null) {
        break missingId;
      }

      id = R.id.mNoticeCL;
      ConstraintLayout mNoticeCL = ViewBindings.findChildViewById(rootView, id);
      if (mNoticeCL == null) {
        break missingId;
      }

      id = R.id.mSysMsgCountTV;
      TextView mSysMsgCountTV = ViewBindings.findChildViewById(rootView, id);
      if (mSysMsgCountTV == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root cast to LinearLayout throws ClassCastException if
      // the layout root is of another class.
      return new ActivityMessageLayoutBinding((LinearLayout) rootView, mApplyNewsCL, mImage1,
          mImage2, mImage3, mImage4, mInvitationMsgCountTV, mNoticeCL, mSysMsgCountTV);
    }
    // Turns the id held after the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
