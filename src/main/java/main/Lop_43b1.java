/*
 * Draws a number over one frame of an image strip, centred at a fixed point.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_43b1 {
    private int toaDoX;
    private int toaDoY;
    int soHienThi;
    private int chiSoKhung;

    public Lop_43b1(int toaDoX, int toaDoY, int soHienThi, int chiSoKhung) {
        this.toaDoX = toaDoX;
        this.toaDoY = toaDoY;
        this.soHienThi = soHienThi;
        this.chiSoKhung = chiSoKhung;
    }

    public final void sub_3a(Graphics graphics) {
        Lop_4f0f taiNguyen;
        // Resource 870 serves widths over 200 and 871 smaller ones; with no image (maAnh -1),
        // nothing is drawn.
        if ((taiNguyen = DuLieuGame.sub_8ca((short) (ManHinhChinh.var_b27 > 200 ? 870 : 871))).var_6a5 != -1) {
            // Frame chiSoKhung starts chiSoKhung * chieuRongO down the strip.
            graphics.drawRegion(taiNguyen.var_50a, 0, chiSoKhung * HoiQuanCo.tokenW, HoiQuanCo.tokenH, HoiQuanCo.tokenW, 0, toaDoX, toaDoY, 3);
            Lop_2012 fontChu = ManHinhChinh.var_136b;
            if (ManHinhChinh.var_b27 <= 200) fontChu = ManHinhChinh.var_13a4;
            // The large font overrides the size-based choice whenever cheDo is positive.
            if (ManHinhChinh.var_1534 > 0) fontChu = ManHinhChinh.var_1283;
            fontChu.sub_c(graphics, String.valueOf(soHienThi), toaDoX, toaDoY - GiaoDienCoSo.var_503 / 2, 2);
        }
    }
}
