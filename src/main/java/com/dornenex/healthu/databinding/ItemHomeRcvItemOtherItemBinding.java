/*
 * Binds item_home_rcv_item_other_item, whose FrameLayout root has one required ImageView child;
 * inflate creates the tree and bind resolves and checks that single id.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

@SuppressWarnings("unused")
public final class ItemHomeRcvItemOtherItemBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemHomeIdCover;

  private ItemHomeRcvItemOtherItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemHomeIdCover) {
    this.rootView = rootView;
    this.itemHomeIdCover = itemHomeIdCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRcvItemOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRcvItemOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the FrameLayout itself; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_home_rcv_item_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRcvItemOtherItemBinding bind(@NonNull View rootView) {
    // The id is recorded first, so the exception can name the missing view.
    int id;
    // With one lookup the block either returns a binding or exits with id set to
    // item_home_id_cover.
    missingId: {
      id = R.id.item_home_id_cover;
      ImageView itemHomeIdCover = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeIdCover == null) {
        break missingId;
      }

      // The cast here is where a root of another type fails, after the child has already been
      // found.
      return new ItemHomeRcvItemOtherItemBinding((FrameLayout) rootView, itemHomeIdCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
