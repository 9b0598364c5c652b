/*
 * Binds the baby_trend_layout tree, a LinearLayout root with a single FrameLayout found by id.
 * inflate inflates the layout detached and attaches it on request. bind throws a
 * NullPointerException naming the id when the FrameLayout is absent.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class BabyTrendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout babyTrendIdContent;

  private BabyTrendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout babyTrendIdContent) {
    this.rootView = rootView;
    this.babyTrendIdContent = babyTrendIdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyTrendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, addView attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_trend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyTrendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one required child, any failure here reports baby_trend_id_content.
      id = R.id.baby_trend_id_content;
      FrameLayout babyTrendIdContent = ViewBindings.findChildViewById(rootView, id);
      if (babyTrendIdContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BabyTrendLayoutBinding((LinearLayout) rootView, babyTrendIdContent);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
