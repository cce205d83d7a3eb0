/*
 * Slot button of the sixth ("Khác") tab of the category-26 shop for one CongVien.var_aca entry
 * (Lop_1241). It draws the entry's image var_93 in the middle of the slot and, when it is the
 * selected slot of RuongDo, writes the entry's name and its price (var_125 in currency var_17e)
 * into RuongDo. The slot index is the entry's index k after the j shop items of the tab.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_975 extends NutBam {
	private final Lop_1241 muc;
	private final int viTri;

	Lop_975(String nhan, HanhDong hanhDong, int k, Lop_1241 muc, int j) {
		super(nhan, hanhDong);
		this.muc = muc;
		this.viTri = j + k;
	}

	public final void sub_1b() {
		if (RuongDo.var_1012 && this.viTri == RuongDo.var_d79) {
			RuongDo.sub_55a();
			RuongDo.sub_346(this.muc.var_9d);
			RuongDo.sub_346(ManHinhChinh.sub_6ff(this.muc.var_17e == 0 ? this.muc.var_125 : 0,
					this.muc.var_17e == 0 ? 0 : this.muc.var_125, false));
		}
	}

	public final void sub_32(Graphics g, int x, int y) {
		DuLieuGame.sub_89c(g, this.muc.var_93, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
	}
}
