/*
 * Inflates the activity_device_memeber_list layout, or wraps a view built from it, and exposes its
 * root plus one RecyclerView found by id. bind is the only caller of the private constructor and
 * throws a NullPointerException naming the id when that RecyclerView is absent.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityDeviceMemeberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceMemberIdRecyclerview;

  @NonNull
  public final LinearLayout llParent;

  /**
   * rootView and llParent always hold the same object, since bind passes the root for both.
   */
  private ActivityDeviceMemeberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceMemberIdRecyclerview, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.deviceMemberIdRecyclerview = deviceMemberIdRecyclerview;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMemeberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMemeberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the result; attaching follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_memeber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMemeberListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.device_member_id_recyclerview;
      RecyclerView deviceMemberIdRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (deviceMemberIdRecyclerview == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is llParent, so a cast suffices, and it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivityDeviceMemeberListBinding((LinearLayout) rootView,
          deviceMemberIdRecyclerview, llParent);
    }
    // Only one lookup can fail, so id here is always device_member_id_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
