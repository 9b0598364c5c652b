/*
 * Gives typed access to the my_setting_title_bar layout: a RelativeLayout root, an ImageView and
 * two TextViews. The inflate overloads build the tree and hand it to bind, which finds the three
 * children by id and throws at the first one that is missing. The root is exposed twice, as
 * rootView through getRoot and as the public field layoutTitle.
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

public final class MySettingTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView mBackIV;

  @NonNull
  public final TextView tvPersonalLogIn;

  @NonNull
  public final TextView tvTitle;

  private MySettingTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull ImageView mBackIV,
      @NonNull TextView tvPersonalLogIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.mBackIV = mBackIV;
    this.tvPersonalLogIn = tvPersonalLogIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySettingTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySettingTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_setting_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySettingTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      id = R.id.mBackIV;
      ImageView mBackIV = ViewBindings.findChildViewById(rootView, id);
      if (mBackIV == null) {
        break missingId;
      }

      id = R.id.tv_personal_log_in;
      TextView tvPersonalLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalLogIn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MySettingTitleBarBinding((RelativeLayout) rootView, layoutTitle, mBackIV,
          tvPersonalLogIn, tvTitle);
    }
    // id still holds the failed lookup: if mBackIV and tv_personal_log_in were found, the message
    // names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
