/*
 * Holds a full order as text values: identifiers, consignee and address, amounts and PV, payment,
 * rollback, delivery, exchange and audit details, plus a set of string constants. Every field
 * starts as the empty string. The long constructor sets all of them except ConsigneeAddress and
 * DeliveryStatus, which only their setters reach. Getters return stored values unchanged, except
 * for those two, which turn null into the empty string. Because amounts, dates and flags are all
 * text, sums, date comparisons and flag tests depend on the caller parsing or comparing strings.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming any field or method changes it and stops older serialized instances from being read
 * back.
 */
public class Orders implements Serializable {

    /**
     * The text of these keys does not always follow the constant names. OUTORDERTYPE holds
     * "OUT_ORDERTYPE", and sOrderId and sOrderCode differ in case, "ORDERID" against "ordercode".
     * Anything keyed on them matches only the exact text.
     */
    public static final String ORDERS = "ORDERS";

    public static final String ORDER_TYPE_SIGN = "OrderTypeSign";

    public static final String TYPE = "TYPE";

    public static final String OUTORDERTYPE = "OUT_ORDERTYPE";

    public static final String ORDERS_CODE = "ORDERS_CODE";

    public static final String sOrderId = "ORDERID";

    public static final String sOrderCode = "ordercode";

    /**
     * Fields have package access and start empty, so a new Orders never returns null from a
     * getter. A null passed in through the constructor or a setter is stored as null, though, and
     * every getter except getDeliveryStatus and getConsigneeAddress returns it as is.
     */
    String OrderId=""; //	订单ID

    String OrderCode="";   // 订单编号

    String MemberCode=""; //	会员编号

    String Consignee=""; //	收货人

    String Province=""; //	省份

    String City=""; //	城市

    String County="";   // 地区

    String Address=""; //	地址

    String Phone=""; //	联系电话

    /**
     * The money and PV fields are text, and on a new instance they hold "". Double.parseDouble("")
     * throws NumberFormatException, so empty values need handling before any arithmetic, for
     * example before adding DeliveryFee to ProductAmount.
     */
    String ProductAmount=""; //	产品金额

    String ProductPV=""; //	产品PV

    String Remark=""; //	备注

    /**
     * IsPayed and the other Is fields are flags kept as text. Nothing here limits them to any
     * particular set of values, so a test on them is only as reliable as the text that was
     * assigned.
     */
    String IsPayed=""; //	是否支付

    /**
     * PayDate, RollBackDate, CreationTime and DeliveryDate keep whatever text was assigned.
     * Nothing here parses them, checks their format or orders them.
     */
    String PayDate=""; //	支付日期

    String IsValid=""; //	是否作废

    String IsRollBack=""; //	是否回滚

    String RollBackDate=""; //	回滚日期

    String IsDelivery=""; //	是否发货

    String DeliveryOrderCode=""; //	发货单号

    String DeliveryFee=""; //	运费

    String TotalAmount=""; //	总金额

    String IsExchange=""; //	是否换货

    String ExchangeOrderCode=""; //	换货单号

    String CreationTime=""; //	创建时间

    String CreatedByUserId=""; //	创建用户ID

    String LastModificationTime=""; //	更新时间

    String LastModifiedByUserId=""; //	更新用户ID

    String MemberName=""; //	会员名

    String Status=""; //	状态

    String ShopCode=""; //	会员店代码

    String MemberId=""; //	会员系统编号

    String BuyerMemberCode=""; //	购买会员代码

    String BuyerName=""; //	购买人名

    String OrderType=""; //	订单类型

    String OrderTypeName=""; //	订单类型名字

    String DeliveryDate=""; //	交货日期

    String PayType=""; //	支付方式

    String OnLinePayAmount=""; //	在线支付金额

    String ProductECouponAmount=""; //	购买时消费金额

    String DiscountPrice=""; //	该订单享受的优惠金额

    String IsReceived=""; //	是否收货

    /**
     * These two are not constructor parameters, so after the long constructor they are still ""
     * until their setters run.
     */
    String ConsigneeAddress = "";

    String DeliveryStatus = "";



    /**
     * Leaves all fields at the empty string, the two extra fields included.
     */
    public Orders(){

    }

    /**
     * Each of the 41 arguments is a String matched to a field by position alone. Two swapped
     * values, such as city and county or payDate and rollBackDate, compile and end up in each
     * other's fields. Nothing is validated, trimmed or defaulted, so a null argument replaces the
     * empty-string initializer.
     */
    public Orders(String orderId, String orderCode, String memberCode, String consignee, String province, String city, String county, String address, String phone, String productAmount, String productPV, String remark, String isPayed, String payDate, String isValid, String isRollBack, String rollBackDate, String isDelivery, String deliveryOrderCode, String deliveryFee, String totalAmount, String isExchange, String exchangeOrderCode, String creationTime, String createdByUserId, String lastModificationTime, String lastModifiedByUserId, String memberName, String status, String shopCode, String memberId, String buyerMemberCode, String buyerName, String orderType, String orderTypeName, String deliveryDate, String payType, String onLinePayAmount, String productECouponAmount, String discountPrice, String isReceived) {
        OrderId = orderId;
        OrderCode = orderCode;
        MemberCode = memberCode;
        Consignee = consignee;
        Province = province;
        City = city;
        County = county;
        Address = address;
        Phone = phone;
        ProductAmount = productAmount;
        ProductPV = productPV;
        Remark = remark;
        IsPayed = isPayed;
        PayDate = payDate;
        IsValid = isValid;
        IsRollBack = isRollBack;
        RollBackDate = rollBackDate;
        IsDelivery = isDelivery;
        DeliveryOrderCode = deliveryOrderCode;
        DeliveryFee = deliveryFee;
        TotalAmount = totalAmount;
        IsExchange = isExchange;
        ExchangeOrderCode = exchangeOrderCode;
        CreationTime = creationTime;
        CreatedByUserId = createdByUserId;
        LastModificationTime = lastModificationTime;
        LastModifiedByUserId = lastModifiedByUserId;
        MemberName = memberName;
        Status = status;
        ShopCode = shopCode;
        MemberId = memberId;
        BuyerMemberCode = buyerMemberCode;
        BuyerName = buyerName;
        OrderType = orderType;
        OrderTypeName = orderTypeName;
        DeliveryDate = deliveryDate;
        PayType = payType;
        OnLinePayAmount = onLinePayAmount;
        ProductECouponAmount = productECouponAmount;
        DiscountPrice = discountPrice;
        IsReceived = isReceived;
    }

    public String getDeliveryStatus() {
        // Example: after setDeliveryStatus(null) this returns "". By contrast, getStatus after
        // setStatus(null) returns null, so the two status getters disagree on null.
        return DeliveryStatus == null ? "" : DeliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        DeliveryStatus = deliveryStatus;
    }

    public String getConsigneeAddress() {
        // Maps a stored null to "", so concatenating the address never yields the text null.
        return ConsigneeAddress == null ? "" : ConsigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        ConsigneeAddress = consigneeAddress;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getOnLinePayAmount() {
        return OnLinePayAmount;
    }

    public void setOnLinePayAmount(String onLinePayAmount) {
        OnLinePayAmount = onLinePayAmount;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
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

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String county) {
        County = county;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getProductAmount() {
        return ProductAmount;
    }

    public void setProductAmount(String productAmount) {
        ProductAmount = productAmount;
    }

    public String getProductPV() {
        return ProductPV;
    }

    public void setProductPV(String productPV) {
        ProductPV = productPV;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsPayed() {
        return IsPayed;
    }

    public void setIsPayed(String isPayed) {
        IsPayed = isPayed;
    }

    /**
     * Unlike OrderList.getPayDate, this returns the stored value unchanged. It yields null if null
     * was assigned.
     */
    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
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

    public String getRollBackDate() {
        return RollBackDate;
    }

    public void setRollBackDate(String rollBackDate) {
        RollBackDate = rollBackDate;
    }

    public String getIsDelivery() {
        return IsDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        IsDelivery = isDelivery;
    }

    public String getDeliveryOrderCode() {
        return DeliveryOrderCode;
    }

    public void setDeliveryOrderCode(String deliveryOrderCode) {
        DeliveryOrderCode = deliveryOrderCode;
    }

    public String getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getIsExchange() {
        return IsExchange;
    }

    public void setIsExchange(String isExchange) {
        IsExchange = isExchange;
    }

    public String getExchangeOrderCode() {
        return ExchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        ExchangeOrderCode = exchangeOrderCode;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getCreatedByUserId() {
        return CreatedByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        CreatedByUserId = createdByUserId;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String lastModificationTime) {
        LastModificationTime = lastModificationTime;
    }

    public String getLastModifiedByUserId() {
        return LastModifiedByUserId;
    }

    public void setLastModifiedByUserId(String lastModifiedByUserId) {
        LastModifiedByUserId = lastModifiedByUserId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getBuyerMemberCode() {
        return BuyerMemberCode;
    }

    public void setBuyerMemberCode(String buyerMemberCode) {
        BuyerMemberCode = buyerMemberCode;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getProductECouponAmount() {
        return ProductECouponAmount;
    }

    public void setProductECouponAmount(String productECouponAmount) {
        ProductECouponAmount = productECouponAmount;
    }

    public String getIsReceived() {
        return IsReceived;
    }

    public void setIsReceived(String isReceived) {
        IsReceived = isReceived;
    }
}
