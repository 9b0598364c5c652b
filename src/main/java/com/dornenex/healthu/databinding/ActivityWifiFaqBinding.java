/*
 * Binds the activity_wifi_faq layout, rooted at a LinearLayout, to nine TextViews, tvIssue1
 * through tvIssue9, found under the ids tv_issue_1 to tv_issue_9. inflate creates the tree from
 * the layout and passes it to bind, which can also wrap a tree built elsewhere. bind looks up the
 * nine ids in ascending order and creates the binding only when all are present, so no field of a
 * returned instance is null.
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

public final class ActivityWifiFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIssue1;

  @NonNull
  public final TextView tvIssue2;

  @NonNull
  public final TextView tvIssue3;

  @NonNull
  public final TextView tvIssue4;

  @NonNull
  public final TextView tvIssue5;

  @NonNull
  public final TextView tvIssue6;

  @NonNull
  public final TextView tvIssue7;

  @NonNull
  public final TextView tvIssue8;

  @NonNull
  public final TextView tvIssue9;

  /**
   * The parameters are nine TextViews in a row, so only the position of each argument in bind ties
   * tvIssueN to tv_issue_N, and the compiler cannot catch a swap.
   */
  private ActivityWifiFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIssue1,
      @NonNull TextView tvIssue2, @NonNull TextView tvIssue3, @NonNull TextView tvIssue4,
      @NonNull TextView tvIssue5, @NonNull TextView tvIssue6, @NonNull TextView tvIssue7,
      @NonNull TextView tvIssue8, @NonNull TextView tvIssue9) {
    this.rootView = rootView;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
    this.tvIssue5 = tvIssue5;
    this.tvIssue6 = tvIssue6;
    this.tvIssue7 = tvIssue7;
    this.tvIssue8 = tvIssue8;
    this.tvIssue9 = tvIssue9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When asked, the new tree is attached before bind runs, so a missing view still throws after
    // the root has already been added to the parent.
    View root = inflater.inflate(R.layout.activity_wifi_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // If tv_issue_4 and tv_issue_7 are both absent, the first three lookups pass, and the fourth
    // returns null and breaks here with id set to R.id.tv_issue_4. tv_issue_7 is never reached, so
    // only the fourth is reported.
    missingId: {
      id = R.id.tv_issue_1;
      TextView tvIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tv_issue_2;
      TextView tvIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.id.tv_issue_3;
      TextView tvIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      id = R.id.tv_issue_4;
      TextView tvIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      id = R.id.tv_issue_5;
      TextView tvIssue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue5 == null) {
        break missingId;
      }

      id = R.id.tv_issue_6;
      TextView tvIssue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue6 == null) {
        break missingId;
      }

      id = R.id.tv_issue_7;
      TextView tvIssue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue7 == null) {
        break missingId;
      }

      id = R.id.tv_issue_8;
      TextView tvIssue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue8 == null) {
        break missingId;
      }

      id = R.id.tv_issue_9;
      TextView tvIssue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue9 == null) {
        break missingId;
      }

      return new ActivityWifiFaqBinding((LinearLayout) rootView, tvIssue1, tvIssue2, tvIssue3,
          tvIssue4, tvIssue5, tvIssue6, tvIssue7, tvIssue8, tvIssue9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that want to handle a missing view must
    // catch that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
