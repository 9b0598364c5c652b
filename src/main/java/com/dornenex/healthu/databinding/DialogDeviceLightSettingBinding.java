/*
 * Binds the dialog_device_light_setting layout to final typed fields. The layout is a LinearLayout
 * root with cancel and confirm texts, two image views and a SeekBar. inflate creates the tree and
 * hands it to bind. bind finds the five children in a fixed order and either returns a filled
 * instance or throws, naming the first absent ID. Callers then read the SeekBar and texts straight
 * from the fields.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class DialogDeviceLightSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDialogCancelTV;

  @NonNull
  public final TextView mDialogConfirmTV;

  @NonNull
  public final ImageView mLightDarkIV;

  @NonNull
  public final ImageView mLightIV;

  /**
   * The binding sets no range, progress or listener on this SeekBar. Those come from the layout or
   * from the caller.
   */
  @NonNull
  public final SeekBar mLightProgressSB;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private DialogDeviceLightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mDialogCancelTV, @NonNull TextView mDialogConfirmTV,
      @NonNull ImageView mLightDarkIV, @NonNull ImageView mLightIV,
      @NonNull SeekBar mLightProgressSB) {
    this.rootView = rootView;
    this.mDialogCancelTV = mDialogCancelTV;
    this.mDialogConfirmTV = mDialogConfirmTV;
    this.mLightDarkIV = mLightDarkIV;
    this.mLightIV = mLightIV;
    this.mLightProgressSB = mLightProgressSB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand afterwards. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_device_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceLightSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If both mDialogCancelTV and mLightProgressSB are absent, the error names mDialogCancelTV,
      // since the checks stop at the first null.
      id = R.id.mDialogCancelTV;
      TextView mDialogCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (mDialogCancelTV == null) {
        break missingId;
      }

      id = R.id.mDialogConfirmTV;
      TextView mDialogConfirmTV = ViewBindings.findChildViewById(rootView, id);
      if (mDialogConfirmTV == null) {
        break missingId;
      }

      id = R.id.mLightDarkIV;
      ImageView mLightDarkIV = ViewBindings.findChildViewById(rootView, id);
      if (mLightDarkIV == null) {
        break missingId;
      }

      id = R.id.mLightIV;
      ImageView mLightIV = ViewBindings.findChildViewById(rootView, id);
      if (mLightIV == null) {
        break missingId;
      }

      id = R.id.mLightProgressSB;
      SeekBar mLightProgressSB = ViewBindings.findChildViewById(rootView, id);
      if (mLightProgressSB == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root type throws a ClassCastException,
      // even after all five children were found.
      return new DialogDeviceLightSettingBinding((LinearLayout) rootView, mDialogCancelTV,
          mDialogConfirmTV, mLightDarkIV, mLightIV, mLightProgressSB);
    }
    // id holds the failed ID, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
