/*
 * Binds activity_family_2, whose root LinearLayout holds the RecyclerView familyRcv2. Both inflate
 * overloads end in bind, which either returns a binding or throws a NullPointerException naming
 * the missing id. The root is exposed twice, through getRoot and as llParent.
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

public final class ActivityFamily2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyRcv2;

  /**
   * Same object as rootView rather than a separate child view.
   */
  @NonNull
  public final LinearLayout llParent;

  private ActivityFamily2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView familyRcv2, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.familyRcv2 = familyRcv2;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamily2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamily2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_family_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamily2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.family_rcv_2;
      RecyclerView familyRcv2 = ViewBindings.findChildViewById(rootView, id);
      if (familyRcv2 == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById searches only below the root; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivityFamily2Binding((LinearLayout) rootView, familyRcv2, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
