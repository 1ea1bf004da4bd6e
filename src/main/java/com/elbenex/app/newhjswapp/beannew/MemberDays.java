/*
 * Holds one member-days record as strings: record and member codes, the member name, a day count
 * and a used count, type, product code, source order code, a date, flags and a remark. Setters
 * return this so they chain, as in new MemberDays().setMemberCode(code).setQty(qty). Getters
 * return raw values, so unset fields are null.
 */
package com.elbenex.app.newhjswapp.beannew;

public class MemberDays {

    private String MemberDayId;
    private String MemberDayCode;
    private String MemberCode;
    private String MemberName;
    /**
     * Qty and IssuedQty are text, so a caller working out what remains must parse both:
     * Integer.parseInt("30") - Integer.parseInt("12") gives 18. A null or non-numeric value throws
     * NumberFormatException.
     */
    private String Qty; //天数
    private String IssuedQty; //已用天数
    private String IsValid;
    /**
     * Spelled with a lowercase t, and the accessors follow it as getCreationtime and
     * setCreationtime, unlike the CreationTime accessors in the other classes here.
     */
    private String Creationtime;
    /**
     * IsUsed and IsValid are text flags that may be null, so compare them with the constant on the
     * left of equals.
     */
    private String IsUsed;
    private String MemberDayType;
    private String ProductCode;
    private String MemberDate;
    private String FromOrderCode;
    private String Remark;

    public String getMemberDayId() {
        return MemberDayId;
    }

    /**
     * Returning this lets setters chain; changing one to void would stop chained calls from
     * compiling.
     */
    public MemberDays setMemberDayId(String memberDayId) {
        MemberDayId = memberDayId;
        return this;
    }

    public String getMemberDayCode() {
        return MemberDayCode;
    }

    public MemberDays setMemberDayCode(String memberDayCode) {
        MemberDayCode = memberDayCode;
        return this;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public MemberDays setMemberCode(String memberCode) {
        MemberCode = memberCode;
        return this;
    }

    public String getMemberName() {
        return MemberName;
    }

    public MemberDays setMemberName(String memberName) {
        MemberName = memberName;
        return this;
    }

    public String getQty() {
        return Qty;
    }

    public MemberDays setQty(String qty) {
        Qty = qty;
        return this;
    }

    public String getIssuedQty() {
        return IssuedQty;
    }

    public MemberDays setIssuedQty(String issuedQty) {
        IssuedQty = issuedQty;
        return this;
    }

    public String getIsValid() {
        return IsValid;
    }

    public MemberDays setIsValid(String isValid) {
        IsValid = isValid;
        return this;
    }

    public String getCreationtime() {
        return Creationtime;
    }

    public MemberDays setCreationtime(String creationtime) {
        Creationtime = creationtime;
        return this;
    }

    public String getIsUsed() {
        return IsUsed;
    }

    public MemberDays setIsUsed(String isUsed) {
        IsUsed = isUsed;
        return this;
    }

    public String getMemberDayType() {
        return MemberDayType;
    }

    public MemberDays setMemberDayType(String memberDayType) {
        MemberDayType = memberDayType;
        return this;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public MemberDays setProductCode(String productCode) {
        ProductCode = productCode;
        return this;
    }

    public String getMemberDate() {
        return MemberDate;
    }

    public MemberDays setMemberDate(String memberDate) {
        MemberDate = memberDate;
        return this;
    }

    public String getFromOrderCode() {
        return FromOrderCode;
    }

    public MemberDays setFromOrderCode(String fromOrderCode) {
        FromOrderCode = fromOrderCode;
        return this;
    }

    public String getRemark() {
        return Remark;
    }

    public MemberDays setRemark(String remark) {
        Remark = remark;
        return this;
    }
}
