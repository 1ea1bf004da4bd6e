/*
 * Declares an empty public class with no fields or methods.
 */
package com.elbenex.app;

public class DataBindingInfo {
}
