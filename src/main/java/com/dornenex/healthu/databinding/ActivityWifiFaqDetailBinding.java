/*
 * Binds the activity_wifi_faq_detail layout, a LinearLayout root with one TextView under
 * tvWifiFaqDetail, so callers reach that view as a field. inflate builds the tree and forwards it
 * to bind. bind returns a binding only when the TextView is found, and otherwise throws an error
 * naming the id.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWifiFaqDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWifiFaqDetail;

  private ActivityWifiFaqDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWifiFaqDetail) {
    this.rootView = rootView;
    this.tvWifiFaqDetail = tvWifiFaqDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiFaqDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // With a single lookup the labeled block has one exit: a null result jumps straight to the
    // error, with id already holding R.id.tvWifiFaqDetail.
    missingId: {
      id = R.id.tvWifiFaqDetail;
      TextView tvWifiFaqDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiFaqDetail == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a root that is not a LinearLayout is reported by a
      // ClassCastException, not by the missing-view message.
      return new ActivityWifiFaqDetailBinding((LinearLayout) rootView, tvWifiFaqDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
