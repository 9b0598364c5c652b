/*
 * Gives typed access to the views of the activity_wifi_scan_success layout, whose root is a
 * RelativeLayout. It holds a button, two linear layouts, a text view and an included title bar
 * wrapped in its own TitleBarBinding. Callers get an instance from inflate, which creates the view
 * tree and hands its root to bind, or by calling bind directly on a tree that is already inflated.
 * bind checks the five IDs in a fixed order and throws on the first one absent, so no instance
 * exists with a missing view.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiScanSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAtBinding;

  @NonNull
  public final LinearLayout llFather;

  @NonNull
  public final LinearLayout llWifiScanSuccess;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView tvSn;

  /**
   * Only bind calls this, after every argument has passed a null check.
   */
  private ActivityWifiScanSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAtBinding, @NonNull LinearLayout llFather,
      @NonNull LinearLayout llWifiScanSuccess, @NonNull TitleBarBinding title,
      @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.btAtBinding = btAtBinding;
    this.llFather = llFather;
    this.llWifiScanSuccess = llWifiScanSuccess;
    this.title = title;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by the check below so that bind
    // receives the inflated root; LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.activity_wifi_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiScanSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. When tv_sn and bt_at_binding are both missing,
    // bt_at_binding is the one reported because its break comes first.
    missingId: {
      id = R.id.bt_at_binding;
      Button btAtBinding = ViewBindings.findChildViewById(rootView, id);
      if (btAtBinding == null) {
        break missingId;
      }

      id = R.id.ll_father;
      LinearLayout llFather = ViewBindings.findChildViewById(rootView, id);
      if (llFather == null) {
        break missingId;
      }

      id = R.id.ll_wifi_scan_success;
      LinearLayout llWifiScanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llWifiScanSuccess == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title field keeps this nested binding rather than the raw included view.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new ActivityWifiScanSuccessBinding((RelativeLayout) rootView, btAtBinding, llFather,
          llWifiScanSuccess, binding_title, tvSn);
    }
    // getResourceName maps the integer back to a package:type/name string, which makes the failing
    // ID readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
