/*
 * Parallel arrays per drawn part: part code, X offset, Y offset.
 */
package main;

public final class KhungHinh {
    public byte[] maPhan;
    public short[] toaDoX;
    public short[] toaDoY;
}
