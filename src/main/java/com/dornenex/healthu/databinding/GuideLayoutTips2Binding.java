/*
 * Binds the guide_layout_tips_2 layout: a LinearLayout root holding an image view and a text view.
 * inflate creates the layout, and bind collects the root and its two children. A missing child
 * makes bind throw, so a returned instance has all three public fields set.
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

public final class GuideLayoutTips2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout splashGuideId02;

  @NonNull
  public final ImageView splashGuideIdCover;

  @NonNull
  public final TextView splashGuideIdText;

  private GuideLayoutTips2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashGuideId02, @NonNull ImageView splashGuideIdCover,
      @NonNull TextView splashGuideIdText) {
    this.rootView = rootView;
    this.splashGuideId02 = splashGuideId02;
    this.splashGuideIdCover = splashGuideIdCover;
    this.splashGuideIdText = splashGuideIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayoutTips2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayoutTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching is done manually,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_layout_tips_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutTips2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before either child lookup runs.
      LinearLayout splashGuideId02 = (LinearLayout) rootView;

      // id is set before each lookup so that the throw below can name whichever view was missing.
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

      return new GuideLayoutTips2Binding((LinearLayout) rootView, splashGuideId02,
          splashGuideIdCover, splashGuideIdText);
    }
    // Only reached when one of the two lookups breaks out; id then names that missing view, e.g.
    // splash_guide_id_cover if the cover is checked first and absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
