/*
 * Callback handing over a Result message when a login page should open.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.Result;

public interface LoginWatchListener {
    void gotoLoginPage(Result message);
}
