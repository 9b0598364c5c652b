/*
 * Binds the activity_wifi_faq_select layout, a LinearLayout root, to two CardViews under cvBleFaq
 * and cvWifiFaq. inflate creates the tree from the layout and passes it to bind. bind resolves
 * cvBleFaq first, then cvWifiFaq, and builds the binding only when both exist; otherwise it
 * throws, naming the first id it could not find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiFaqSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBleFaq;

  @NonNull
  public final CardView cvWifiFaq;

  /**
   * Private, so bind, after both lookups succeed, is the only way an instance comes into being.
   */
  private ActivityWifiFaqSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBleFaq, @NonNull CardView cvWifiFaq) {
    this.rootView = rootView;
    this.cvBleFaq = cvBleFaq;
    this.cvWifiFaq = cvWifiFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiFaqSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, which leaves
    // the caller to place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiFaqSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_faq_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiFaqSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cvBleFaq;
      CardView cvBleFaq = ViewBindings.findChildViewById(rootView, id);
      if (cvBleFaq == null) {
        break missingId;
      }

      // Reached only when cvBleFaq was found, so if both cards are missing the error names
      // cvBleFaq.
      id = R.id.cvWifiFaq;
      CardView cvWifiFaq = ViewBindings.findChildViewById(rootView, id);
      if (cvWifiFaq == null) {
        break missingId;
      }

      return new ActivityWifiFaqSelectBinding((LinearLayout) rootView, cvBleFaq, cvWifiFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
