/*
 * Holds typed references to the views of the fragment_home1 layout: a ConstraintLayout root and
 * seven views reached by id, among them a SmartRefreshLayout, a NestedScrollView and four
 * TextViews. inflate builds the tree and hands the root to bind. bind looks up the seven views in
 * order and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final and set once in the private constructor.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHome1Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; a root of another type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mBindingDevicesTV;

  @NonNull
  public final TextView mFeedbackTV;

  @NonNull
  public final TextView mManualAddWeightTV;

  @NonNull
  public final ConstraintLayout mMoreCL;

  @NonNull
  public final TextView mScanCodeTV;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentHome1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mBindingDevicesTV, @NonNull TextView mFeedbackTV,
      @NonNull TextView mManualAddWeightTV, @NonNull ConstraintLayout mMoreCL,
      @NonNull TextView mScanCodeTV, @NonNull NestedScrollView nestedscroll,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.mBindingDevicesTV = mBindingDevicesTV;
    this.mFeedbackTV = mFeedbackTV;
    this.mManualAddWeightTV = mManualAddWeightTV;
    this.mMoreCL = mMoreCL;
    this.mScanCodeTV = mScanCodeTV;
    this.nestedscroll = nestedscroll;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout root rather than the
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if the tree lacks mMoreCL, the first three lookups succeed, the fourth breaks
    // out with id equal to R.id.mMoreCL, and mScanCodeTV, nestedscroll and smartRefresh are never
    // searched for.
    missingId: {
      id = R.id.mBindingDevicesTV;
      TextView mBindingDevicesTV = ViewBindings.findChildViewById(rootView, id);
      if (mBindingDevicesTV == null) {
        break missingId;
      }

      id = R.id.mFeedbackTV;
      TextView mFeedbackTV = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackTV == null) {
        break missingId;
      }

      id = R.id.mManualAddWeightTV;
      TextView mManualAddWeightTV = ViewBindings.findChildViewById(rootView, id);
      if (mManualAddWeightTV == null) {
        break missingId;
      }

      id = R.id.mMoreCL;
      ConstraintLayout mMoreCL = ViewBindings.findChildViewById(rootView, id);
      if (mMoreCL == null) {
        break missingId;
      }

      id = R.id.mScanCodeTV;
      TextView mScanCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (mScanCodeTV == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new FragmentHome1Binding((ConstraintLayout) rootView, mBindingDevicesTV, mFeedbackTV,
          mManualAddWeightTV, mMoreCL, mScanCodeTV, nestedscroll, smartRefresh);
    }
    // getResourceName turns the failing int id into its full resource name, and throws
    // Resources.NotFoundException instead if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
