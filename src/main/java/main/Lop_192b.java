/*
 * Plain record pairing a text string with two int values.
 */
package main;

public final class Lop_192b {
    
    public String var_97;
    public int var_f8, var_14e;
}
