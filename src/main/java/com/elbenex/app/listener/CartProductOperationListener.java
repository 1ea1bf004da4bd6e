/*
 * Callback reporting a cart change as a Direction plus product code.
 */
package com.elbenex.app.listener;

public interface CartProductOperationListener {
    void onCartProductsChanged(Direction direction, String prodcutCode);
}
