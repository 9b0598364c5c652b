/*
 * Wraps the activity_wifi_scale_adapt_net layout, a RelativeLayout holding two images and two text
 * views, in an object with one typed field per view. Either inflate overload inflates the layout
 * and passes its root to bind. bind resolves the four child views in a fixed order and builds the
 * binding only when every one is found.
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

public final class ActivityWifiScaleAdaptNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifSearchAnimate;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConnect;

  /**
   * Private, so bind, which has checked each view for null, is the only way to create an instance.
   * The fields are final and never reassigned.
   */
  private ActivityWifiScaleAdaptNetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifSearchAnimate, @NonNull ImageView ivLogo, @NonNull TextView tvConfirm,
      @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.gifSearchAnimate = gifSearchAnimate;
    this.ivLogo = ivLogo;
    this.tvConfirm = tvConfirm;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiScaleAdaptNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiScaleAdaptNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_scale_adapt_net, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiScaleAdaptNetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the failing lookup, and the code after the block uses it to name
    // that view. A successful pass returns from inside the block, so that code runs only on
    // failure.
    missingId: {
      id = R.id.gifSearchAnimate;
      ImageView gifSearchAnimate = ViewBindings.findChildViewById(rootView, id);
      if (gifSearchAnimate == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityWifiScaleAdaptNetBinding((RelativeLayout) rootView, gifSearchAnimate,
          ivLogo, tvConfirm, tvConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
