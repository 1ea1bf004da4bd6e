/*
 * Extends Orders with two strings for list display, ProductName and ThumbImage, which have getters
 * but no setters.
 */
package com.elbenex.app.bean;

/**
 * 订单(旧版列表), 同Orders, 另含首个商品的名称和缩略图
 */
public class Order extends Orders {
    String ProductName;
    String ThumbImage;

    public String getProductName() {
        return ProductName;
    }

    public String getThumbImage() {
        return ThumbImage;
    }
}
