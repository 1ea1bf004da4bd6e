/*
 * Adds getId, which turns the string ProductId into a long. A null or non-numeric id gives 0,
 * because Long.parseLong throws NumberFormatException for both.
 */
package com.elbenex.app.bean;

/**
 * 商品(旧版), 与商城的Products相同
 */
public class Products extends com.elbenex.app.newhjswapp.beannew.Products {

    /** 数字形式的ProductId, 非数字时为0 */
    public long getId() {
        try {
            return Long.parseLong(getProductId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
