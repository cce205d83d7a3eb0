/*
 * A button that draws its HatGiong seed by forwarding sub_32 to the seed's sub_31 with the same
 * position.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_2347 extends NutBam {

    private HatGiong seed;

    public Lop_2347(String caption, HanhDong a, HatGiong h) {
        super(caption, a);
        seed = h;
    }

    /**
     * Passes 6 as the middle argument of NutBam's constructor.
     */
    public Lop_2347(String caption, int x, HatGiong h) {
        super(caption, 6, x);
        seed = h;
    }

    public final void sub_32(Graphics g, int x, int y) {
        seed.sub_31(g, x, y);
    }
}
