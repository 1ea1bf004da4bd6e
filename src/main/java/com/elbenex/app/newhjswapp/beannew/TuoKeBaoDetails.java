/*
 * Holds one detail row as 22 text fields, named for a product, a member, an order and status
 * flags. Every value goes in through a chained setter that returns this and comes out unchanged
 * through its getter. No field is converted, checked or given a default, so each value reads back
 * exactly as stored, including null. The class has no constructor of its own, so instances start
 * empty and are filled through the setters.
 */
package com.elbenex.app.newhjswapp.beannew;

/**
 * 拓客宝详情明细
 */

public class TuoKeBaoDetails {
    /**
     * Every field starts null, and no getter substitutes a default. A view binding these values
     * must handle null itself, unlike the getters in other classes here that fall back to "".
     */
    private String Image;
    /**
     * Prices and quantities are text too. DiscountPrice and Qty must be parsed before any
     * arithmetic, and an empty or non-numeric value makes that parse fail.
     */
    private String DiscountPrice;
    /**
     * TuoKeBaoDetailId and TuoKeBaoId are both held on each row. The TuoKeBaoId field name also
     * appears in TuoKeBaos.
     */
    private String TuoKeBaoDetailId;
    private String TuoKeBaoId;
    private String MemberCode;
    private String Qty;
    /**
     * Creationtime, with a lower-case t, and OrderCreationTime are separate fields. Setting one
     * leaves the other untouched. The accessors are named getCreationtime and setCreationtime with
     * the same lower-case t, so any lookup by property name must match that spelling exactly.
     */
    private String Creationtime;
    /**
     * IsValid and IsUsed are text flags. Checks against them are string comparisons.
     */
    private String IsValid;
    private String IsUsed;
    /**
     * Status and OrderStatus are independent fields. Changing one does not update the other.
     */
    private String Status;
    private String OrderCode;
    private String PayDate;
    private String TuoKeBaoType;
    private String TuoKeBaoTypeName;
    private String MemberName;
    private String HeadImgUrl;
    private String OrderStatus;
    private String ParentCode;
    private String OrderCreationTime;
    private String MobilePhone;
    private String ProductCode;
    private String ProductName;

    /**
     * Each setter below stores its argument unchecked and returns this. Calls can be chained, for
     * example new TuoKeBaoDetails().setProductCode(c).setProductName(n).setQty(q).
     */
    public String getProductCode() {
        return ProductCode;
    }

    /**
     * Because this setter returns the object rather than void, the chained result is the same
     * instance, not a copy.
     */
    public TuoKeBaoDetails setProductCode(String productCode) {
        ProductCode = productCode;
        return this;
    }

    public String getProductName() {
        return ProductName;
    }

    public TuoKeBaoDetails setProductName(String productName) {
        ProductName = productName;
        return this;
    }

    public String getImage() {
        return Image;
    }

    public TuoKeBaoDetails setImage(String image) {
        Image = image;
        return this;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public TuoKeBaoDetails setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
        return this;
    }

    public String getTuoKeBaoDetailId() {
        return TuoKeBaoDetailId;
    }

    public TuoKeBaoDetails setTuoKeBaoDetailId(String tuoKeBaoDetailId) {
        TuoKeBaoDetailId = tuoKeBaoDetailId;
        return this;
    }

    public String getTuoKeBaoId() {
        return TuoKeBaoId;
    }

    public TuoKeBaoDetails setTuoKeBaoId(String tuoKeBaoId) {
        TuoKeBaoId = tuoKeBaoId;
        return this;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public TuoKeBaoDetails setMemberCode(String memberCode) {
        MemberCode = memberCode;
        return this;
    }

    public String getQty() {
        return Qty;
    }

    public TuoKeBaoDetails setQty(String qty) {
        Qty = qty;
        return this;
    }

    public String getCreationtime() {
        return Creationtime;
    }

    public TuoKeBaoDetails setCreationtime(String creationtime) {
        Creationtime = creationtime;
        return this;
    }

    public String getIsValid() {
        return IsValid;
    }

    public TuoKeBaoDetails setIsValid(String isValid) {
        IsValid = isValid;
        return this;
    }

    public String getIsUsed() {
        return IsUsed;
    }

    public TuoKeBaoDetails setIsUsed(String isUsed) {
        IsUsed = isUsed;
        return this;
    }

    public String getStatus() {
        return Status;
    }

    public TuoKeBaoDetails setStatus(String status) {
        Status = status;
        return this;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public TuoKeBaoDetails setOrderCode(String orderCode) {
        OrderCode = orderCode;
        return this;
    }

    public String getPayDate() {
        return PayDate;
    }

    public TuoKeBaoDetails setPayDate(String payDate) {
        PayDate = payDate;
        return this;
    }

    public String getTuoKeBaoType() {
        return TuoKeBaoType;
    }

    public TuoKeBaoDetails setTuoKeBaoType(String tuoKeBaoType) {
        TuoKeBaoType = tuoKeBaoType;
        return this;
    }

    public String getTuoKeBaoTypeName() {
        return TuoKeBaoTypeName;
    }

    public TuoKeBaoDetails setTuoKeBaoTypeName(String tuoKeBaoTypeName) {
        TuoKeBaoTypeName = tuoKeBaoTypeName;
        return this;
    }

    public String getMemberName() {
        return MemberName;
    }

    public TuoKeBaoDetails setMemberName(String memberName) {
        MemberName = memberName;
        return this;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public TuoKeBaoDetails setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
        return this;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public TuoKeBaoDetails setParentCode(String parentCode) {
        ParentCode = parentCode;
        return this;
    }

    public String getOrderCreationTime() {
        return OrderCreationTime;
    }

    public TuoKeBaoDetails setOrderCreationTime(String orderCreationTime) {
        OrderCreationTime = orderCreationTime;
        return this;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public TuoKeBaoDetails setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
        return this;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * Like the other setters, this stores the value as given, null included, and returns the same
     * instance.
     */
    public TuoKeBaoDetails setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
        return this;
    }
}
