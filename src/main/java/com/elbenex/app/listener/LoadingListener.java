/*
 * Pair of no-argument callbacks named for before and after loading.
 */
package com.elbenex.app.listener;

public interface LoadingListener {
    void beforeLoading();

    void afterLoading();
}
