/*
 * Binds the fragment_home_body_data layout, whose top view is a ConstraintLayout, to typed fields:
 * two TextViews and a RecyclerView found below the root, plus the root itself exposed again as
 * mHomeBodyDataCL. inflate creates the layout and passes its root to bind. bind checks each
 * required id in order and throws a NullPointerException naming the first missing one.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class FragmentHomeBodyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mAllBodyDataTV;

  @NonNull
  public final TextView mBodyDataTips;

  /**
   * Same object as rootView; callers can use either this field or getRoot().
   */
  @NonNull
  public final ConstraintLayout mHomeBodyDataCL;

  @NonNull
  public final RecyclerView mHomeFragmentBodyDataRV;

  private FragmentHomeBodyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mAllBodyDataTV, @NonNull TextView mBodyDataTips,
      @NonNull ConstraintLayout mHomeBodyDataCL, @NonNull RecyclerView mHomeFragmentBodyDataRV) {
    this.rootView = rootView;
    this.mAllBodyDataTV = mAllBodyDataTV;
    this.mBodyDataTips = mBodyDataTips;
    this.mHomeBodyDataCL = mHomeBodyDataCL;
    this.mHomeFragmentBodyDataRV = mHomeFragmentBodyDataRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBodyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBodyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the view returned here is the layout's own top view,
    // not parent.
    View root = inflater.inflate(R.layout.fragment_home_body_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBodyDataBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mAllBodyDataTV;
      TextView mAllBodyDataTV = ViewBindings.findChildViewById(rootView, id);
      if (mAllBodyDataTV == null) {
        break missingId;
      }

      id = R.id.mBodyDataTips;
      TextView mBodyDataTips = ViewBindings.findChildViewById(rootView, id);
      if (mBodyDataTips == null) {
        break missingId;
      }

      // Not looked up by id and never null-checked: this view is the root itself, so it is cast
      // directly, and a rootView that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout mHomeBodyDataCL = (ConstraintLayout) rootView;

      id = R.id.mHomeFragmentBodyDataRV;
      RecyclerView mHomeFragmentBodyDataRV = ViewBindings.findChildViewById(rootView, id);
      if (mHomeFragmentBodyDataRV == null) {
        break missingId;
      }

      // Reached only after both TextViews and the RecyclerView were found.
      return new FragmentHomeBodyDataBinding((ConstraintLayout) rootView, mAllBodyDataTV,
          mBodyDataTips, mHomeBodyDataCL, mHomeFragmentBodyDataRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
