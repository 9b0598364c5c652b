/*
 * Binds the baby_record_layout tree: a LinearLayout root with a RecyclerView and a TextView
 * beneath it, looked up once by bind and kept as non-null final fields. The inflate overloads
 * inflate the layout without attaching it, add it to the parent on request, then call bind.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class BabyRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView babyRecordIdContent;

  @NonNull
  public final TextView babyRecordIdNoData;

  private BabyRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView babyRecordIdContent, @NonNull TextView babyRecordIdNoData) {
    this.rootView = rootView;
    this.babyRecordIdContent = babyRecordIdContent;
    this.babyRecordIdNoData = babyRecordIdNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.baby_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The RecyclerView is checked first, so if both views are missing the message names
    // baby_record_id_content.
    missingId: {
      id = R.id.baby_record_id_content;
      RecyclerView babyRecordIdContent = ViewBindings.findChildViewById(rootView, id);
      if (babyRecordIdContent == null) {
        break missingId;
      }

      id = R.id.baby_record_id_NoData;
      TextView babyRecordIdNoData = ViewBindings.findChildViewById(rootView, id);
      if (babyRecordIdNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when both
      // children were found.
      return new BabyRecordLayoutBinding((LinearLayout) rootView, babyRecordIdContent,
          babyRecordIdNoData);
    }
    // Converts the failing id to its package:type/entry resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
