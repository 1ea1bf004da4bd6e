/*
 * Callback reporting whether a Renewal is selected for payment.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Renewal;

public interface PayRenewalListener {
    void onPayRenewal(boolean selected, Renewal renewal);

}
