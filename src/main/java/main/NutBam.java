package main;

import javax.microedition.lcdui.Graphics;

public class NutBam {

	public String var_2e;
	public HanhDong var_79;
	public byte var_242;
	public GiaoDienCoSo var_27e;
	public short var_2d6 = -1;

	public NutBam(String nhanNut, HanhDong hanhDong) {
		var_2e = nhanNut;
		this.var_79 = hanhDong;
	}

	public NutBam(String string, int i) {
		var_2e = string;
		var_242 = (byte) i;
	}

	public NutBam(String nhan, int kieu, GiaoDienCoSo giaoDien) {
		this.var_2e = nhan;
		var_242 = (byte) kieu;
		this.var_27e = giaoDien;
	}

	public NutBam(String string, int i, int j) {
		var_2e = string;
		var_242 = (byte) i;
		var_2d6 = (short) (byte) j;
	}

	public final void sub_a8() {
		if (var_79 != null)
			var_79.thucHien();
		else if (var_27e != null)
			var_27e.sub_313(var_242);
		else if (Lop_4dc8.var_5fc)
			Lop_4dc8.sub_d2().sub_c9d(var_242, var_2d6);
		else
			ManHinhChinh.var_d66.sub_c9d(var_242, var_2d6);
	}

	public void sub_1b() {
	}

	public void sub_32(Graphics g, int arg1, int arg2) {
		ManHinhChinh.var_12d0.sub_c(g, var_2e, arg1, arg2, 2);
	}

}
