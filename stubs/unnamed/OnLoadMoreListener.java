package unnamed;

import androidx.annotation.NonNull;

/**
 * SmartRefreshLayout 1.x's OnLoadMoreListener (a library type renamed into unnamed): called when the
 * user pulls the layout up past the footer and lets go while loading more is on.
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
