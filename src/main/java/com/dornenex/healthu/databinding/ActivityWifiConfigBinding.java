/*
 * Binds the activity_wifi_config layout, rooted at a RelativeLayout, to seven views: two
 * EditTexts, two ImageViews and three TextViews. inflate creates the view tree from the layout and
 * hands it to bind, while bind alone serves a tree built elsewhere. bind resolves the ids one at a
 * time in declaration order and constructs the binding only when all seven are found, so every
 * public field is non-null once an instance exists.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWifiKey;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOthers;

  private ActivityWifiConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etWifiKey, @NonNull EditText etWifiName, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShowPassword, @NonNull TextView tvHint, @NonNull TextView tvNext,
      @NonNull TextView tvOthers) {
    this.rootView = rootView;
    this.etWifiKey = etWifiKey;
    this.etWifiName = etWifiName;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvOthers = tvOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_config, parent, false);
    // Attaching is done here rather than by the inflater, because inflating with attachToRoot true
    // would return the parent instead of the new root, and bind needs the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.etWifiKey;
      EditText etWifiKey = ViewBindings.findChildViewById(rootView, id);
      if (etWifiKey == null) {
        break missingId;
      }

      id = R.id.etWifiName;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The argument order must match the
      // constructor's parameter order, because several arguments share a type and a swap would
      // still compile.
      return new ActivityWifiConfigBinding((RelativeLayout) rootView, etWifiKey, etWifiName, ivLogo,
          ivShowPassword, tvHint, tvNext, tvOthers);
    }
    // getResourceName turns the recorded id into its full resource name for the message, so the
    // error identifies the view in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
