/*
 * Callback with one method, empty, taking no arguments.
 */
package com.elbenex.app.listener;

public interface BlankListener {
    void empty();
}
