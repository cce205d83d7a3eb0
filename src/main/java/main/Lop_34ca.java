/*
 * Result box of a table game, kept as one shared instance. sub_15 returns it and, when no other
 * popup is up, puts it up as ManHinhChinh.var_e6a; the caller then fills the title var_50d (its
 * tab var_4b7 wide), the lines var_129 and the box var_440, var_2e6, var_455 x var_38e, and sets
 * var_35a, the key shown under the box. The box takes no keys of its own: they go on to the
 * current screen, whose middle key ends the result, and sub_9d empties the box and takes it down.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_34ca extends Lop_33a {

	private static Lop_34ca instance;

	public String var_50d = "";
	public int var_4b7;
	public Vector var_129;
	public int var_38e;
	public int var_455;
	public int var_440;
	public int var_2e6;

	public static Lop_34ca sub_15() {
		if (instance == null) {
			instance = new Lop_34ca();
		}
		if (ManHinhChinh.var_e6a == null) {
			ManHinhChinh.var_e6a = instance;
		}
		return instance;
	}

	public final void sub_9d() {
		var_50d = "";
		var_129 = null;
		var_35a = null;
		if (ManHinhChinh.var_e6a == this) {
			ManHinhChinh.var_e6a = null;
		}
	}

	public final void sub_662() {
		if (ManHinhChinh.var_d66 != null) {
			ManHinhChinh.var_d66.sub_662();
		}
	}

	public final void sub_1ed(int maPhim) {
		if (ManHinhChinh.var_d66 != null) {
			ManHinhChinh.var_d66.sub_1ed(maPhim);
		}
	}

	public final void sub_6c6(Graphics g) {
		if (var_129 == null) {
			return;
		}
		ManHinhChinh.sub_481(g);
		g.setColor(0xFFF3D6);
		g.fillRect(var_440, var_2e6, var_455, var_38e);
		g.setColor(0x652A04);
		g.drawRect(var_440, var_2e6, var_455 - 1, var_38e - 1);
		// The title tab is var_4b7 wide and Lop_a33.var_45a high, centred on the top edge.
		g.fillRect(var_440 + (var_455 - var_4b7) / 2, var_2e6, var_4b7, Lop_a33.var_45a);
		g.setColor(0xFFFFFF);
		ManHinhChinh.var_1283.sub_c(g, var_50d, var_440 + var_455 / 2, var_2e6 + (Lop_a33.var_45a - GiaoDienCoSo.var_503) / 2, 2);
		int y = var_2e6 + Lop_a33.var_45a + GiaoDienCoSo.var_19d + 5;
		for (int i = 0; i < var_129.size(); i++) {
			ManHinhChinh.var_1283.sub_c(g, (String) var_129.elementAt(i), var_440 + var_455 / 2, y, 2);
			y += GiaoDienCoSo.var_47b;
		}
		super.sub_6c6(g);
	}
}
