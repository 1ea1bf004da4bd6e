/*
 * Callback that passes an int location when a footer item is clicked.
 */
package com.elbenex.app.listener;

public interface FooterItemClickListener {

    void onFooterItemClick(int location);
}
