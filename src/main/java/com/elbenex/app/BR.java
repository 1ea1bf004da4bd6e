/*
 * Class of int constants with one entry, _all, set to 0.
 */
package com.elbenex.app;

public class BR {
    public static final int _all = 0;
}
