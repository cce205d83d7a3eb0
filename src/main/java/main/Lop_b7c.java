/*
 * A NutBam built with 7 and the given id that draws the picture from
 * KhoVatPham.sub_367(item.var_18) at the given point.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_b7c extends NutBam {

	private final Lop_178c item;

	Lop_b7c(String name, int id, Lop_178c item) {
		super(name, 7, id);
		this.item = item;
	}

	public final void sub_32(Graphics g, int x, int y) {
		KhoVatPham.sub_367(item.var_18).sub_1f(g, 7, x, y, 3);
	}
}
