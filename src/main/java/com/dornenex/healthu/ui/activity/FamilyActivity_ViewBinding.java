/*
 * Fills FamilyActivity's title bar and RecyclerView fields from a source view. Taps on iv_Left and
 * tv_tab_et both go to the same onViewClicked, which gets the tapped view so it can tell them
 * apart. The two clickable views are kept in fields so that unbind can detach their listeners.
 * unbind also nulls every bound field and may run only once.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;

public class FamilyActivity_ViewBinding implements Unbinder {
  public FamilyActivity target;

  /**
   * Kept so unbind can still reach this view after target.iv_Left has been cleared.
   */
  public View ivLeftView;
  public View tvTabEtView;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Left, "field 'iv_Left' and method 'onViewClicked'");
    target.iv_Left = Utils.castView(view, R.id.iv_Left, "field 'iv_Left'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_et, "field 'tvTabEt' and method 'onViewClicked'");
    target.tvTabEt = Utils.castView(view, R.id.tv_tab_et, "field 'tvTabEt'", TextView.class);
    tvTabEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.familyRcv = Utils.findRequiredViewAsType(source, R.id.family_rcv, "field 'familyRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Left = null;
    target.tvTitle = null;
    target.ivTitleShare = null;
    target.tvTabEt = null;
    target.layoutTitle = null;
    target.familyRcv = null;

    // Listeners are removed through the saved references, because the target's fields are already
    // null at this point.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTabEtView.setOnClickListener(null);
    tvTabEtView = null;
  }
}
