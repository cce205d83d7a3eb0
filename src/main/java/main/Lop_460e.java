/*
 * A button that draws through its HatGiong's sub_31 at the given position, the same way
 * NutHatGiong does.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_460e extends NutBam {
	private final HatGiong hatGiong;

	
	Lop_460e(String ten, HanhDong hanhDong, HatGiong hatGiong) {
		super(ten, hanhDong);
		this.hatGiong = hatGiong;
	}

	public final void sub_32(Graphics graphics, int x, int y) {
		this.hatGiong.sub_31(graphics, x, y);
	}
}
