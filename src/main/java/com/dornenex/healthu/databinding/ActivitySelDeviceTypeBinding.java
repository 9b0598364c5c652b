/*
 * Binds the three card views and four text views of the activity_sel_device_type layout to typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind searches the seven
 * IDs in a fixed order and constructs the binding only when all are present. Otherwise it throws
 * with the name of the first one missing.
 */
package com.dornenex.healthu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.healthu.R;

public final class ActivitySelDeviceTypeBinding implements ViewBinding {
  /**
   * Outermost view; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set only by the constructor. They are never null in a
   * constructed binding because bind checks each one.
   */
  @NonNull
  public final CardView cvBleScale;

  @NonNull
  public final CardView cvWifiScale;

  @NonNull
  public final CardView cvWifiScaleBluetooth;

  @NonNull
  public final TextView tvBleIcon;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWifiIcon;

  @NonNull
  public final TextView tvWifiIconBluetooth;

  /**
   * Private, so bind is the only producer. The four TextView parameters follow the order of the
   * lookups, and swapping two would compile but bind the wrong views.
   */
  private ActivitySelDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBleScale, @NonNull CardView cvWifiScale,
      @NonNull CardView cvWifiScaleBluetooth, @NonNull TextView tvBleIcon,
      @NonNull TextView tvNext, @NonNull TextView tvWifiIcon,
      @NonNull TextView tvWifiIconBluetooth) {
    this.rootView = rootView;
    this.cvBleScale = cvBleScale;
    this.cvWifiScale = cvWifiScale;
    this.cvWifiScaleBluetooth = cvWifiScaleBluetooth;
    this.tvBleIcon = tvBleIcon;
    this.tvNext = tvNext;
    this.tvWifiIcon = tvWifiIcon;
    this.tvWifiIconBluetooth = tvWifiIconBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done by addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sel_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelDeviceTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // On a break, id still holds the last ID tried. If cvWifiScale is missing, the error names
      // it and the five later lookups never run.
      id = R.id.cvBleScale;
      CardView cvBleScale = ViewBindings.findChildViewById(rootView, id);
      if (cvBleScale == null) {
        break missingId;
      }

      id = R.id.cvWifiScale;
      CardView cvWifiScale = ViewBindings.findChildViewById(rootView, id);
      if (cvWifiScale == null) {
        break missingId;
      }

      id = R.id.cvWifiScaleBluetooth;
      CardView cvWifiScaleBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (cvWifiScaleBluetooth == null) {
        break missingId;
      }

      id = R.id.tvBleIcon;
      TextView tvBleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBleIcon == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvWifiIcon;
      TextView tvWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiIcon == null) {
        break missingId;
      }

      id = R.id.tvWifiIconBluetooth;
      TextView tvWifiIconBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiIconBluetooth == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outermost view is not a LinearLayout.
      return new ActivitySelDeviceTypeBinding((LinearLayout) rootView, cvBleScale, cvWifiScale,
          cvWifiScaleBluetooth, tvBleIcon, tvNext, tvWifiIcon, tvWifiIconBluetooth);
    }
    // getResourceName gives the ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
