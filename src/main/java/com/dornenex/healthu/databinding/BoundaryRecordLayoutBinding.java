/*
 * Inflates or wraps the boundary record layout and resolves its four required child views into
 * final fields: an action button, a RecyclerView for content, an inner linear layout and a no-data
 * text view. Both inflate overloads end in bind, which looks up each view by id in a fixed order.
 * It either builds the binding or throws, naming the first id it could not find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

/**
 * Class For initializing views in layout with binding
 */
public final class BoundaryRecordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view object bind received, cast to LinearLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button boundaryRecordIdAction;

  @NonNull
  public final RecyclerView boundaryRecordIdContent;

  @NonNull
  public final LinearLayout boundaryRecordIdLayout;

  @NonNull
  public final TextView boundaryRecordIdNoData;

  private BoundaryRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button boundaryRecordIdAction, @NonNull RecyclerView boundaryRecordIdContent,
      @NonNull LinearLayout boundaryRecordIdLayout, @NonNull TextView boundaryRecordIdNoData) {
    this.rootView = rootView;
    this.boundaryRecordIdAction = boundaryRecordIdAction;
    this.boundaryRecordIdContent = boundaryRecordIdContent;
    this.boundaryRecordIdLayout = boundaryRecordIdLayout;
    this.boundaryRecordIdNoData = boundaryRecordIdNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static BoundaryRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static BoundaryRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment is
    // left to the explicit addView below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.boundary_record_layout, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a caller asking to attach must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static BoundaryRecordLayoutBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.boundary_record_id_action;
      Button boundaryRecordIdAction = ViewBindings.findChildViewById(rootView, id);
      if (boundaryRecordIdAction == null) {
        break missingId;
      }

      id = R.id.boundary_record_id_content;
      RecyclerView boundaryRecordIdContent = ViewBindings.findChildViewById(rootView, id);
      if (boundaryRecordIdContent == null) {
        break missingId;
      }

      id = R.id.boundary_record_id_layout;
      LinearLayout boundaryRecordIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (boundaryRecordIdLayout == null) {
        break missingId;
      }

      id = R.id.boundary_record_id_NoData;
      TextView boundaryRecordIdNoData = ViewBindings.findChildViewById(rootView, id);
      if (boundaryRecordIdNoData == null) {
        break missingId;
      }

      return new BoundaryRecordLayoutBinding((LinearLayout) rootView, boundaryRecordIdAction,
          boundaryRecordIdContent, boundaryRecordIdLayout, boundaryRecordIdNoData);
    }
    // Example: if the content RecyclerView is absent, id still equals
    // R.id.boundary_record_id_content, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
