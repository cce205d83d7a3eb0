/*
 * A button that hands drawing to its HatGiong's sub_31 at the given position.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_4807 extends NutBam {
	private final HatGiong hatGiong;

	
	Lop_4807(String ten, HanhDong hanhDong, HatGiong hatGiong) {
		super(ten, hanhDong);
		this.hatGiong = hatGiong;
	}

	public final void sub_32(Graphics graphics, int x, int y) {
		this.hatGiong.sub_31(graphics, x, y);
	}
}
