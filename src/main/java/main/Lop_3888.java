/*
 * Plain final holder of public short, int and byte fields plus two short arrays; it has no methods
 * or checks.
 */
package main;

public final class Lop_3888 {

	public short var_32b;
    public short var_34d;
    public short var_3eb;
    public short var_48d;
    public short var_4e7;
    public int var_660;
    public short var_540;
    public short var_59d;
    public short var_5fa;
    public short var_655;
    public byte var_693;
    public byte var_6d4;
    public short[] var_720, var_736;
}
