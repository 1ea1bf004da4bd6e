/*
 * No-argument callback whose implementer handles a cancel confirmation in a view.
 */
package com.elbenex.app.listener;

public interface IConfirmCancelView {
    void onConfirmCancelView();
}
