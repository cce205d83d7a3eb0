/*
 * Inventory button that draws the icon of item chiSoVatPham. When that item is the selected one
 * with info shown, it rewrites RuongDo's info lines from its entry in KhoVatPham.danhSachVatPham.
 */
package main;

import javax.microedition.lcdui.Graphics;

/**
 * 物品按钮
 */
final class Lop_4418 extends NutBam {
    /** 物品索引 */
    private final int chiSoVatPham;

    Lop_4418(String ten, int maNut, int chiSoVatPham) {
        super(ten, 7, maNut);
        this.chiSoVatPham = chiSoVatPham;
    }

    @Override public final void sub_32(Graphics graphics, int x, int y) {
        // The icon is placed at the cell centre, half of RuongDo.kichThuocO in from x and y.
        KhoVatPham.danhSachVatPham[chiSoVatPham].vePhanHinh(graphics, 7, x + RuongDo.kichThuocO / 2, y + RuongDo.kichThuocO / 2, 3);
    }

    @Override public final void sub_1b() {
        if (chiSoVatPham == RuongDo.chiSoDuocChon && RuongDo.dangHienThiInfo) {
            // Old lines are cleared first, so each call lists the item once: name with quantity,
            // value, giaTri, growth time for seeds, expiry, and CongVien's extra line.
            RuongDo.xoaThongTin();
            RuongDo.themDong(KhoVatPham.danhSachVatPham[chiSoVatPham].tenVatPham + "(" + KhoVatPham.danhSachVatPham[chiSoVatPham].soLuong + NgonNguGame.nhanSoLuong + ")");
            RuongDo.themDong(NgonNguGame.var_13ed + ManHinhChinh.dinhDangGiaTri(KhoVatPham.danhSachVatPham[chiSoVatPham].chiSo[0], KhoVatPham.danhSachVatPham[chiSoVatPham].chiSo[1], false));
            RuongDo.themDong(NgonNguGame.var_3d47[2] + ": " + KhoVatPham.danhSachVatPham[chiSoVatPham].giaTri);
            if (KhoVatPham.danhSachVatPham[chiSoVatPham].laHatGiong) {
                HatGiong giong = NongTrai.layHatGiong(KhoVatPham.danhSachVatPham[chiSoVatPham].maHatGiong);
                RuongDo.themDong(NgonNguGame.var_3913 + ": " + giong.thoiGianSinhTruong);
            }
            RuongDo.themDong(NgonNguGame.var_396e + ": " + ManHinhChinh.dinhDangThoiGian(KhoVatPham.danhSachVatPham[chiSoVatPham].hanSuDung));
            RuongDo.themDong(CongVien.layThongTinThem());
        }
    }
}
