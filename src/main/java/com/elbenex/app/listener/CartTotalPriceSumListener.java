/*
 * Single no-argument callback that triggers a cart price sum update.
 */
package com.elbenex.app.listener;

public interface CartTotalPriceSumListener {
    void updateCartSumPrice();//修改视图中购物车总价格
}
