package unnamed;

/**
 * BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (a library type renamed into unnamed; 2.x is
 * not served by the registries): an item that names its row type for BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
