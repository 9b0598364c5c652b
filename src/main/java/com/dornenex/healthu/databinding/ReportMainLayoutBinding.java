/*
 * Gives typed access to report_main_layout, a LinearLayout root with two LinearLayout children,
 * report_id_mail and report_id_text, which bind looks up in that order. The inflate overloads
 * build the tree and pass it through bind, so every path that creates an instance checks both ids.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ReportMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reportIdMail;

  @NonNull
  public final LinearLayout reportIdText;

  private ReportMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reportIdMail, @NonNull LinearLayout reportIdText) {
    this.rootView = rootView;
    this.reportIdMail = reportIdMail;
    this.reportIdText = reportIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.report_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Both children must be LinearLayouts; a view of another class at either id fails at the
      // assignment with ClassCastException.
      id = R.id.report_id_mail;
      LinearLayout reportIdMail = ViewBindings.findChildViewById(rootView, id);
      if (reportIdMail == null) {
        break missingId;
      }

      id = R.id.report_id_text;
      LinearLayout reportIdText = ViewBindings.findChildViewById(rootView, id);
      if (reportIdText == null) {
        break missingId;
      }

      return new ReportMainLayoutBinding((LinearLayout) rootView, reportIdMail, reportIdText);
    }
    // id is the lookup that failed: report_id_mail if the first lookup fails, and report_id_text
    // if only the second one does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
