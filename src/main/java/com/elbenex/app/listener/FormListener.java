/*
 * Callback that hands a Bundle to the implementer for processing.
 */
package com.elbenex.app.listener;

import android.os.Bundle;

public interface FormListener {
    void process(Bundle bundle);
}
