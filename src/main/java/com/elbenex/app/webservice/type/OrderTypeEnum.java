/*
 * Pairs each order kind with a numeric type code and a display name.
 */
package com.elbenex.app.webservice.type;

public enum OrderTypeEnum {
    TuoKeBaoOrder(9, "拓客包订单"),
    MemberDayOrder(10, "会员日订单"),
    GiftPackageOrder(11, "优惠券订单");


    private int mOrderType;
    private String mOrderTypeName;

    OrderTypeEnum(int orderType, String orderTypeName) {
        this.mOrderType = orderType;
        this.mOrderTypeName = orderTypeName;
    }

    public int getOrderType() {
        return mOrderType;
    }

    /**
     * Enum constants are process-wide singletons, so this changes the code for every later reader
     * of the constant; it returns the constant so calls can be chained.
     */
    public OrderTypeEnum setOrderType(int mOrderType) {
        this.mOrderType = mOrderType;
        return this;
    }

    public String getOrderTypeName() {
        return mOrderTypeName;
    }

    /**
     * Like setOrderType, this changes the shared constant's name for the rest of the process.
     */
    public OrderTypeEnum setOrderTypeName(String mOrderTypeName) {
        this.mOrderTypeName = mOrderTypeName;
        return this;
    }
}
