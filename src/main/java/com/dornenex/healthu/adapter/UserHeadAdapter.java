/*
 * Fills each row of a BaseQuickAdapter list with a user's name and avatar, loading the head image
 * through ImageLoader with a default picked by sex, and exposes taps on the avatar as child
 * clicks.
 */
package com.dornenex.healthu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;

import unnamed.ImageLoader;

public class UserHeadAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {


    public UserHeadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, UserInfo user) {
        viewHolder.setText(R.id.tvName, user.getUserName());
        // Sex 0 gets the female default avatar and 1 the male one, used while loading and on
        // failure. Any other value starts no load and clears the avatar.
        switch (user.getSex()) {
            case 0:
                ImageLoader.with(mContext)
                        .load(user.getUserHeadImage())
                        .dontAnimate()
                        .placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_female)
                        .error(com.dornenex.theme.R.mipmap.family_img_avatar_female)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into((ImageView) viewHolder.getView(R.id.ivUserHead));
                break;
            case 1:
                ImageLoader.with(mContext)
                        .load(user.getUserHeadImage())
                        .dontAnimate()
                        .placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_male)
                        .error(com.dornenex.theme.R.mipmap.family_img_avatar_male)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into((ImageView) viewHolder.getView(R.id.ivUserHead));
                break;
            default:
                // Clearing cancels any load still pending on this recycled ImageView, so an image
                // requested for an earlier user cannot arrive after the avatar is blanked.
                Glide.clear((ImageView) viewHolder.getView(R.id.ivUserHead));
                ((ImageView) viewHolder.getView(R.id.ivUserHead)).setImageDrawable(null);
        }
        // Registers the avatar id so taps on it reach the adapter's child click listener with this
        // row's position.
        viewHolder.addOnClickListener(R.id.ivUserHead);
    }
}
