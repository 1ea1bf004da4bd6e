/*
 * Holds one cart line: the product, how many of it, and whether it is ticked. Because the class is
 * Serializable, serializing it also serializes the nested Products, which therefore must be
 * Serializable as well.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class CartItemNew implements Serializable {
    Products products;
    int productCount;
    boolean selected;

    public Products getProducts() {
        return products;
    }

    public void setProducts(Products products) {
        this.products = products;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
