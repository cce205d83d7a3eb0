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
        KhoVatPham.var_357[chiSoVatPham].sub_1f(graphics, 7, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
    }

    @Override public final void sub_1b() {
        if (chiSoVatPham == RuongDo.var_d79 && RuongDo.var_1012) {
            // Old lines are cleared first, so each call lists the item once: name with quantity,
            // value, giaTri, growth time for seeds, expiry, and CongVien's extra line.
            RuongDo.sub_55a();
            RuongDo.sub_346(KhoVatPham.var_357[chiSoVatPham].var_74);
            RuongDo.sub_346(NgonNguGame.var_13ed + ManHinhChinh.sub_6ff(KhoVatPham.var_357[chiSoVatPham].var_416[0], KhoVatPham.var_357[chiSoVatPham].var_416[1], false));
            RuongDo.sub_346(NgonNguGame.var_3d47[2] + ": " + KhoVatPham.var_357[chiSoVatPham].var_46c);
            if (KhoVatPham.var_357[chiSoVatPham].var_39e > 0) {
                RuongDo.sub_346(NgonNguGame.var_3913 + ": " + KhoVatPham.var_357[chiSoVatPham].var_39e);
            }
            RuongDo.sub_346(NgonNguGame.var_396e + ": " + KhoVatPham.var_357[chiSoVatPham].var_3ea);
            RuongDo.sub_346(CongVien.sub_a3b());
        }
    }
}
