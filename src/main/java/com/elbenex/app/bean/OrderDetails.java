/*
 * Holds one order line as seventeen text values, each starting as the empty string. Values are set
 * through the positional constructor or one field at a time, and read back unchanged through the
 * getters. Quantity, prices, PV and the coupon value are all text, so any arithmetic needs parsing
 * by the caller.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing the
 * fields or methods changes it and breaks reading of older serialized instances.
 */
public class OrderDetails implements Serializable {
    /**
     * Keeps every field at its empty-string initializer.
     */
    public OrderDetails(){

    }

    /**
     * Values are assigned purely by position among seventeen Strings. unitPrice and price, or
     * unitPV and pV, can be swapped without a compile error, and each would then land in the
     * other's field.
     */
    public OrderDetails(String orderDetailId, String orderId, String productCode, String unitPrice, String unitPV, String qty, String productDetailType, String packageId, String productName, String specification, String color, String price, String pV, String unit, String image, String thumbImage, String ECoupon) {
        OrderDetailId = orderDetailId;
        OrderId = orderId;
        ProductCode = productCode;
        UnitPrice = unitPrice;
        UnitPV = unitPV;
        Qty = qty;
        ProductDetailType = productDetailType;
        PackageId = packageId;
        ProductName = productName;
        Specification = specification;
        Color = color;
        Price = price;
        PV = pV;
        Unit = unit;
        Image = image;
        ThumbImage = thumbImage;
        this.ECoupon = ECoupon;
    }

    /**
     * The empty-string initializers only cover a fresh instance. A null passed to a setter or to
     * the constructor replaces the default, and the getter then returns that null as it is.
     */
    String OrderDetailId="";        //订单详情ID

    String OrderId="";              //订单ID

    String ProductCode="";          //产品编号

    String UnitPrice="";            //单价

    String UnitPV="";               //PV

    String Qty="";                  //数量

    String ProductDetailType="";    //类型

    String PackageId="";            //套餐编码

    String ProductName="";          //名称

    String Specification="";        //规格

    String Color="";                //颜色

    /**
     * Price and UnitPrice are stored independently, and so are PV and UnitPV. Nothing here keeps
     * them in step, so setting one leaves the other unchanged.
     */
    String Price="";                //当前价格

    String PV="";                   //PV

    String Unit="";                 //单位

    String Image="";                //产品主要图片

    String ThumbImage="";   //产品缩率图

    String ECoupon="";

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getUnitPV() {
        return UnitPV;
    }

    public void setUnitPV(String unitPV) {
        UnitPV = unitPV;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getProductDetailType() {
        return ProductDetailType;
    }

    public void setProductDetailType(String productDetailType) {
        ProductDetailType = productDetailType;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPV() {
        return PV;
    }

    /**
     * The parameter has the same name as the field, so this.PV is required. Without it the
     * assignment would write the parameter to itself, and the field would keep its old value.
     */
    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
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

    public String getECoupon() {
        return ECoupon;
    }

    /**
     * As in setPV, the parameter shadows the field, so the this. qualifier is what makes the store
     * reach the object.
     */
    public void setECoupon(String ECoupon) {
        this.ECoupon = ECoupon;
    }
}
