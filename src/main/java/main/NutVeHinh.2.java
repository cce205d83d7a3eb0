package main;

import javax.microedition.lcdui.Graphics;

final class NutVeHinh extends NutBam {

    NutVeHinh(String string) {
        super(string, 11);
    }

    @Override
    public final void sub_32(Graphics graphics, int x, int y) {
        KhoVatPham.sub_433(graphics, 65, x, y, 3);
    }
}
