/*
 * Wraps the activity_wifi_status_network_error layout, whose RelativeLayout root holds a logo
 * image, an included title bar and a retry text view. Both inflate overloads lead into bind. bind
 * looks up those children in order and wraps the title view in a TitleBarBinding. It passes
 * everything to the private constructor only when all are present.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiStatusNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TitleBarBinding title;

  /**
   * Required by bind, so it is never null in a constructed binding.
   */
  @NonNull
  public final TextView tvRetry;

  private ActivityWifiStatusNetworkErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TitleBarBinding title, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.title = title;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiStatusNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiStatusNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the view is added
    // below, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.activity_wifi_status_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiStatusNetworkErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order iv_logo, title, tv_retry. The first one not found stops the
    // rest and is the one named in the exception.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // A nested binding for the included layout; this class stores it, not the raw title view.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ActivityWifiStatusNetworkErrorBinding((RelativeLayout) rootView, ivLogo,
          binding_title, tvRetry);
    }
    // Reached only after a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
