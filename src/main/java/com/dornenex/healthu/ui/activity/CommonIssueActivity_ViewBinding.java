/*
 * Connects CommonIssueActivity's view fields to the views of its layout and sends clicks from the
 * back icon and sixteen issue rows to the one onViewClicked method on the activity. The
 * constructor looks up each view by resource id, casts it to the field's type, stores it, and
 * attaches a listener. It keeps its own reference to every clickable view so that unbind can still
 * reach the views after it has cleared the activity's fields. unbind may run only once; a second
 * call throws.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class CommonIssueActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as cleared and makes a
   * repeated unbind fail.
   */
  public CommonIssueActivity target;

  /**
   * This and the viewTvIssue fields keep the clickable views apart from the activity's own fields,
   * so unbind can remove listeners after the activity's references are nulled.
   */
  public View viewIvLeft;

  public View viewTvIssue1;

  public View viewTvIssue2;

  public View viewTvIssue3;

  public View viewTvIssue4;

  public View viewTvIssue5;

  public View viewTvIssue6;

  public View viewTvIssue7;

  public View viewTvIssue8;

  public View viewTvIssue9;

  public View viewTvIssue10;

  public View viewTvIssue11;

  public View viewTvIssue12;

  public View viewTvIssue13;

  public View viewTvIssue14;

  public View viewTvIssue15;

  public View viewTvIssue16;

  /**
   * Runs on the UI thread against the inflated layout. The quoted text passed with each lookup
   * names the field and handler, for the error raised when a view is missing or has the wrong
   * type.
   */
  @UiThread
  public CommonIssueActivity_ViewBinding(final CommonIssueActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped view long enough to cast it, store it
    // and attach a listener.
    View view;
    // The title is looked up and typed in one step and gets no listener, so no holder field exists
    // for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found untyped first, because the same View is later stored and given a
    // listener, and then cast separately for the activity's typed field.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seventeen clickable views share this handler; the activity tells them apart by the
        // id of the clicked view.
        target.onViewClicked(clicked);
      }
    });
    // Each issue row repeats the same find, cast, store and listen steps as the back icon and
    // calls the same handler.
    view = Utils.findRequiredView(source, R.id.tv_issue_1, "field 'tvIssue1' and method 'onViewClicked'");
    target.tvIssue1 = Utils.castView(view, R.id.tv_issue_1, "field 'tvIssue1'", TextView.class);
    viewTvIssue1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_2, "field 'tvIssue2' and method 'onViewClicked'");
    target.tvIssue2 = Utils.castView(view, R.id.tv_issue_2, "field 'tvIssue2'", TextView.class);
    viewTvIssue2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_3, "field 'tvIssue3' and method 'onViewClicked'");
    target.tvIssue3 = Utils.castView(view, R.id.tv_issue_3, "field 'tvIssue3'", TextView.class);
    viewTvIssue3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_4, "field 'tvIssue4' and method 'onViewClicked'");
    target.tvIssue4 = Utils.castView(view, R.id.tv_issue_4, "field 'tvIssue4'", TextView.class);
    viewTvIssue4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_5, "field 'tvIssue5' and method 'onViewClicked'");
    target.tvIssue5 = Utils.castView(view, R.id.tv_issue_5, "field 'tvIssue5'", TextView.class);
    viewTvIssue5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_6, "field 'tvIssue6' and method 'onViewClicked'");
    target.tvIssue6 = Utils.castView(view, R.id.tv_issue_6, "field 'tvIssue6'", TextView.class);
    viewTvIssue6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_7, "field 'tvIssue7' and method 'onViewClicked'");
    target.tvIssue7 = Utils.castView(view, R.id.tv_issue_7, "field 'tvIssue7'", TextView.class);
    viewTvIssue7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_8, "field 'tvIssue8' and method 'onViewClicked'");
    target.tvIssue8 = Utils.castView(view, R.id.tv_issue_8, "field 'tvIssue8'", TextView.class);
    viewTvIssue8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_9, "field 'tvIssue9' and method 'onViewClicked'");
    target.tvIssue9 = Utils.castView(view, R.id.tv_issue_9, "field 'tvIssue9'", TextView.class);
    viewTvIssue9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_10, "field 'tvIssue10' and method 'onViewClicked'");
    target.tvIssue10 = Utils.castView(view, R.id.tv_issue_10, "field 'tvIssue10'", TextView.class);
    viewTvIssue10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_11, "field 'tvIssue11' and method 'onViewClicked'");
    target.tvIssue11 = Utils.castView(view, R.id.tv_issue_11, "field 'tvIssue11'", TextView.class);
    viewTvIssue11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_12, "field 'tvIssue12' and method 'onViewClicked'");
    target.tvIssue12 = Utils.castView(view, R.id.tv_issue_12, "field 'tvIssue12'", TextView.class);
    viewTvIssue12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_13, "field 'tvIssue13' and method 'onViewClicked'");
    target.tvIssue13 = Utils.castView(view, R.id.tv_issue_13, "field 'tvIssue13'", TextView.class);
    viewTvIssue13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_14, "field 'tvIssue14' and method 'onViewClicked'");
    target.tvIssue14 = Utils.castView(view, R.id.tv_issue_14, "field 'tvIssue14'", TextView.class);
    viewTvIssue14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_15, "field 'tvIssue15' and method 'onViewClicked'");
    target.tvIssue15 = Utils.castView(view, R.id.tv_issue_15, "field 'tvIssue15'", TextView.class);
    viewTvIssue15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The activity's field here is tv_issue_16 while the holder is viewTvIssue16, so renaming one
    // must be matched in both the constructor and unbind.
    view = Utils.findRequiredView(source, R.id.tv_issue_16, "field 'tv_issue_16' and method 'onViewClicked'");
    target.tv_issue_16 = Utils.castView(view, R.id.tv_issue_16, "field 'tv_issue_16'", TextView.class);
    viewTvIssue16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled before any cleanup, so a second call sees null and
    // throws instead of touching views twice.
    CommonIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding the layout's views once it is
    // unbound.
    target.tvTitle = null;
    target.iv_Left = null;
    target.tvIssue1 = null;
    target.tvIssue2 = null;
    target.tvIssue3 = null;
    target.tvIssue4 = null;
    target.tvIssue5 = null;
    target.tvIssue6 = null;
    target.tvIssue7 = null;
    target.tvIssue8 = null;
    target.tvIssue9 = null;
    target.tvIssue10 = null;
    target.tvIssue11 = null;
    target.tvIssue12 = null;
    target.tvIssue13 = null;
    target.tvIssue14 = null;
    target.tvIssue15 = null;
    target.tv_issue_16 = null;

    // Each listener is an anonymous class that captures the target activity, so clearing it
    // removes the view's path back to the activity before the holder itself is nulled.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvIssue1.setOnClickListener(null);
    viewTvIssue1 = null;
    viewTvIssue2.setOnClickListener(null);
    viewTvIssue2 = null;
    viewTvIssue3.setOnClickListener(null);
    viewTvIssue3 = null;
    viewTvIssue4.setOnClickListener(null);
    viewTvIssue4 = null;
    viewTvIssue5.setOnClickListener(null);
    viewTvIssue5 = null;
    viewTvIssue6.setOnClickListener(null);
    viewTvIssue6 = null;
    viewTvIssue7.setOnClickListener(null);
    viewTvIssue7 = null;
    viewTvIssue8.setOnClickListener(null);
    viewTvIssue8 = null;
    viewTvIssue9.setOnClickListener(null);
    viewTvIssue9 = null;
    viewTvIssue10.setOnClickListener(null);
    viewTvIssue10 = null;
    viewTvIssue11.setOnClickListener(null);
    viewTvIssue11 = null;
    viewTvIssue12.setOnClickListener(null);
    viewTvIssue12 = null;
    viewTvIssue13.setOnClickListener(null);
    viewTvIssue13 = null;
    viewTvIssue14.setOnClickListener(null);
    viewTvIssue14 = null;
    viewTvIssue15.setOnClickListener(null);
    viewTvIssue15 = null;
    viewTvIssue16.setOnClickListener(null);
    viewTvIssue16 = null;
  }
}
