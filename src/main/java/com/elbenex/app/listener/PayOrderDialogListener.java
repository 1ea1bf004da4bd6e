/*
 * Callbacks that open payment for an order code and report its outcome.
 */
package com.elbenex.app.listener;

public interface PayOrderDialogListener {

    void onPayOrderDialog(String orderCode);

    void onPayOrderResult(boolean state, String errorCode,String orderCode);
}
