/*
 * Callback with one no-argument method that asks an implementer to refresh its view.
 */
package com.elbenex.app.newhjswapp.listener;

public interface IToUpdateView {

    public void updateView();
}
