/*
 * Shows each integer in the list as an avatar image in a grid item, where the integer picks a
 * drawable by number. convert resolves the resource, loads it with a female avatar placeholder,
 * and registers the icon as a child click target so the hosting activity's child click listener
 * receives taps.
 */
package com.dornenex.healthu.business.user;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.RawRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.healthu.R;

import unnamed.ImageLoader;
import unnamed.ResUtils;

/**
 * 头像列表
 */
public class DeviceMemberListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public DeviceMemberListAdapter(Context mContext) {
        super(R.layout.device_member_item);
        this.mContext = mContext;
    }

    @RawRes
    public int getImageRes(int num) {
        // The value 3 builds the name device_member_head_3; the returned id is whatever ResUtils
        // resolves for that name.
        int resId = ResUtils.getResId("device_member_head_" + num);
        return resId;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer num) {
        ImageView iv_bg = baseViewHolder.getView(R.id.iv_family_icon);
        ImageLoader.with(mContext).load(getImageRes(num)).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_female).into(iv_bg);
        baseViewHolder.addOnClickListener(R.id.iv_family_icon);
    }
}
