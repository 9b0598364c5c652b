/*
 * Binds each string of the given list to one row. Each row's click handler looks up the current
 * position and text when tapped, then passes both to the listener set with setOnItemClickListener.
 */
package com.dornenex.healthu.view.dialog.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.healthu.databinding.ItemBottomTextListDialogBinding;

import java.util.List;

/**
 * The rows of BottomTextListDialog: one text each (item_bottom_text_list_dialog); a tap on a row
 * tells the listener its position and text.
 */
public class BottomTextListAdapter extends RecyclerView.Adapter<BottomTextListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    /**
     * The caller's list is kept, not copied; each row and click reads it by position.
     */
    private final List<String> textList;
    private OnItemClickListener onItemClickListener;

    public BottomTextListAdapter(List<String> textList) {
        this.textList = textList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemBottomTextListDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String text = textList.get(position);
        holder.binding.dialogItemTv.setText(text);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Reads the position at tap time rather than the one bound, so a row that has moved
            // since binding still reports its current item.
            int at = holder.getAdapterPosition();
            // NO_POSITION means the row no longer stands for an item, so the tap is ignored.
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(at, textList.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemBottomTextListDialogBinding binding;

        Holder(ItemBottomTextListDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
