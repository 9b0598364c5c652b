/*
 * Binds the title_bar layout, a RelativeLayout root with three ImageViews and five TextViews, and
 * exposes each as a final field. inflate reads the layout and hands the root to bind, which
 * resolves the children in a fixed order and stops at the first that is absent. layoutTitle is not
 * looked up: it is the root cast to RelativeLayout, so layoutTitle and getRoot() return one and
 * the same object.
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

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivTitleShare;

  @NonNull
  public final ImageView ivTitleShareLeft;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvLoginBack;

  @NonNull
  public final TextView tvTabEt;

  @NonNull
  public final TextView tvTabEtTo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleShareLeft;

  /**
   * Takes the root twice, once as rootView and once as layoutTitle; bind passes the same view for
   * both.
   */
  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivTitleShare, @NonNull ImageView ivTitleShareLeft,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvLoginBack, @NonNull TextView tvTabEt,
      @NonNull TextView tvTabEtTo, @NonNull TextView tvTitle, @NonNull TextView tvTitleShareLeft) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivTitleShare = ivTitleShare;
    this.ivTitleShareLeft = ivTitleShareLeft;
    this.layoutTitle = layoutTitle;
    this.tvLoginBack = tvLoginBack;
    this.tvTabEt = tvTabEt;
    this.tvTabEtTo = tvTabEtTo;
    this.tvTitle = tvTitle;
    this.tvTitleShareLeft = tvTitleShareLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attaching is done afterward by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in the order iv_Left, iv_title_share, iv_title_share_left, tv_loginBack,
   * tv_tab_et, tv_tab_et_to, tv_title, tv_title_share_left. If, say, the first three are found but
   * tv_loginBack is missing, id holds R.id.tv_loginBack when the block breaks, and the message
   * ends with id/tv_loginBack even if later views are missing too.
   */
  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.iv_title_share_left;
      ImageView ivTitleShareLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShareLeft == null) {
        break missingId;
      }

      // The root takes the place of a looked-up view here; if rootView is not a RelativeLayout,
      // this cast throws ClassCastException before any later lookup runs.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      id = R.id.tv_loginBack;
      TextView tvLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBack == null) {
        break missingId;
      }

      id = R.id.tv_tab_et;
      TextView tvTabEt = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEt == null) {
        break missingId;
      }

      id = R.id.tv_tab_et_to;
      TextView tvTabEtTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEtTo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_share_left;
      TextView tvTitleShareLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShareLeft == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, ivLeft, ivTitleShare, ivTitleShareLeft,
          layoutTitle, tvLoginBack, tvTabEt, tvTabEtTo, tvTitle, tvTitleShareLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
