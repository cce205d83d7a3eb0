/*
 * Mutable rectangle of position and size; the constructor leaves giaTriPhu at 0.
 */
package main;

public final class ToaDoKhung {
    public int y;
    public int rong;
    public int cao;
    public int x;
    public int giaTriPhu;

    public ToaDoKhung(int x, int y, int rong, int cao) {
        this.x = x;
        this.y = y;
        this.rong = rong;
        this.cao = cao;
    }
}
