/*
 * Binds the three views that AlarmClockActivity declares with @BindView, looking each one up by id
 * under the given root and casting it to the field's type; unbind clears them again.
 */
package com.dornenex.healthu.clock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class AlarmClockActivity_ViewBinding implements Unbinder {
  public AlarmClockActivity target;

  @UiThread
  public AlarmClockActivity_ViewBinding(AlarmClockActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the field in the message.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.title_left_title, "field 'mLeft'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_left_other_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.alarm_clock_id_content, "field 'mContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmClockActivity target = this.target;
    // A second unbind fails, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTitle = null;
    target.mContent = null;
  }
}
