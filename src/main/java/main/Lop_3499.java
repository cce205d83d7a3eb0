/*
 * Icon button of the Lop_1bac grid that runs an action (Lop_1bac.sub_1be) instead of a command
 * code, drawing image maHinh of DuLieuGame centred on the given point like Lop_33bb.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_3499 extends NutBam {
	private final int maHinh;

	Lop_3499(String ten, HanhDong hanhDong, int maHinh) {
		super(ten, hanhDong);
		this.maHinh = maHinh;
	}

	public final void sub_32(Graphics graphics, int x, int y) {
		DuLieuGame.sub_89c(graphics, this.maHinh, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
}
