/*
 * A button created with type 8 that draws one item's icon and, when selected, lists the item's
 * details in RuongDo.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_4571 extends NutBam {
	private final Lop_1c0c vatPham;

	private final int viTri;

	Lop_4571(String ten, int ma, Lop_1c0c vatPham, int viTri) {
		super(ten, 8, ma);
		this.vatPham = vatPham;
		this.viTri = viTri;
	}


	/**
	 * Centres the icon in a cell of size RuongDo.var_86b; for example, a 40-pixel cell puts it at
	 * x + 20, y + 20.
	 */
	public final void sub_32(Graphics graphics, int x, int y) {
		DuLieuGame.sub_89c(graphics, this.vatPham.var_404, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
	}

	public final void sub_1b() {
		// Acts only when this button's viTri equals RuongDo.var_d79 minus the length of
		// KhoVatPham.var_357 and RuongDo.var_1012 is set. In that case it clears the text with
		// sub_55a, then adds four lines.
		if (this.viTri == RuongDo.var_d79 - KhoVatPham.var_357.length) {
			if(RuongDo.var_1012) {
				RuongDo.sub_55a();
				RuongDo.sub_346(this.vatPham.var_550 + "(" + this.vatPham.var_2ac + NgonNguGame.var_1ccb + ")");
				RuongDo.sub_346(NgonNguGame.var_13ed + ManHinhChinh.sub_6ff(this.vatPham.var_376[0], this.vatPham.var_376[1], false));
				RuongDo.sub_346(this.vatPham.var_59a);
				RuongDo.sub_346(CongVien.sub_a3b());
			}
		}
	}
}
