/*
 * Connects a PrivacyActivity to its layout. The constructor finds the back icon and title views by
 * id, stores them in the activity's fields and routes back-icon clicks to onViewClicked. unbind
 * reverses all of this once.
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

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity target;

  public View ivLeftView;

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    ivLeftView = view;
    // The debouncing listener keeps rapid repeat taps from each calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
