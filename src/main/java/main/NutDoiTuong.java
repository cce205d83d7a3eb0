/*
 * A button tied to a Lop_3e11 object. It draws that object centred in a RuongDo cell. When its
 * type equals RuongDo.var_d79 and it is selected, it marks the object in CongVien and writes lines
 * about it into RuongDo.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutDoiTuong extends NutBam {
	private final Lop_3e11 doiTuong;
	private final byte loai;

	NutDoiTuong(CongVien congvien, String string, HanhDong hanhdong, Lop_3e11 doiTuongNut, byte loaiNut) {
		super(string, hanhdong);
		doiTuong = doiTuongNut;
		loai = loaiNut;
	}

	@Override
	public final void sub_32(Graphics graphics, int x, int y) {
		// Any error while drawing is caught and dropped, so painting continues past this button.
		try {
			// The offset RuongDo.var_86b / 2 centres the object in the cell, so a cell of 40 moves
			// it 20 along each axis.
			if (doiTuong != null)
				doiTuong.sub_46(graphics, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
		} catch (Throwable throwable) {
			/* empty */
		}
	}

	@Override
	public final void sub_1b() {
		// Buttons of any other type do nothing when selected.
		if (loai == RuongDo.var_d79) {
			CongVien.sub_f26(doiTuong);
			RuongDo.sub_55a();
			RuongDo.sub_346(DuLieuGame.sub_885(doiTuong) + "");
			RuongDo.sub_346(NgonNguGame.var_13ed
					+ ManHinhChinh.sub_6ff(doiTuong.var_5c8[0], doiTuong.var_5c8[1], false));
			RuongDo.sub_346(NgonNguGame.var_3573 + DuLieuGame.sub_901(doiTuong));
			RuongDo.sub_346(NgonNguGame.var_3d47[0] + CongVien.var_ef3.var_5e5);
		}
	}
}
