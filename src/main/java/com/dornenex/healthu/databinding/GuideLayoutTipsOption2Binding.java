/*
 * Binds guide_layout_tips_option2: one OK text view, a message text, and the LinearLayout root
 * exposed as splashGuideId01. The inflate overloads build the tree and delegate to bind, which
 * verifies the two child IDs and constructs the holder. The child lookups use the same R.id values
 * as the option1 binding, but the two classes are unrelated types, so code written against one
 * cannot take the other.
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

public final class GuideLayoutTipsOption2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.guide_id_option_1_ok. A layout that lacks that ID fails binding even if it
   * has an OK view under another ID.
   */
  @NonNull
  public final TextView guideIdOption1Ok;

  @NonNull
  public final LinearLayout splashGuideId01;

  @NonNull
  public final TextView splashGuideIdText;

  private GuideLayoutTipsOption2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView guideIdOption1Ok, @NonNull LinearLayout splashGuideId01,
      @NonNull TextView splashGuideIdText) {
    this.rootView = rootView;
    this.guideIdOption1Ok = guideIdOption1Ok;
    this.splashGuideId01 = splashGuideId01;
    this.splashGuideIdText = splashGuideIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayoutTipsOption2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayoutTipsOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.guide_layout_tips_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutTipsOption2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only two lookups run. With a root that lacks guide_id_option_1_ok, the exception names it
    // and the text lookup never happens.
    missingId: {
      id = R.id.guide_id_option_1_ok;
      TextView guideIdOption1Ok = ViewBindings.findChildViewById(rootView, id);
      if (guideIdOption1Ok == null) {
        break missingId;
      }

      // This cast also serves as splashGuideId01. A root that is not a LinearLayout throws
      // ClassCastException here, before the text lookup.
      LinearLayout splashGuideId01 = (LinearLayout) rootView;

      id = R.id.splash_guide_id_text;
      TextView splashGuideIdText = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideIdText == null) {
        break missingId;
      }

      return new GuideLayoutTipsOption2Binding((LinearLayout) rootView, guideIdOption1Ok,
          splashGuideId01, splashGuideIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
