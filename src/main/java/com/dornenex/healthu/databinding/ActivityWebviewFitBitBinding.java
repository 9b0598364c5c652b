/*
 * Binds the activity_webview_fit_bit layout, whose LinearLayout root holds a progress bar and a
 * WebView, to typed fields. inflate creates the tree from the layout resource and delegates to
 * bind. bind looks up both children in a fixed order and builds the holder only after that, so a
 * returned binding never has a null field.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityWebviewFitBitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final WebView webView;

  private ActivityWebviewFitBitBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewFitBitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewFitBitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when a parent is given, so the inflater returns the
    // layout's own root rather than the parent. The explicit addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_webview_fit_bit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewFitBitBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // This is reached only once pb was found; if webView is missing, id now holds its id, so the
      // error names webView rather than pb.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewFitBitBinding((LinearLayout) rootView, pb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
