/*
 * Callback that passes an int distance to its implementer.
 */
package com.elbenex.app.listener;

public interface IIfScllSearch_layout {
    void ifScllSearchLayout(int distance);
}
