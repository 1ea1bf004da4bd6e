/*
 * Callback that passes an updated int number to a cart edit view.
 */
package com.elbenex.app.listener;

public interface IUpdateShoppingCartEidtNumberVIew {
    void onUpdateShoppingCartEidtNumberVIew(int number);
}
