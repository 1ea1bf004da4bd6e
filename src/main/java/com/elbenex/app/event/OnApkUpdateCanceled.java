/*
 * Callback interface for a canceled app update, passing a boolean forceUpdate flag.
 */
package com.elbenex.app.event;

/**
 * 应用程序版本更新监听器;
 */
public interface OnApkUpdateCanceled {
    void onApkUpdateCanceled(boolean forceUpdate);
}
