/*
 * Button whose drawing is DuLieuGame.sub_89c with duLieu.var_108 at the given point, anchor 3.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutVeHinh extends NutBam {
	private final Lop_a8e duLieu;
	NutVeHinh(String nhan, HanhDong hanhDong, Lop_a8e duLieu) {
		super(nhan, hanhDong);
		this.duLieu = duLieu;
	}
	
	public final void sub_32(Graphics g, int x, int y) {
		DuLieuGame.sub_89c(g, this.duLieu.var_108, x, y, 3);
	}
}
