package com.dornenex.healthu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.healthu.entity.BodyItem;

import unnamed.HomePresenter;

/**
 * Grid of the home page's health tools (data PK, baby, girth, group). A tap opens the tool through
 * the presenter.
 */
public class HomeFragmentHealthAdapter extends BaseQuickAdapter<BodyItem, BaseViewHolder> {
    private final HomePresenter presenter;

    public HomeFragmentHealthAdapter(HomePresenter presenter) {
        super(R.layout.adapter_home_health_item_layout);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseViewHolder helper, final BodyItem item) {
        helper.setText(R.id.mHealthToolNameTV, item.getName());
        helper.setImageResource(R.id.mHealthToolIV, item.getImgId());
        helper.getView(R.id.mHealthToolCL).setOnClickListener(v -> presenter.openHealthTool(item));
    }
}
