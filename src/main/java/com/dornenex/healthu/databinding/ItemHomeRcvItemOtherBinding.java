/*
 * Binds the item_home_rcv_item_other layout: a LinearLayout root holding two TextViews and two
 * nested LinearLayouts. inflate builds the view tree and passes its root to bind, which finds the
 * four children and fails fast with a named NullPointerException if one is absent.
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

@SuppressWarnings("unused")
public final class ItemHomeRcvItemOtherBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout before it is stored here and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeItemIdContent;

  @NonNull
  public final LinearLayout homeItemIdHealthLayout;

  @NonNull
  public final LinearLayout homeItemIdLayout;

  @NonNull
  public final TextView homeItemIdTitle;

  private ItemHomeRcvItemOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeItemIdContent, @NonNull LinearLayout homeItemIdHealthLayout,
      @NonNull LinearLayout homeItemIdLayout, @NonNull TextView homeItemIdTitle) {
    this.rootView = rootView;
    this.homeItemIdContent = homeItemIdContent;
    this.homeItemIdHealthLayout = homeItemIdHealthLayout;
    this.homeItemIdLayout = homeItemIdLayout;
    this.homeItemIdTitle = homeItemIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRcvItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRcvItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent because attachToRoot is false; an
    // attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_rcv_item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRcvItemOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // A failed lookup leaves this block early, and id then holds the id that could not be found.
    missingId: {
      id = R.id.home_item_id_content;
      TextView homeItemIdContent = ViewBindings.findChildViewById(rootView, id);
      if (homeItemIdContent == null) {
        break missingId;
      }

      id = R.id.home_item_id_health_layout;
      // home_item_id_health_layout and home_item_id_layout are both LinearLayouts, so only their
      // ids tell them apart.
      LinearLayout homeItemIdHealthLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeItemIdHealthLayout == null) {
        break missingId;
      }

      id = R.id.home_item_id_layout;
      LinearLayout homeItemIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeItemIdLayout == null) {
        break missingId;
      }

      id = R.id.home_item_id_title;
      TextView homeItemIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeItemIdTitle == null) {
        break missingId;
      }

      // Arguments pair off by position, and two pairs share a type, so their order must stay
      // matched to the constructor.
      return new ItemHomeRcvItemOtherBinding((LinearLayout) rootView, homeItemIdContent,
          homeItemIdHealthLayout, homeItemIdLayout, homeItemIdTitle);
    }
    // getResourceName gives the full name of the id that failed, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
