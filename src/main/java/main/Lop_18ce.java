/*
 * Plain record of six byte values and one short value.
 */
package main;

public final class Lop_18ce {
    
    public byte var_10d, var_170, var_196, var_1ac, var_1ba, var_1f5;
    public short var_20a;
}
