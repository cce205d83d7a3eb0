/*
 * Button whose icon is image 62, drawn through KhoVatPham.veMotAnh.
 */
package main;

import javax.microedition.lcdui.Graphics;

/**
 * 仓库物品按钮
 */
final class Lop_444 extends NutBam {
    Lop_444(String ten) {
        super(ten, 12);
    }

    @Override public final void sub_32(Graphics graphics, int x, int y) {
        KhoVatPham.sub_433(graphics, 62, x, y, 3);
    }
}
