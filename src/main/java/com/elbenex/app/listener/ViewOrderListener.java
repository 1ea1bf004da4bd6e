/*
 * Callback handing over an Order and its list position for viewing.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Order;

public interface ViewOrderListener {
    void onViewOrder(int position, Order toOrder);
}
