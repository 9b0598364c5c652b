/*
 * Holds typed references to the root LinearLayout and fourteen child views of the
 * baby_main_activity layout, so callers read fields instead of calling findViewById. Both inflate
 * overloads end in bind. bind looks each id up once, in a fixed order, and builds an instance only
 * when every lookup succeeds. Because the constructor is private and only bind calls it, every
 * public field of an instance is non-null and points into the same view tree that getRoot returns.
 * The binding keeps no other state, but holding it keeps the whole tree reachable.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.SlideLineBarView;
import com.dornenex.healthu.ui.widget.TextViewBebasNeueRegular;
import com.dornenex.healthu.ui.widget.TextViewBook;

public final class BabyMainActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView babyMainIdAvatar;

  @NonNull
  public final TextView babyMainIdBmi;

  @NonNull
  public final TextView babyMainIdBmiStyle;

  @NonNull
  public final TextView babyMainIdCompare;

  @NonNull
  public final TextView babyMainIdCurrent;

  @NonNull
  public final TextView babyMainIdName;

  @NonNull
  public final ImageView babyMainIdScale;

  @NonNull
  public final TextView babyMainIdSetting;

  /**
   * bind assigns the lookup result to this declared type, so the view under baby_main_id_slide_bmi
   * must be a SlideLineBarView or subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final SlideLineBarView babyMainIdSlideBmi;

  @NonNull
  public final LinearLayout babyMainIdSwitch;

  @NonNull
  public final TextView babyMainIdTrend;

  @NonNull
  public final TextViewBook babyMainIdUnit;

  @NonNull
  public final TextViewBebasNeueRegular babyMainIdValueFloat;

  @NonNull
  public final TextViewBebasNeueRegular babyMainIdValueInt;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; the argument order
   * must match the call at the end of bind.
   */
  private BabyMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView babyMainIdAvatar, @NonNull TextView babyMainIdBmi,
      @NonNull TextView babyMainIdBmiStyle, @NonNull TextView babyMainIdCompare,
      @NonNull TextView babyMainIdCurrent, @NonNull TextView babyMainIdName,
      @NonNull ImageView babyMainIdScale, @NonNull TextView babyMainIdSetting,
      @NonNull SlideLineBarView babyMainIdSlideBmi, @NonNull LinearLayout babyMainIdSwitch,
      @NonNull TextView babyMainIdTrend, @NonNull TextViewBook babyMainIdUnit,
      @NonNull TextViewBebasNeueRegular babyMainIdValueFloat,
      @NonNull TextViewBebasNeueRegular babyMainIdValueInt) {
    this.rootView = rootView;
    this.babyMainIdAvatar = babyMainIdAvatar;
    this.babyMainIdBmi = babyMainIdBmi;
    this.babyMainIdBmiStyle = babyMainIdBmiStyle;
    this.babyMainIdCompare = babyMainIdCompare;
    this.babyMainIdCurrent = babyMainIdCurrent;
    this.babyMainIdName = babyMainIdName;
    this.babyMainIdScale = babyMainIdScale;
    this.babyMainIdSetting = babyMainIdSetting;
    this.babyMainIdSlideBmi = babyMainIdSlideBmi;
    this.babyMainIdSwitch = babyMainIdSwitch;
    this.babyMainIdTrend = babyMainIdTrend;
    this.babyMainIdUnit = babyMainIdUnit;
    this.babyMainIdValueFloat = babyMainIdValueFloat;
    this.babyMainIdValueInt = babyMainIdValueInt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching happens separately below so the root can be bound either way.
    View root = inflater.inflate(R.layout.baby_main_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static BabyMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break always carries the id that failed; when
    // several views are missing, only the earliest in this order, starting at the avatar, is
    // reported.
    missingId: {
      id = R.id.baby_main_id_avatar;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // a view of another type under this id fails at the assignment with a ClassCastException
      // instead of breaking out.
      ImageView babyMainIdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdAvatar == null) {
        break missingId;
      }

      id = R.id.baby_main_id_bmi;
      TextView babyMainIdBmi = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdBmi == null) {
        break missingId;
      }

      id = R.id.baby_main_id_bmi_style;
      TextView babyMainIdBmiStyle = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdBmiStyle == null) {
        break missingId;
      }

      id = R.id.baby_main_id_compare;
      TextView babyMainIdCompare = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdCompare == null) {
        break missingId;
      }

      id = R.id.baby_main_id_current;
      TextView babyMainIdCurrent = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdCurrent == null) {
        break missingId;
      }

      id = R.id.baby_main_id_name;
      TextView babyMainIdName = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdName == null) {
        break missingId;
      }

      id = R.id.baby_main_id_scale;
      ImageView babyMainIdScale = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdScale == null) {
        break missingId;
      }

      id = R.id.baby_main_id_setting;
      TextView babyMainIdSetting = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdSetting == null) {
        break missingId;
      }

      id = R.id.baby_main_id_slide_bmi;
      SlideLineBarView babyMainIdSlideBmi = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdSlideBmi == null) {
        break missingId;
      }

      id = R.id.baby_main_id_switch;
      LinearLayout babyMainIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdSwitch == null) {
        break missingId;
      }

      id = R.id.baby_main_id_trend;
      TextView babyMainIdTrend = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdTrend == null) {
        break missingId;
      }

      id = R.id.baby_main_id_unit;
      TextViewBook babyMainIdUnit = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdUnit == null) {
        break missingId;
      }

      id = R.id.baby_main_id_value_float;
      TextViewBebasNeueRegular babyMainIdValueFloat = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdValueFloat == null) {
        break missingId;
      }

      id = R.id.baby_main_id_value_int;
      TextViewBebasNeueRegular babyMainIdValueInt = ViewBindings.findChildViewById(rootView, id);
      if (babyMainIdValueInt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new BabyMainActivityBinding((LinearLayout) rootView, babyMainIdAvatar, babyMainIdBmi,
          babyMainIdBmiStyle, babyMainIdCompare, babyMainIdCurrent, babyMainIdName, babyMainIdScale,
          babyMainIdSetting, babyMainIdSlideBmi, babyMainIdSwitch, babyMainIdTrend, babyMainIdUnit,
          babyMainIdValueFloat, babyMainIdValueInt);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing bmi view yields
    // a message ending in :id/baby_main_id_bmi; an id unknown to the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
