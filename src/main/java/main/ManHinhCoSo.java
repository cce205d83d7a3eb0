/*
 * Base class whose sub_a2 makes the instance current as ManHinhChinh.var_d66 and requests
 * full-screen mode. sub_6c6 draws what every subclass shares: either the inherited content or
 * ManHinhChinh's overlay, then a fixed or server string, var_1403, and a hint while an auto mode
 * runs. Subclasses must implement sub_588 and may override the empty hooks. sub_6a draws
 * screen-specific content into the shared off-screen image var_200.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class ManHinhCoSo extends GiaoDienCoSo {

	public static int var_a0                     = 20;
	public int var_3e6                           = 0;
	public static Image anhNen;
	public static Image var_200;
	public static Image var_2ca;
	public static Image var_385;
	public static Image anhNen2;
	public static int var_441                      = 0;
	public static int var_49c                    = 20;
	public static int var_4da                      = 60;
	public static int var_510                      = 20;

	public ManHinhCoSo() {
	}

	public void sub_ee(int i, boolean flag) {
            var_3e6 = i;
	}

	public void sub_55(boolean flag) {
            this.var_5f2 = flag;
	}

	/**
	 * ManHinhChinh.var_d66 is what sub_6c6 and sub_6a compare against to choose per-screen
	 * drawing, so it must point at this instance once it is shown.
	 */
	public void sub_a2() {
            ManHinhChinh.sub_265();
            ManHinhChinh.var_d66 = this;
            ManHinhChinh.var_293.setFullScreenMode(true);
	}

	public abstract void sub_588();

	public void sub_1ed(int i) {
	}

	/** Back / leave command of the screen; screens that can be left override it. */
	public void sub_19d() {
	}

	public void sub_6c6(Graphics graphics) {
            // The inherited drawing runs only when var_da1, var_e6a and var_f22 are all null and
            // Lop_4dc8.var_5fc is false. Otherwise ManHinhChinh.sub_481 draws in its place.
            if (ManHinhChinh.var_da1 == null && ManHinhChinh.var_e6a == null && ManHinhChinh.var_f22 == null && !Lop_4dc8.var_5fc) {
                super.sub_6c6(graphics);
            } else {
                ManHinhChinh.sub_481(graphics);
            }
            // When sub_6b is false, the literal 2.5.0 is drawn. When it is true, the server's
            // var_903 is drawn, but only on ManHinhChonNoiDung.instance or Lop_dcb.var_5d.
            if (!KetNoiServer.layDoiTuong().sub_6b()) {
                ManHinhChinh.var_12f3.sub_c(graphics, "2.5.0", ManHinhChinh.var_1829
                        .var_28d, ManHinhChinh.var_1829.var_2bb, ManHinhChinh.var_1829.var_38b);
            } else {
                if (ManHinhChinh.var_d66 == ManHinhChonNoiDung.instance || ManHinhChinh.var_d66 == Lop_dcb.var_5d) {
                    ManHinhChinh.var_12f3.sub_c(graphics, KetNoiServer.layDoiTuong().var_903, ManHinhChinh.var_1829.var_28d, ManHinhChinh.var_1829.var_2bb, ManHinhChinh.var_1829.var_38b);
                }
            }
            ManHinhChinh.var_1403.sub_2f4(graphics);
            // While auto-upgrade or auto-spin runs, two lines at x var_b80 and y 12 and 24 tell
            // the player that any key stops it.
            if (Lop_4d2c.isActiveAutoUpgrade || Lop_4d2c.isRunningAutoSpin) {
                ManHinhChinh.var_12d0.sub_c(graphics, "\u1EA5n ph\u00EDm b\u1EA5t k\u1EF3", ManHinhChinh.var_b80, 12, 2);
                ManHinhChinh.var_12d0.sub_c(graphics, "\u0111\u1EC3 d\u1EEBng auto", ManHinhChinh.var_b80, 24, 2);
            }
	}

	public void sub_721(Graphics graphics) {
	}

	public void sub_117() {
	}

	public static void sub_6a() {
            int i = ManHinhChinh.var_b70 + ManHinhChinh.var_146c;
            // var_200 is created only once, so later changes to var_b27 or the height do not
            // resize it.
            if (var_200 == null) {
                var_200 = Image.createImage(ManHinhChinh.var_b27, i);
            }
            Graphics graphics = var_200.getGraphics();
            if (ManHinhChinh.var_d66 == Lop_3874.var_702) {
                Lop_3874.var_702.sub_39f(graphics);
            } else {
                if (ManHinhChinh.var_d66 == CuaHangAvatar.instance || ManHinhChinh.var_d66 == GiaoTiepNhanVat.var_2c1) {
                    int j;
                    // j is a tenth of the smaller of var_b27 and i, and serves as both the square
                    // count and the spacing. For example, 240 by 320 gives j = 24 and squares of
                    // side 0 to 1104 growing around (var_b80, i/2).
                    if (ManHinhChinh.var_b27 < i) {
                        j = i / 10;
                    } else {
                        j = ManHinhChinh.var_b27 / 10;
                    }
                    for (int k = 0; k < j; k++) {
                        graphics.setColor(0x652A04);
                        graphics.drawRect(ManHinhChinh.var_b80 - k * j - 1, i / 2 - k * j, k * j << 1, k * j << 1);
                        // The second colour is drawn one pixel right and down from the first,
                        // giving each square a two-tone edge.
                        graphics.setColor(0xCC760F);
                        graphics.drawRect(ManHinhChinh.var_b80 - k * j, i / 2 - k * j + 1, k * j << 1, k * j << 1);
                    }
                }
            }
	}

	static {
            int[] mauToi = { 0x494949, 0x2F2F2F };
            int[] mauSang = { 0xDBBA90, 0xC1A076 };
	}
}
