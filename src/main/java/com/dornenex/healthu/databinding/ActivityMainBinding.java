/*
 * Gives typed access to the views of the activity_main layout: inflate builds the tree and passes
 * its root to bind, which resolves ten ids under that root and requires every one of them. Unlike
 * the login binding, no reference here is optional, so every public field is non-null once bind
 * returns. The root must be a FrameLayout because bind casts it before constructing the holder.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Set from the view given to bind after the FrameLayout cast. getRoot hands back this same
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById is generic, so assigning its result here inserts a cast. A view of another
   * class under home_container throws ClassCastException instead of breaking out with the
   * missing-id message.
   */
  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final View mBg;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final RadioButton rbCurve;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final RadioGroup rgBt;

  @NonNull
  public final TextView tvScaleElectricHint;

  @NonNull
  public final View viewHalf;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homeContainer,
      @NonNull ImageView ivScale, @NonNull View mBg, @NonNull ProgressBar proBar,
      @NonNull RadioButton rbCurve, @NonNull RadioButton rbHome, @NonNull RadioButton rbPersonal,
      @NonNull RadioGroup rgBt, @NonNull TextView tvScaleElectricHint, @NonNull View viewHalf) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.ivScale = ivScale;
    this.mBg = mBg;
    this.proBar = proBar;
    this.rbCurve = rbCurve;
    this.rbHome = rbHome;
    this.rbPersonal = rbPersonal;
    this.rgBt = rgBt;
    this.tvScaleElectricHint = tvScaleElectricHint;
    this.viewHalf = viewHalf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root therefore gets no layout parameters derived from a
   * container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's root, which is what bind
    // expects. The parent's addView is then called separately when attaching is requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // All ten lookups follow the same pattern: assign id, look up the view, break on null. The
    // reported id is therefore the first absent one in this order; for example, rb_home is
    // reported before rg_bt.
    missingId: {
      id = R.id.home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.mBg;
      View mBg = ViewBindings.findChildViewById(rootView, id);
      if (mBg == null) {
        break missingId;
      }

      id = R.id.proBar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.rb_curve;
      RadioButton rbCurve = ViewBindings.findChildViewById(rootView, id);
      if (rbCurve == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_personal;
      RadioButton rbPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonal == null) {
        break missingId;
      }

      id = R.id.rg_bt;
      RadioGroup rgBt = ViewBindings.findChildViewById(rootView, id);
      if (rgBt == null) {
        break missingId;
      }

      id = R.id.tv_scale_electric_hint;
      TextView tvScaleElectricHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleElectricHint == null) {
        break missingId;
      }

      id = R.id.view_half;
      View viewHalf = ViewBindings.findChildViewById(rootView, id);
      if (viewHalf == null) {
        break missingId;
      }

      // Only reached when all ten lookups produced a view, so every constructor argument is
      // non-null.
      return new ActivityMainBinding((FrameLayout) rootView, homeContainer, ivScale, mBg, proBar,
          rbCurve, rbHome, rbPersonal, rgBt, tvScaleElectricHint, viewHalf);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
