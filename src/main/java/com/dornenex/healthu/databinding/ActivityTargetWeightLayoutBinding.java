/*
 * Binds the views of the target weight layout to typed fields so calling code can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_target_weight_layout and hands its root to bind. bind finds each of the
 * sixteen child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. If any one is absent, bind throws a NullPointerException naming that id, so
 * a binding either holds every view or is never created. All views sit in final fields that are
 * set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

public final class ActivityTargetWeightLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, kept private and exposed only through getRoot, while each
   * child view is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView mCommitTV;

  @NonNull
  public final TextView mCurrentSelectWeightTV;

  @NonNull
  public final TextView mCurrentWeightTV;

  @NonNull
  public final LinearLayout mGoToScaleLL;

  @NonNull
  public final TextView mGoToScaleTV;

  @NonNull
  public final ImageView mImage1;

  @NonNull
  public final RulerViewWeight mRulerWeightRVW;

  @NonNull
  public final TextView mTargetWeightTV;

  @NonNull
  public final TextView mTextView1;

  @NonNull
  public final TextView mTextView2;

  @NonNull
  public final TextView mTextView3;

  @NonNull
  public final TextView mUnitNameRulerTV;

  @NonNull
  public final TextView mUnitNameTV;

  @NonNull
  public final ImageView mWeightStatusIV;

  @NonNull
  public final LinearLayout mll1;

  /**
   * Private, so instances come only from bind, which passes the views in the order declared here
   * after checking that none is null.
   */
  private ActivityTargetWeightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull TextView mCommitTV,
      @NonNull TextView mCurrentSelectWeightTV, @NonNull TextView mCurrentWeightTV,
      @NonNull LinearLayout mGoToScaleLL, @NonNull TextView mGoToScaleTV, @NonNull ImageView mImage1,
      @NonNull RulerViewWeight mRulerWeightRVW, @NonNull TextView mTargetWeightTV,
      @NonNull TextView mTextView1, @NonNull TextView mTextView2, @NonNull TextView mTextView3,
      @NonNull TextView mUnitNameRulerTV, @NonNull TextView mUnitNameTV,
      @NonNull ImageView mWeightStatusIV, @NonNull LinearLayout mll1) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.mCommitTV = mCommitTV;
    this.mCurrentSelectWeightTV = mCurrentSelectWeightTV;
    this.mCurrentWeightTV = mCurrentWeightTV;
    this.mGoToScaleLL = mGoToScaleLL;
    this.mGoToScaleTV = mGoToScaleTV;
    this.mImage1 = mImage1;
    this.mRulerWeightRVW = mRulerWeightRVW;
    this.mTargetWeightTV = mTargetWeightTV;
    this.mTextView1 = mTextView1;
    this.mTextView2 = mTextView2;
    this.mTextView3 = mTextView3;
    this.mUnitNameRulerTV = mUnitNameRulerTV;
    this.mUnitNameTV = mUnitNameTV;
    this.mWeightStatusIV = mWeightStatusIV;
    this.mll1 = mll1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was called with, so every view held in the fields lies inside
    // this tree.
    return rootView;
  }

  @NonNull
  public static ActivityTargetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below;
    // a given parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_target_weight_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetWeightLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of this labelled block leaves id
    // set to the first missing view; lookups run in a fixed order and stop at that first miss.
    missingId: {
      id = R.id.constraintLayout1;
      // ViewBindings.findChildViewById searches the children of rootView for this id and returns
      // null when none matches, which triggers the break.
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.mCommitTV;
      TextView mCommitTV = ViewBindings.findChildViewById(rootView, id);
      if (mCommitTV == null) {
        break missingId;
      }

      id = R.id.mCurrentSelectWeightTV;
      TextView mCurrentSelectWeightTV = ViewBindings.findChildViewById(rootView, id);
      if (mCurrentSelectWeightTV == null) {
        break missingId;
      }

      id = R.id.mCurrentWeightTV;
      TextView mCurrentWeightTV = ViewBindings.findChildViewById(rootView, id);
      if (mCurrentWeightTV == null) {
        break missingId;
      }

      id = R.id.mGoToScaleLL;
      LinearLayout mGoToScaleLL = ViewBindings.findChildViewById(rootView, id);
      if (mGoToScaleLL == null) {
        break missingId;
      }

      id = R.id.mGoToScaleTV;
      TextView mGoToScaleTV = ViewBindings.findChildViewById(rootView, id);
      if (mGoToScaleTV == null) {
        break missingId;
      }

      id = R.id.mImage1;
      ImageView mImage1 = ViewBindings.findChildViewById(rootView, id);
      if (mImage1 == null) {
        break missingId;
      }

      id = R.id.mRulerWeightRVW;
      RulerViewWeight mRulerWeightRVW = ViewBindings.findChildViewById(rootView, id);
      if (mRulerWeightRVW == null) {
        break missingId;
      }

      id = R.id.mTargetWeightTV;
      TextView mTargetWeightTV = ViewBindings.findChildViewById(rootView, id);
      if (mTargetWeightTV == null) {
        break missingId;
      }

      id = R.id.mTextView1;
      TextView mTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView1 == null) {
        break missingId;
      }

      id = R.id.mTextView2;
      TextView mTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView2 == null) {
        break missingId;
      }

      id = R.id.mTextView3;
      TextView mTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView3 == null) {
        break missingId;
      }

      id = R.id.mUnitNameRulerTV;
      TextView mUnitNameRulerTV = ViewBindings.findChildViewById(rootView, id);
      if (mUnitNameRulerTV == null) {
        break missingId;
      }

      id = R.id.mUnitNameTV;
      TextView mUnitNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mUnitNameTV == null) {
        break missingId;
      }

      id = R.id.mWeightStatusIV;
      ImageView mWeightStatusIV = ViewBindings.findChildViewById(rootView, id);
      if (mWeightStatusIV == null) {
        break missingId;
      }

      id = R.id.mll1;
      LinearLayout mll1 = ViewBindings.findChildViewById(rootView, id);
      if (mll1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityTargetWeightLayoutBinding((ConstraintLayout) rootView, constraintLayout1,
          mCommitTV, mCurrentSelectWeightTV, mCurrentWeightTV, mGoToScaleLL, mGoToScaleTV, mImage1,
          mRulerWeightRVW, mTargetWeightTV, mTextView1, mTextView2, mTextView3, mUnitNameRulerTV,
          mUnitNameTV, mWeightStatusIV, mll1);
    }
    // Turns the numeric id of the missing view into its resource name. For example, a missing
    // mCommitTV yields a name ending in id/mCommitTV, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
