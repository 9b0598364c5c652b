package com.dornenex.healthu.adapter.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseViewHolder2;

/**
 * The RecyclerView holder of AutoRVAdapter's rows; the adapters bind through its BaseViewHolder2.
 */
public class RVHolder extends RecyclerView.ViewHolder {
    private final BaseViewHolder2 viewHolder;

    public RVHolder(View itemView) {
        super(itemView);
        viewHolder = new BaseViewHolder2(itemView);
    }

    public BaseViewHolder2 getViewHolder() {
        return viewHolder;
    }
}
