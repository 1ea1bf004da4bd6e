/*
 * Holds one order header — identifiers, amounts, status, type and courier details — along with its
 * list of OrderDetails lines. Unlike the other beans in this package, most fields have no
 * initializer, so an unset string is null and an unset int or double is 0. Only ExpressCompany and
 * ExpressSerialCode start as "", and getMemberId is the only getter that turns null into "". The
 * public string constants are static values that sit alongside the order data. The class does not
 * implement Serializable.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.util.List;

public class OrderList {
    /**
     * Static constants that are not part of any order's field state.
     */
    public static final String ACTIVITY_ORDER = "ACTIVITY_ORDER";

    public static final String RESULT_CATEGORY_ISDELIVERY="result_Category_IsDelivery";
    public static final String RESULT_CATEGORY_ISDELIVERY_TRUE="result_Category_IsDeliveryTrue";
    public static final String RESULT_CATEGORY_All="result_Category_All";
    public static final String RESULT_CATEGORY_ISPAYED="result_Category_IsPayed";//是否已支付
    /**
     * ExpressCompany and ExpressSerialCode are the only fields initialized to "".
     */
    String        ExpressCompany="";
    //快递单号
    String ExpressSerialCode="";
    /**
     * Null until setOrderDetails is called. The getter hands back this same list object, so a
     * caller's changes to it show up in this order.
     */
    List<OrderDetails> OrderDetails;

    public List<com.elbenex.app.newhjswapp.beannew.OrderDetails> getOrderDetails() {
        return OrderDetails;
    }

    public void setOrderDetails(List<com.elbenex.app.newhjswapp.beannew.OrderDetails> orderDetails) {
        OrderDetails = orderDetails;
    }

    public String getExpressCompany() {
        return ExpressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        ExpressCompany = expressCompany;
    }

    public String getExpressSerialCode() {
        return ExpressSerialCode;
    }

    public void setExpressSerialCode(String expressSerialCode) {
        ExpressSerialCode = expressSerialCode;
    }

    /*会员编号*/
    String MemberId;


    String OrderId;

    String OrderCode;

    String MemberCode;
/**
 * Not covered by the full constructor; this setter is the only way to fill MemberId.
 */
public void setMemberId(String s){
    MemberId=s;
}

    /**
     * Returns "" while MemberId is null, so callers need no null check here.
     */
    public String getMemberId() {
        return MemberId==null?"":MemberId;
    }

    /*配送编号*/
    String DeliveryOrderCode;

    /**
     * Returns null if neither the setter nor the full constructor has supplied a value.
     */
    public String getDeliveryOrderCode() {
        return DeliveryOrderCode;
    }

    public void setDeliveryOrderCode(String deliveryOrderCode) {
        DeliveryOrderCode = deliveryOrderCode;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    /**
     * Kind and OrderType are ints and read 0 until set.
     */
    public int getKind() {
        return Kind;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

    /**
     * Amounts are doubles and read 0.0 until set.
     */
    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(double productAmount) {
        ProductAmount = productAmount;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    int Kind;

    double TotalAmount;

    double ProductAmount;

    String CreationTime;

    String Status;


    String OrderTypeName;

    int OrderType;

    /**
     * Every field except ExpressCompany and ExpressSerialCode starts null or 0.
     */
    public OrderList() {
    }

    /**
     * Fills eleven fields. MemberId and OrderDetails stay null, and the two express fields stay
     * "".
     */
    public OrderList(String orderId, String orderCode, String memberCode, int kind, double totalAmount, double productAmount, String creationTime, String status, String orderTypeName, int orderType, String deliveryOrderCode) {
        OrderId = orderId;
        OrderCode = orderCode;
        MemberCode = memberCode;
        Kind = kind;
        TotalAmount = totalAmount;
        ProductAmount = productAmount;
        CreationTime = creationTime;
        Status = status;
        OrderTypeName = orderTypeName;
        OrderType = orderType;
        DeliveryOrderCode = deliveryOrderCode;
    }


}
