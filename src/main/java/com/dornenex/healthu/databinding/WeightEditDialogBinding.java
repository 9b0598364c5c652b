/*
 * Holds typed references to the views of the R.layout.weight_edit_dialog layout, so callers read
 * fields instead of searching the view tree. Both inflate overloads end in bind. bind looks up
 * each required child id in a fixed order and either builds the binding or throws on the first id
 * that is absent. The root must be a LinearLayout; getRoot returns it, and it is also stored as
 * mWeightEditLL. Every field is final and set only by the private constructor, so a binding never
 * changes which views it points to.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

public final class WeightEditDialogBinding implements ViewBinding {
  /**
   * Holds the inflated root. It is cast in bind, so a layout whose root is not a LinearLayout
   * fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final TextView mSelectTV;

  @NonNull
  public final TextView mTextView1;

  /**
   * Same object as rootView: bind fills it from the root cast rather than a child lookup, so this
   * field can never be named as a missing id.
   */
  @NonNull
  public final LinearLayout mWeightEditLL;

  @NonNull
  public final RelativeLayout mWeightEditRL;

  @NonNull
  public final RulerViewWeight rulerWeight;

  @NonNull
  public final ToggleButton tbRemindTone;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvCurrWeight;

  @NonNull
  public final ImageView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that bind is the only caller, which guarantees every view passed in was checked for
   * null first.
   */
  private WeightEditDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivScale, @NonNull TextView mSelectTV, @NonNull TextView mTextView1,
      @NonNull LinearLayout mWeightEditLL, @NonNull RelativeLayout mWeightEditRL,
      @NonNull RulerViewWeight rulerWeight, @NonNull ToggleButton tbRemindTone,
      @NonNull ImageView tvCancel, @NonNull TextView tvCurrWeight, @NonNull ImageView tvSelect,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.ivScale = ivScale;
    this.mSelectTV = mSelectTV;
    this.mTextView1 = mTextView1;
    this.mWeightEditLL = mWeightEditLL;
    this.mWeightEditRL = mWeightEditRL;
    this.rulerWeight = rulerWeight;
    this.tbRemindTone = tbRemindTone;
    this.tvCancel = tvCancel;
    this.tvCurrWeight = tvCurrWeight;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container; the caller places getRoot() itself.
   */
  @NonNull
  public static WeightEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // this method decides on attaching. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.weight_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in the order below. For
   * example, if iv_question and iv_scale exist but mSelectTV does not, id holds R.id.mSelectTV at
   * the break, and that name appears in the exception.
   */
  @NonNull
  public static WeightEditDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.mSelectTV;
      TextView mSelectTV = ViewBindings.findChildViewById(rootView, id);
      if (mSelectTV == null) {
        break missingId;
      }

      id = R.id.mTextView1;
      TextView mTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView1 == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. If earlier lookups succeed but the root
      // is not a LinearLayout, ClassCastException is thrown at this point.
      LinearLayout mWeightEditLL = (LinearLayout) rootView;

      id = R.id.mWeightEditRL;
      RelativeLayout mWeightEditRL = ViewBindings.findChildViewById(rootView, id);
      if (mWeightEditRL == null) {
        break missingId;
      }

      id = R.id.ruler_weight;
      RulerViewWeight rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.tbRemindTone;
      ToggleButton tbRemindTone = ViewBindings.findChildViewById(rootView, id);
      if (tbRemindTone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_curr_weight;
      TextView tvCurrWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrWeight == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new WeightEditDialogBinding((LinearLayout) rootView, ivQuestion, ivScale, mSelectTV,
          mTextView1, mWeightEditLL, mWeightEditRL, rulerWeight, tbRemindTone, tvCancel,
          tvCurrWeight, tvSelect, tvTitle, tvUnit);
    }
    // getResourceName gives the full package:type/entry name used in the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
