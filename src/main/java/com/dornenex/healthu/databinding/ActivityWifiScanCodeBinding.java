/*
 * Binds the activity_wifi_scan_code layout: a checkbox, an included title bar, a button and a
 * ZXingView scanner under a RelativeLayout root. The inflate methods produce the root view, and
 * bind resolves the children in order. For the included title, bind builds a nested
 * TitleBarBinding, so callers reach its views through the title field. Construction succeeds only
 * when every lookup finds its view; otherwise bind throws, naming the first missing ID.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dornenex.healthu.R;

public final class ActivityWifiScanCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLight;

  /**
   * Holds a nested binding rather than a View, so the title bar's own children are reached through
   * title's fields.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final Button wifiBtOutSnCode;

  /**
   * A view type from the cn.bingoogolapple.qrcode library, found by ID like the standard widgets.
   */
  @NonNull
  public final ZXingView wifiZxingCode;

  private ActivityWifiScanCodeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLight,
      @NonNull TitleBarBinding title, @NonNull Button wifiBtOutSnCode,
      @NonNull ZXingView wifiZxingCode) {
    this.rootView = rootView;
    this.cbLight = cbLight;
    this.title = title;
    this.wifiBtOutSnCode = wifiBtOutSnCode;
    this.wifiZxingCode = wifiZxingCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiScanCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_light;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is wrapped by TitleBarBinding on the next step rather
      // than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind never receives null here.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.wifi_bt_out_sn_code;
      Button wifiBtOutSnCode = ViewBindings.findChildViewById(rootView, id);
      if (wifiBtOutSnCode == null) {
        break missingId;
      }

      id = R.id.wifi_zxing_code;
      ZXingView wifiZxingCode = ViewBindings.findChildViewById(rootView, id);
      if (wifiZxingCode == null) {
        break missingId;
      }

      return new ActivityWifiScanCodeBinding((RelativeLayout) rootView, cbLight, binding_title,
          wifiBtOutSnCode, wifiZxingCode);
    }
    // Reached only by a break. The ID is turned into its resource name, so the exception text
    // reads, for example, "Missing required view with ID: <package>:id/cb_light" when cb_light is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
