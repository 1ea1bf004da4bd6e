/*
 * Two no-argument callbacks: getAutoCompletion and onStopTurning.
 */
package com.elbenex.app.listener;

public interface IMyJzvdStdListener {
    void getAutoCompletion();

    void onStopTurning();
}
