/*
 * Binds the scale dialog layout: a LinearLayout root holding eighteen required child views of
 * mixed types. These include a GifImageView, a ConstraintLayout and the app's own
 * TextViewCustomNum, each exposed as a public final field. inflate inflates the layout and hands
 * the root to bind. bind finds each child by id in a fixed order and either calls the private
 * constructor with all of them or throws an error naming the first id that is absent. A returned
 * binding therefore never holds a null field.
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
import com.dornenex.healthu.ui.widget.TextViewCustomNum;

import pl.droidsonroids.gif.GifImageView;

public final class BindScaleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivEditWeight;

  /**
   * This field is typed as GifImageView from the pl.droidsonroids.gif library, so the layout must
   * declare that class, or a subclass, for this id rather than a plain ImageView.
   */
  @NonNull
  public final GifImageView ivHeartRate;

  @NonNull
  public final ImageView ivScaleDel;

  @NonNull
  public final ImageView ivScaleDel2;

  @NonNull
  public final ImageView ivWeightBottom;

  @NonNull
  public final ImageView ivWeightTop;

  @NonNull
  public final LinearLayout llHeartRate;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView mCommonIssueTV;

  @NonNull
  public final TextView mRetryTV;

  @NonNull
  public final ConstraintLayout mScaleMeasureErrorCL;

  @NonNull
  public final LinearLayout mScaleMeasureLL;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final TextView tvHeartRating;

  @NonNull
  public final TextView tvScalePrompt;

  /**
   * Typed as the app's TextViewCustomNum, so callers get that subtype directly without casting.
   */
  @NonNull
  public final TextViewCustomNum tvWeightKg;

  /**
   * The parameter order matches the field order and the lookup order in bind. Adding or removing a
   * view means changing the field, this signature and the final new call together.
   */
  private BindScaleDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView ivEditWeight,
      @NonNull GifImageView ivHeartRate, @NonNull ImageView ivScaleDel,
      @NonNull ImageView ivScaleDel2, @NonNull ImageView ivWeightBottom,
      @NonNull ImageView ivWeightTop, @NonNull LinearLayout llHeartRate,
      @NonNull LinearLayout llWeight, @NonNull TextView mCommonIssueTV,
      @NonNull TextView mRetryTV, @NonNull ConstraintLayout mScaleMeasureErrorCL,
      @NonNull LinearLayout mScaleMeasureLL, @NonNull TextView tvDialogName,
      @NonNull TextView tvHeartRating, @NonNull TextView tvScalePrompt,
      @NonNull TextViewCustomNum tvWeightKg) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.ivEditWeight = ivEditWeight;
    this.ivHeartRate = ivHeartRate;
    this.ivScaleDel = ivScaleDel;
    this.ivScaleDel2 = ivScaleDel2;
    this.ivWeightBottom = ivWeightBottom;
    this.ivWeightTop = ivWeightTop;
    this.llHeartRate = llHeartRate;
    this.llWeight = llWeight;
    this.mCommonIssueTV = mCommonIssueTV;
    this.mRetryTV = mRetryTV;
    this.mScaleMeasureErrorCL = mScaleMeasureErrorCL;
    this.mScaleMeasureLL = mScaleMeasureLL;
    this.tvDialogName = tvDialogName;
    this.tvHeartRating = tvHeartRating;
    this.tvScalePrompt = tvScalePrompt;
    this.tvWeightKg = tvWeightKg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindScaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindScaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attachment is done by addView below, which
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.bind_scale_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindScaleDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, if iv_EditWeight is absent, image1 and image2 are found first, id is then set
    // to R.id.iv_EditWeight, the null check breaks out of the block, and the thrown message names
    // that id. The fifteen lookups after it never run.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // Resource ids keep their XML spelling while fields use camel case: R.id.iv_EditWeight feeds
      // ivEditWeight and R.id.tv_dialog_name feeds tvDialogName. Search by the XML id when
      // renaming either side.
      id = R.id.iv_EditWeight;
      ImageView ivEditWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWeight == null) {
        break missingId;
      }

      id = R.id.ivHeartRate;
      // findChildViewById is generic, so the cast to GifImageView is checked at this assignment. A
      // view with this id but an unrelated class throws ClassCastException before the null check.
      GifImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_scale_del;
      ImageView ivScaleDel = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleDel == null) {
        break missingId;
      }

      id = R.id.iv_scale_del2;
      ImageView ivScaleDel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleDel2 == null) {
        break missingId;
      }

      id = R.id.iv_weight_bottom;
      ImageView ivWeightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightBottom == null) {
        break missingId;
      }

      id = R.id.iv_weight_top;
      ImageView ivWeightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightTop == null) {
        break missingId;
      }

      id = R.id.llHeartRate;
      LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRate == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.mCommonIssueTV;
      TextView mCommonIssueTV = ViewBindings.findChildViewById(rootView, id);
      if (mCommonIssueTV == null) {
        break missingId;
      }

      id = R.id.mRetryTV;
      TextView mRetryTV = ViewBindings.findChildViewById(rootView, id);
      if (mRetryTV == null) {
        break missingId;
      }

      id = R.id.mScaleMeasureErrorCL;
      // ConstraintLayout here is the androidx class; the layout must use that class, or a
      // subclass, for this id to satisfy the checked assignment.
      ConstraintLayout mScaleMeasureErrorCL = ViewBindings.findChildViewById(rootView, id);
      if (mScaleMeasureErrorCL == null) {
        break missingId;
      }

      id = R.id.mScaleMeasureLL;
      LinearLayout mScaleMeasureLL = ViewBindings.findChildViewById(rootView, id);
      if (mScaleMeasureLL == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      id = R.id.tvHeartRating;
      TextView tvHeartRating = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRating == null) {
        break missingId;
      }

      id = R.id.tv_scale_prompt;
      TextView tvScalePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvScalePrompt == null) {
        break missingId;
      }

      id = R.id.tv_weight_kg;
      // Same checked assignment as above: the view for tv_weight_kg must be a TextViewCustomNum or
      // a subclass of it.
      TextViewCustomNum tvWeightKg = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightKg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast requires the layout's root to be
      // a LinearLayout, otherwise ClassCastException is thrown here.
      return new BindScaleDialogBinding((LinearLayout) rootView, image1, image2, ivEditWeight,
          ivHeartRate, ivScaleDel, ivScaleDel2, ivWeightBottom, ivWeightTop, llHeartRate, llWeight,
          mCommonIssueTV, mRetryTV, mScaleMeasureErrorCL, mScaleMeasureLL, tvDialogName,
          tvHeartRating, tvScalePrompt, tvWeightKg);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
