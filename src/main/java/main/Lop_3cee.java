/*
 * Result box of a pet race. XuLyGoiTinSongBai fills it from packet 10 (the race's result and the
 * money won, var_547) and parks it in SongBai.var_85a; once all racers are through, SongBai pays
 * var_547 out and shows the box as the overlay ManHinhChinh.var_f22. It draws a centred frame with
 * the server's text var_2a3 and the winnings, and its right soft key closes it.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_3cee extends Lop_20e {

    public String var_2a3;
    public byte   var_320;
    public int    var_3e2;
    public int    var_4a5;
    public int    var_4fa;
    public int    var_547;

    public Lop_3cee() {
	var_397 = new NutBam(NgonNguGame.var_26c, 0, this); //dong
    }

    public final void sub_313(int i) {
	if (i == 0) {
	    ManHinhChinh.var_f22 = null;
	}
    }

    public final void sub_6c6(Graphics g) {
	ManHinhChinh.sub_481(g);
	int rong = GiaoDienCoSo.var_30 * 180;
	String[] dong = ManHinhChinh.var_1283.sub_6a(var_2a3 == null ? "" : var_2a3, rong - 20 * GiaoDienCoSo.var_30);
	int caoDong = ManHinhChinh.var_1283.sub_151();
	int cao = (dong.length + 1) * caoDong + 30 * GiaoDienCoSo.var_30;
	int x = (ManHinhChinh.var_b27 - rong) / 2;
	int y = (ManHinhChinh.var_b70 - cao) / 2;
	ManHinhChinh.var_1403.sub_72(g, x, y, rong, cao, Lop_a33.var_155[2], Lop_a33.var_155[3], 1);
	int yDong = y + 10 * GiaoDienCoSo.var_30;
	for (int i = 0; i < dong.length; i++) {
	    ManHinhChinh.var_1283.sub_c(g, dong[i], ManHinhChinh.var_b80, yDong, 2);
	    yDong += caoDong;
	}
	//tien thang
	ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_1771 + ": " + var_547 + " " + NgonNguGame.var_8d0, ManHinhChinh.var_b80, yDong + 5 * GiaoDienCoSo.var_30, 2);
	super.sub_6c6(g);
    }
}
