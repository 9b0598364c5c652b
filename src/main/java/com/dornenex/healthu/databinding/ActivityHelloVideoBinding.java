/*
 * Binds activity_hello_video, whose FrameLayout root holds a close ImageView, a CircleProgressBar
 * and a VideoView. Both inflate overloads end in bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first missing id. The root FrameLayout is exposed
 * both by getRoot and as rlFirst.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.CircleProgressBar;

public final class ActivityHelloVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView helloIdClose;

  @NonNull
  public final CircleProgressBar helloIdProgress;

  @NonNull
  public final VideoView helloIdVideo;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout rlFirst;

  private ActivityHelloVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView helloIdClose, @NonNull CircleProgressBar helloIdProgress,
      @NonNull VideoView helloIdVideo, @NonNull FrameLayout rlFirst) {
    this.rootView = rootView;
    this.helloIdClose = helloIdClose;
    this.helloIdProgress = helloIdProgress;
    this.helloIdVideo = helloIdVideo;
    this.rlFirst = rlFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelloVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelloVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the FrameLayout root is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hello_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelloVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.hello_id_close;
      ImageView helloIdClose = ViewBindings.findChildViewById(rootView, id);
      if (helloIdClose == null) {
        break missingId;
      }

      id = R.id.hello_id_progress;
      // Must be an instance of the app's CircleProgressBar; any other class under this id throws
      // ClassCastException.
      CircleProgressBar helloIdProgress = ViewBindings.findChildViewById(rootView, id);
      if (helloIdProgress == null) {
        break missingId;
      }

      id = R.id.hello_id_video;
      // Last lookup; if it succeeds, all three children are present.
      VideoView helloIdVideo = ViewBindings.findChildViewById(rootView, id);
      if (helloIdVideo == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because findChildViewById never matches the root itself;
      // a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rlFirst = (FrameLayout) rootView;

      return new ActivityHelloVideoBinding((FrameLayout) rootView, helloIdClose, helloIdProgress,
          helloIdVideo, rlFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
