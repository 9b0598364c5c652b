/*
 * Inflates or binds the alarm_clock_dialog layout and keeps references to its LinearLayout root,
 * two ImageViews and a DateTimePickerView from the top.defaults.view library. inflate always
 * finishes in bind. bind checks the cancel, confirm and picker ids in that order and constructs
 * the binding only if all three are found. Otherwise it throws, naming the first absent id, so
 * callers either get a complete set of views or an exception.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

import top.defaults.view.DateTimePickerView;

public final class AlarmClockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmClockIdDialogDateCancel;

  @NonNull
  public final ImageView alarmClockIdDialogDateConfirm;

  @NonNull
  public final DateTimePickerView alarmClockIdDialogDatePicker;

  private AlarmClockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alarmClockIdDialogDateCancel,
      @NonNull ImageView alarmClockIdDialogDateConfirm,
      @NonNull DateTimePickerView alarmClockIdDialogDatePicker) {
    this.rootView = rootView;
    this.alarmClockIdDialogDateCancel = alarmClockIdDialogDateCancel;
    this.alarmClockIdDialogDateConfirm = alarmClockIdDialogDateConfirm;
    this.alarmClockIdDialogDatePicker = alarmClockIdDialogDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmClockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmClockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here, and attaching is done in the branch below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.alarm_clock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmClockDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.alarm_clock_id_dialog_date_cancel;
      ImageView alarmClockIdDialogDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockIdDialogDateCancel == null) {
        break missingId;
      }

      id = R.id.alarm_clock_id_dialog_date_confirm;
      ImageView alarmClockIdDialogDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockIdDialogDateConfirm == null) {
        break missingId;
      }

      id = R.id.alarm_clock_id_dialog_date_picker;
      // The picker is a library view type. A view of another class at this id throws
      // ClassCastException at this assignment rather than being reported as missing.
      DateTimePickerView alarmClockIdDialogDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockIdDialogDatePicker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // have been found.
      return new AlarmClockDialogBinding((LinearLayout) rootView, alarmClockIdDialogDateCancel,
          alarmClockIdDialogDateConfirm, alarmClockIdDialogDatePicker);
    }
    // If both the confirm image and the picker are absent, only alarm_clock_id_dialog_date_confirm
    // is named, as package:id/alarm_clock_id_dialog_date_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
