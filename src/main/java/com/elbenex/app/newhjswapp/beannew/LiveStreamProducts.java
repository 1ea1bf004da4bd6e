/*
 * Represents one live-stream product as strings: member code, product code and name, image, normal
 * and live-stream prices, quantities, specification text and JSON, and a PV value. Objects are
 * built either with the no-argument constructor followed by setters, or with the fourteen-argument
 * constructor. Every setter returns this, so calls chain, as in new
 * LiveStreamProducts().setProductCode(code).setPrice(price). Getters return raw values, so unset
 * fields read back as null.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * 直播商品表
 */
public class LiveStreamProducts implements Serializable {


    /**
     * Leaves every field null, so pair it with the chained setters.
     */
    public LiveStreamProducts() {
    }

    /**
     * All parameters are Strings, and their order differs from the field declaration order:
     * productName and image come before PV, which is last. Swapped arguments therefore compile
     * silently and land in the wrong field, so match callers to this signature exactly.
     */
    public LiveStreamProducts(String liveStreamProductId, String memberCode, String productCode, String price, String liveStreamPrice, String availableQty, String balance, String isValid, String creationTime, String specification, String specificationJson, String productName, String image, String PV) {
        LiveStreamProductId = liveStreamProductId;
        MemberCode = memberCode;
        ProductCode = productCode;
        Price = price;
        LiveStreamPrice = liveStreamPrice;
        AvailableQty = availableQty;
        Balance = balance;
        IsValid = isValid;
        CreationTime = creationTime;
        Specification = specification;
        SpecificationJson = specificationJson;
        ProductName = productName;
        Image = image;
        // this. is needed because the parameter PV has the same name as the field; the other
        // parameters differ in the case of their first letter.
        this.PV = PV;
    }


    private String LiveStreamProductId;
    private String MemberCode;
    private String ProductCode;
    /**
     * Price and LiveStreamPrice are text, so comparing or subtracting them needs parsing; for
     * example, new BigDecimal("99").subtract(new BigDecimal("79")) gives 20.
     */
    private String Price;
    private String LiveStreamPrice;
    private String AvailableQty;
    private String Balance;
    private String IsValid;
    private String CreationTime;
    private String Specification;
    private String SpecificationJson;
    private String ProductName;
    private String Image;
    private String PV;

    public String getLiveStreamProductId() {
        return LiveStreamProductId;
    }

    /**
     * Returning this rather than void is what allows chaining; changing a setter back to void
     * would stop chained calls from compiling.
     */
    public LiveStreamProducts setLiveStreamProductId(String liveStreamProductId) {
        LiveStreamProductId = liveStreamProductId;
        return this;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public LiveStreamProducts setMemberCode(String memberCode) {
        MemberCode = memberCode;
        return this;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public LiveStreamProducts setProductCode(String productCode) {
        ProductCode = productCode;
        return this;
    }

    public String getPrice() {
        return Price;
    }

    public LiveStreamProducts setPrice(String price) {
        Price = price;
        return this;
    }

    public String getLiveStreamPrice() {
        return LiveStreamPrice;
    }

    public LiveStreamProducts setLiveStreamPrice(String liveStreamPrice) {
        LiveStreamPrice = liveStreamPrice;
        return this;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public LiveStreamProducts setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
        return this;
    }

    public String getBalance() {
        return Balance;
    }

    public LiveStreamProducts setBalance(String balance) {
        Balance = balance;
        return this;
    }

    public String getIsValid() {
        return IsValid;
    }

    public LiveStreamProducts setIsValid(String isValid) {
        IsValid = isValid;
        return this;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public LiveStreamProducts setCreationTime(String creationTime) {
        CreationTime = creationTime;
        return this;
    }

    public String getSpecification() {
        return Specification;
    }

    public LiveStreamProducts setSpecification(String specification) {
        Specification = specification;
        return this;
    }

    public String getSpecificationJson() {
        return SpecificationJson;
    }

    public LiveStreamProducts setSpecificationJson(String specificationJson) {
        SpecificationJson = specificationJson;
        return this;
    }

    public String getProductName() {
        return ProductName;
    }

    public LiveStreamProducts setProductName(String productName) {
        ProductName = productName;
        return this;
    }

    public String getImage() {
        return Image;
    }

    public LiveStreamProducts setImage(String image) {
        Image = image;
        return this;
    }

    public String getPV() {
        return PV;
    }

    public LiveStreamProducts setPV(String PV) {
        this.PV = PV;
        return this;
    }

    /**
     * Static key constants declared after the members; their position has no effect, and as
     * statics they are not serialized.
     */
    public static final String sLiveStreamProducts = "LiveStreamProducts";
    public static final String sLiveStreamProductsId = "sLiveStreamProductsId";
}
