/*
 * Gives typed access to the root ConstraintLayout of activity_device_setting_layout and to 22
 * views beneath it, so callers avoid repeated id lookups. Both inflate overloads funnel into bind.
 * bind resolves every id in a fixed order and then builds the object through the private
 * constructor. If any view is absent, bind throws instead and names the first missing id. The
 * fields are set once, so the binding stays tied to the single view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

/**
 * Every public field is final and non-null once an instance exists, because bind reaches the
 * constructor only after all 22 lookups have succeeded.
 */
public final class ActivityDeviceSettingLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout mAboutDevicesLL;

  @NonNull
  public final TextView mCheckDeviceConnectStatusTV;

  @NonNull
  public final LinearLayout mDeviceNetworkLL;

  @NonNull
  public final TextView mDeviceNetworkNameTV;

  @NonNull
  public final LinearLayout mDeviceSettingModelLL;

  @NonNull
  public final TextView mElectricTv;

  @NonNull
  public final TextView mHistoryStateTV;

  @NonNull
  public final LinearLayout mLightSettingLL;

  @NonNull
  public final LinearLayout mRestoringFactorySettingsLL;

  @NonNull
  public final TextView mScaleAddressTV;

  @NonNull
  public final ImageView mScaleImgeIV;

  @NonNull
  public final TextView mScaleNameTV;

  @NonNull
  public final TextView mSyncDataTV;

  @NonNull
  public final LinearLayout mSyncSystemTimeLL;

  @NonNull
  public final LinearLayout mSyncTouristDataLL;

  @NonNull
  public final TextView mUnbindDeviceTV;

  @NonNull
  public final LinearLayout mUnitSettingLL;

  @NonNull
  public final LinearLayout mVersionUpdateLL;

  @NonNull
  public final View mVersionUpdatePonitView;

  @NonNull
  public final TextView mVersionUpdateStateTV;

  @NonNull
  public final TextView text;

  /**
   * Private so that bind is the only way to create an instance, which guarantees that every
   * argument was found; it only stores references.
   */
  private ActivityDeviceSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull LinearLayout mAboutDevicesLL,
      @NonNull TextView mCheckDeviceConnectStatusTV, @NonNull LinearLayout mDeviceNetworkLL,
      @NonNull TextView mDeviceNetworkNameTV, @NonNull LinearLayout mDeviceSettingModelLL,
      @NonNull TextView mElectricTv, @NonNull TextView mHistoryStateTV,
      @NonNull LinearLayout mLightSettingLL, @NonNull LinearLayout mRestoringFactorySettingsLL,
      @NonNull TextView mScaleAddressTV, @NonNull ImageView mScaleImgeIV,
      @NonNull TextView mScaleNameTV, @NonNull TextView mSyncDataTV,
      @NonNull LinearLayout mSyncSystemTimeLL, @NonNull LinearLayout mSyncTouristDataLL,
      @NonNull TextView mUnbindDeviceTV, @NonNull LinearLayout mUnitSettingLL,
      @NonNull LinearLayout mVersionUpdateLL, @NonNull View mVersionUpdatePonitView,
      @NonNull TextView mVersionUpdateStateTV, @NonNull TextView text) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.mAboutDevicesLL = mAboutDevicesLL;
    this.mCheckDeviceConnectStatusTV = mCheckDeviceConnectStatusTV;
    this.mDeviceNetworkLL = mDeviceNetworkLL;
    this.mDeviceNetworkNameTV = mDeviceNetworkNameTV;
    this.mDeviceSettingModelLL = mDeviceSettingModelLL;
    this.mElectricTv = mElectricTv;
    this.mHistoryStateTV = mHistoryStateTV;
    this.mLightSettingLL = mLightSettingLL;
    this.mRestoringFactorySettingsLL = mRestoringFactorySettingsLL;
    this.mScaleAddressTV = mScaleAddressTV;
    this.mScaleImgeIV = mScaleImgeIV;
    this.mScaleNameTV = mScaleNameTV;
    this.mSyncDataTV = mSyncDataTV;
    this.mSyncSystemTimeLL = mSyncSystemTimeLL;
    this.mSyncTouristDataLL = mSyncTouristDataLL;
    this.mUnbindDeviceTV = mUnbindDeviceTV;
    this.mUnitSettingLL = mUnitSettingLL;
    this.mVersionUpdateLL = mVersionUpdateLL;
    this.mVersionUpdatePonitView = mVersionUpdatePonitView;
    this.mVersionUpdateStateTV = mVersionUpdateStateTV;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root is given no layout params from any parent, and
   * attachToParent is false.
   */
  @NonNull
  public static ActivityDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself
    // rather than the parent; a given parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_device_setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup containing all 22 ids below it and must itself be a
   * ConstraintLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityDeviceSettingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; if only mElectricTv were absent, the six earlier lookups pass and the message
      // names mElectricTv's resource.
      id = R.id.constraintLayout1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null on no match; the generic return is cast to the declared type, so
      // a view of another class under this id throws ClassCastException.
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.mAboutDevicesLL;
      LinearLayout mAboutDevicesLL = ViewBindings.findChildViewById(rootView, id);
      if (mAboutDevicesLL == null) {
        break missingId;
      }

      id = R.id.mCheckDeviceConnectStatusTV;
      TextView mCheckDeviceConnectStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (mCheckDeviceConnectStatusTV == null) {
        break missingId;
      }

      id = R.id.mDeviceNetworkLL;
      LinearLayout mDeviceNetworkLL = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceNetworkLL == null) {
        break missingId;
      }

      id = R.id.mDeviceNetworkNameTV;
      TextView mDeviceNetworkNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceNetworkNameTV == null) {
        break missingId;
      }

      id = R.id.mDeviceSettingModelLL;
      LinearLayout mDeviceSettingModelLL = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceSettingModelLL == null) {
        break missingId;
      }

      id = R.id.mElectricTv;
      TextView mElectricTv = ViewBindings.findChildViewById(rootView, id);
      if (mElectricTv == null) {
        break missingId;
      }

      id = R.id.mHistoryStateTV;
      TextView mHistoryStateTV = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryStateTV == null) {
        break missingId;
      }

      id = R.id.mLightSettingLL;
      LinearLayout mLightSettingLL = ViewBindings.findChildViewById(rootView, id);
      if (mLightSettingLL == null) {
        break missingId;
      }

      id = R.id.mRestoringFactorySettingsLL;
      LinearLayout mRestoringFactorySettingsLL = ViewBindings.findChildViewById(rootView, id);
      if (mRestoringFactorySettingsLL == null) {
        break missingId;
      }

      id = R.id.mScaleAddressTV;
      TextView mScaleAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (mScaleAddressTV == null) {
        break missingId;
      }

      id = R.id.mScaleImgeIV;
      // ImageView is required here, so replacing this view with a non-ImageView in the layout
      // would throw at this assignment.
      ImageView mScaleImgeIV = ViewBindings.findChildViewById(rootView, id);
      if (mScaleImgeIV == null) {
        break missingId;
      }

      id = R.id.mScaleNameTV;
      TextView mScaleNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mScaleNameTV == null) {
        break missingId;
      }

      id = R.id.mSyncDataTV;
      TextView mSyncDataTV = ViewBindings.findChildViewById(rootView, id);
      if (mSyncDataTV == null) {
        break missingId;
      }

      id = R.id.mSyncSystemTimeLL;
      LinearLayout mSyncSystemTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (mSyncSystemTimeLL == null) {
        break missingId;
      }

      id = R.id.mSyncTouristDataLL;
      LinearLayout mSyncTouristDataLL = ViewBindings.findChildViewById(rootView, id);
      if (mSyncTouristDataLL == null) {
        break missingId;
      }

      id = R.id.mUnbindDeviceTV;
      TextView mUnbindDeviceTV = ViewBindings.findChildViewById(rootView, id);
      if (mUnbindDeviceTV == null) {
        break missingId;
      }

      id = R.id.mUnitSettingLL;
      LinearLayout mUnitSettingLL = ViewBindings.findChildViewById(rootView, id);
      if (mUnitSettingLL == null) {
        break missingId;
      }

      id = R.id.mVersionUpdateLL;
      LinearLayout mVersionUpdateLL = ViewBindings.findChildViewById(rootView, id);
      if (mVersionUpdateLL == null) {
        break missingId;
      }

      id = R.id.mVersionUpdatePonitView;
      // Declared as plain View, so any view class under this id satisfies the lookup.
      View mVersionUpdatePonitView = ViewBindings.findChildViewById(rootView, id);
      if (mVersionUpdatePonitView == null) {
        break missingId;
      }

      id = R.id.mVersionUpdateStateTV;
      TextView mVersionUpdateStateTV = ViewBindings.findChildViewById(rootView, id);
      if (mVersionUpdateStateTV == null) {
        break missingId;
      }

      // Last check; passing it means all 22 lookups succeeded.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // constraintLayout1 is a child found by id and is a different object from the root
      // ConstraintLayout that the cast produces.
      return new ActivityDeviceSettingLayoutBinding((ConstraintLayout) rootView, constraintLayout1,
          mAboutDevicesLL, mCheckDeviceConnectStatusTV, mDeviceNetworkLL, mDeviceNetworkNameTV,
          mDeviceSettingModelLL, mElectricTv, mHistoryStateTV, mLightSettingLL,
          mRestoringFactorySettingsLL, mScaleAddressTV, mScaleImgeIV, mScaleNameTV, mSyncDataTV,
          mSyncSystemTimeLL, mSyncTouristDataLL, mUnbindDeviceTV, mUnitSettingLL, mVersionUpdateLL,
          mVersionUpdatePonitView, mVersionUpdateStateTV, text);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
