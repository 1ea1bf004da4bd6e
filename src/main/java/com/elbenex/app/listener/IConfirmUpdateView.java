/*
 * No-argument callback through which a view update is confirmed.
 */
package com.elbenex.app.listener;

public interface IConfirmUpdateView {
    void confirmUpdateView();
}
