/*
 * Wraps an OrderList as one row of a multi-type list. getItemType comes from
 * BaseRecyclerViewAdapterHelper's MultiItemEntity, whose multi-item adapters use it to pick a
 * layout per row. The row kinds are ALL_ORDER_TOP (1), ALL_ORDER_CONTENT (2) and ALL_ORDER_BOTTOM
 * (3). spanSize is stored alongside for callers to read.
 */
package com.elbenex.app.newhjswapp.beannew;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrdersAndDetailBean  implements MultiItemEntity {
    public static final int ALL_ORDER_TOP=1;
    public static final int ALL_ORDER_CONTENT=2;
    public static final int ALL_ORDER_BOTTOM=3;
     private int itemType;
    public static final int ALL_ORDER_SPAN_SIZE=1;
    /**
     * Stored as given; this class only returns it and never checks it against ALL_ORDER_SPAN_SIZE.
     */
    private  int spanSize;

    OrderList mOrderLists;

    public OrdersAndDetailBean(int itemType, int spanSize, OrderList mOrderLists) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mOrderLists = mOrderLists;
    }

    /**
     * Leaves mOrderLists null, so getOrderLists returns null for rows built this way.
     */
    public OrdersAndDetailBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public OrderList getOrderLists() {
        return mOrderLists;
    }

    public void setOrderLists(OrderList orderLists) {
        mOrderLists = orderLists;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }




}
