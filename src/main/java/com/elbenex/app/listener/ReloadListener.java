/*
 * No-argument callback asking the implementer to load its content again.
 */
package com.elbenex.app.listener;

public interface ReloadListener {
    void reload();
}
