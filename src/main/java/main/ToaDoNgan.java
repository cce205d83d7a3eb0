/*
 * Plain holder of a pair of short coordinates.
 */
package main;

public final class ToaDoNgan {
    public short toaDoX;
    public short toaDoY;
}
