/*
 * Binds the view_soofacye_result layout, a RelativeLayout root with an ImageView, four
 * LinearLayouts, five tvRankName TextViews and four tvRankPoint TextViews. Inflation ends in bind,
 * which resolves the children one by one in a fixed order and builds the object only when every
 * one of them is found. lyResult is not looked up: it is the root cast to RelativeLayout, so
 * lyResult and getRoot() are the same view. All references are final and set once, so the object
 * never queries the hierarchy again.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ViewSoofacyeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout lyIndicator;

  @NonNull
  public final LinearLayout lyRankFragment;

  @NonNull
  public final LinearLayout lyRankName;

  @NonNull
  public final LinearLayout lyRankPoint;

  @NonNull
  public final RelativeLayout lyResult;

  @NonNull
  public final TextView tvRankName1;

  @NonNull
  public final TextView tvRankName2;

  @NonNull
  public final TextView tvRankName3;

  @NonNull
  public final TextView tvRankName4;

  @NonNull
  public final TextView tvRankName5;

  /**
   * Point fields stop at tvRankPoint4 while name fields run to tvRankName5; bind looks up no
   * tvRankPoint5.
   */
  @NonNull
  public final TextView tvRankPoint1;

  @NonNull
  public final TextView tvRankPoint2;

  @NonNull
  public final TextView tvRankPoint3;

  @NonNull
  public final TextView tvRankPoint4;

  /**
   * Sixteen arguments in field order; bind passes rootView for both rootView and lyResult.
   */
  private ViewSoofacyeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull LinearLayout lyIndicator,
      @NonNull LinearLayout lyRankFragment, @NonNull LinearLayout lyRankName,
      @NonNull LinearLayout lyRankPoint, @NonNull RelativeLayout lyResult,
      @NonNull TextView tvRankName1, @NonNull TextView tvRankName2, @NonNull TextView tvRankName3,
      @NonNull TextView tvRankName4, @NonNull TextView tvRankName5, @NonNull TextView tvRankPoint1,
      @NonNull TextView tvRankPoint2, @NonNull TextView tvRankPoint3,
      @NonNull TextView tvRankPoint4) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.lyIndicator = lyIndicator;
    this.lyRankFragment = lyRankFragment;
    this.lyRankName = lyRankName;
    this.lyRankPoint = lyRankPoint;
    this.lyResult = lyResult;
    this.tvRankName1 = tvRankName1;
    this.tvRankName2 = tvRankName2;
    this.tvRankName3 = tvRankName3;
    this.tvRankName4 = tvRankName4;
    this.tvRankName5 = tvRankName5;
    this.tvRankPoint1 = tvRankPoint1;
    this.tvRankPoint2 = tvRankPoint2;
    this.tvRankPoint3 = tvRankPoint3;
    this.tvRankPoint4 = tvRankPoint4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoofacyeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the root its layout params during inflation; attaching is done by addView
   * afterward, so attachToParent true with a null parent throws there.
   */
  @NonNull
  public static ViewSoofacyeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_soofacye_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ivIndicator, then the four LinearLayout containers, then the name views 1 to 5 and
   * the point views 1 to 4, breaking at the first absence. For example, if everything up to
   * tvRankName3 is found but tvRankName4 is not, id holds R.id.tvRankName4 at the break, and the
   * message ends with id/tvRankName4 whatever else is missing.
   */
  @NonNull
  public static ViewSoofacyeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.lyIndicator;
      LinearLayout lyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lyIndicator == null) {
        break missingId;
      }

      id = R.id.lyRankFragment;
      LinearLayout lyRankFragment = ViewBindings.findChildViewById(rootView, id);
      if (lyRankFragment == null) {
        break missingId;
      }

      id = R.id.lyRankName;
      LinearLayout lyRankName = ViewBindings.findChildViewById(rootView, id);
      if (lyRankName == null) {
        break missingId;
      }

      id = R.id.lyRankPoint;
      LinearLayout lyRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (lyRankPoint == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after the first five children are found and before any TextView is
      // searched for.
      RelativeLayout lyResult = (RelativeLayout) rootView;

      id = R.id.tvRankName1;
      TextView tvRankName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName1 == null) {
        break missingId;
      }

      id = R.id.tvRankName2;
      TextView tvRankName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName2 == null) {
        break missingId;
      }

      id = R.id.tvRankName3;
      TextView tvRankName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName3 == null) {
        break missingId;
      }

      id = R.id.tvRankName4;
      TextView tvRankName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName4 == null) {
        break missingId;
      }

      id = R.id.tvRankName5;
      TextView tvRankName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName5 == null) {
        break missingId;
      }

      id = R.id.tvRankPoint1;
      TextView tvRankPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint1 == null) {
        break missingId;
      }

      id = R.id.tvRankPoint2;
      TextView tvRankPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint2 == null) {
        break missingId;
      }

      id = R.id.tvRankPoint3;
      TextView tvRankPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint3 == null) {
        break missingId;
      }

      id = R.id.tvRankPoint4;
      TextView tvRankPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint4 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ViewSoofacyeResultBinding((RelativeLayout) rootView, ivIndicator, lyIndicator,
          lyRankFragment, lyRankName, lyRankPoint, lyResult, tvRankName1, tvRankName2, tvRankName3,
          tvRankName4, tvRankName5, tvRankPoint1, tvRankPoint2, tvRankPoint3, tvRankPoint4);
    }
    // getResourceName gives the package:type/entry form, so the message names the view by its id
    // entry rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
