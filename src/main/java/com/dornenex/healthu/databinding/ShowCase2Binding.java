/*
 * Gives typed access to the show_case2 layout: a RelativeLayout root with two TextViews and an
 * ImageView. The inflate overloads build the tree and pass it through bind, which finds bt_case,
 * iv_arrow_2 and tv_text in that order and throws at the first one that is missing.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ShowCase2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btCase;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final TextView tvText;

  private ShowCase2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btCase,
      @NonNull ImageView ivArrow2, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btCase = btCase;
    this.ivArrow2 = ivArrow2;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_case2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCase2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A view whose class does not match its field fails at the assignment with ClassCastException;
    // only an absent id reaches the error path below.
    missingId: {
      id = R.id.bt_case;
      TextView btCase = ViewBindings.findChildViewById(rootView, id);
      if (btCase == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast runs last, after all three lookups, so a missing child is reported ahead of
      // a root that is not a RelativeLayout.
      return new ShowCase2Binding((RelativeLayout) rootView, btCase, ivArrow2, tvText);
    }
    // If bt_case is found but iv_arrow_2 is not, id still holds iv_arrow_2 and the message names
    // <package>:id/iv_arrow_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
