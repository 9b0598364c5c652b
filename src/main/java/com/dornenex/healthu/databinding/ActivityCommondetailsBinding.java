/*
 * Binds the common details layout: a LinearLayout root holding two text views and a WebView,
 * exposed as final fields. bind checks the three ids in order and throws on the first absent one,
 * naming it, so a successful binding always has all three views.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityCommondetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonDetails;

  @NonNull
  public final TextView tvCommonDetails1;

  @NonNull
  public final WebView webView;

  private ActivityCommondetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonDetails, @NonNull TextView tvCommonDetails1,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvCommonDetails = tvCommonDetails;
    this.tvCommonDetails1 = tvCommonDetails1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommondetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommondetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commondetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommondetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_commonDetails and tv_commonDetails_1 are distinct ids; a layout with only one of them
      // fails at whichever is absent, such as the second lookup when just tv_commonDetails exists.
      id = R.id.tv_commonDetails;
      TextView tvCommonDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDetails == null) {
        break missingId;
      }

      id = R.id.tv_commonDetails_1;
      TextView tvCommonDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDetails1 == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is located like any other child; the binding does not configure it, so
      // settings such as JavaScript are left to the caller.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommondetailsBinding((LinearLayout) rootView, tvCommonDetails,
          tvCommonDetails1, webView);
    }
    // getResourceName renders the absent id as package:id/entry, for example ending in id/webView
    // when only the two text views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
