/*
 * Declares Assembles as an empty class with no fields, constructors or methods of its own.
 */
package com.elbenex.app.newhjswapp.beannew;

public class Assembles {
}
