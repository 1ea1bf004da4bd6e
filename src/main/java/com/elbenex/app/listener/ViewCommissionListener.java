/*
 * Callback handing over a Commission for the implementer to show.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Commission;

public interface ViewCommissionListener {

    void onViewCommission(Commission toCommission);
}
