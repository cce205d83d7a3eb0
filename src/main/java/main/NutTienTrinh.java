/*
 * A button showing the target's object with a progress bar under it. When selected, it fills
 * RuongDo with the remaining percentage, a name line and a level line. The object is looked up
 * again by mucTieu.var_35b on every draw and every selection.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutTienTrinh extends NutBam {
	private final Lop_445f mucTieu;
	private final int loaiNut;
	private final int cheDo;

	NutTienTrinh(String string, HanhDong hanhdong, Lop_445f mucTieuNut, int loai, int cheDoNut) {
		super(string, hanhdong);
		mucTieu = mucTieuNut;
		loaiNut = loai;
		cheDo = cheDoNut;
	}

	@Override
	public final void sub_32(Graphics graphics, int x, int y) {
		try {
			Lop_3e11 doiTuong = DuLieuGame.sub_82c(mucTieu.var_35b);
			if (doiTuong != null)
				doiTuong.sub_4d(graphics, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
			// The bar is 2 * var_30 high and starts 3 * var_30 above the cell bottom. The
			// full-width bar uses colour 1, and the bar drawn next covers it.
			Lop_a33.sub_268(x + 3, y + RuongDo.var_86b - 3 * GiaoDienCoSo.var_30, RuongDo.var_86b - 5,
					2 * GiaoDienCoSo.var_30, 1, graphics);
			// The covering width is the full width minus var_438 percent. With var_86b = 45 the
			// full width is 40, so var_438 = 25 gives 40 - 25 * 40 / 100 = 30.
			Lop_a33.sub_268(x + 3, y + RuongDo.var_86b - 3 * GiaoDienCoSo.var_30,
					RuongDo.var_86b - 5 - mucTieu.var_438 * (RuongDo.var_86b - 5) / 100, 2 * GiaoDienCoSo.var_30,
					11907085, graphics);
		} catch (Throwable throwable) {
			/* empty */
		}
	}

	@Override
	public final void sub_1b() {
		// Selection acts only while RuongDo.var_1012 is set and this button's type equals
		// RuongDo.var_d79.
		if (RuongDo.var_1012 && loaiNut == RuongDo.var_d79) {
			Lop_3e11 doiTuong = DuLieuGame.sub_82c(mucTieu.var_35b);
			RuongDo.sub_55a();
			// The percentage shown is 100 - var_438, so var_438 = 25 displays 75%.
			RuongDo.sub_346(NgonNguGame.var_281f + (100 - mucTieu.var_438) + "%");
			String string = "";
			// var_5d5 values 20 and 10 each pick a prefix; any other value adds no prefix.
			if (doiTuong.var_5d5 == 20)
				string = NgonNguGame.var_14b0;
			else if (doiTuong.var_5d5 == 10)
				string = NgonNguGame.var_145c;
			RuongDo.sub_346(string + DuLieuGame.sub_885(doiTuong));
			// The text line is added only when var_465 is neither null nor empty.
			if (mucTieu.var_465 != null && !mucTieu.var_465.equals(""))
				RuongDo.sub_346(mucTieu.var_465);
			// Mode 0 shows the sub_901 value. Other modes show the var_5b of a Lop_1b33, which is
			// the object found by var_3fd when var_3fd is 0 or more, or the object itself when
			// var_3fd is negative. Nothing is shown when var_3fd is -2.
			if (cheDo == 0)
				RuongDo.sub_346(NgonNguGame.var_3d47[2] + ": " + DuLieuGame.sub_901(doiTuong));
			else if (doiTuong.var_3fd != -2) {
				byte level;
				if (doiTuong.var_3fd >= 0)
					level = ((Lop_1b33) DuLieuGame.sub_82c(doiTuong.var_3fd)).var_5b;
				else
					level = ((Lop_1b33) doiTuong).var_5b;
				RuongDo.sub_346(NgonNguGame.var_3d47[2] + ": " + level);
			}
		}
	}
}
