/*
 * Binds the boundary target layout. This layout holds a weight ruler widget, a style action
 * button, three text views for the style's name, unit and value, and a style list widget. The
 * inflate overloads inflate R.layout.boundary_target_layout without attaching it, add it to the
 * parent only on request, and then hand the root to bind. bind resolves all six children in
 * declaration order, stopping at the first absent one, and builds the binding only when every
 * lookup succeeds. Callers then read the public final fields directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.widget.BoundaryStyleListView;
import com.dornenex.healthu.ui.widget.RulerViewWeight;
import com.dornenex.healthu.ui.widget.TextViewBebasNeueRegular;

/**
 * Class For initializing views in layout with binding
 */
public final class BoundaryTargetLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed through getRoot; bind casts whatever view it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RulerViewWeight boundaryTargetIdRuler;

  @NonNull
  public final Button boundaryTargetIdStyleAction;

  @NonNull
  public final TextView boundaryTargetIdStyleName;

  @NonNull
  public final TextView boundaryTargetIdStyleUnit;

  /**
   * Declared as the custom TextViewBebasNeueRegular type, so the view found under this id must be
   * that class or a subclass, or the generic lookup result fails to cast.
   */
  @NonNull
  public final TextViewBebasNeueRegular boundaryTargetIdStyleValue;

  /**
   * Custom list widget from the boundary widget package, looked up last in bind.
   */
  @NonNull
  public final BoundaryStyleListView boundaryTargetIdStyles;

  private BoundaryTargetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RulerViewWeight boundaryTargetIdRuler,
      @NonNull Button boundaryTargetIdStyleAction, @NonNull TextView boundaryTargetIdStyleName,
      @NonNull TextView boundaryTargetIdStyleUnit,
      @NonNull TextViewBebasNeueRegular boundaryTargetIdStyleValue,
      @NonNull BoundaryStyleListView boundaryTargetIdStyles) {
    // Only bind calls this private constructor, and only after all six lookups returned non-null,
    // which is what makes the @NonNull fields hold.
    this.rootView = rootView;
    this.boundaryTargetIdRuler = boundaryTargetIdRuler;
    this.boundaryTargetIdStyleAction = boundaryTargetIdStyleAction;
    this.boundaryTargetIdStyleName = boundaryTargetIdStyleName;
    this.boundaryTargetIdStyleUnit = boundaryTargetIdStyleUnit;
    this.boundaryTargetIdStyleValue = boundaryTargetIdStyleValue;
    this.boundaryTargetIdStyles = boundaryTargetIdStyles;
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
  public static BoundaryTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static BoundaryTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // layout root and not the parent. That is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.boundary_target_layout, parent, false);
    if (attachToParent) {
      // parent is used here, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static BoundaryTargetLayoutBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to a single error path, and id carries the
    // id that failed.
    int id;
    missingId: {
      id = R.id.boundary_target_id_ruler;
      // ViewBindings.findChildViewById searches among rootView's descendants and returns null when
      // nothing matches.
      RulerViewWeight boundaryTargetIdRuler = ViewBindings.findChildViewById(rootView, id);
      if (boundaryTargetIdRuler == null) {
        break missingId;
      }

      id = R.id.boundary_target_id_style_action;
      Button boundaryTargetIdStyleAction = ViewBindings.findChildViewById(rootView, id);
      if (boundaryTargetIdStyleAction == null) {
        break missingId;
      }

      id = R.id.boundary_target_id_style_name;
      TextView boundaryTargetIdStyleName = ViewBindings.findChildViewById(rootView, id);
      if (boundaryTargetIdStyleName == null) {
        break missingId;
      }

      id = R.id.boundary_target_id_style_unit;
      TextView boundaryTargetIdStyleUnit = ViewBindings.findChildViewById(rootView, id);
      if (boundaryTargetIdStyleUnit == null) {
        break missingId;
      }

      id = R.id.boundary_target_id_style_value;
      TextViewBebasNeueRegular boundaryTargetIdStyleValue = ViewBindings.findChildViewById(rootView, id);
      if (boundaryTargetIdStyleValue == null) {
        break missingId;
      }

      id = R.id.boundary_target_id_styles;
      BoundaryStyleListView boundaryTargetIdStyles = ViewBindings.findChildViewById(rootView, id);
      if (boundaryTargetIdStyles == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new BoundaryTargetLayoutBinding((LinearLayout) rootView, boundaryTargetIdRuler,
          boundaryTargetIdStyleAction, boundaryTargetIdStyleName, boundaryTargetIdStyleUnit,
          boundaryTargetIdStyleValue, boundaryTargetIdStyles);
    }
    // getResourceName turns the failed numeric id into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
