package main;

import javax.microedition.lcdui.Graphics;

public class NutBam {

	public String nhan;
	public HanhDong hanhDong;
	public byte loai;
	public GiaoDienCoSo giaoDien;
	public short thamSo = -1;

	public NutBam(String nhanNut, HanhDong hanhDong) {
		nhan = nhanNut;
		this.hanhDong = hanhDong;
	}

	public NutBam(String string, int i) {
		nhan = string;
		loai = (byte) i;
	}

	public NutBam(String nhan, int kieu, GiaoDienCoSo giaoDien) {
		this.nhan = nhan;
		loai = (byte) kieu;
		this.giaoDien = giaoDien;
	}

	public NutBam(String string, int i, int j) {
		nhan = string;
		loai = (byte) i;
		thamSo = (short) (byte) j;
	}

	public final void kichHoat() {
		if (hanhDong != null)
			hanhDong.thucHien();
		else if (giaoDien != null)
			giaoDien.sub_313(loai);
		else if (Lop_4dc8.var_5fc)
			Lop_4dc8.sub_d2().sub_c9d(loai, thamSo);
		else
			ManHinhChinh.var_d66.sub_c9d(loai, thamSo);
	}

	public void khiChon() {
	}

	public void ve(Graphics g, int arg1, int arg2) {
		ManHinhChinh.var_12d0.sub_c(g, nhan, arg1, arg2, 2);
	}

}
