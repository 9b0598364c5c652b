/*
 * Binds the dialog_device_sync_time layout: a LinearLayout root with one TextView and one
 * ImageView. inflate builds the tree and hands it to bind. bind looks up both children and returns
 * an instance whose final fields point at them, or throws naming the missing ID.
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

public final class DialogDeviceSyncTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mLoadingTipsTV;

  @NonNull
  public final ImageView mUploadTimeIV;

  private DialogDeviceSyncTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mLoadingTipsTV, @NonNull ImageView mUploadTimeIV) {
    this.rootView = rootView;
    this.mLoadingTipsTV = mLoadingTipsTV;
    this.mUploadTimeIV = mUploadTimeIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceSyncTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The returned root has no parent until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceSyncTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the root is added by hand afterwards. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_device_sync_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceSyncTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // mLoadingTipsTV is checked before mUploadTimeIV, so with both absent the message names
      // mLoadingTipsTV.
      id = R.id.mLoadingTipsTV;
      TextView mLoadingTipsTV = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingTipsTV == null) {
        break missingId;
      }

      id = R.id.mUploadTimeIV;
      ImageView mUploadTimeIV = ViewBindings.findChildViewById(rootView, id);
      if (mUploadTimeIV == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new DialogDeviceSyncTimeBinding((LinearLayout) rootView, mLoadingTipsTV,
          mUploadTimeIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
