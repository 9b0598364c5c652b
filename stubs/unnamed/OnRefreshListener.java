package unnamed;

import androidx.annotation.NonNull;

/**
 * SmartRefreshLayout 1.x's OnRefreshListener (a library type renamed into unnamed): called when the
 * user pulls the layout down past the header and lets go.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
