/*
 * Callback reporting whether an Order is selected for payment.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Order;

public interface PayOrderListener {
    void onPayOrder(boolean selected, Order toOrder);

}
