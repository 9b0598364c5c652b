/*
 * Binds the guide_layout_tips layout, which holds a close image, a PageIndicatorView, a ViewPager
 * and two text views, to typed final fields. inflate creates the tree from the resource and
 * forwards it to bind. bind checks the five children in a fixed order and either returns the
 * holder or throws, naming the first missing ID. Nothing here connects the pager to the indicator
 * or sets any text; callers do that through the public fields after binding.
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
import androidx.viewpager.widget.ViewPager;

import com.dornenex.healthu.R;
import com.rd.PageIndicatorView;

public final class GuideLayoutTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideIdClose;

  @NonNull
  public final PageIndicatorView guideIdPageIndicator;

  @NonNull
  public final ViewPager guideIdParallaxContainer;

  @NonNull
  public final TextView guideIdText1;

  @NonNull
  public final TextView guideIdText2;

  private GuideLayoutTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideIdClose,
      @NonNull PageIndicatorView guideIdPageIndicator,
      @NonNull ViewPager guideIdParallaxContainer, @NonNull TextView guideIdText1,
      @NonNull TextView guideIdText2) {
    this.rootView = rootView;
    this.guideIdClose = guideIdClose;
    this.guideIdPageIndicator = guideIdPageIndicator;
    this.guideIdParallaxContainer = guideIdParallaxContainer;
    this.guideIdText1 = guideIdText1;
    this.guideIdText2 = guideIdText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into LayoutParams.
    // Use the three-argument form when the container's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayoutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_layout_tips, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView,
    // even though the inflater call above accepts a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order: close, page indicator, pager, text 1, text 2. When several are
    // absent, only the first in that order is reported.
    missingId: {
      id = R.id.guide_id_close;
      ImageView guideIdClose = ViewBindings.findChildViewById(rootView, id);
      if (guideIdClose == null) {
        break missingId;
      }

      id = R.id.guide_id_pageIndicator;
      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException rather than returning null.
      PageIndicatorView guideIdPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIdPageIndicator == null) {
        break missingId;
      }

      id = R.id.guide_id_parallax_container;
      ViewPager guideIdParallaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideIdParallaxContainer == null) {
        break missingId;
      }

      id = R.id.guide_id_text_1;
      TextView guideIdText1 = ViewBindings.findChildViewById(rootView, id);
      if (guideIdText1 == null) {
        break missingId;
      }

      id = R.id.guide_id_text_2;
      TextView guideIdText2 = ViewBindings.findChildViewById(rootView, id);
      if (guideIdText2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A tree with another root type fails
      // here with ClassCastException, and only after all five children were found.
      return new GuideLayoutTipsBinding((LinearLayout) rootView, guideIdClose, guideIdPageIndicator,
          guideIdParallaxContainer, guideIdText1, guideIdText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
