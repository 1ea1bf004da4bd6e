/*
 * Callback that passes the CheckItem its implementer should treat as selected.
 */
package com.elbenex.app.listener;

import com.elbenex.app.bean.CheckItem;

public interface CheckItemSelectedListener {

    void onCheckItemSelected(CheckItem checkItem);
}
