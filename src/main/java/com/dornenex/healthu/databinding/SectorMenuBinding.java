/*
 * Gives typed access to the sector_menu layout: a RelativeLayout root with four LinearLayout
 * containers, two TextViews and a plain View, each found by id. bind resolves them in field order,
 * fills rlSectorMenu partway through by casting the root, and throws at the first id that is
 * missing. Both inflate overloads build the tree and feed it to bind, so a returned binding always
 * has all eight public fields set.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class SectorMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMenuNormal;

  @NonNull
  public final LinearLayout llMenuSoofacye;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout lySectorMenu;

  /**
   * Same object as rootView; bind casts the root instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout rlSectorMenu;

  @NonNull
  public final TextView tvSoofacyeMeasureSuccessTitle;

  @NonNull
  public final TextView tvSoofacyeNormalDataType;

  /**
   * Typed as plain View, so a view of any class at this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private SectorMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMenuNormal,
      @NonNull LinearLayout llMenuSoofacye, @NonNull LinearLayout llParent,
      @NonNull LinearLayout lySectorMenu, @NonNull RelativeLayout rlSectorMenu,
      @NonNull TextView tvSoofacyeMeasureSuccessTitle, @NonNull TextView tvSoofacyeNormalDataType,
      @NonNull View view) {
    this.rootView = rootView;
    this.llMenuNormal = llMenuNormal;
    this.llMenuSoofacye = llMenuSoofacye;
    this.llParent = llParent;
    this.lySectorMenu = lySectorMenu;
    this.rlSectorMenu = rlSectorMenu;
    this.tvSoofacyeMeasureSuccessTitle = tvSoofacyeMeasureSuccessTitle;
    this.tvSoofacyeNormalDataType = tvSoofacyeNormalDataType;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sector_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectorMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup fails it still names the view that was
    // missing.
    missingId: {
      id = R.id.ll_MenuNormal;
      LinearLayout llMenuNormal = ViewBindings.findChildViewById(rootView, id);
      if (llMenuNormal == null) {
        break missingId;
      }

      id = R.id.ll_MenuSoofacye;
      LinearLayout llMenuSoofacye = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSoofacye == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.lySectorMenu;
      LinearLayout lySectorMenu = ViewBindings.findChildViewById(rootView, id);
      if (lySectorMenu == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id stays at lySectorMenu; a root that is not a
      // RelativeLayout throws ClassCastException here, before the two TextViews and view are
      // checked.
      RelativeLayout rlSectorMenu = (RelativeLayout) rootView;

      id = R.id.tv_soofacye_measure_success_title;
      TextView tvSoofacyeMeasureSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoofacyeMeasureSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_soofacye_normal_data_type;
      TextView tvSoofacyeNormalDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvSoofacyeNormalDataType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SectorMenuBinding((RelativeLayout) rootView, llMenuNormal, llMenuSoofacye,
          llParent, lySectorMenu, rlSectorMenu, tvSoofacyeMeasureSuccessTitle,
          tvSoofacyeNormalDataType, view);
    }
    // For example, if every earlier lookup succeeds and tv_soofacye_normal_data_type is absent,
    // the message names <package>:id/tv_soofacye_normal_data_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
