/*
 * Holds one record as 20 text fields, named for an owning member, a type, quantities, an order, a
 * product and a path. Values go in through setters that return this so calls can be chained, and
 * they come out unchanged through plain getters. Nothing converts, validates or defaults a value,
 * so every field reads back exactly as stored, null included. The class declares no constructor,
 * so callers start from an empty instance and fill it step by step.
 */
package com.elbenex.app.newhjswapp.beannew;

/**
 * 拓客宝
 */

public class TuoKeBaos {
    /**
     * Every field starts null. Each getter returns null for any value that was never set.
     */
    private String TuoKeBaoId;
    private String TuoKeBaoCode;
    private String MemberCode;
    private String MemberName;
    private String TuoKeBaoType;
    /**
     * Qty and IssuedQty are separate text fields, and nothing here relates or checks them against
     * each other. Any comparison or difference between them must parse both first.
     */
    private String Qty;
    private String IssuedQty;
    /**
     * The lower-case t in Creationtime carries into getCreationtime and setCreationtime, so any
     * lookup by property name must use that exact spelling.
     */
    private String Creationtime;
    private String TuoKeBaoTypeName;
    /**
     * IsValid is text, so any test of it is a string comparison.
     */
    private String IsValid;
    private String TeamCode;
    private String Creator;
    private String Remark;
    private String FromOrderCode;

    /**
     * The blank line above only groups these fields in the source. Status and the fields after it
     * behave exactly like those before.
     */
    private String Status;
    private String ProductCode;
    private String ProductName;
    private String Image;
    /**
     * DiscountPrice is text as well and must be parsed before use in arithmetic.
     */
    private String DiscountPrice;
    private String Path;

    public String getPath() {
        return Path;
    }

    /**
     * Returning this allows chains such as new
     * TuoKeBaos().setPath(p).setProductCode(c).setStatus(s). Every setter in the class follows the
     * same pattern and stores its argument unchecked.
     */
    public TuoKeBaos setPath(String path) {
        Path = path;
        return this;
    }

    public String getTuoKeBaoId() {
        return TuoKeBaoId;
    }

    public TuoKeBaos setTuoKeBaoId(String tuoKeBaoId) {
        TuoKeBaoId = tuoKeBaoId;
        return this;
    }

    public String getTuoKeBaoCode() {
        return TuoKeBaoCode;
    }

    public TuoKeBaos setTuoKeBaoCode(String tuoKeBaoCode) {
        TuoKeBaoCode = tuoKeBaoCode;
        return this;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public TuoKeBaos setMemberCode(String memberCode) {
        MemberCode = memberCode;
        return this;
    }

    public String getMemberName() {
        return MemberName;
    }

    public TuoKeBaos setMemberName(String memberName) {
        MemberName = memberName;
        return this;
    }

    public String getTuoKeBaoType() {
        return TuoKeBaoType;
    }

    public TuoKeBaos setTuoKeBaoType(String tuoKeBaoType) {
        TuoKeBaoType = tuoKeBaoType;
        return this;
    }

    public String getQty() {
        return Qty;
    }

    /**
     * Accepts any string, including null or a non-number. Validation falls to whoever reads the
     * value later.
     */
    public TuoKeBaos setQty(String qty) {
        Qty = qty;
        return this;
    }

    public String getIssuedQty() {
        return IssuedQty;
    }

    public TuoKeBaos setIssuedQty(String issuedQty) {
        IssuedQty = issuedQty;
        return this;
    }

    public String getCreationtime() {
        return Creationtime;
    }

    public TuoKeBaos setCreationtime(String creationtime) {
        Creationtime = creationtime;
        return this;
    }

    public String getTuoKeBaoTypeName() {
        return TuoKeBaoTypeName;
    }

    public TuoKeBaos setTuoKeBaoTypeName(String tuoKeBaoTypeName) {
        TuoKeBaoTypeName = tuoKeBaoTypeName;
        return this;
    }

    public String getIsValid() {
        return IsValid;
    }

    public TuoKeBaos setIsValid(String isValid) {
        IsValid = isValid;
        return this;
    }

    public String getTeamCode() {
        return TeamCode;
    }

    public TuoKeBaos setTeamCode(String teamCode) {
        TeamCode = teamCode;
        return this;
    }

    public String getCreator() {
        return Creator;
    }

    public TuoKeBaos setCreator(String creator) {
        Creator = creator;
        return this;
    }

    public String getRemark() {
        return Remark;
    }

    public TuoKeBaos setRemark(String remark) {
        Remark = remark;
        return this;
    }

    public String getFromOrderCode() {
        return FromOrderCode;
    }

    public TuoKeBaos setFromOrderCode(String fromOrderCode) {
        FromOrderCode = fromOrderCode;
        return this;
    }

    public String getStatus() {
        return Status;
    }

    public TuoKeBaos setStatus(String status) {
        Status = status;
        return this;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public TuoKeBaos setProductCode(String productCode) {
        ProductCode = productCode;
        return this;
    }

    public String getProductName() {
        return ProductName;
    }

    public TuoKeBaos setProductName(String productName) {
        ProductName = productName;
        return this;
    }

    public String getImage() {
        return Image;
    }

    public TuoKeBaos setImage(String image) {
        Image = image;
        return this;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    /**
     * As with every setter here, the value is stored as given and the same instance is returned
     * for further chaining.
     */
    public TuoKeBaos setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
        return this;
    }
}
