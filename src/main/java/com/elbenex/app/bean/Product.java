package com.elbenex.app.bean;

/**
 * 商品(首页推荐), 同Products
 */
public class Product extends Products {
}
