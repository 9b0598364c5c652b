package unnamed;

import androidx.annotation.NonNull;

/**
 * SmartRefreshLayout 1.x's OnLoadMoreListener under the name the history list implements, with the
 * layout passed as RefreshLayoutControl.
 */
public interface LoadMoreListener {
    void onLoadMore(@NonNull RefreshLayoutControl refreshLayout);
}
