package unnamed;

import androidx.annotation.NonNull;

/**
 * SmartRefreshLayout 1.x's OnRefreshListener under the name the history list implements, with the
 * layout passed as RefreshLayoutControl.
 */
public interface RefreshListener {
    void onRefresh(@NonNull RefreshLayoutControl refreshLayout);
}
