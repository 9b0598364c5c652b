/*
 * Binds activity_fitbit: a LinearLayout root with a single TextView, tvFitbitContext. Both inflate
 * overloads end in bind, which returns a binding when tv_fitbit_context is found under the root.
 * When it is absent, bind throws a NullPointerException naming the id.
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

public final class ActivityFitbitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFitbitContext;

  /**
   * Private constructor; bind is the only caller, so tvFitbitContext is never null.
   */
  private ActivityFitbitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFitbitContext) {
    this.rootView = rootView;
    this.tvFitbitContext = tvFitbitContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root view itself is returned; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fitbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitbitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.tv_fitbit_context;
      // Searches below rootView only; a match of a class other than TextView throws
      // ClassCastException.
      TextView tvFitbitContext = ViewBindings.findChildViewById(rootView, id);
      if (tvFitbitContext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFitbitBinding((LinearLayout) rootView, tvFitbitContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
