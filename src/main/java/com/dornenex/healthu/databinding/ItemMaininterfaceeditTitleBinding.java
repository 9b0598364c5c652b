/*
 * Binds the item_maininterfaceedit_title layout, a LinearLayout root, to typed fields for a title
 * TextView, two ImageViews and a LinearLayout. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and delegate to bind. bind resolves the four children in
 * a fixed order and throws on the first one it cannot find.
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

public final class ItemMaininterfaceeditTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainInterfaceEditIdOrderDown;

  @NonNull
  public final LinearLayout mainInterfaceEditIdOrderLayout;

  @NonNull
  public final ImageView mainInterfaceEditIdOrderUp;

  @NonNull
  public final TextView mainInterfaceEditIdTitle;

  private ItemMaininterfaceeditTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainInterfaceEditIdOrderDown,
      @NonNull LinearLayout mainInterfaceEditIdOrderLayout,
      @NonNull ImageView mainInterfaceEditIdOrderUp, @NonNull TextView mainInterfaceEditIdTitle) {
    this.rootView = rootView;
    this.mainInterfaceEditIdOrderDown = mainInterfaceEditIdOrderDown;
    this.mainInterfaceEditIdOrderLayout = mainInterfaceEditIdOrderLayout;
    this.mainInterfaceEditIdOrderUp = mainInterfaceEditIdOrderUp;
    this.mainInterfaceEditIdTitle = mainInterfaceEditIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaininterfaceeditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that will place the root themselves; it is equivalent to
    // passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaininterfaceeditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false here means inflate returns the layout root, which bind needs;
    // the parent only supplies layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_maininterfaceedit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaininterfaceeditTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    // Every lookup below breaks out of this labelled block on null, which skips the constructor
    // call and falls through to the throw after the block.
    missingId: {
      id = R.id.main_interface_edit_id_order_down;
      ImageView mainInterfaceEditIdOrderDown = ViewBindings.findChildViewById(rootView, id);
      if (mainInterfaceEditIdOrderDown == null) {
        break missingId;
      }

      id = R.id.main_interface_edit_id_order_layout;
      LinearLayout mainInterfaceEditIdOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainInterfaceEditIdOrderLayout == null) {
        break missingId;
      }

      id = R.id.main_interface_edit_id_order_up;
      ImageView mainInterfaceEditIdOrderUp = ViewBindings.findChildViewById(rootView, id);
      if (mainInterfaceEditIdOrderUp == null) {
        break missingId;
      }

      id = R.id.main_interface_edit_id_title;
      TextView mainInterfaceEditIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainInterfaceEditIdTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemMaininterfaceeditTitleBinding((LinearLayout) rootView,
          mainInterfaceEditIdOrderDown, mainInterfaceEditIdOrderLayout,
          mainInterfaceEditIdOrderUp, mainInterfaceEditIdTitle);
    }
    // id still holds the last ID tried. For example, it is R.id.main_interface_edit_id_order_up
    // when the down image and order layout were found but the up image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
