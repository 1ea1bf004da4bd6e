/*
 * Callback handing over a Products item for the implementer to show.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Products;

public interface ViewProductListener {

    void onViewProduct(Products product);
}
