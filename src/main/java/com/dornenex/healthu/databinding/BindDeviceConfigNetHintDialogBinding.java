/*
 * Binds the bind_device_config_net_hint_dialog tree: a LinearLayout root with five TextViews. Two
 * of their ids start with bind_device_config_net_hint and three with
 * bind_device_select_config_net. bind looks the five ids up in a fixed order and returns an
 * instance only when all exist, so the public fields are never null; otherwise it throws, naming
 * the first missing id. The binding sets no text or listeners and only exposes the views.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class BindDeviceConfigNetHintDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindDeviceConfigNetHintIdContent;

  @NonNull
  public final TextView bindDeviceConfigNetHintIdToConfigNet;

  @NonNull
  public final TextView bindDeviceSelectConfigNetIdCancel;

  @NonNull
  public final TextView bindDeviceSelectConfigNetIdSubmit;

  @NonNull
  public final TextView bindDeviceSelectConfigNetIdTitle;

  /**
   * Takes the views in the same order bind finds them. All five share the TextView type, so a
   * swapped argument would still compile and silently bind the wrong view.
   */
  private BindDeviceConfigNetHintDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindDeviceConfigNetHintIdContent,
      @NonNull TextView bindDeviceConfigNetHintIdToConfigNet,
      @NonNull TextView bindDeviceSelectConfigNetIdCancel,
      @NonNull TextView bindDeviceSelectConfigNetIdSubmit,
      @NonNull TextView bindDeviceSelectConfigNetIdTitle) {
    this.rootView = rootView;
    this.bindDeviceConfigNetHintIdContent = bindDeviceConfigNetHintIdContent;
    this.bindDeviceConfigNetHintIdToConfigNet = bindDeviceConfigNetHintIdToConfigNet;
    this.bindDeviceSelectConfigNetIdCancel = bindDeviceSelectConfigNetIdCancel;
    this.bindDeviceSelectConfigNetIdSubmit = bindDeviceSelectConfigNetIdSubmit;
    this.bindDeviceSelectConfigNetIdTitle = bindDeviceSelectConfigNetIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindDeviceConfigNetHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindDeviceConfigNetHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it when asked, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.bind_device_config_net_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindDeviceConfigNetHintDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The two hint ids are checked before the three select ids, so a missing content TextView is
    // the id reported, whatever else is absent.
    missingId: {
      id = R.id.bind_device_config_net_hint_id_content;
      TextView bindDeviceConfigNetHintIdContent = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceConfigNetHintIdContent == null) {
        break missingId;
      }

      id = R.id.bind_device_config_net_hint_id_to_config_net;
      TextView bindDeviceConfigNetHintIdToConfigNet = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceConfigNetHintIdToConfigNet == null) {
        break missingId;
      }

      id = R.id.bind_device_select_config_net_id_cancel;
      TextView bindDeviceSelectConfigNetIdCancel = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceSelectConfigNetIdCancel == null) {
        break missingId;
      }

      id = R.id.bind_device_select_config_net_id_submit;
      TextView bindDeviceSelectConfigNetIdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceSelectConfigNetIdSubmit == null) {
        break missingId;
      }

      id = R.id.bind_device_select_config_net_id_title;
      TextView bindDeviceSelectConfigNetIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceSelectConfigNetIdTitle == null) {
        break missingId;
      }

      // All five views are present at this point; only the cast of the root to LinearLayout can
      // still fail.
      return new BindDeviceConfigNetHintDialogBinding((LinearLayout) rootView,
          bindDeviceConfigNetHintIdContent, bindDeviceConfigNetHintIdToConfigNet,
          bindDeviceSelectConfigNetIdCancel, bindDeviceSelectConfigNetIdSubmit,
          bindDeviceSelectConfigNetIdTitle);
    }
    // Turns the id the block stopped at into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
