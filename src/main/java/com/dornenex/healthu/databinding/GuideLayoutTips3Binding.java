/*
 * Wraps the guide_layout_tips_3 layout so callers reach its cover image and text without repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind, which resolves each
 * required child by ID and returns one immutable holder. bind can also be called directly on a
 * tree inflated elsewhere. The LinearLayout root doubles as splashGuideId03, so getRoot and that
 * field return the same object.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class GuideLayoutTips3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for it.
   */
  @NonNull
  public final LinearLayout splashGuideId03;

  @NonNull
  public final ImageView splashGuideIdCover;

  @NonNull
  public final TextView splashGuideIdText;

  private GuideLayoutTips3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashGuideId03, @NonNull ImageView splashGuideIdCover,
      @NonNull TextView splashGuideIdText) {
    this.rootView = rootView;
    this.splashGuideId03 = splashGuideId03;
    this.splashGuideIdCover = splashGuideIdCover;
    this.splashGuideIdText = splashGuideIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayoutTips3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayoutTips3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are built from the XML, but attachToRoot is always
    // false. With true the inflater would return the parent itself, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.guide_layout_tips_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutTips3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first child that was not found, and later lookups are skipped.
    missingId: {
      LinearLayout splashGuideId03 = (LinearLayout) rootView;

      id = R.id.splash_guide_id_cover;
      ImageView splashGuideIdCover = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideIdCover == null) {
        break missingId;
      }

      id = R.id.splash_guide_id_text;
      TextView splashGuideIdText = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideIdText == null) {
        break missingId;
      }

      return new GuideLayoutTips3Binding((LinearLayout) rootView, splashGuideId03,
          splashGuideIdCover, splashGuideIdText);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/splash_guide_id_text, so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
