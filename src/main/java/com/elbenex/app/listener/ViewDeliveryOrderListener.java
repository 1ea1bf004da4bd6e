/*
 * Callback handing over a DeliveryOrder for the implementer to show.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.DeliveryOrder;

public interface ViewDeliveryOrderListener {

    void onViewDeliveryOrder(DeliveryOrder toDeliveryOrder);
}
