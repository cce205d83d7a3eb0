/*
 * A button created with type 2 that always draws NongTrai.var_3fb.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutHinhNongTrai extends NutBam {
	NutHinhNongTrai(String ten) {
		super(ten, 2);
	}

	/**
	 * Anchor 3 is HCENTER | VCENTER, so the image is centred on x, y.
	 */
	public final void sub_32(Graphics graphics, int x, int y) {
		graphics.drawImage(NongTrai.var_3fb, x, y, 3);
	}

}
