/*
 * Binds PkItem entries to rows of an AutoRVAdapter list, each row from item_pk_activity showing a
 * name and two values with an optional level icon. Text, icon visibility and styling are all set
 * on each bind, so a recycled row carries nothing over from its earlier item.
 */
package com.dornenex.healthu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.PkItem;

import java.util.List;

import unnamed.BaseViewHolder2;

public class PKAdapter extends AutoRVAdapter {

    public PKAdapter(Context mContext, List<PkItem> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_pk_activity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        PkItem pkItem = (PkItem) list.get(position);
        LinearLayout ll_default = (LinearLayout) holder.getView(R.id.ll_default);

        // Type 0 means no icon; any other type is used directly as the drawable resource id for
        // the level icon.
        if (pkItem.getType() == 0) {
            holder.getImageView(R.id.iv_level_type).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv_level_type).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_level_type).setImageResource(pkItem.getType());
        }
        TextView tv_name = holder.getTextView(R.id.tv_name);
        TextView tv_fat_name = holder.getTextView(R.id.tv_fat_name);
        TextView tv_fat_name2 = holder.getTextView(R.id.tv_fat_name2);

        tv_name.setText(pkItem.getName());
        tv_fat_name.setText(pkItem.getValue());
        tv_fat_name2.setText(pkItem.getValue2());

        // The name badge and all three text colours are fixed values applied on every bind.
        tv_name.setBackgroundResource(R.drawable.background_radius_5_light_blue);
        tv_name.setTextColor(mContext.getResources().getColor(R.color.col_5B5E72));
        tv_fat_name.setTextColor(mContext.getResources().getColor(R.color.col_5B5E72));
        tv_fat_name2.setTextColor(mContext.getResources().getColor(R.color.col_5B5E72));
    }
}
