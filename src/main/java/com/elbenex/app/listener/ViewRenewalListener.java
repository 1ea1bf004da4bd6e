/*
 * Callback handing over a Renewal and its list position for viewing.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Renewal;

public interface ViewRenewalListener {
    void onViewRenewal(int position, Renewal toRenewal);
}
