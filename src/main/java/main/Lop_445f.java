/*
 * Plain record of a short code, a byte kind and text.
 */
package main;

public final class Lop_445f {
    public short var_35b;
    public byte var_438;
    public String var_465;

    public Lop_445f() {}

    public Lop_445f(int ma) {
        this.var_35b = (short) ma;
    }
}
