/*
 * Callback reporting a position, an invalid flag and the affected Order.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Order;

public interface InvalidateOrderListener {
    void onInvalidateOrder(int position, boolean invalid, Order order);
}
