/*
 * Holds one product row as eighteen text fields with plain getters and setters, so every price,
 * quantity and flag comes in and goes out as a String rather than a number or boolean. The class
 * keeps no rules linking its fields. The only logic is in getSpecificationJson, which turns a
 * missing or empty specification into "{}" so that anything reading it as JSON still gets an
 * object. Implementing Serializable lets instances go through Java serialization, which needs
 * every non-transient field to be serializable; all of them here are Strings.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class ProductItemListBean implements Serializable {
    /**
     * Field names mostly start with a capital letter. Java names are case-sensitive, so a setter
     * parameter such as productCode is distinct from the field ProductCode and the assignment
     * needs no this.
     */
    private String ProductCode;
    private String productName;
    private String Specification;
    private String Color;
    private String DiscountPrice;
    private String ECoupon;
    private String Price;
    private String PV;
    private String AvailableQtyWarning;
    private String AvailableQty;
    private String Image;
    private String ThumbImage;
    private String Status;
    private String IsCanDiscount;
    private String SpecificationJson;
    private String IsGroupBuy;
    private String GroupBuyQty;
    private String GroupBuyAmount;

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getECoupon() {
        return ECoupon;
    }

    public void setECoupon(String ECoupon) {
        // The parameter has exactly the field's name, so this. is required. Without it, the
        // parameter would be assigned to itself and the field would stay null.
        this.ECoupon = ECoupon;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPV() {
        return PV;
    }

    public void setPV(String PV) {
        // Same shadowing as setECoupon: this.PV targets the field, not the parameter.
        this.PV = PV;
    }

    public String getAvailableQtyWarning() {
        return AvailableQtyWarning;
    }

    public void setAvailableQtyWarning(String availableQtyWarning) {
        AvailableQtyWarning = availableQtyWarning;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsCanDiscount() {
        return IsCanDiscount;
    }

    public void setIsCanDiscount(String isCanDiscount) {
        IsCanDiscount = isCanDiscount;
    }

    public String getSpecificationJson() {
        // Both null and "" map to "{}". For example, a row with no specification yields "{}"
        // rather than null. Any other text, valid JSON or not, is returned unchanged.
        if (SpecificationJson==null||SpecificationJson.equals("")){
            return "{}";
        }
        return SpecificationJson;
    }

    public void setSpecificationJson(String specificationJson) {
        // Stores null or "" as given. The substitution happens only on read, so the field itself
        // can still hold either.
        SpecificationJson = specificationJson;
    }

    public String getIsGroupBuy() {
        return IsGroupBuy;
    }

    public void setIsGroupBuy(String isGroupBuy) {
        IsGroupBuy = isGroupBuy;
    }

    public String getGroupBuyQty() {
        return GroupBuyQty;
    }

    public void setGroupBuyQty(String groupBuyQty) {
        GroupBuyQty = groupBuyQty;
    }

    public String getGroupBuyAmount() {
        return GroupBuyAmount;
    }

    public void setGroupBuyAmount(String groupBuyAmount) {
        GroupBuyAmount = groupBuyAmount;
    }
}
