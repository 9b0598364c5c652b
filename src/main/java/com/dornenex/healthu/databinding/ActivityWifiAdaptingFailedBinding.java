/*
 * Binds the activity_wifi_adapting_failed layout to typed fields: a RelativeLayout root, a logo,
 * three LinearLayout groups and seven text views. inflate builds the tree from the layout resource
 * and defers to bind. bind checks the eleven children in a fixed order and constructs the holder
 * only once all are present. The fields are final and set once in the private constructor, so a
 * binding either holds every view or is never created.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiAdaptingFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lyCause1;

  @NonNull
  public final LinearLayout lyCause2;

  @NonNull
  public final LinearLayout lyCause3;

  @NonNull
  public final TextView tvCause1;

  @NonNull
  public final TextView tvCause2;

  @NonNull
  public final TextView tvCause3;

  @NonNull
  public final TextView tvCause4;

  @NonNull
  public final TextView tvCause5;

  @NonNull
  public final TextView tvCause6;

  @NonNull
  public final TextView tvCauseHandler;

  /**
   * Arguments follow the same order as the lookups in bind. The constructor only stores them and
   * does no checking of its own.
   */
  private ActivityWifiAdaptingFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout lyCause1, @NonNull LinearLayout lyCause2,
      @NonNull LinearLayout lyCause3, @NonNull TextView tvCause1, @NonNull TextView tvCause2,
      @NonNull TextView tvCause3, @NonNull TextView tvCause4, @NonNull TextView tvCause5,
      @NonNull TextView tvCause6, @NonNull TextView tvCauseHandler) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.lyCause1 = lyCause1;
    this.lyCause2 = lyCause2;
    this.lyCause3 = lyCause3;
    this.tvCause1 = tvCause1;
    this.tvCause2 = tvCause2;
    this.tvCause3 = tvCause3;
    this.tvCause4 = tvCause4;
    this.tvCause5 = tvCause5;
    this.tvCause6 = tvCause6;
    this.tvCauseHandler = tvCauseHandler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiAdaptingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree: no parent and nothing attached, so placing the
    // returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAdaptingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Passing true here would make inflate
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_wifi_adapting_failed, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so callers that pass true for attachToParent must
      // also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAdaptingFailedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id set
    // to the lookup that failed. For example, if tvCause4 is absent, the seven lookups before it
    // succeed, id is R.id.tvCause4, and the exception names that view.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lyCause1;
      LinearLayout lyCause1 = ViewBindings.findChildViewById(rootView, id);
      if (lyCause1 == null) {
        break missingId;
      }

      id = R.id.lyCause2;
      LinearLayout lyCause2 = ViewBindings.findChildViewById(rootView, id);
      if (lyCause2 == null) {
        break missingId;
      }

      id = R.id.lyCause3;
      LinearLayout lyCause3 = ViewBindings.findChildViewById(rootView, id);
      if (lyCause3 == null) {
        break missingId;
      }

      id = R.id.tvCause1;
      TextView tvCause1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause1 == null) {
        break missingId;
      }

      id = R.id.tvCause2;
      TextView tvCause2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause2 == null) {
        break missingId;
      }

      id = R.id.tvCause3;
      TextView tvCause3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause3 == null) {
        break missingId;
      }

      id = R.id.tvCause4;
      TextView tvCause4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause4 == null) {
        break missingId;
      }

      id = R.id.tvCause5;
      TextView tvCause5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause5 == null) {
        break missingId;
      }

      id = R.id.tvCause6;
      TextView tvCause6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCause6 == null) {
        break missingId;
      }

      id = R.id.tvCauseHandler;
      TextView tvCauseHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvCauseHandler == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a layout whose top element is another type
      // throws ClassCastException here even after every child was found.
      return new ActivityWifiAdaptingFailedBinding((RelativeLayout) rootView, ivLogo, lyCause1,
          lyCause2, lyCause3, tvCause1, tvCause2, tvCause3, tvCause4, tvCause5, tvCause6,
          tvCauseHandler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
