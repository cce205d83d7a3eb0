/*
 * Entity that forwards update and drawing to boVe, which must be set before capNhat or ve is
 * called or they throw NullPointerException. The three-argument constructor also keeps the
 * starting coordinates, truncated to short, and stores huong in gocQuay. The remaining fields are
 * only stored here for other code to use.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_193f extends ThucTheCoSo {

    public short var_4c9;
    public short var_4e5;
    public int var_8a;
    public int var_ea;
    public short var_37f;
    public int var_166 = 0;
    public int var_1cc;
    public int var_1e8;
    public byte var_346 = 0;
    public boolean var_3c8;
    public boolean var_423;
    public int var_1fc;
    public Lop_19d2 var_43;
    public int var_2e5;
    public short var_511;

    public Lop_193f() {
    }

    public Lop_193f(int toaDoX, int toaDoY) {
        var_14 = toaDoX;
        var_77 = toaDoY;
    }

    public Lop_193f(int toaDoX, int toaDoY, int huong) {
        var_14 = toaDoX;
        var_77 = toaDoY;
        var_4e5 = (short) toaDoX;
        var_4c9 = (short) toaDoY;
        var_37f = (short) huong;
    }

    @Override
    public final void sub_42() {
        var_43.sub_69();
    }

    @Override
    public final void sub_8b(Graphics g) {
        var_43.sub_c2(g);
    }
}
