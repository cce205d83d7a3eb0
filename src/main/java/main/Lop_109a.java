/*
 * Button that draws itself by calling KhoVatPham.sub_433 with the fixed values 65 and 3 at the
 * given position.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_109a extends NutBam {

    Lop_109a(String string) {
        super(string, 11);
    }

    @Override
    public final void sub_32(Graphics graphics, int x, int y) {
        KhoVatPham.sub_433(graphics, 65, x, y, 3);
    }
}
