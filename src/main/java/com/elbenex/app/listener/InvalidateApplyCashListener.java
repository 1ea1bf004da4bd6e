/*
 * Callback reporting a list position, its ApplyCash and an invalid flag.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.ApplyCash;

public interface InvalidateApplyCashListener {
    void onInvalidateApplyCash(int position, ApplyCash applyCash, boolean invalid);
}
