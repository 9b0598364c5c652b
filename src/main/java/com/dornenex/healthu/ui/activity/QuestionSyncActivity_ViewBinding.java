/*
 * Binds the back icon, title and content views of a QuestionSyncActivity by id in the constructor,
 * and clears them in unbind. No click listener is set here, because the activity sets its own in
 * initView.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class QuestionSyncActivity_ViewBinding implements Unbinder {
  public QuestionSyncActivity target;

  @UiThread
  public QuestionSyncActivity_ViewBinding(QuestionSyncActivity target, View source) {
    this.target = target;

    // Each lookup fails with the field description if the id is absent or the view is not of the
    // given type.
    target.iv_Left = Utils.findRequiredViewAsType(source, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.queContent = Utils.findRequiredViewAsType(source, R.id.question_id_content, "field 'queContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionSyncActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.queContent = null;
  }
}
