/*
 * Wires BabyInfoActivity to its layout with ButterKnife: the constructor looks up each required
 * view by id, stores typed views in the activity's fields, and attaches debouncing click listeners
 * that forward to the activity's handler methods. Each clickable view is also kept in a field of
 * this binding so unbind can later detach its listener. unbind clears both the activity's fields
 * and these listeners, and may run only once per binding.
 */
package com.dornenex.healthu.baby.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  public BabyInfoActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  public View viewAvatar;

  public View viewRight;

  public View viewGender;

  public View viewWeight;

  public View viewHeight;

  public View viewBirthday;

  public View viewExpectedWeight;

  public View viewAction;

  @UiThread
  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once and the description
    // names both uses; castView then requires it to be an ImageView.
    view = Utils.findRequiredView(source, R.id.baby_info_id_avatar, "field 'mAvatar' and method 'showDialog'");
    target.mAvatar = Utils.castView(view, R.id.baby_info_id_avatar, "field 'mAvatar'", ImageView.class);
    viewAvatar = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialog(v);
      }
    });
    // These views are fields only, with no click handlers, so no binding field keeps them for
    // unbind.
    target.mGenderValue = Utils.findRequiredViewAsType(source, R.id.baby_info_id_gender_value, "field 'mGenderValue'", TextView.class);
    target.mWeightValue = Utils.findRequiredViewAsType(source, R.id.baby_info_id_weight_value, "field 'mWeightValue'", TextView.class);
    target.mHeightValue = Utils.findRequiredViewAsType(source, R.id.baby_info_id_height_value, "field 'mHeightValue'", TextView.class);
    target.mBirthdayValue = Utils.findRequiredViewAsType(source, R.id.baby_info_id_birthday_value, "field 'mBirthdayValue'", TextView.class);
    target.mExpectedValue = Utils.findRequiredViewAsType(source, R.id.baby_info_id_weight_expected_value, "field 'mExpectedValue'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.baby_info_id_name_value, "field 'mEditName'", EditText.class);
    // The title bar's share icon id is bound to the delete-account handler, not to sharing.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mRight' and method 'onDeleteBabyAccount'");
    target.mRight = Utils.castView(view, R.id.iv_title_share, "field 'mRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteBabyAccount(v);
      }
    });
    // Views from here on have click handlers only; the activity gets no field for them, and only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.baby_info_id_gender, "method 'onClickGender'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGender(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_info_id_weight, "method 'onClickWeight'");
    viewWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_info_id_height, "method 'onClickHeight'");
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHeight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_info_id_birthday, "method 'onClickBirthday'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_info_id_weight_expected, "method 'onClickExpectedWeight'");
    viewExpectedWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExpectedWeight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_info_id_action, "method 'onClickToAction'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToAction(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before nulling the field, so a second unbind hits the null check and
    // throws.
    BabyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after it is unbound.
    target.mAvatar = null;
    target.mGenderValue = null;
    target.mWeightValue = null;
    target.mHeightValue = null;
    target.mBirthdayValue = null;
    target.mExpectedValue = null;
    target.mEditName = null;
    target.mRight = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from holding it.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewWeight.setOnClickListener(null);
    viewWeight = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewExpectedWeight.setOnClickListener(null);
    viewExpectedWeight = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
