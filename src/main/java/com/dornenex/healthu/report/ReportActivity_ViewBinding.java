/*
 * Butter Knife-style binding for ReportActivity: the constructor finds the title-bar views by id,
 * stores them in the activity's fields and attaches debouncing click listeners that forward to the
 * share, text-report and mail-report handlers. The three clicked views are kept so unbind can
 * detach their listeners later. unbind may run only once; a second call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.dornenex.healthu.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity target;

  public View viewRight;

  public View viewReportText;

  public View viewReportMail;

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is missing from the layout or the view
    // has the wrong type.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'mLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The share icon is looked up once and serves both as the mRight field and as a click target,
    // so the same view is stored in viewRight.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mRight' and method 'onRightClick'");
    target.mRight = Utils.castView(view, R.id.iv_title_share, "field 'mRight'", ImageView.class);
    viewRight = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a double tap does not open two screens or start two emails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_id_text, "method 'onReportTextClick'");
    viewReportText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportTextClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_id_mail, "method 'onReportMailClick'");
    viewReportMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportMailClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled,
    // which marks the binding as spent.
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;

    // Listeners are removed before the references are dropped, so these views stop forwarding
    // clicks to the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewReportText.setOnClickListener(null);
    viewReportText = null;
    viewReportMail.setOnClickListener(null);
    viewReportMail = null;
  }
}
