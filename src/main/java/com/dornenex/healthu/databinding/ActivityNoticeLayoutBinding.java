/*
 * Wraps the activity_notice_layout tree, whose only required child is a RecyclerView under a
 * LinearLayout root. bind resolves that child or throws with its id name.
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

public final class ActivityNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once construction succeeds, because bind breaks out before construction when the
   * lookup fails.
   */
  @NonNull
  public final RecyclerView mNoticeRV;

  private ActivityNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mNoticeRV) {
    this.rootView = rootView;
    this.mNoticeRV = mNoticeRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call.
   */
  @NonNull
  public static ActivityNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // With one lookup, any failure reports mNoticeRV.
    missingId: {
      id = R.id.mNoticeRV;
      RecyclerView mNoticeRV = ViewBindings.findChildViewById(rootView, id);
      if (mNoticeRV == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a differently typed layout root fails here.
      return new ActivityNoticeLayoutBinding((LinearLayout) rootView, mNoticeRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
