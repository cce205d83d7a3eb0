/*
 * Mutable rectangle of position and size; the constructor leaves giaTriPhu at 0.
 */
package main;

public final class Lop_44ab {
    public int var_1a4;
    public int var_48a;
    public int var_496;
    public int var_55c;
    public int var_64d;

    public Lop_44ab(int x, int y, int rong, int cao) {
        this.var_55c = x;
        this.var_1a4 = y;
        this.var_48a = rong;
        this.var_496 = cao;
    }
}
