/*
 * An abstract base for RecyclerView adapters that bind through `BaseViewHolder2`. A subclass
 * supplies a layout id for each view type and a bind method, and the base inflates the layout and
 * wraps it in an `RVHolder`. The base also owns an untyped shared list and an optional row click
 * listener in the `AdapterView` style. It can show and dismiss a reusable loading dialog.
 */
package com.dornenex.healthu.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.viewHolder.RVHolder;

import java.util.List;

import unnamed.BaseViewHolder2;

public abstract class AutoRVAdapter extends RecyclerView.Adapter<RVHolder> {

    protected Context mContext;
    /**
     * The list is untyped, so each subclass casts elements to its own item type when binding.
     */
    public List<?> list;
    private AdapterView.OnItemClickListener onItemClickListener;
    private Dialog loadingDialog;

    public AutoRVAdapter(Context context, List<?> list) {
        this.list = list;
        mContext = context;
    }

    /**
     * This clears the list in place, so any other holder of the same list object also sees it
     * emptied.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The old list is emptied in place before the new one is stored. A null list is accepted and
     * leads to 0 items.
     */
    public void setData(List<?> list) {
        if (this.list != null && !this.list.isEmpty()) {
            this.list.clear();
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Dismisses the loading dialog if it is showing.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * The hint text is only set and made visible when it is non-empty. Otherwise the hint keeps
     * the visibility defined in the layout.
     */
    public void showLoading(String loadText) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_net_loading, null);
        TextView tvHint = v.findViewById(R.id.tvHint);
        if (loadText != null && !"".equals(loadText)) {
            tvHint.setText(loadText);
            tvHint.setVisibility(View.VISIBLE);
        }
        // The dialog is built once and reused. Its cancel settings come from the first call, and
        // each call sets a fresh content view.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(mContext, R.style.dialogStyle);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The values -1 and -1 are `MATCH_PARENT` for width and height, so the inflated content
        // fills the dialog.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(-1, -1));
        loadingDialog.show();
    }

    @Override
    public void onBindViewHolder(final RVHolder holder, int position) {
        // Rendering is delegated to the subclass's abstract overload, which receives the holder's
        // `BaseViewHolder2`.
        onBindViewHolder(holder.getViewHolder(), position);
        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // `setOnItemClickListener` get no handler until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The parent argument is null. The position is read from the holder at click
                    // time, not captured at bind time.
                    onItemClickListener.onItemClick(null, view, holder.getPosition(), holder.getItemId());
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RVHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public RVHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            // The view type is passed to the subclass to choose the layout resource.
            View view = LayoutInflater.from(mContext).inflate(onCreateViewLayoutID(i), viewGroup, false);
            return new RVHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the item at the given position to the holder.
     * @param holder
     * @param position
     */
    public abstract void onBindViewHolder(BaseViewHolder2 holder, int position);

    /**
     * This receives the view type from `onCreateViewHolder` and returns the layout resource to
     * inflate for it.
     */
    public abstract int onCreateViewLayoutID(int position);
}
