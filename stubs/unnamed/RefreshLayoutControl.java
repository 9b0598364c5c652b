package unnamed;

/**
 * A second name of SmartRefreshLayout's RefreshLayout, under which the history list's refresh and
 * load-more callbacks receive the layout.
 */
public interface RefreshLayoutControl extends RefreshLayout {
}
