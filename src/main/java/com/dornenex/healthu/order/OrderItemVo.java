/*
 * Identifies an item by group and id and carries a separate orderId that can be changed later.
 * Equality and hashing use only group and id, so two objects that differ only in orderId are
 * equal, and changing orderId leaves an object findable in a HashSet or as a map key.
 */
package com.dornenex.healthu.order;

import java.io.Serializable;
import java.util.Arrays;

public class OrderItemVo implements Serializable {
    private OrderGroup group;

    private int id;

    private int orderId;

    public OrderItemVo(OrderGroup group, int id) {
        // Without an explicit order, orderId starts equal to id, so id 5 gives orderId 5.
        this(group, id, id);
    }

    public OrderItemVo(OrderGroup group, int id, int orderId) {
        this.group = group;
        this.id = id;
        this.orderId = orderId;
    }

    public OrderGroup getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderItemVo that = (OrderItemVo) o;
        return id == that.id && group == that.group;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping equal objects in the same hash
        // bucket.
        return Arrays.hashCode(new Object[]{group, id});
    }
}
