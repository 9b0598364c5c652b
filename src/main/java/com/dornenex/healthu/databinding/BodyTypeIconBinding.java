/*
 * Binds the body_type_icon layout, whose RelativeLayout root contains nine ImageTextView views
 * numbered one to nine, the ImageViews ivX and ivY, and the LinearLayout llGrid. inflate inflates
 * the layout and passes the root to bind. bind resolves each id in a fixed order and, only when
 * all twelve are present, calls the private constructor, so every public field is non-null. A
 * missing view stops the lookups and raises a NullPointerException carrying that view's resource
 * name. Instances are immutable holders; they keep references to the views but do not own or
 * update them.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.ImageTextView;

public final class BodyTypeIconBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, narrowing the View return type declared by
   * ViewBinding, so callers get the concrete root type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine numbered views are separate fields rather than an array, so any code that iterates
   * over them must list each one by name.
   */
  @NonNull
  public final ImageTextView imageTextType1;

  @NonNull
  public final ImageTextView imageTextType2;

  @NonNull
  public final ImageTextView imageTextType3;

  @NonNull
  public final ImageTextView imageTextType4;

  @NonNull
  public final ImageTextView imageTextType5;

  @NonNull
  public final ImageTextView imageTextType6;

  @NonNull
  public final ImageTextView imageTextType7;

  @NonNull
  public final ImageTextView imageTextType8;

  @NonNull
  public final ImageTextView imageTextType9;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final ImageView ivY;

  @NonNull
  public final LinearLayout llGrid;

  private BodyTypeIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView imageTextType1, @NonNull ImageTextView imageTextType2,
      @NonNull ImageTextView imageTextType3, @NonNull ImageTextView imageTextType4,
      @NonNull ImageTextView imageTextType5, @NonNull ImageTextView imageTextType6,
      @NonNull ImageTextView imageTextType7, @NonNull ImageTextView imageTextType8,
      @NonNull ImageTextView imageTextType9, @NonNull ImageView ivX, @NonNull ImageView ivY,
      @NonNull LinearLayout llGrid) {
    this.rootView = rootView;
    this.imageTextType1 = imageTextType1;
    this.imageTextType2 = imageTextType2;
    this.imageTextType3 = imageTextType3;
    this.imageTextType4 = imageTextType4;
    this.imageTextType5 = imageTextType5;
    this.imageTextType6 = imageTextType6;
    this.imageTextType7 = imageTextType7;
    this.imageTextType8 = imageTextType8;
    this.imageTextType9 = imageTextType9;
    this.ivX = ivX;
    this.ivY = ivY;
    this.llGrid = llGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyTypeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-supplied layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching is done by addView below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.body_type_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyTypeIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run from imageTextType1 to imageTextType9, then iv_x, iv_y and ll_Grid. For example,
    // with imageTextType5 absent, types one to four are found, id is left at R.id.imageTextType5,
    // the block exits, and types six to nine are never looked up.
    missingId: {
      id = R.id.imageTextType1;
      // ImageTextView is the app's own class from com.dornenex.healthu.view. The generic result is
      // cast at this assignment, so a view with this id of another class throws ClassCastException
      // before the null check.
      ImageTextView imageTextType1 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType1 == null) {
        break missingId;
      }

      id = R.id.imageTextType2;
      ImageTextView imageTextType2 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType2 == null) {
        break missingId;
      }

      id = R.id.imageTextType3;
      ImageTextView imageTextType3 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType3 == null) {
        break missingId;
      }

      id = R.id.imageTextType4;
      ImageTextView imageTextType4 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType4 == null) {
        break missingId;
      }

      id = R.id.imageTextType5;
      ImageTextView imageTextType5 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType5 == null) {
        break missingId;
      }

      id = R.id.imageTextType6;
      ImageTextView imageTextType6 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType6 == null) {
        break missingId;
      }

      id = R.id.imageTextType7;
      ImageTextView imageTextType7 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType7 == null) {
        break missingId;
      }

      id = R.id.imageTextType8;
      ImageTextView imageTextType8 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType8 == null) {
        break missingId;
      }

      id = R.id.imageTextType9;
      ImageTextView imageTextType9 = ViewBindings.findChildViewById(rootView, id);
      if (imageTextType9 == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.iv_y;
      ImageView ivY = ViewBindings.findChildViewById(rootView, id);
      if (ivY == null) {
        break missingId;
      }

      // The XML id keeps its mixed-case spelling ll_Grid while the field is llGrid; renaming the
      // id in the layout also requires changing it here.
      id = R.id.ll_Grid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout, otherwise ClassCastException is thrown here.
      return new BodyTypeIconBinding((RelativeLayout) rootView, imageTextType1, imageTextType2,
          imageTextType3, imageTextType4, imageTextType5, imageTextType6, imageTextType7,
          imageTextType8, imageTextType9, ivX, ivY, llGrid);
    }
    // getResourceName converts the id left from the failed lookup into its package:id/name form,
    // which the NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
