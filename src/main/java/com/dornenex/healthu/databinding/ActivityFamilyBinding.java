/*
 * Binds activity_family, whose root LinearLayout contains a single RecyclerView, familyRcv. The
 * inflate overloads pass the inflated root to bind. bind looks up the RecyclerView below the root
 * and builds the binding, or throws a NullPointerException with the resource name when it is
 * absent.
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

public final class ActivityFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyRcv;

  /**
   * Private, so instances exist only after bind has found familyRcv.
   */
  private ActivityFamilyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView familyRcv) {
    this.rootView = rootView;
    this.familyRcv = familyRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching happens only if requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.family_rcv;
      // Null when no descendant of rootView carries family_rcv, which leads to the exception
      // below.
      RecyclerView familyRcv = ViewBindings.findChildViewById(rootView, id);
      if (familyRcv == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityFamilyBinding((LinearLayout) rootView, familyRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
