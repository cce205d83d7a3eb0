/*
 * A button created with type 17 that draws image maHinh from BanDo.var_a7, offset one pixel right
 * and down.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutBanDo extends NutBam {
	private final int maHinh;

	NutBanDo(String ten, int ma, int maHinh) {
		super(ten, 17, ma);
		this.maHinh = maHinh;
	}

	public final void sub_32(Graphics graphics, int x, int y) {
			BanDo.tileSet.sub_93(this.maHinh, x + 1, y + 1, 0, 3, graphics);

	}
}
