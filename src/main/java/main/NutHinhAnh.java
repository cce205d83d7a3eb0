/*
 * Builds a NutBam whose label and action go to the base class but whose drawing is an image looked
 * up by maHinh through DuLieuGame.sub_89c.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutHinhAnh extends NutBam {
    private final short maHinh;

    NutHinhAnh(String nhan, HanhDong hanhDong, short maHinh) {
        super(nhan, hanhDong);
        this.maHinh = maHinh;
    }

    @Override
    public final void sub_32(Graphics g, int x, int y) {
        DuLieuGame.sub_89c(g, this.maHinh, x, y, 3);
    }
}
