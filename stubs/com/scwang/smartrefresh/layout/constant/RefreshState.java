package com.scwang.smartrefresh.layout.constant;

/**
 * Replacement of SmartRefreshLayout 1.x's RefreshState (1.x is not served by the registries): the
 * states the header and footer show.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, LoadFinish, NoMoreData
}
