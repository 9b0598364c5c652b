package com.dornenex.healthu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.BodyItem;

/**
 * Grid of body indices on the home page: name, value and unit of each item.
 */
public class HomeFragmentBodyFatAdapter extends BaseQuickAdapter<BodyItem, BaseViewHolder> {

    public HomeFragmentBodyFatAdapter() {
        super(R.layout.adapter_home_body_itme);
    }

    @Override
    public void convert(BaseViewHolder helper, BodyItem item) {
        helper.setText(R.id.mNameTV, item.getName());
        helper.setText(R.id.mValueTV, item.getValue());
        helper.setText(R.id.mUnitTV, item.getUnit());
    }
}
