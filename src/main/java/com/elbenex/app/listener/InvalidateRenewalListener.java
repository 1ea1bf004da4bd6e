/*
 * Callback reporting an invalid flag together with the affected Renewal.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Renewal;

public interface InvalidateRenewalListener {
    void onInvalidateRenewal(boolean invalid, Renewal renewal);
}
