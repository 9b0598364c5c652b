/*
 * Title row in a tree-style list of main interface items: it reports item type 2 and level 0, and
 * carries the OrderGroup it heads, an index, an order flag and a HEADER, CONTENT or FOOTER
 * position.
 */
package com.dornenex.healthu.order;

import java.io.Serializable;

import unnamed.BaseTreeItem;
import unnamed.RecordItem;

public class MainInterfaceItemTitle extends BaseTreeItem implements RecordItem , Serializable {
    private OrderGroup group;

    private int index;

    private boolean order;

    private MainInterfaceItemType position;

    @Override

    public int getItemType() {
        // Type 2 tells titles apart from MainInterfaceItemVo rows, which report 0.
        return 2;
    }

    @Override
    public int getLevel() {
        // Level 0 places every title at the root of the tree.
        return 0;
    }

    public OrderGroup getGroup() {
        return group;
    }

    public void setGroup(OrderGroup group) {
        this.group = group;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public MainInterfaceItemType getPosition() {
        return position;
    }

    public void setPosition(MainInterfaceItemType position) {
        this.position = position;
    }
}
