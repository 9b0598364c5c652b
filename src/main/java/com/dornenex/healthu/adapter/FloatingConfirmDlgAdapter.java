/*
 * Lists `UserInfo` entries as rows, each with an avatar image and a user name. Releasing a touch
 * on a row reports it to an `ItemTouchListener` and records that position in `selectedPosition`.
 * While a URL is loading, the avatar placeholder is chosen by the user's sex value.
 */
package com.dornenex.healthu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;

import java.util.List;

import unnamed.BaseViewHolder2;
import unnamed.ImageLoader;
import unnamed.Logger2;

public class FloatingConfirmDlgAdapter extends AutoRVAdapter {

    private Context ctx;
    /**
     * This is separate from the base class's `AdapterView` listener. The `setOnItemClickListener`
     * below takes a different parameter type, so it overloads the base setter and leaves the base
     * row click handler unset.
     */
    private ItemTouchListener onItemClickListener;
    /**
     * This starts at the first row and is updated on each release of a touch on a row.
     */
    private int selectedPosition = 0;

    public FloatingConfirmDlgAdapter(Context context, List<?> list) {
        super(context, list);
        ctx = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final BaseViewHolder2 holder, final int position) {
        UserInfo ui = (UserInfo) list.get(position);
        // Null entries are skipped, and the row's views are left as they were.
        if (ui == null || holder == null)
            return;

        View v = holder.findView(R.id.lyItem);
        if (v != null) {
            // The handler calls the listener without a null check, so a listener must be set
            // before rows are touched. It returns false so the touch still reaches the view's
            // normal click and press handling.
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only `ACTION_UP` counts, so each gesture is reported once, when the finger
                    // lifts.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // The position passed is the one captured when this row was bound.
                        onItemClickListener.onItemSelected(view, holder, position);
                        selectedPosition = position;
                        Logger2.log("onBindViewHolder(): selectedPosition=" + selectedPosition);
                    }

                    return false;
                }
            });
        }

        String headImgUrl = ui.getUserHeadImage();
        ImageView imgView = (ImageView) holder.findView(R.id.ivUserImg);
        // Nothing is loaded when the URL is null, so the image view keeps whatever it showed
        // before.
        if (headImgUrl != null && imgView != null) {
            // A sex value of 0 gets the female placeholder, and any other value gets the male one.
            // `DiskCacheStrategy.SOURCE` caches the original downloaded image.
            if (ui.getSex() == 0) {
                ImageLoader.with(ctx).load(headImgUrl)
                        .placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_female)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imgView);
            } else {
                ImageLoader.with(ctx).load(headImgUrl)
                        .placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_male)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imgView);
            }
        }

        String userName = ui.getUserName();
        TextView tv = (TextView) holder.getTextView(R.id.tvUser);
        // The name is only set when it is non-null. Otherwise the text view keeps its previous
        // text.
        if (userName != null && tv != null) {
            tv.setText(ui.getUserName());
        }
    }

    public void setOnItemClickListener(ItemTouchListener listener) {
        onItemClickListener = listener;
    }

    public interface ItemTouchListener {
        void onItemSelected(View v, BaseViewHolder2 holder, int position);
    }

    @Override
    public int onCreateViewLayoutID(int position) {
        return R.layout.item_floating_confirm;
    }

}
