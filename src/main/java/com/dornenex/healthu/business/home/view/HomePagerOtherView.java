/*
 * Shows the home screen's row of health shortcuts. setData fills the row with one equal-width cell
 * per item, and a tap on a cell passes that item's id to onItemClick, which opens the matching
 * screen; ids without a branch there do nothing.
 */
package com.dornenex.healthu.business.home.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.baby.BabyMainActivity;
import com.dornenex.healthu.boundary.BoundaryActivity;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.ui.activity.history.PkListDataActivity;

import java.util.List;

import unnamed.BodyFatDao2;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public class HomePagerOtherView extends LinearLayout {

    public TextView titleView;
    public TextView contentView;
    public LinearLayout healthLayout;

    public HomePagerOtherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePagerOtherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_rcv_item_other, this);
        titleView = view.findViewById(R.id.home_item_id_title);
        contentView = view.findViewById(R.id.home_item_id_content);
        healthLayout = view.findViewById(R.id.home_item_id_health_layout);
    }

    /**
     * Id 20 opens BoundaryActivity and id 19 opens BabyMainActivity. Id 16 opens
     * PkListDataActivity with historyTag 1 only when the stored list holds two or more records,
     * and otherwise shows the go_to_weighing toast; for example, a single stored record gives only
     * the toast.
     */
    public void onItemClick(int itemId) {
        Context context = getContext();
        if (itemId == 20) {

            Intent intent = new Intent(getContext(), BoundaryActivity.class);
            getContext().startActivity(intent);

        } else if (itemId == 19) {

            Intent intent = new Intent(getContext(), BabyMainActivity.class);
            getContext().startActivity(intent);
        } else if (itemId == 16) {
            //存在至少两条数据
            List mList = BodyFatDao2.queryList(UserPrefs.getInstance().getUid(), 0);
            if (mList != null && mList.size() >= 2) {
                Intent intent = new Intent(context, PkListDataActivity.class);
                intent.putExtra("historyTag", 1);
                context.startActivity(intent);
            } else {
                ToastUtil.show(context, context.getString(com.dornenex.theme.R.string.go_to_weighing));
            }
            // With the test switch on, an extra fixed toast follows whichever id-16 branch ran.
            if (MyApplication.sTestEnabled) {
                ToastUtil.show(context, "ST23");
            }

        }
    }

    public void setData(List<BodyItem> data) {
        // Old cells are removed first, so repeated calls replace the row instead of adding to it;
        // a null or empty list also hides the whole view.
        healthLayout.removeAllViews();
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Context context = getContext();
        for (BodyItem item : data) {
            // Width 0 with weight 1 splits the row evenly, so three items each take a third.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1f;
            View healthItemView = LayoutInflater.from(context).inflate(R.layout.item_home_rcv_item_other_item, healthLayout, false);
            ImageView coverView = healthItemView.findViewById(R.id.item_home_id_cover);
            coverView.setImageResource(item.getImgId());
            healthItemView.setBackgroundResource(item.getBodyId());
            // The id is copied into a final local so that each cell's listener keeps its own
            // item's id.
            final int itemId = item.getId();
            healthItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(itemId);
                }
            });
            healthLayout.addView(healthItemView, params);
        }
    }
}
