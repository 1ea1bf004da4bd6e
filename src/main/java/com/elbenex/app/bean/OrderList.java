/*
 * Describes one order as listed: identifiers, amounts, text flags and a list of OrderListDetails
 * lines. The data is filled by the constructor or by setters and read through getters. Only
 * getPayDate changes what it returns, mapping null to the empty string; every other getter hands
 * back the stored value, null included. Unlike Orders, the amounts here are doubles and Kind and
 * OrderType are ints.
 */
package com.elbenex.app.bean;

import java.util.List;

/**
 * It does not implement Serializable, so Java serialization cannot write it, unlike MyAddress,
 * OrderDetails and Orders.
 */
public class OrderList {

    /**
     * These constants carry no behaviour in this class. Their four values are distinct, so
     * anything keyed on them must match the text exactly, case included.
     */
    public static final String RESULT_CATEGORY_All = "result_Category_All";

    public static final String RESULT_CATEGORY_ISPAYED = "result_Category_IsPayed";

    public static final String RESULT_CATEGORY_ISDELIVERY = "result_Category_IsDelivery";

    public static final String RESULT_CATEGORY_ISDELIVERY_TRUE = "result_Category_IsDeliveryTrue";

    /**
     * Fields have package access and no initializers. Until set, the object fields are null and
     * the numeric fields are 0.
     */
    String OrderId;//	string

    String OrderCode;//	string

    String MemberCode; //	string

    int Kind; //	int

    /**
     * TotalAmount and ProductAmount are binary doubles. For example, 0.1 + 0.2 yields
     * 0.30000000000000004, so sums of these values need rounding to two places before they are
     * shown or compared.
     */
    double TotalAmount; //	decimal(18,2)

    double ProductAmount; //		decimal

    String CreationTime; //	DateTime

    String Status;//	string

    String OrderTypeName;//	string

    int OrderType;//	int

    /**
     * The list reference is stored and returned as given, so changes made to it through either
     * reference are seen by both. It stays null until set.
     */
    List<OrderListDetails> OrderDetails; //	Array[OrderDetailDto]

    String DeliveryOrderCode; //	string

    /**
     * The flags are Strings, so checking one means comparing text. Calling equals on a flag that
     * was never set throws NullPointerException.
     */
    String IsValid ; //	bool

    String IsRollBack;//	bool

    String IsPayed; //	bool

    String IsDelivery;//	bool

    String IsReceived;//	bool

    /**
     * The constructor does not assign PayDate, so it is null unless setPayDate runs.
     */
    String PayDate;

    public OrderList(){

    }

    /**
     * Sets every field except PayDate. Swapping two adjacent String arguments, such as isPayed and
     * isDelivery, still compiles.
     */
    public OrderList(String orderId, String orderCode, String memberCode, int kind, double totalAmount, double productAmount, String creationTime, String status, String orderTypeName, int orderType, List<OrderListDetails> orderDetails, String deliveryOrderCode, String isValid, String isRollBack, String isPayed, String isDelivery, String isReceived) {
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
        OrderDetails = orderDetails;
        DeliveryOrderCode = deliveryOrderCode;
        IsValid = isValid;
        IsRollBack = isRollBack;
        IsPayed = isPayed;
        IsDelivery = isDelivery;
        IsReceived = isReceived;
    }

    public String getPayDate() {
        // Example: after new OrderList() with no setPayDate call, this returns "" rather than
        // null. Concatenating it into text therefore shows nothing instead of the word null.
        return PayDate == null? "" : PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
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

    public int getKind() {
        return Kind;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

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

    public List<OrderListDetails> getOrderDetails() {
        return OrderDetails;
    }

    public void setOrderDetails(List<OrderListDetails> orderDetails) {
        OrderDetails = orderDetails;
    }

    public String getDeliveryOrderCode() {
        return DeliveryOrderCode;
    }

    public void setDeliveryOrderCode(String deliveryOrderCode) {
        DeliveryOrderCode = deliveryOrderCode;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getIsRollBack() {
        return IsRollBack;
    }

    public void setIsRollBack(String isRollBack) {
        IsRollBack = isRollBack;
    }

    public String getIsPayed() {
        return IsPayed;
    }

    public void setIsPayed(String isPayed) {
        IsPayed = isPayed;
    }

    public String getIsDelivery() {
        return IsDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        IsDelivery = isDelivery;
    }

    public String getIsReceived() {
        return IsReceived;
    }

    public void setIsReceived(String isReceived) {
        IsReceived = isReceived;
    }
}
