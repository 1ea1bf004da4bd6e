/*
 * Extends CartItemNew with a numeric id and a product id string. getProducts casts the parent's
 * product to the older Products type, so it throws ClassCastException if a different Products
 * subtype was stored.
 */
package com.elbenex.app.bean;

import com.elbenex.app.newhjswapp.beannew.CartItemNew;

/**
 * 购物车商品(旧版), 同CartItemNew, 商品为旧版Products; 新建时为选中(订单表单只收选中的商品)
 */
public class CartItem extends CartItemNew {
    long id;
    String productId;

    public CartItem() {
        setSelected(true);
    }

    public long getId() {
        return id;
    }

    @Override
    public Products getProducts() {
        return (Products) super.getProducts();
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
