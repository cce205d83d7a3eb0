/*
 * Three-byte record; the two-argument constructor sets cap to 0, while the empty one leaves all
 * fields to the caller.
 */
package main;

public final class Lop_2e55 {
    public byte var_32;
    public byte cap;
    public byte var_2c4;

    public Lop_2e55(byte loai, byte giaTri) {
        this.var_32 = loai;
        this.cap = 0;
        this.var_2c4 = giaTri;
    }

    public Lop_2e55() {
    }
}
