/*
 * Wraps the inflated dialog layout, whose root is a LinearLayout, and exposes its five TextViews
 * as public final fields. Callers either go through inflate, which inflates the layout resource
 * and passes the root to bind, or call bind directly on a view that is already inflated. bind
 * looks up every child by id and then either builds the binding or throws an error naming the
 * first id it could not find. The constructor is private, so bind is the only place that creates
 * instances, and every field is non-null once it returns.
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

public final class BindDeviceWifiSelectConfigNetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindDeviceSelectConfigNetIdCancel;

  @NonNull
  public final TextView bindDeviceSelectConfigNetIdSubmit;

  @NonNull
  public final TextView bindDeviceSelectConfigNetIdTitle;

  @NonNull
  public final TextView bindDeviceSelectConfigNetIdToConfigNet;

  @NonNull
  public final TextView content;

  private BindDeviceWifiSelectConfigNetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindDeviceSelectConfigNetIdCancel,
      @NonNull TextView bindDeviceSelectConfigNetIdSubmit,
      @NonNull TextView bindDeviceSelectConfigNetIdTitle,
      @NonNull TextView bindDeviceSelectConfigNetIdToConfigNet, @NonNull TextView content) {
    this.rootView = rootView;
    this.bindDeviceSelectConfigNetIdCancel = bindDeviceSelectConfigNetIdCancel;
    this.bindDeviceSelectConfigNetIdSubmit = bindDeviceSelectConfigNetIdSubmit;
    this.bindDeviceSelectConfigNetIdTitle = bindDeviceSelectConfigNetIdTitle;
    this.bindDeviceSelectConfigNetIdToConfigNet = bindDeviceSelectConfigNetIdToConfigNet;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindDeviceWifiSelectConfigNetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated standalone and gets no layout parameters
    // from a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindDeviceWifiSelectConfigNetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below, so
    // parent here only supplies layout parameters for the root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bind_device_wifi_select_config_net_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindDeviceWifiSelectConfigNetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A null result from any lookup breaks out of this labelled block to the error path, so only a
    // complete set of five views reaches the return. Lookups run in the order cancel, submit,
    // title, to_config_net, content; if both title and content are absent, the message names
    // title.
    missingId: {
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

      id = R.id.bind_device_select_config_net_id_to_config_net;
      TextView bindDeviceSelectConfigNetIdToConfigNet = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceSelectConfigNetIdToConfigNet == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BindDeviceWifiSelectConfigNetDialogBinding((LinearLayout) rootView,
          bindDeviceSelectConfigNetIdCancel, bindDeviceSelectConfigNetIdSubmit,
          bindDeviceSelectConfigNetIdTitle, bindDeviceSelectConfigNetIdToConfigNet, content);
    }
    // getResourceName turns the last id stored into its full resource name, so the message shows
    // package:id/name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
