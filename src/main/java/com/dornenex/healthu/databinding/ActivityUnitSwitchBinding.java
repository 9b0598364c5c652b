/*
 * Binds the six TextViews whose ids begin with unit_switch_id_ in the unit switch layout.
 * Inflating R.layout.activity_unit_switch passes the root to bind. bind looks the six views up in
 * a fixed order, casts the root to LinearLayout and hands everything to the private constructor.
 * The first absent view stops the lookups and raises a NullPointerException carrying that view's
 * resource name, so a binding never holds a null field.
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

public final class ActivityUnitSwitchBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitSwitchIdCm;

  @NonNull
  public final TextView unitSwitchIdInch;

  @NonNull
  public final TextView unitSwitchIdJin;

  @NonNull
  public final TextView unitSwitchIdKg;

  @NonNull
  public final TextView unitSwitchIdLb;

  @NonNull
  public final TextView unitSwitchIdSt;

  /**
   * Private; bind is its only caller and supplies views it has already checked for null.
   */
  private ActivityUnitSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView unitSwitchIdCm,
      @NonNull TextView unitSwitchIdInch, @NonNull TextView unitSwitchIdJin,
      @NonNull TextView unitSwitchIdKg, @NonNull TextView unitSwitchIdLb,
      @NonNull TextView unitSwitchIdSt) {
    this.rootView = rootView;
    this.unitSwitchIdCm = unitSwitchIdCm;
    this.unitSwitchIdInch = unitSwitchIdInch;
    this.unitSwitchIdJin = unitSwitchIdJin;
    this.unitSwitchIdKg = unitSwitchIdKg;
    this.unitSwitchIdLb = unitSwitchIdLb;
    this.unitSwitchIdSt = unitSwitchIdSt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unit_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so at a break it names the first missing view. For
    // example, if unit_switch_id_kg is absent, the cm, inch and jin lookups succeed, id holds
    // unit_switch_id_kg, and lb and st are never searched.
    missingId: {
      id = R.id.unit_switch_id_cm;
      TextView unitSwitchIdCm = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitchIdCm == null) {
        break missingId;
      }

      id = R.id.unit_switch_id_inch;
      TextView unitSwitchIdInch = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitchIdInch == null) {
        break missingId;
      }

      id = R.id.unit_switch_id_jin;
      TextView unitSwitchIdJin = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitchIdJin == null) {
        break missingId;
      }

      id = R.id.unit_switch_id_kg;
      TextView unitSwitchIdKg = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitchIdKg == null) {
        break missingId;
      }

      id = R.id.unit_switch_id_lb;
      TextView unitSwitchIdLb = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitchIdLb == null) {
        break missingId;
      }

      id = R.id.unit_switch_id_st;
      TextView unitSwitchIdSt = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitchIdSt == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityUnitSwitchBinding((LinearLayout) rootView, unitSwitchIdCm, unitSwitchIdInch,
          unitSwitchIdJin, unitSwitchIdKg, unitSwitchIdLb, unitSwitchIdSt);
    }
    // Converts the stored numeric id into its resource name so the exception message names the
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
