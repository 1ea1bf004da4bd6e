/*
 * Holds one gift package record: codes for the package, member, product, order and team, a type
 * and its name, quantity, validity and use flags, creation and pay dates, and a remark, all as
 * Strings. Each setter stores its argument and returns this, so calls can be chained, as in new
 * GiftPackages().setMemberCode(code).setQty(count). Getters return fields as stored, which is null
 * when unset. The class does not implement Serializable, so it cannot go through Java
 * serialization on its own.
 */
package com.elbenex.app.newhjswapp.beannew;

/**
 * 礼包
 */
public class GiftPackages {
    private String GiftPackageId;
    private String GiftPackageCode;
    private String MemberCode;
    private String MemberName;
    private String GiftPackageType;
    private String GiftPackageTypeName;
    private String Qty;//数量
    private String ProductCode;
    private String IsValid;//是否有效
    /**
     * The accessors follow this field's spelling, getCreationtime and setCreationtime, so a lookup
     * by property name must use the lowercase t.
     */
    private String Creationtime;//创建时间
    /**
     * Nothing ties IsUsed to OrderCode, PayDate or TeamCode; marking a package used leaves those
     * fields to be filled by separate setter calls.
     */
    private String IsUsed;//是否使用
    private String OrderCode;//使用的订单号
    private String PayDate;//使用日期
    private String TeamCode;//使用的进货团队
    private String Remark;

    public String getGiftPackageId() {
        return GiftPackageId;
    }

    /**
     * Assigns and then returns this for chaining; because the return type is not void, standard
     * JavaBeans introspection does not treat this method or the other setters as property write
     * methods.
     */
    public GiftPackages setGiftPackageId(String giftPackageId) {
        GiftPackageId = giftPackageId;
        return this;
    }

    public String getGiftPackageCode() {
        return GiftPackageCode;
    }

    public GiftPackages setGiftPackageCode(String giftPackageCode) {
        GiftPackageCode = giftPackageCode;
        return this;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public GiftPackages setMemberCode(String memberCode) {
        MemberCode = memberCode;
        return this;
    }

    public String getMemberName() {
        return MemberName;
    }

    public GiftPackages setMemberName(String memberName) {
        MemberName = memberName;
        return this;
    }

    public String getGiftPackageType() {
        return GiftPackageType;
    }

    public GiftPackages setGiftPackageType(String giftPackageType) {
        GiftPackageType = giftPackageType;
        return this;
    }

    public String getGiftPackageTypeName() {
        return GiftPackageTypeName;
    }

    public GiftPackages setGiftPackageTypeName(String giftPackageTypeName) {
        GiftPackageTypeName = giftPackageTypeName;
        return this;
    }

    public String getQty() {
        return Qty;
    }

    /**
     * Qty is stored as text, and nothing checks that it is a number, positive, or non-null.
     */
    public GiftPackages setQty(String qty) {
        Qty = qty;
        return this;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public GiftPackages setProductCode(String productCode) {
        ProductCode = productCode;
        return this;
    }

    public String getIsValid() {
        return IsValid;
    }

    public GiftPackages setIsValid(String isValid) {
        IsValid = isValid;
        return this;
    }

    public String getCreationtime() {
        return Creationtime;
    }

    public GiftPackages setCreationtime(String creationtime) {
        Creationtime = creationtime;
        return this;
    }

    public String getIsUsed() {
        return IsUsed;
    }

    public GiftPackages setIsUsed(String isUsed) {
        IsUsed = isUsed;
        return this;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public GiftPackages setOrderCode(String orderCode) {
        OrderCode = orderCode;
        return this;
    }

    public String getPayDate() {
        return PayDate;
    }

    public GiftPackages setPayDate(String payDate) {
        PayDate = payDate;
        return this;
    }

    public String getTeamCode() {
        return TeamCode;
    }

    public GiftPackages setTeamCode(String teamCode) {
        TeamCode = teamCode;
        return this;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * The last link a chain can end on; the returned reference is the same object, not a copy.
     */
    public GiftPackages setRemark(String remark) {
        Remark = remark;
        return this;
    }
}
