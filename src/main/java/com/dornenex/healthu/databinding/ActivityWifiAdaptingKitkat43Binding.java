/*
 * Binds the activity_wifi_adapting_kitkat43 layout, whose only required child is a
 * CircleTextProgressbar under a RelativeLayout root. inflate creates the tree and passes it to
 * bind. bind looks the progress bar up by id and either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.CircleTextProgressbar;

public final class ActivityWifiAdaptingKitkat43Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleTextProgressbar ctProgressBar;

  private ActivityWifiAdaptingKitkat43Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleTextProgressbar ctProgressBar) {
    this.rootView = rootView;
    this.ctProgressBar = ctProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiAdaptingKitkat43Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes from the XML are not turned
    // into layout params until it is added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAdaptingKitkat43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_adapting_kitkat43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAdaptingKitkat43Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup the block has one failure exit: a null result falls through to the
    // error with id still R.id.ctProgressBar.
    missingId: {
      id = R.id.ctProgressBar;
      CircleTextProgressbar ctProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ctProgressBar == null) {
        break missingId;
      }

      return new ActivityWifiAdaptingKitkat43Binding((RelativeLayout) rootView, ctProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
