/*
 * Draws one Lop_193f particle through Lop_a33.sub_268, and in sub_69 moves it with a growing
 * vertical step until var_77 reaches var_1fc.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_4d7c extends Lop_19d2 {

    private final Lop_193f hat;

    Lop_4d7c(Lop_193f hat) {
        this.hat = hat;
    }

    public final void sub_c2(Graphics g) {
        Lop_a33.sub_268(
                hat.var_14 * GiaoDienCoSo.var_30,
                hat.var_77 * GiaoDienCoSo.var_30,
                hat.var_166, hat.var_1cc,
                0x5a5b06, g);
    }

    public final void sub_69() {
        // var_8a grows by 1 each tick, so from 0 the y steps are 0, 1, 2 and so on. Once y reaches
        // var_1fc, both speeds are zeroed and the particle rests there.
        if (hat.var_77 < hat.var_1fc) {
            hat.var_14 += hat.var_ea;
            hat.var_77 += hat.var_8a;
            hat.var_8a++;
        } else {
            hat.var_ea = 0;
            hat.var_8a = 0;
        }
    }
}
