/*
 * Binds home_item_drink_layout_drink, a LinearLayout holding one ImageView,
 * home_item_drink_id_item_iv_drink. The inflate overloads build the tree and hand it to bind. bind
 * finds the image and returns the holder, or throws a NullPointerException naming that ID when it
 * is absent. Each inflate call creates a new tree and a new holder, so nothing is shared between
 * instances.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class HomeItemDrinkLayoutDrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with findChildViewById, so it must lie below the root. A root that itself carries this
   * ID would not match.
   */
  @NonNull
  public final ImageView homeItemDrinkIdItemIvDrink;

  private HomeItemDrinkLayoutDrinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeItemDrinkIdItemIvDrink) {
    this.rootView = rootView;
    this.homeItemDrinkIdItemIvDrink = homeItemDrinkIdItemIvDrink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDrinkLayoutDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are dropped. When the view goes into
    // a container, prefer the overload that takes the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDrinkLayoutDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_drink_layout_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDrinkLayoutDrinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup runs, so any failure names home_item_drink_id_item_iv_drink.
    missingId: {
      id = R.id.home_item_drink_id_item_iv_drink;
      ImageView homeItemDrinkIdItemIvDrink = ViewBindings.findChildViewById(rootView, id);
      if (homeItemDrinkIdItemIvDrink == null) {
        break missingId;
      }

      return new HomeItemDrinkLayoutDrinkBinding((LinearLayout) rootView,
          homeItemDrinkIdItemIvDrink);
    }
    // Reached only when the image lookup returned null. id still holds that lookup's value, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
