/*
 * Gives typed access to scan_bar_code_layout: a RelativeLayout root holding a TextView, an
 * ImageView and a ZBarView. The inflate overloads build the tree and pass it to bind, which finds
 * the three children by id in that order and throws at the first one that is missing. getRoot
 * returns the RelativeLayout root.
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

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dornenex.healthu.R;

public final class ScanBarCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backLayout;

  @NonNull
  public final ImageView scanWatchIdIntroduce;

  /**
   * Scanner view from the cn.bingoogolapple.qrcode.zbar library, found by id like the other views,
   * so the layout must declare that class or a subclass.
   */
  @NonNull
  public final ZBarView zbarview;

  private ScanBarCodeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView backLayout,
      @NonNull ImageView scanWatchIdIntroduce, @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.scanWatchIdIntroduce = scanWatchIdIntroduce;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBarCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBarCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_bar_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBarCodeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a failed lookup exits this block with the id it was
    // looking for.
    missingId: {
      id = R.id.back_layout;
      TextView backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.scan_watch_id_introduce;
      ImageView scanWatchIdIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (scanWatchIdIntroduce == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZBarView zbarview = ViewBindings.findChildViewById(rootView, id);
      if (zbarview == null) {
        break missingId;
      }

      return new ScanBarCodeLayoutBinding((RelativeLayout) rootView, backLayout,
          scanWatchIdIntroduce, zbarview);
    }
    // If back_layout and scan_watch_id_introduce are found but zbarview is not, the message ends
    // in <package>:id/zbarview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
