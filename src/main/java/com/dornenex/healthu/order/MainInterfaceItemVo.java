/*
 * List row wrapping one MainInterfaceItem, reporting item type 0 and recording its OrderGroup, a
 * parent group and its position within the order. Unlike MainInterfaceItemTitle it does not extend
 * BaseTreeItem, so it has no level.
 */
package com.dornenex.healthu.order;

import com.dornenex.healthu.entity.MainInterfaceItem;

import java.io.Serializable;

import unnamed.RecordItem;

public class MainInterfaceItemVo implements RecordItem, Serializable {
    private MainInterfaceItem item;

    private OrderGroup group;

    private OrderGroup parent;

    private int positionInOrder;

    @Override
    public int getItemType() {
        // Type 0 separates item rows from title rows, which report 2.
        return 0;
    }

    public MainInterfaceItem getItem() {
        return item;
    }

    public void setItem(MainInterfaceItem item) {
        this.item = item;
    }

    public OrderGroup getGroup() {
        return group;
    }

    public void setGroup(OrderGroup group) {
        this.group = group;
    }

    public OrderGroup getParent() {
        return parent;
    }

    public void setParent(OrderGroup parent) {
        this.parent = parent;
    }

    public int getPositionInOrder() {
        return positionInOrder;
    }

    public void setPositionInOrder(int positionInOrder) {
        this.positionInOrder = positionInOrder;
    }
}
