/*
 * Slot button of the item shop CongVien.sub_b26 lists from DuLieuGame.var_443. It draws the
 * entry's image var_23 in the middle of a RuongDo slot and, when its position is the slot
 * selected in RuongDo.var_d79, writes the entry's name and price (var_e2[0]) into RuongDo.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_1d97 extends NutBam {
	private final Lop_178c muc;
	private final int viTri;

	Lop_1d97(String nhan, HanhDong hanhDong, Lop_178c muc, int viTri) {
		super(nhan, hanhDong);
		this.muc = muc;
		this.viTri = viTri;
	}

	public final void sub_32(Graphics g, int x, int y) {
		DuLieuGame.sub_89c(g, this.muc.var_23, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
	}

	public final void sub_1b() {
		if (this.viTri == RuongDo.var_d79) {
			RuongDo.sub_55a();
			RuongDo.sub_346(this.muc.var_184);
			RuongDo.sub_346(ManHinhChinh.sub_6ff(this.muc.var_e2[0], 0, false));
		}
	}
}
