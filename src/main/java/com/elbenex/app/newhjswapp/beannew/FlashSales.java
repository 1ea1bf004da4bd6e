/*
 * Holds one flash sale entry as text: the sale and its type, start and end times, product code and
 * name, quantity, balance, price, discount price, PV, images, position, validity and status. Each
 * field has a plain getter and setter with no checks and no link between fields, so, for example,
 * Balance is not recomputed from Qty. Only getPV maps null to an empty string; every other getter
 * returns null for a field that was never set. The class is Serializable, and all its instance
 * fields are Strings.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * 限购商品
 */
public class FlashSales implements Serializable {

    public static final String sFlashSales = "FlashSales";

    /**
     * Holds the same text as the field name FlashSaleId; as a static constant, it is not written
     * by serialization.
     */
    public static final String sFlashSaleId = "FlashSaleId";

    private String FlashSaleId;
    private String FlashSaleType;
    private String FlashSaleTypeName;
    private String StartTime;
    private String EndTime;
    private String ProductCode;
    private String Qty;
    /**
     * Price and DiscountPrice are separate strings; nothing checks that either parses as a number
     * or that the discount is the lower one.
     */
    private String Price;
    private String DiscountPrice;
    private String ADImage;
    private String Position;
    private String Balance;
    /**
     * IsValid and Status are free text rather than booleans or enums, so testing them means
     * comparing strings.
     */
    private String IsValid;
    private String Status;
    private String CreationTime;
    private String ProductName;
    private String PV;

    /**
     * Returns "" for a null PV, so PV shows as empty text where the other getters here would give
     * null.
     */
    public String getPV() {
        return PV == null ? "" : PV;
    }

    /**
     * The parameter shadows the field, so this.PV is needed to store the value; a bare PV = PV
     * would change nothing.
     */
    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getFlashSaleId() {
        return FlashSaleId;
    }

    public void setFlashSaleId(String flashSaleId) {
        FlashSaleId = flashSaleId;
    }

    public String getFlashSaleType() {
        return FlashSaleType;
    }

    public void setFlashSaleType(String flashSaleType) {
        FlashSaleType = flashSaleType;
    }

    public String getFlashSaleTypeName() {
        return FlashSaleTypeName;
    }

    public void setFlashSaleTypeName(String flashSaleTypeName) {
        FlashSaleTypeName = flashSaleTypeName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getADImage() {
        return ADImage;
    }

    /**
     * Same shadowing as in setPV: without this., the field ADImage would keep its old value.
     */
    public void setADImage(String ADImage) {
        this.ADImage = ADImage;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * Declared after the earlier methods but, like every field, these exist from construction and
     * start as null.
     */
    private String Image;
    private String ThumbImage;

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
}
