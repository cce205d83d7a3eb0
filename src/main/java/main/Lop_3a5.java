/*
 * Draws a seed button: looks up the current item and its seed, then draws the seed image, a
 * countdown of NongTrai.var_10d4 seconds below it and the item name under that, all centred on one
 * column. At zero, the countdown becomes the var_42d0 text in the var_1332 font.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_3a5 extends NutBam {

	Lop_3a5(final String tenNut, final GiaoDienCoSo giaoDien) {
		super(tenNut, 2, giaoDien);
	}

	public final void sub_32(final Graphics g, final int x, final int y) {
		final Lop_c6b vatPham = KhoVatPham.sub_4b8(NongTrai.var_1125);
		final HatGiong hatGiong = NongTrai.findSeed(vatPham.var_ad);

		KhoVatPham.sub_433(g,
				hatGiong.var_43d,
				ManHinhChinh.scroller.var_598 / 2,
				RuongDo.var_81d / 2 - 30,
				Graphics.HCENTER | Graphics.VCENTER);

		ManHinhChinh.var_1332.sub_c(g,
				vatPham.var_11d,
				ManHinhChinh.scroller.var_598 / 2,
				RuongDo.var_81d / 2 - 30
						+ 5
						+ KhoVatPham.sub_43f(hatGiong.var_43d).var_54d / 2
						+ GiaoDienCoSo.var_565 + 2,
				2);

		// remaining time as h:m:s, leading zero parts omitted
		String chuoiThoiGian = "";
		int gio = NongTrai.var_10d4 / 3600;
		Lop_2012 phongChu = ManHinhChinh.var_12f3;
		if (gio > 0) {
			chuoiThoiGian = gio + ":";
		}
		int phut = (NongTrai.var_10d4 - gio * 3600) / 60;
		if (phut > 0 || gio > 0) {
			chuoiThoiGian += phut + ":";
		}
		// No zero padding is added: 3725 seconds becomes "1:2:5" and 65 becomes "1:5".
		int giay = NongTrai.var_10d4 - gio * 3600 - phut * 60;
		chuoiThoiGian += giay;

		if (NongTrai.var_10d4 == 0) {
			chuoiThoiGian = NgonNguGame.var_42d0;
			phongChu = ManHinhChinh.var_1332;
		}

		phongChu.sub_c(g,
				chuoiThoiGian,
				ManHinhChinh.scroller.var_598 / 2,
				RuongDo.var_81d / 2 - 30
						+ 5
						+ KhoVatPham.sub_43f(hatGiong.var_43d).var_54d / 2,
				2);
	}
}
