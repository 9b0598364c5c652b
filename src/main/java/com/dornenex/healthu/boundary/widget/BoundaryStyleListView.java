/*
 * A horizontal RecyclerView of image tiles, where each item is an Integer drawable resource id.
 * The constructor installs a horizontal LinearLayoutManager, a BoundaryItemAdapter and a gap on
 * the right of every item. A tap first moves the adapter's selection and then forwards the view
 * and position to the optional ListItemClickListener. The adapter keeps one selected position and
 * marks only that item's cover as selected when binding.
 */
package com.dornenex.healthu.boundary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dornenex.healthu.R;

import java.util.ArrayList;
import java.util.List;

public class BoundaryStyleListView extends RecyclerView implements BaseQuickAdapter.OnItemClickListener {

    private BoundaryItemAdapter mAdapter;
    private ListItemClickListener mOnClickListener;

    public BoundaryStyleListView(Context context) {
        this(context, null);
    }

    public BoundaryStyleListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundaryStyleListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new BoundaryItemAdapter(R.layout.boundary_item_style);
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // getDimension returns pixels and the value is rounded. For example, 27.5 px gives a 28 px
        // right gap, while the left, top and bottom offsets stay 0.
        final float dp18 = context.getResources().getDimension(com.dornenex.theme.R.dimen.dp_10);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                outRect.set(0, 0, Math.round(dp18), 0);
            }
        });
    }

    /**
     * Selection is updated before the listener runs, so the listener sees the new highlight
     * already requested.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter.setSelect(position);
        if (null != mOnClickListener) {
            mOnClickListener.onItemClick(view, position);
        }
    }

    /**
     * Builds a new list, so later changes to the caller's list do not reach the adapter. A null
     * list gives an empty one.
     */
    public void setNewData(List<Integer> colors) {
        List<Integer> temp = new ArrayList<>();
        if (null != colors) {
            temp.addAll(colors);
        }
        mAdapter.setNewData(temp);
    }

    public void setOnClickListener(ListItemClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setSelect(int position) {
        mAdapter.setSelect(position);
    }

    public interface ListItemClickListener {
        void onItemClick(View item, int position);
    }

    public static class BoundaryItemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        /**
         * -1 means nothing is selected.
         */
        private int mPosition = -1;

        public BoundaryItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Out-of-range positions are ignored, including every position while the list is empty.
         * Both the old and the new positions are rebound, so the old cover loses its selected
         * state and the new cover gains it.
         */
        public void setSelect(int position) {
            if (position >= 0 && position < getItemCount()) {
                if (mPosition >= 0) {
                    this.notifyItemChanged(mPosition);
                }
                mPosition = position;
                this.notifyItemChanged(mPosition);
            }
        }

        @Override
        public void convert(BaseViewHolder helper, Integer item) {
            ImageView cover = helper.getView(R.id.boundary_item_style_id_cover);
            // item is used directly as a drawable resource id.
            cover.setImageResource(item);
            cover.setSelected(helper.getAdapterPosition() == mPosition);
        }
    }
}
