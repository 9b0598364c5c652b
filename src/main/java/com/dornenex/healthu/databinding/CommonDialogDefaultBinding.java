/*
 * Binds the default common dialog layout, which holds a content text view, left and right buttons
 * and a title text view, under a LinearLayout root. inflate produces the root, optionally adds it
 * to a parent, and then calls bind. bind looks up each of the four views by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

/**
 * Class For initializing views in layout with binding
 */
public final class CommonDialogDefaultBinding implements ViewBinding {
  /**
   * Same object passed into bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button tvLeft;

  @NonNull
  public final Button tvRight;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull Button tvLeft, @NonNull Button tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CommonDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CommonDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the dialog's own root, and the
    // optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.common_dialog_default, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Method For initializing views in layout with binding
   */
  @NonNull
  public static CommonDialogDefaultBinding bind(@NonNull View rootView) {
    // Lookups run in the order content, left, right, title. With two ids missing, the exception
    // names the earlier one in this order.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      Button tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      Button tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root has that type.
      return new CommonDialogDefaultBinding((LinearLayout) rootView, tvContent, tvLeft, tvRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
