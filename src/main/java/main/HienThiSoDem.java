/*
 * Draws a number over one frame of an image strip, centred at a fixed point.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class HienThiSoDem {
    private int toaDoX;
    private int toaDoY;
    int soHienThi;
    private int chiSoKhung;

    public HienThiSoDem(int toaDoX, int toaDoY, int soHienThi, int chiSoKhung) {
        this.toaDoX = toaDoX;
        this.toaDoY = toaDoY;
        this.soHienThi = soHienThi;
        this.chiSoKhung = chiSoKhung;
    }

    public final void ve(Graphics graphics) {
        TaiNguyenAnh taiNguyen;
        // Resource 870 serves widths over 200 and 871 smaller ones; with no image (maAnh -1),
        // nothing is drawn.
        if ((taiNguyen = DuLieuGame.layDuLieu((short) (ManHinhChinh.chieuRong > 200 ? 870 : 871))).maAnh != -1) {
            // Frame chiSoKhung starts chiSoKhung * chieuRongO down the strip.
            graphics.drawRegion(taiNguyen.anhNguon, 0, chiSoKhung * HoiQuanCo.chieuRongO, HoiQuanCo.chieuCaoO, HoiQuanCo.chieuRongO, 0, toaDoX, toaDoY, 3);
            BoChu fontChu = ManHinhChinh.fontMacDinh;
            if (ManHinhChinh.chieuRong <= 200) fontChu = ManHinhChinh.fontNhoHon;
            // The large font overrides the size-based choice whenever cheDo is positive.
            if (ManHinhChinh.cheDo > 0) fontChu = ManHinhChinh.fontLon;
            fontChu.veChu(graphics, String.valueOf(soHienThi), toaDoX, toaDoY - GiaoDienCoSo.chieuCaoChu / 2, 2);
        }
    }
}
