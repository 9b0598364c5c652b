/*
 * Binds the activity_wifi_at_out_sn_code layout, a LinearLayout root containing a
 * VerificationCodeEditText, to typed fields. inflate builds the tree and delegates to bind, which
 * needs only the edit text to be present. The root also serves as the llOutSnCode field.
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
import com.dornenex.healthu.ui.widget.VerificationCodeEditText;

public final class ActivityWifiAtOutSnCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeEditText etAtOutSn;

  @NonNull
  public final LinearLayout llOutSnCode;

  private ActivityWifiAtOutSnCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeEditText etAtOutSn, @NonNull LinearLayout llOutSnCode) {
    this.rootView = rootView;
    this.etAtOutSn = etAtOutSn;
    this.llOutSnCode = llOutSnCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiAtOutSnCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAtOutSnCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater hands back the layout's own
    // LinearLayout root.
    View root = inflater.inflate(R.layout.activity_wifi_at_out_sn_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAtOutSnCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Only et_at_out_sn is looked up, so it is the only view that can produce the missing-id
      // error.
      id = R.id.et_at_out_sn;
      VerificationCodeEditText etAtOutSn = ViewBindings.findChildViewById(rootView, id);
      if (etAtOutSn == null) {
        break missingId;
      }

      // llOutSnCode is the root view itself, so this field and getRoot return the same object. No
      // lookup is needed, and changes made through either one affect the same layout.
      LinearLayout llOutSnCode = (LinearLayout) rootView;

      return new ActivityWifiAtOutSnCodeBinding((LinearLayout) rootView, etAtOutSn, llOutSnCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
