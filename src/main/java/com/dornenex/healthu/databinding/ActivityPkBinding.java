/*
 * Gives typed access to the views of the activity_pk layout. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up all seven child views by ID and only then calls
 * the private constructor, so every instance holds a complete set of non-null references. If a
 * view is absent, binding stops with an exception naming its resource.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivityPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and, since bind refuses any null
   * lookup, stays non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView recyclerPk;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  /**
   * Private so that bind is the only way to create an instance, after every lookup has succeeded.
   */
  private ActivityPkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDefault,
      @NonNull RecyclerView recyclerPk, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTime1) {
    this.rootView = rootView;
    this.llDefault = llDefault;
    this.recyclerPk = recyclerPk;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below instead, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the ID being checked. If tv_date is
      // absent, the block exits with id equal to R.id.tv_date, and the four later views are never
      // searched.
      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.recycler_pk;
      RecyclerView recyclerPk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPk == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityPkBinding((LinearLayout) rootView, llDefault, recyclerPk, tvDate, tvDate1,
          tvName, tvTime, tvTime1);
    }
    // Converts the integer ID to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
