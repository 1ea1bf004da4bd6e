/*
 * Callback passing a long group id when a navigation item is clicked.
 */
package com.elbenex.app.listener;

public interface NavigationItemClickListener {

    void onNavigationItemClick(long groupId);
}
