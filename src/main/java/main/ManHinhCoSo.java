package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class ManHinhCoSo extends GiaoDienCoSo {

	public static int kichThucO                     = 20;
	public int trangThai                           = 0;
	public static Image anhNen;
	public static Image anhTamThoi;
	public static Image anhNut;
	public static Image anhVien;
	public static Image anhNen2;
	public static int cuonDoc                      = 0;
	public static int khoangDong                    = 20;
	public static int bienTrai;
	public static int bienPhai;

	public ManHinhCoSo() {
	}

	public void datTrangThai(int i, boolean flag) {
            trangThai = i;
	}

	public void datBatTat(boolean flag) {
            this.var_5f2 = flag;
	}

	public void sub_a2() {
            ManHinhChinh.sub_265();
            ManHinhChinh.var_d66 = this;
            ManHinhChinh.var_293.setFullScreenMode(true);
	}

	public abstract void sub_588();

	public void sub_1ed(int i) {
	}

	public void sub_6c6(Graphics graphics) {
            if (ManHinhChinh.var_da1 == null && ManHinhChinh.var_e6a == null && ManHinhChinh.var_f22 == null && !Lop_4dc8.var_5fc) {
                super.sub_6c6(graphics);
            } else {
                ManHinhChinh.sub_481(graphics);
            }
            if (!KetNoiServer.layDoiTuong().sub_6b()) {
                ManHinhChinh.var_12f3.sub_c(graphics, "2.5.0", ManHinhChinh.var_1829
                        .var_28d, ManHinhChinh.var_1829.var_2bb, ManHinhChinh.var_1829.var_38b);
            } else {
                if (ManHinhChinh.var_d66 == Lop_423d.var_497 || ManHinhChinh.var_d66 == Lop_dcb.var_5d) {
                    ManHinhChinh.var_12f3.sub_c(graphics, KetNoiServer.layDoiTuong().var_903, ManHinhChinh.var_1829.var_28d, ManHinhChinh.var_1829.var_2bb, ManHinhChinh.var_1829.var_38b);
                }
            }
            ManHinhChinh.var_1403.sub_2f4(graphics);
            if (Lop_4d2c.isActiveAutoUpgrade || Lop_4d2c.isRunningAutoSpin) {
                ManHinhChinh.var_12d0.sub_c(graphics, "\u1EA5n ph\u00EDm b\u1EA5t k\u1EF3", ManHinhChinh.var_b80, 12, 2);
                ManHinhChinh.var_12d0.sub_c(graphics, "\u0111\u1EC3 d\u1EEBng auto", ManHinhChinh.var_b80, 24, 2);
            }
	}

	public void veLop(Graphics graphics) {
	}

	public void sauKhiVeXong() {
	}

	public static void veAnhNen() {
            int i = ManHinhChinh.var_b70 + ManHinhChinh.var_146c;
            if (anhTamThoi == null) {
                anhTamThoi = Image.createImage(ManHinhChinh.var_b27, i);
            }
            Graphics graphics = anhTamThoi.getGraphics();
            if (ManHinhChinh.var_d66 == Lop_3874.var_702) {
                Lop_3874.var_702.sub_39f(graphics);
            } else {
                if (ManHinhChinh.var_d66 == CuaHangAvatar.var_498 || ManHinhChinh.var_d66 == GiaoTiepNhanVat.var_2c1) {
                    int j;
                    if (ManHinhChinh.var_b27 < i) {
                        j = i / 10;
                    } else {
                        j = ManHinhChinh.var_b27 / 10;
                    }
                    for (int k = 0; k < j; k++) {
                        graphics.setColor(0x652A04);
                        graphics.drawRect(ManHinhChinh.var_b80 - k * j - 1, i / 2 - k * j, k * j << 1, k * j << 1);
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
