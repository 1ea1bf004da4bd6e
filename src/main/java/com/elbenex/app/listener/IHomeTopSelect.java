/*
 * Callback that passes an int colour for the top selection.
 */
package com.elbenex.app.listener;

public interface IHomeTopSelect {
    void setTopSelectColor(int color);
}
