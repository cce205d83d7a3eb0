/*
 * A button whose icon is drawn by KhoVatPham.sub_433 with the fixed arguments 61 and 3 at the
 * given position.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_26f extends NutBam {
	Lop_26f(String string) {
		super(string, 14);
	}

	@Override
	public final void sub_32(Graphics graphics, int x, int y) {
		KhoVatPham.sub_433(graphics, 61, x, y, 3);
	}
}
