package com.dornenex.healthu.order;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the home screen with its items in display order. HomeOrderManager keeps the groups
 * in order and stores them as JSON.
 */
public class OrderGroupItemVo implements Serializable {
    private OrderGroup group;

    private List<OrderItemVo> itemVos;

    public OrderGroupItemVo(OrderGroup group, List<OrderItemVo> itemVos) {
        this.group = group;
        this.itemVos = itemVos;
    }

    public OrderGroup getGroup() {
        return group;
    }

    public List<OrderItemVo> getItemVos() {
        return itemVos;
    }

    public void setItemVos(List<OrderItemVo> itemVos) {
        this.itemVos = itemVos;
    }
}
