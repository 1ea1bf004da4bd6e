/*
 * One line of an order in list form, with product text fields, two image addresses, and numeric
 * price, PV and quantity, all read through getters only.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * 订单列表中的订单明细
 */
public class OrderListDetails implements Serializable {
    String ProductCode;
    String ProductName;
    String Specification;
    String Unit;
    String Image;
    String ThumbImage;
    /**
     * Numeric fields that were never assigned hold 0 or 0.0, so a zero price here cannot be told
     * apart from an absent one.
     */
    double UnitPrice;
    double UnitPV;
    int Qty;

    public String getProductCode() {
        return ProductCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getUnit() {
        return Unit;
    }

    public String getImage() {
        return Image;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public double getUnitPV() {
        return UnitPV;
    }

    public int getQty() {
        return Qty;
    }
}
