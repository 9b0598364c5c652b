/*
 * Inflates the activity_commonissue layout, or wraps a view already inflated from it, and gathers
 * sixteen TextViews found by id under its root into final fields. Both inflate overloads end in
 * bind, the only caller of the private constructor, so an instance either holds every view or is
 * never built. bind stops at the first id it cannot find and throws a NullPointerException naming
 * it.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityCommonissueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the string order of their ids, so tvIssue10 through tvIssue16 come between
   * tvIssue1 and tvIssue2; bind checks them in that same order.
   */
  @NonNull
  public final TextView tvIssue1;

  @NonNull
  public final TextView tvIssue10;

  @NonNull
  public final TextView tvIssue11;

  @NonNull
  public final TextView tvIssue12;

  @NonNull
  public final TextView tvIssue13;

  @NonNull
  public final TextView tvIssue14;

  @NonNull
  public final TextView tvIssue15;

  @NonNull
  public final TextView tvIssue16;

  @NonNull
  public final TextView tvIssue2;

  @NonNull
  public final TextView tvIssue3;

  @NonNull
  public final TextView tvIssue4;

  @NonNull
  public final TextView tvIssue5;

  @NonNull
  public final TextView tvIssue6;

  @NonNull
  public final TextView tvIssue7;

  @NonNull
  public final TextView tvIssue8;

  @NonNull
  public final TextView tvIssue9;

  /**
   * All sixteen arguments share the TextView type, so a reordering here or in the call from bind
   * would still compile and silently swap fields.
   */
  private ActivityCommonissueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIssue1,
      @NonNull TextView tvIssue10, @NonNull TextView tvIssue11, @NonNull TextView tvIssue12,
      @NonNull TextView tvIssue13, @NonNull TextView tvIssue14, @NonNull TextView tvIssue15,
      @NonNull TextView tvIssue16, @NonNull TextView tvIssue2, @NonNull TextView tvIssue3,
      @NonNull TextView tvIssue4, @NonNull TextView tvIssue5, @NonNull TextView tvIssue6,
      @NonNull TextView tvIssue7, @NonNull TextView tvIssue8, @NonNull TextView tvIssue9) {
    this.rootView = rootView;
    this.tvIssue1 = tvIssue1;
    this.tvIssue10 = tvIssue10;
    this.tvIssue11 = tvIssue11;
    this.tvIssue12 = tvIssue12;
    this.tvIssue13 = tvIssue13;
    this.tvIssue14 = tvIssue14;
    this.tvIssue15 = tvIssue15;
    this.tvIssue16 = tvIssue16;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
    this.tvIssue5 = tvIssue5;
    this.tvIssue6 = tvIssue6;
    this.tvIssue7 = tvIssue7;
    this.tvIssue8 = tvIssue8;
    this.tvIssue9 = tvIssue9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the layout file are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityCommonissueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityCommonissueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout instead of parent, which bind
    // needs; parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_commonissue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Lookups search below rootView; the final cast also requires rootView itself to be a
   * LinearLayout, or a ClassCastException is thrown.
   */
  @NonNull
  public static ActivityCommonissueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the view not found. Example:
      // if tv_issue_1 exists but tv_issue_10 does not, the block exits with id equal to
      // R.id.tv_issue_10 and no later lookup runs.
      id = R.id.tv_issue_1;
      TextView tvIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tv_issue_10;
      TextView tvIssue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue10 == null) {
        break missingId;
      }

      id = R.id.tv_issue_11;
      TextView tvIssue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue11 == null) {
        break missingId;
      }

      id = R.id.tv_issue_12;
      TextView tvIssue12 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue12 == null) {
        break missingId;
      }

      id = R.id.tv_issue_13;
      TextView tvIssue13 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue13 == null) {
        break missingId;
      }

      id = R.id.tv_issue_14;
      TextView tvIssue14 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue14 == null) {
        break missingId;
      }

      id = R.id.tv_issue_15;
      TextView tvIssue15 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue15 == null) {
        break missingId;
      }

      id = R.id.tv_issue_16;
      TextView tvIssue16 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue16 == null) {
        break missingId;
      }

      id = R.id.tv_issue_2;
      TextView tvIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.id.tv_issue_3;
      TextView tvIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      id = R.id.tv_issue_4;
      TextView tvIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      id = R.id.tv_issue_5;
      TextView tvIssue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue5 == null) {
        break missingId;
      }

      id = R.id.tv_issue_6;
      TextView tvIssue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue6 == null) {
        break missingId;
      }

      id = R.id.tv_issue_7;
      TextView tvIssue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue7 == null) {
        break missingId;
      }

      id = R.id.tv_issue_8;
      TextView tvIssue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue8 == null) {
        break missingId;
      }

      id = R.id.tv_issue_9;
      TextView tvIssue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue9 == null) {
        break missingId;
      }

      return new ActivityCommonissueBinding((LinearLayout) rootView, tvIssue1, tvIssue10, tvIssue11,
          tvIssue12, tvIssue13, tvIssue14, tvIssue15, tvIssue16, tvIssue2, tvIssue3, tvIssue4,
          tvIssue5, tvIssue6, tvIssue7, tvIssue8, tvIssue9);
    }
    // getResourceName returns the full package:type/entry form, so the example above yields a
    // message ending in ":id/tv_issue_10".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it and callers are
    // not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
