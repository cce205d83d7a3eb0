/*
 * Holds one slot whose type fixes a column (type mod 4), a row (type div 4) and a half (left or
 * right pair of columns). Its four drawing methods forward the slot itself to
 * ManHinhChinh.var_1403. sub_e4 is called repeatedly to ease x and y toward targetX and targetY.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_2475 {

    public byte var_17f, var_1d3;
    public int var_203, var_267, var_2be;
    public boolean var_2db, var_33d;
    public int[] frames;
    public int column, row, half;
    public int var_437;

    public Lop_2475(byte type, boolean shifted) {
        this(type);
        if (shifted) {
            // The shifted order is the default 0 to 12 sequence rotated so that 11 and 12 come
            // first.
            frames = new int[]{11, 12, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        }
    }

    public Lop_2475(byte type) {
        this.var_1d3 = type;
        var_17f = 0;
        column = this.var_1d3 % 4;
        row = this.var_1d3 / 4;
        // Columns 0 and 1 give half 0, and columns 2 and 3 give half 1; for example, type 6 gives
        // column 2, row 1, half 1.
        half = column < 2 ? 0 : 1;
        frames = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    }
    public int var_49b;

    public final void sub_2d(Graphics g) {
        ManHinhChinh.var_1403.sub_19f(g, this);
    }

    public final void sub_5f(Graphics g) {
        ManHinhChinh.var_1403.sub_1b6(g, this);
    }

    public final void sub_7f(Graphics g) {
        ManHinhChinh.var_1403.sub_218(g, this);
    }

    public final void sub_a9(Graphics g, boolean flag) {
        ManHinhChinh.var_1403.sub_279(g, this, flag);
    }

    // moves halfway towards the target each step; -1 already there, 0 arrived, 2 close, 1 still far
    public final int sub_e4() {
        if (var_203 == var_49b && var_267 == var_437) {
            return -1;
        }
        // Halving uses integer division, so gaps up to 3 on both axes snap straight to the target;
        // for example, x 10 toward 20 becomes 15, then 17, then snaps to 20.
        if (Math.abs((var_49b - var_203) / 2) <= 1
                && Math.abs((var_437 - var_267) / 2) <= 1) {
            var_203 = var_49b;
            var_267 = var_437;
            return 0;
        }
        if (var_203 != var_49b) {
            var_203 += (var_49b - var_203) / 2;
        }
        if (var_267 != var_437) {
            var_267 += (var_437 - var_267) / 2;
        }
        // range / 5 is integer division, so a range below 5 only gives 2 when sub_29d returns 0 or
        // less.
        return LuuTruRMS.sub_29d(var_203, var_267, var_49b, var_437) <= var_2be / 5 ? 2 : 1;
    }
}
