/*
 * A button created with type 2 that always draws NongTrai.var_3fb.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_4947 extends NutBam {
	Lop_4947(String ten) {
		super(ten, 2);
	}

	/**
	 * Anchor 3 is HCENTER | VCENTER, so the image is centred on x, y.
	 */
	public final void sub_32(Graphics graphics, int x, int y) {
		graphics.drawImage(NongTrai.coinImage, x, y, 3);
	}

}
