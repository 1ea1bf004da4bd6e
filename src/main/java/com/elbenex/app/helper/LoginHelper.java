/*
 * Declares an empty class with no fields or methods.
 */
package com.elbenex.app.helper;

public class LoginHelper {
}
