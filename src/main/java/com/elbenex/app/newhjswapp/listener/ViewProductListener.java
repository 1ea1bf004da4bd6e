/*
 * Callback that passes one Products object to the implementer to be shown.
 */
package com.elbenex.app.newhjswapp.listener;

import com.elbenex.app.newhjswapp.beannew.Products;

public interface ViewProductListener {
    /**
     * 查看产品详情
     * @param products
     */
    public void onViewProduct(Products products);
}
