// SwipeRecyclerView's touch.OnItemMoveListener under its renamed name: the same two methods
// (onItemMove, onItemDismiss), so SwipeRecyclerView.setOnItemMoveListener takes it as is.
package unnamed;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

public interface ItemMoveListener extends OnItemMoveListener {
}
