/*
 * Callback that reports a new cart item count as an int.
 */
package com.elbenex.app.listener;

public interface CartItemCountChangedListener {
    void onCartItemCountChanged(int count);
}
