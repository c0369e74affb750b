/*
 * Empty class with no fields or methods.
 */
package ir.dalmelin.navad.data.model;

public class Fact {
}
