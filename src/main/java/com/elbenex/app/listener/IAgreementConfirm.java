/*
 * Callback with no arguments, named for an agreement confirmation.
 */
package com.elbenex.app.listener;

public interface IAgreementConfirm {
    void onAgreementConfirm();
}
