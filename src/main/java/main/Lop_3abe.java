/*
 * Declares a final subclass of Lop_3e11 that adds no members of its own.
 */
package main;

public final class Lop_3abe extends Lop_3e11 {
}
