package unnamed;

/**
 * SmartRefreshLayout 1.x's RefreshLayout interface (a library type renamed into unnamed; 1.x is not
 * served by the registries): what a refresh listener may do with the layout that called it.
 */
public interface RefreshLayout {

    /** Ends the refresh in progress and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends the load-more in progress. */
    RefreshLayout finishLoadMore();

    /** True marks that all data is loaded: the footer says so and pulling up loads no more. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
