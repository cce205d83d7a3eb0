/*
 * First row of the character profile that CongVien.sub_ac3 puts into RuongDo: the character
 * centred in the panel, its pet (if any) beside it with the owner's var_8a3 bar, and the label
 * line (a Lop_a8e holding the text var_54) under them.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_1dce extends NutBam {
	private final NhanVat nhanVat;
	private final Lop_1729 vatNuoi;
	private final Lop_a8e nhan;

	Lop_1dce(NhanVat nhanVat, Lop_1729 vatNuoi, Lop_a8e nhan) {
		super((String) null, (HanhDong) null);
		this.nhanVat = nhanVat;
		this.vatNuoi = vatNuoi;
		this.nhan = nhan;
	}

	public final void sub_32(Graphics g, int x, int y) {
		// Same layout base as PairCardItem: 15 units of var_30 from the top, centred on half of
		// RuongDo.var_7ea.
		int giua = RuongDo.var_7ea / 2 - 7;
		int dinh = 15 * GiaoDienCoSo.var_30 + this.nhanVat.var_1be;
		if (this.vatNuoi != null) {
			this.nhanVat.sub_170(g, giua - 15 * GiaoDienCoSo.var_30, dinh, true);
			this.vatNuoi.drawHealthBar(g, giua + 20 * GiaoDienCoSo.var_30, dinh, this.nhanVat.var_8a3);
		} else {
			this.nhanVat.sub_170(g, giua, dinh, true);
		}
		ManHinhChinh.var_1283.sub_c(g, this.nhan.var_54, giua, dinh + 5 * GiaoDienCoSo.var_30, 2);
	}

	public final void sub_1b() {
		this.nhanVat.sub_42();
	}
}
