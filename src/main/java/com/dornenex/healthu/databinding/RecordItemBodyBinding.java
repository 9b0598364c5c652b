/*
 * Gives typed access to the record_item_body layout: two NormItemView children, an ImageView and a
 * TextView under a LinearLayout root. inflate creates the tree, attaches it to the parent if
 * asked, then calls bind. bind checks each id in turn and throws as soon as one is absent, so
 * callers never receive a partly filled binding.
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
import com.dornenex.healthu.view.NormItemView;

public final class RecordItemBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view from com.dornenex.healthu.view; it is found like the other views, so the layout
   * must hold a NormItemView or a subclass at this id.
   */
  @NonNull
  public final NormItemView babyRecordItemBmi;

  @NonNull
  public final ImageView babyRecordItemDate;

  @NonNull
  public final TextView babyRecordItemTime;

  @NonNull
  public final NormItemView babyRecordItemWeight;

  private RecordItemBodyBinding(@NonNull LinearLayout rootView, @NonNull NormItemView babyRecordItemBmi,
      @NonNull ImageView babyRecordItemDate, @NonNull TextView babyRecordItemTime,
      @NonNull NormItemView babyRecordItemWeight) {
    this.rootView = rootView;
    this.babyRecordItemBmi = babyRecordItemBmi;
    this.babyRecordItemDate = babyRecordItemDate;
    this.babyRecordItemTime = babyRecordItemTime;
    this.babyRecordItemWeight = babyRecordItemWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches, so a null parent
    // together with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.record_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bmi, date, time, weight, and id is set before each one. A view whose class does
    // not match its field fails at the assignment with ClassCastException instead of reaching the
    // error path below.
    missingId: {
      id = R.id.baby_record_item_bmi;
      NormItemView babyRecordItemBmi = ViewBindings.findChildViewById(rootView, id);
      if (babyRecordItemBmi == null) {
        break missingId;
      }

      id = R.id.baby_record_item_date;
      ImageView babyRecordItemDate = ViewBindings.findChildViewById(rootView, id);
      if (babyRecordItemDate == null) {
        break missingId;
      }

      id = R.id.baby_record_item_time;
      TextView babyRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (babyRecordItemTime == null) {
        break missingId;
      }

      id = R.id.baby_record_item_weight;
      NormItemView babyRecordItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (babyRecordItemWeight == null) {
        break missingId;
      }

      return new RecordItemBodyBinding((LinearLayout) rootView, babyRecordItemBmi, babyRecordItemDate,
          babyRecordItemTime, babyRecordItemWeight);
    }
    // For example, if the first three views are found and baby_record_item_weight is not, id still
    // holds that id and the message names <package>:id/baby_record_item_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
