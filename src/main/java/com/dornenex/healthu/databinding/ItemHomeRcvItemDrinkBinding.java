/*
 * Gives typed access to the six child views of item_home_rcv_item_drink, among them a RecyclerView
 * and three TextViews. Inflating goes through the three-argument inflate, which calls bind on the
 * new root; bind can also wrap a view inflated elsewhere. bind checks the ids one by one and stops
 * at the first absent one, throwing with its resource name. Otherwise it passes every found view
 * and the root, cast to LinearLayout, to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

@SuppressWarnings("unused")
public final class ItemHomeRcvItemDrinkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeItemDrinkIdContent;

  @NonNull
  public final TextView homeItemDrinkIdDrankValue;

  @NonNull
  public final RecyclerView homeItemDrinkIdDrinkRecycleView;

  @NonNull
  public final ImageView homeItemDrinkIdHelper;

  @NonNull
  public final TextView homeItemDrinkIdTitle;

  @NonNull
  public final LinearLayout itemHomeIdDrink;

  private ItemHomeRcvItemDrinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeItemDrinkIdContent, @NonNull TextView homeItemDrinkIdDrankValue,
      @NonNull RecyclerView homeItemDrinkIdDrinkRecycleView,
      @NonNull ImageView homeItemDrinkIdHelper, @NonNull TextView homeItemDrinkIdTitle,
      @NonNull LinearLayout itemHomeIdDrink) {
    this.rootView = rootView;
    this.homeItemDrinkIdContent = homeItemDrinkIdContent;
    this.homeItemDrinkIdDrankValue = homeItemDrinkIdDrankValue;
    this.homeItemDrinkIdDrinkRecycleView = homeItemDrinkIdDrinkRecycleView;
    this.homeItemDrinkIdHelper = homeItemDrinkIdHelper;
    this.homeItemDrinkIdTitle = homeItemDrinkIdTitle;
    this.itemHomeIdDrink = itemHomeIdDrink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRcvItemDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached and no parent
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRcvItemDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own top view; attaching is a separate step
    // that calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_home_rcv_item_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRcvItemDrinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // Lookups run top to bottom, so when several ids are absent only the first one in this order
    // is reported.
    missingId: {
      id = R.id.home_item_drink_id_content;
      TextView homeItemDrinkIdContent = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDrinkIdContent == null) {
        break missingId;
      }

      id = R.id.home_item_drink_id_drank_value;
      TextView homeItemDrinkIdDrankValue = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDrinkIdDrankValue == null) {
        break missingId;
      }

      id = R.id.home_item_drink_id_drinkRecycleView;
      RecyclerView homeItemDrinkIdDrinkRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDrinkIdDrinkRecycleView == null) {
        break missingId;
      }

      id = R.id.home_item_drink_id_helper;
      ImageView homeItemDrinkIdHelper = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDrinkIdHelper == null) {
        break missingId;
      }

      id = R.id.home_item_drink_id_title;
      TextView homeItemDrinkIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDrinkIdTitle == null) {
        break missingId;
      }

      id = R.id.item_home_id_drink;
      LinearLayout itemHomeIdDrink = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeIdDrink == null) {
        break missingId;
      }

      // Three parameters are TextViews, so swapping homeItemDrinkIdContent,
      // homeItemDrinkIdDrankValue or homeItemDrinkIdTitle here would compile yet bind fields to
      // the wrong views.
      return new ItemHomeRcvItemDrinkBinding((LinearLayout) rootView, homeItemDrinkIdContent,
          homeItemDrinkIdDrankValue, homeItemDrinkIdDrinkRecycleView, homeItemDrinkIdHelper,
          homeItemDrinkIdTitle, itemHomeIdDrink);
    }
    // If, say, item_home_id_drink is the only absent id, the five earlier lookups pass and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
