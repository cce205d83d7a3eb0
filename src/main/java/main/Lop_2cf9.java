/*
 * Plain holder for a count, several text fields and a Vector, with no behaviour. The count (a
 * link id) is -1 until the server sends one.
 */
package main;

import java.util.Vector;

public final class Lop_2cf9 {
    public int var_2d0 = -1;
    public String var_326;
    public String var_391;
    public String var_3fa;
    public String var_456;
    public String var_46a;
    public Vector var_4b8;
}
