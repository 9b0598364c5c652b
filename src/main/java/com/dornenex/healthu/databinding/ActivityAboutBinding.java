/*
 * Wraps the about screen's layout in a typed holder for its root LinearLayout and five child
 * views, so callers reach each view through a final field rather than repeated id lookups. Both
 * inflate overloads end in bind, which resolves every child once and either returns a complete
 * binding or throws, so no field is left null.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutIdLogout;

  @NonNull
  public final TextView developerModeIdTextview;

  @NonNull
  public final Button deviceBtnReset;

  @NonNull
  public final ImageView iv2d;

  @NonNull
  public final TextView tvVersionCode;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button aboutIdLogout,
      @NonNull TextView developerModeIdTextview, @NonNull Button deviceBtnReset,
      @NonNull ImageView iv2d, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.aboutIdLogout = aboutIdLogout;
    this.developerModeIdTextview = developerModeIdTextview;
    this.deviceBtnReset = deviceBtnReset;
    this.iv2d = iv2d;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lets it build layout params for the root, and
    // addView does the attaching, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes its id before searching, so after a break id names exactly the absent
      // view; if the logout button is found but developer_mode_id_textview is not, id still holds
      // the second id when the error is built.
      id = R.id.about_id_logout;
      Button aboutIdLogout = ViewBindings.findChildViewById(rootView, id);
      if (aboutIdLogout == null) {
        break missingId;
      }

      id = R.id.developer_mode_id_textview;
      TextView developerModeIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (developerModeIdTextview == null) {
        break missingId;
      }

      id = R.id.device_btn_reset;
      Button deviceBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (deviceBtnReset == null) {
        break missingId;
      }

      id = R.id.iv_2d;
      ImageView iv2d = ViewBindings.findChildViewById(rootView, id);
      if (iv2d == null) {
        break missingId;
      }

      id = R.id.tv_versionCode;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutIdLogout,
          developerModeIdTextview, deviceBtnReset, iv2d, tvVersionCode);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message names the view the layout lacks; only the first absent id in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
