/*
 * Binds history_layout: a bottom RelativeLayout, a LinearLayout for compare data, a start-compare
 * text, a TextViewCustomNum and a HorizontalScrollView. inflate creates the tree and passes it to
 * bind. bind resolves the five children by ID in declaration order and wraps them together with
 * the root. Callers fill the scroll area and counters; this class only holds the references and
 * never changes them after construction.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.TextViewCustomNum;

public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lyBottom;

  @NonNull
  public final LinearLayout lyCompareData;

  @NonNull
  public final TextView tvStartCompare;

  /**
   * Typed as the app's TextViewCustomNum. If the layout declares a different widget class under
   * this ID, the assignment from findChildViewById fails with ClassCastException instead of
   * yielding null.
   */
  @NonNull
  public final TextViewCustomNum weightHistoryCompareItemIdSelectNum;

  @NonNull
  public final HorizontalScrollView weightHistoryCompareItemScroll;

  private HistoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout lyBottom,
      @NonNull LinearLayout lyCompareData, @NonNull TextView tvStartCompare,
      @NonNull TextViewCustomNum weightHistoryCompareItemIdSelectNum,
      @NonNull HorizontalScrollView weightHistoryCompareItemScroll) {
    this.rootView = rootView;
    this.lyBottom = lyBottom;
    this.lyCompareData = lyCompareData;
    this.tvStartCompare = tvStartCompare;
    this.weightHistoryCompareItemIdSelectNum = weightHistoryCompareItemIdSelectNum;
    this.weightHistoryCompareItemScroll = weightHistoryCompareItemScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent lets the root's layout attributes become LayoutParams suited to
    // that parent, even when attachToParent is false.
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in this order: lyBottom, lyCompareData, tvStartCompare, the select-num view, then
    // the scroll view. For example, a tree missing both lyCompareData and the scroll view reports
    // lyCompareData.
    missingId: {
      id = R.id.lyBottom;
      RelativeLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.lyCompareData;
      LinearLayout lyCompareData = ViewBindings.findChildViewById(rootView, id);
      if (lyCompareData == null) {
        break missingId;
      }

      id = R.id.tvStartCompare;
      TextView tvStartCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCompare == null) {
        break missingId;
      }

      id = R.id.weight_history_compare_item_id_select_num;
      TextViewCustomNum weightHistoryCompareItemIdSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryCompareItemIdSelectNum == null) {
        break missingId;
      }

      id = R.id.weight_history_compare_item_scroll;
      HorizontalScrollView weightHistoryCompareItemScroll = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryCompareItemScroll == null) {
        break missingId;
      }

      // All five references are found before the root is cast. A root of the wrong type then fails
      // with ClassCastException rather than the missing-ID exception.
      return new HistoryLayoutBinding((LinearLayout) rootView, lyBottom, lyCompareData,
          tvStartCompare, weightHistoryCompareItemIdSelectNum, weightHistoryCompareItemScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
