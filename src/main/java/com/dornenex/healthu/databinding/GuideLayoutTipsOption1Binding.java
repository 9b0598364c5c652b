/*
 * Binds guide_layout_tips_option1, a LinearLayout with cancel and OK text views, a plain View and
 * a message text, to final fields. inflate produces the tree and hands it to bind. bind looks up
 * each child by ID and fails fast with a NullPointerException naming the first absent one.
 * splashGuideId01 is the root itself, so it is present whenever the cast succeeds. The holder
 * keeps these references for its whole life and never reassigns them.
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

public final class GuideLayoutTipsOption1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideIdOption1Cancel;

  /**
   * Typed only as View, so a widget of any class under guide_id_option_1_line satisfies the
   * lookup.
   */
  @NonNull
  public final View guideIdOption1Line;

  @NonNull
  public final TextView guideIdOption1Ok;

  @NonNull
  public final LinearLayout splashGuideId01;

  @NonNull
  public final TextView splashGuideIdText;

  private GuideLayoutTipsOption1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView guideIdOption1Cancel, @NonNull View guideIdOption1Line,
      @NonNull TextView guideIdOption1Ok, @NonNull LinearLayout splashGuideId01,
      @NonNull TextView splashGuideIdText) {
    this.rootView = rootView;
    this.guideIdOption1Cancel = guideIdOption1Cancel;
    this.guideIdOption1Line = guideIdOption1Line;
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
  public static GuideLayoutTipsOption1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayoutTipsOption1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is used even when attaching, so the returned view is the layout root. The manual
    // addView below performs the attachment.
    View root = inflater.inflate(R.layout.guide_layout_tips_option1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutTipsOption1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run cancel, line, OK, then text. Each sets id first, so the exception always
    // names the lookup that returned null.
    missingId: {
      id = R.id.guide_id_option_1_cancel;
      TextView guideIdOption1Cancel = ViewBindings.findChildViewById(rootView, id);
      if (guideIdOption1Cancel == null) {
        break missingId;
      }

      id = R.id.guide_id_option_1_line;
      View guideIdOption1Line = ViewBindings.findChildViewById(rootView, id);
      if (guideIdOption1Line == null) {
        break missingId;
      }

      id = R.id.guide_id_option_1_ok;
      TextView guideIdOption1Ok = ViewBindings.findChildViewById(rootView, id);
      if (guideIdOption1Ok == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and skips rootView itself, so the root's
      // own ID is bound by this cast. It sits between lookups but does not change which ID a
      // failure reports.
      LinearLayout splashGuideId01 = (LinearLayout) rootView;

      id = R.id.splash_guide_id_text;
      TextView splashGuideIdText = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideIdText == null) {
        break missingId;
      }

      return new GuideLayoutTipsOption1Binding((LinearLayout) rootView, guideIdOption1Cancel,
          guideIdOption1Line, guideIdOption1Ok, splashGuideId01, splashGuideIdText);
    }
    // Reached only through a break. For example, if cancel and line were found but OK was not, id
    // still holds guide_id_option_1_ok and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
