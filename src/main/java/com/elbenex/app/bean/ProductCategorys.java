/*
 * Holds a category id and name plus a local Position that the app assigns through setPosition. The
 * no-argument constructor leaves both strings null and Position at 0.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * 商品分类
 */
public class ProductCategorys implements Serializable {
    String ProductCategoryId;
    String Category;
    /** 本地: 所在位置 */
    int Position;

    public ProductCategorys() {
    }

    public ProductCategorys(String productCategoryId, String category) {
        ProductCategoryId = productCategoryId;
        Category = category;
    }

    public String getProductCategoryId() {
        return ProductCategoryId;
    }

    public String getCategory() {
        return Category;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
