/*
 * Connects CurveFragment's view fields to views in a given layout through ButterKnife's Utils
 * lookups and wires the title share button to onClickView. The constructor fills every field and
 * fails if a required view is missing or has the wrong type. unbind reverses this by clearing the
 * fields and the share button's listener, and it can succeed only once per binding.
 */
package com.dornenex.healthu.business.curve;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornenex.healthu.R;
import com.dornenex.healthu.view.viewpager.NoScrollViewPager;

public class CurveFragment_ViewBinding implements Unbinder {
  public CurveFragment target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  public View shareView;

  @UiThread
  public CurveFragment_ViewBinding(final CurveFragment target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.curve_id_radiou_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.curve_id_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is used only in the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClickView'");
    target.ivTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    shareView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so one tap leads to a
    // single onClickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mWeightChangeTV = Utils.findRequiredViewAsType(source, R.id.mWeightChangeTV, "field 'mWeightChangeTV'", TextView.class);
    // The underline views are plain Views, so no type check or cast is needed.
    target.mWeightChangeLineV = Utils.findRequiredView(source, R.id.mWeightChangeLineV, "field 'mWeightChangeLineV'");
    target.mCurveBoundaryTV = Utils.findRequiredViewAsType(source, R.id.mCurveBoundaryTV, "field 'mCurveBoundaryTV'", TextView.class);
    target.mCurveBoundaryV = Utils.findRequiredView(source, R.id.mCurveBoundaryV, "field 'mCurveBoundaryV'");
    target.mCurveDrinkTV = Utils.findRequiredViewAsType(source, R.id.mCurveDrinkTV, "field 'mCurveDrinkTV'", TextView.class);
    target.mCurveDrinkV = Utils.findRequiredView(source, R.id.mCurveDrinkV, "field 'mCurveDrinkV'");
  }

  @Override
  public void unbind() {
    CurveFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivTitleShare = null;
    target.mWeightChangeTV = null;
    target.mWeightChangeLineV = null;
    target.mCurveBoundaryTV = null;
    target.mCurveBoundaryV = null;
    target.mCurveDrinkTV = null;
    target.mCurveDrinkV = null;

    // Detaches the debouncing listener so the button no longer refers to the fragment.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
