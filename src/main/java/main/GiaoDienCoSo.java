/*
 * Root of every screen, dialog, overlay and popup. It holds the layout values shared by all of
 * them (var_30 is the scale, 1 or 2; var_47b, var_4a4, var_503 and var_565 are the heights of
 * fonts 3, 1, 0 and 5, copied in by ManHinhChinh; var_19d is the frame padding; var_233 is 20, or
 * 4 on screens narrower than 176) and the three soft keys of the interface: var_322 on the left
 * command key, var_35a in the middle (fire) and var_397 on the right command key. ManHinhChinh
 * drives the hooks of the interface it shows: sub_662 (input) and sub_588 (logic) once a tick,
 * sub_6c6 (paint) once a frame and sub_1ed with each raw key code. A soft key's command goes
 * through sub_5e: its action runs, or the interface it names gets sub_313, or this interface gets
 * sub_c9d with the key's ids.
 */
package main;

import javax.microedition.lcdui.Graphics;

public abstract class GiaoDienCoSo {

	public static int var_30 = 1;
	public static int var_19d = 4;
	public static int var_233 = 20;
	public static byte var_47b;
	public static byte var_4a4;
	public static byte var_503;
	public static byte var_565;

	public NutBam var_322;
	public NutBam var_35a;
	public NutBam var_397;
	/**
	 * Set while a drag is under way, so the selection highlight is hidden and a release does not
	 * pick the row.
	 */
	public boolean var_5f2;

	/**
	 * Runs a soft key: its action, else its target's sub_313, else this interface's sub_c9d with
	 * the key's ids. A null key does nothing.
	 */
	public void sub_5e(NutBam nut) {
		if (nut == null) {
			return;
		}
		if (nut.var_79 != null) {
			nut.var_79.thucHien();
		} else if (nut.var_27e != null) {
			nut.var_27e.sub_313(nut.var_242);
		} else {
			sub_c9d(nut.var_242, nut.var_2d6);
		}
	}

	public void sub_588() {
	}

	/**
	 * The left and right command keys press var_322 and var_397 and fire presses var_35a. In the
	 * touch layout (ManHinhChinh.var_1534 not 0) the renderer also checks taps on the three keys.
	 */
	public void sub_662() {
		if (ManHinhChinh.var_1534 != 0) {
			ManHinhChinh.var_1403.sub_9ca(var_322, var_35a, var_397);
		}
		if (ManHinhChinh.sub_240(12)) {
			sub_5e(var_322);
		} else if (ManHinhChinh.sub_240(13)) {
			sub_5e(var_397);
		} else if (ManHinhChinh.sub_240(5)) {
			sub_5e(var_35a);
		}
	}

	/**
	 * Draws the soft keys on top of whatever the interface drew.
	 */
	public void sub_6c6(Graphics g) {
		ManHinhChinh.sub_481(g);
		ManHinhChinh.var_1403.sub_11f(g, var_322, var_35a, var_397);
	}

	public void sub_1ed(int maPhim) {
	}

	public void sub_c9d(int maLenh, int thamSo) {
	}

	public void sub_33b(int maLenh, int thamSo) {
	}

	public void sub_313(int maLenh) {
	}
}
