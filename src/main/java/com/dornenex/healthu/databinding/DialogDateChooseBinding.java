/*
 * Gives typed access to the views of the dialog_date_choose layout: a calendar, start and end date
 * texts, month arrows, a header, a title and an OK text. Either inflate overload builds the view
 * tree and passes it to bind. bind can also take a tree inflated elsewhere. It resolves every
 * child once and returns an instance whose fields are all final, so callers never repeat
 * findViewById. The root RelativeLayout is held twice: privately as rootView, which getRoot
 * returns, and publicly as rootview.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.dornenex.healthu.R;

public final class DialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateSelectDialogTvRemind;

  @NonNull
  public final LinearLayout dialogDateIdHeader;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView lastMonthView;

  @NonNull
  public final ImageView nextMonthView;

  /**
   * Same object as the root. bind fills it by casting the root rather than by a child lookup, so
   * it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogDateChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView dateSelectDialogTvRemind,
      @NonNull LinearLayout dialogDateIdHeader, @NonNull ImageView ivRightArrow,
      @NonNull ImageView lastMonthView, @NonNull ImageView nextMonthView,
      @NonNull RelativeLayout rootview, @NonNull TextView title, @NonNull TextView tvEndDate,
      @NonNull TextView tvOk, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dateSelectDialogTvRemind = dateSelectDialogTvRemind;
    this.dialogDateIdHeader = dialogDateIdHeader;
    this.ivRightArrow = ivRightArrow;
    this.lastMonthView = lastMonthView;
    this.nextMonthView = nextMonthView;
    this.rootview = rootview;
    this.title = title;
    this.tvEndDate = tvEndDate;
    this.tvOk = tvOk;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached root. The caller must place the returned root itself,
    // for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false, even when attachToParent is true, and then adds the
    // root by hand. Passing parent still lets the inflater build layout params of the parent's
    // type. With attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child fails only after the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogDateChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both title and tv_ok are absent, the error
      // names title, because title is checked first.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_select_dialog_tv_remind;
      TextView dateSelectDialogTvRemind = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectDialogTvRemind == null) {
        break missingId;
      }

      id = R.id.dialog_date_id_header;
      LinearLayout dialogDateIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogDateIdHeader == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.lastMonthView;
      ImageView lastMonthView = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthView == null) {
        break missingId;
      }

      id = R.id.nextMonthView;
      ImageView nextMonthView = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view error.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new DialogDateChooseBinding((RelativeLayout) rootView, calendarView,
          dateSelectDialogTvRemind, dialogDateIdHeader, ivRightArrow, lastMonthView, nextMonthView,
          rootview, title, tvEndDate, tvOk, tvStartDate);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
