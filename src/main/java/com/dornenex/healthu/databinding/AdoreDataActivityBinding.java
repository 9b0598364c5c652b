/*
 * Inflates or binds the adore_data_activity layout, holding references to its LinearLayout root, a
 * CheckBox, an ImageView, two RecyclerViews and a TextView. Both inflate overloads pass the tree
 * to bind. bind checks the five ids in order and calls the private constructor only when every one
 * was found, so fields are never null on a built instance. A missing child throws
 * NullPointerException naming the first absent id.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class AdoreDataActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvOffline1;

  @NonNull
  public final RecyclerView rcvOffline2;

  @NonNull
  public final TextView tvTitle;

  private AdoreDataActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectAll,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcvOffline1,
      @NonNull RecyclerView rcvOffline2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.ivBack = ivBack;
    this.rcvOffline1 = rcvOffline1;
    this.rcvOffline2 = rcvOffline2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdoreDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and does not attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdoreDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds only layout params to the inflater, and attachment is done by hand below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adore_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdoreDataActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cb_selectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_Back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv_offline_1;
      // The two RecyclerViews have distinct ids and are checked separately. A layout with only
      // rcv_offline_1 still throws, naming rcv_offline_2.
      RecyclerView rcvOffline1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvOffline1 == null) {
        break missingId;
      }

      id = R.id.rcv_offline_2;
      RecyclerView rcvOffline2 = ViewBindings.findChildViewById(rootView, id);
      if (rcvOffline2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all five lookups succeed.
      return new AdoreDataActivityBinding((LinearLayout) rootView, cbSelectAll, ivBack, rcvOffline1,
          rcvOffline2, tvTitle);
    }
    // id holds the id of the lookup that broke out. For example, a missing cb_selectAll stops the
    // chain at the first check, giving package:id/cb_selectAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
