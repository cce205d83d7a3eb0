/*
 * Icon button of the Lop_1bac grid: passes its command code to NutBam, so choosing it reaches
 * Lop_1bac.sub_33b with that code, and draws image maHinh of DuLieuGame centred on the given
 * point.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_33bb extends NutBam {
	private final int maHinh;

	Lop_33bb(String ten, int maLenh, int maHinh) {
		super(ten, maLenh);
		this.maHinh = maHinh;
	}

	public final void sub_32(Graphics graphics, int x, int y) {
		DuLieuGame.sub_89c(graphics, this.maHinh, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
}
