// BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem (a library type renamed into unnamed;
// 2.x is not served by the registries): a row that holds its child rows and whether they are shown.
// BaseQuickAdapter.expandAll puts the children of every folded row into the list after it.
package unnamed;

import java.util.List;

public abstract class BaseTreeItem<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    /** The depth of the row in the tree: 0 for the top rows. */
    public abstract int getLevel();
}
