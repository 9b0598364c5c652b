/*
 * Binds the weight_compare_more_data_layout resource, whose LinearLayout root must contain a
 * RecyclerView with id boundary_record_id_content. inflate passes the inflated root to bind, which
 * looks up that single child and either builds the binding or throws NullPointerException naming
 * the id.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class WeightCompareMoreDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView boundaryRecordIdContent;

  private WeightCompareMoreDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView boundaryRecordIdContent) {
    this.rootView = rootView;
    this.boundaryRecordIdContent = boundaryRecordIdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCompareMoreDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCompareMoreDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A requested attach happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_compare_more_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCompareMoreDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure message always names this id.
      id = R.id.boundary_record_id_content;
      RecyclerView boundaryRecordIdContent = ViewBindings.findChildViewById(rootView, id);
      if (boundaryRecordIdContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new WeightCompareMoreDataLayoutBinding((LinearLayout) rootView,
          boundaryRecordIdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
