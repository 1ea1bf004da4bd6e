package com.elbenex.app.bean;

/**
 * 商品分类, 同ProductCategorys
 */
public class ProductCategory extends ProductCategorys {
}
