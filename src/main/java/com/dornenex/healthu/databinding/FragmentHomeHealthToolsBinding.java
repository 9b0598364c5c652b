/*
 * Binds the fragment_home_health_tools layout, whose top view is a LinearLayout, to typed fields
 * for six child views: an app-defined HomePagerDrinkView, four ImageViews and a RecyclerView.
 * inflate builds the layout and passes its root to bind. bind looks up each id in order and
 * returns a binding when all six exist; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.business.home.view.HomePagerDrinkView;

public final class FragmentHomeHealthToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's HomePagerDrinkView, so the layout element with id drinkView must be that
   * class or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final HomePagerDrinkView drinkView;

  @NonNull
  public final ImageView mBabyWeightIV;

  @NonNull
  public final ImageView mDataPKIV;

  @NonNull
  public final RecyclerView mHealthToolsRV;

  @NonNull
  public final ImageView mMyGroupIV;

  @NonNull
  public final ImageView mWaistIV;

  private FragmentHomeHealthToolsBinding(@NonNull LinearLayout rootView,
      @NonNull HomePagerDrinkView drinkView, @NonNull ImageView mBabyWeightIV,
      @NonNull ImageView mDataPKIV, @NonNull RecyclerView mHealthToolsRV,
      @NonNull ImageView mMyGroupIV, @NonNull ImageView mWaistIV) {
    this.rootView = rootView;
    this.drinkView = drinkView;
    this.mBabyWeightIV = mBabyWeightIV;
    this.mDataPKIV = mDataPKIV;
    this.mHealthToolsRV = mHealthToolsRV;
    this.mMyGroupIV = mMyGroupIV;
    this.mWaistIV = mWaistIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHealthToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height are not applied until the
    // caller attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHealthToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; adding happens in the next step, and a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_home_health_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHealthToolsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookup order decides the report: if mDataPKIV and mWaistIV were both absent, the message
    // would name mDataPKIV.
    missingId: {
      id = R.id.drinkView;
      HomePagerDrinkView drinkView = ViewBindings.findChildViewById(rootView, id);
      if (drinkView == null) {
        break missingId;
      }

      id = R.id.mBabyWeightIV;
      ImageView mBabyWeightIV = ViewBindings.findChildViewById(rootView, id);
      if (mBabyWeightIV == null) {
        break missingId;
      }

      id = R.id.mDataPKIV;
      ImageView mDataPKIV = ViewBindings.findChildViewById(rootView, id);
      if (mDataPKIV == null) {
        break missingId;
      }

      id = R.id.mHealthToolsRV;
      RecyclerView mHealthToolsRV = ViewBindings.findChildViewById(rootView, id);
      if (mHealthToolsRV == null) {
        break missingId;
      }

      id = R.id.mMyGroupIV;
      ImageView mMyGroupIV = ViewBindings.findChildViewById(rootView, id);
      if (mMyGroupIV == null) {
        break missingId;
      }

      id = R.id.mWaistIV;
      ImageView mWaistIV = ViewBindings.findChildViewById(rootView, id);
      if (mWaistIV == null) {
        break missingId;
      }

      // All six children are non-null here. rootView is cast to LinearLayout, which fails with
      // ClassCastException if bind was given some other view.
      return new FragmentHomeHealthToolsBinding((LinearLayout) rootView, drinkView, mBabyWeightIV,
          mDataPKIV, mHealthToolsRV, mMyGroupIV, mWaistIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
