/*
 * A button that draws frame maHinh from NongTrai.var_42f at the given point, passing 0 and 3 to
 * sub_93.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_5968 extends NutBam {
	private final int maHinh;

	public Lop_5968(String ten, HanhDong hanhDong, int maHinh) {
		super(ten, hanhDong);
		this.maHinh = maHinh;
	}

	public final void sub_32(Graphics graphics, int x, int y) {
		NongTrai.cutSprite.sub_93(this.maHinh, x, y, 0, 3, graphics);
	}
}
