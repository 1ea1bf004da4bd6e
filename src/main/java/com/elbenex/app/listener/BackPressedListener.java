/*
 * Callback an implementer receives when a back press occurs.
 */
package com.elbenex.app.listener;

public interface BackPressedListener {
    void onBackPressed();
}
