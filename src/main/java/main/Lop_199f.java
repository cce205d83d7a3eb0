/*
 * Plain record holding four int values, with no behaviour of its own.
 */
package main;

public final class Lop_199f {
    
    public int var_be, var_ef, var_16c, var_1c5;
}
