/*
 * Shows a fixed drink-suggestion screen. It supplies the layout, shows the back arrow, sets the
 * title and wires the arrow to the normal back action; it has no presenter and loads no data.
 */
package com.dornenex.healthu.business.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;

import unnamed.BasePresenter;

public class HomeDrinkSuggestActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_Left)
    ImageView mLeft;

    @Override
    public int getLayoutId() {
        return R.layout.home_drink_suggest_layout;
    }

    @Override
    public void initView() {

        if (mLeft != null) {
            mLeft.setVisibility(View.VISIBLE);
        }

        if(mTitle != null ){
            mTitle.setText(com.dornenex.theme.R.string.home_string_drink_suggest);
        }
    }

    @Override
    public void initEvent() {
        if(mLeft != null){
            // The arrow behaves the same as the system back key.
            mLeft.setOnClickListener(v-> onBackPressed());
        }
    }

    @Override
    public BasePresenter creatPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    public void initData() {

    }
}
