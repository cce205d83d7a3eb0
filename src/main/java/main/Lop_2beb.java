/*
 * Parallel arrays per drawn part: part code, X offset, Y offset.
 */
package main;

public final class Lop_2beb {
    public byte[] var_23e;
    public short[] var_2e2;
    public short[] var_32f;
}
