/*
 * Binds the dialog_select_sex layout: a LinearLayout root with cancel and confirm images, two
 * further ImageViews, two nested LinearLayouts and a title text. inflate builds the tree and
 * passes it to bind. bind resolves seven children in a fixed order before filling the final
 * fields, and any absent child stops it with an error naming that ID. The root is exposed twice:
 * privately through getRoot and publicly as rootview.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class DialogSelectSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final LinearLayout llActivityLevel1;

  @NonNull
  public final LinearLayout llActivityLevel2;

  /**
   * Same object as the root, filled by a cast rather than a lookup, so it can never be the missing
   * view.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private DialogSelectSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancle,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2,
      @NonNull LinearLayout llActivityLevel1, @NonNull LinearLayout llActivityLevel2,
      @NonNull LinearLayout rootview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ivConfirm = ivConfirm;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.llActivityLevel1 = llActivityLevel1;
    this.llActivityLevel2 = llActivityLevel2;
    this.rootview = rootview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by hand afterwards. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // iv_cancle is checked first. If both iv_cancle and tv_title are absent, the error names
      // iv_cancle.
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_level1;
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.ll_activity_level1;
      LinearLayout llActivityLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (llActivityLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_activity_level2;
      LinearLayout llActivityLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (llActivityLevel2 == null) {
        break missingId;
      }

      // This cast runs before tv_title is looked up. A root that is not a LinearLayout therefore
      // throws a ClassCastException here, and a missing tv_title would never be reported.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object goes in twice: once for getRoot and once as rootview.
      return new DialogSelectSexBinding((LinearLayout) rootView, ivCancle, ivConfirm, ivLevel1,
          ivLevel2, llActivityLevel1, llActivityLevel2, rootview, tvTitle);
    }
    // id holds the ID that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
