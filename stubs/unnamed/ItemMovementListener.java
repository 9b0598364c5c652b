// SwipeRecyclerView's touch.OnItemMovementListener under its renamed name, whose callers implement
// getDragFlags/getSwipeFlags: the library's onDragFlags/onSwipeFlags hand on to them.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMovementListener;

public interface ItemMovementListener extends OnItemMovementListener {

    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder);

    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder);

    @Override
    default int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
        return getDragFlags(recyclerView, targetViewHolder);
    }

    @Override
    default int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
        return getSwipeFlags(recyclerView, targetViewHolder);
    }
}
