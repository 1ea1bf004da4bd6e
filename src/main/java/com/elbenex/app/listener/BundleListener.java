/*
 * Callback that hands a changed Bundle to its implementer.
 */
package com.elbenex.app.listener;

import android.os.Bundle;

public interface BundleListener {
    void notifyBundleChanged(Bundle bundle);
}
