/*
 * Carries one line of an order as fourteen private text values behind plain getters and setters,
 * on top of what Base provides. It adds no logic of its own.
 */
package com.elbenex.app.bean;

/**
 * No constructor is declared and the fields have no initializer, so every getter below returns
 * null until its setter runs. Code copying values from OrderDetails, whose fields default to empty
 * strings, has to allow for that difference.
 */
public class OrderDetail extends Base {

    private String OrderDetailId;
    private String OrderId;
    private String ProductCode;
    /**
     * Prices, PV and quantity are Strings, so a line total such as UnitPrice times Qty needs both
     * values parsed first. Double.parseDouble throws NullPointerException on the null that a
     * never-set field returns.
     */
    private String UnitPrice;
    private String UnitPV;
    private String Qty;
    private String ProductName;
    /**
     * ProductChineseName and Brand exist here but not in OrderDetails. OrderDetails in turn has
     * PackageId, ProductDetailType, Image and ECoupon, which this class lacks. The two classes
     * therefore cannot be converted field for field.
     */
    private String ProductChineseName;
    private String Specification;
    private String Color;
    private String Brand;
    private String Unit;
    private String Price;
    private String ThumbImage;

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setUnitPV(String unitPV) {
        UnitPV = unitPV;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductChineseName(String productChineseName) {
        ProductChineseName = productChineseName;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public void setColor(String color) {
        Color = color;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getUnitPV() {
        return UnitPV;
    }

    public String getQty() {
        return Qty;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductChineseName() {
        return ProductChineseName;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getColor() {
        return Color;
    }

    public String getBrand() {
        return Brand;
    }

    public String getUnit() {
        return Unit;
    }

    public String getPrice() {
        return Price;
    }
}
