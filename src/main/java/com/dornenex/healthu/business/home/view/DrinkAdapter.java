/*
 * Binds a list of cup states to grid cells, where 0 means an empty cup and any other value a
 * filled one. The icon chosen for each cell depends on its own value and, once the list has more
 * than seven entries, also on the eighth entry.
 */
package com.dornenex.healthu.business.home.view;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.healthu.R;

import java.util.List;

public class DrinkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;

    public DrinkAdapter(Context context, List<Integer> data) {
        super(R.layout.home_item_drink_layout_drink, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        // A null entry leaves the recycled cell's previous image in place.
        if (item != null) {
            ImageView iv = helper.getView(R.id.home_item_drink_id_item_iv_drink);
            helper.getLayoutPosition();
            int mResource = com.dornenex.theme.R.mipmap.home_unfull;

            // the eighth cup marks whether the extended (16-cup) view is full
            if (this.getData() != null && this.getData().size() > 7 ) {
                Integer selectedItem = this.getData().get(7);
                // With eight or more entries and the eighth at 1, every cell holding 1 shows the
                // full icon. If the eighth is 0, filled cells show the unfull icon and empty ones
                // the add-water icon.
                if (selectedItem == 1 && item == 1) {
                    iv.setImageResource(com.dornenex.theme.R.mipmap.home_full);
                }else{
                    iv.setImageResource(item == 0 ? com.dornenex.theme.R.mipmap.home_add_water : mResource);
                }
            } else {
                iv.setImageResource(item == 0 ? com.dornenex.theme.R.mipmap.home_add_water : mResource);
            }
        }
    }
}
