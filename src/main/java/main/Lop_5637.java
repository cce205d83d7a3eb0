/*
 * Grid button for a Lop_1c0c plot. sub_32 draws the plot's var_404 centred in a RuongDo.var_86b
 * cell, and sub_1b fills the RuongDo text panel with its details when selected.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_5637 extends NutBam {
    private final Lop_1c0c thuaDat;
    private final int viTri;

    public Lop_5637(String s, HanhDong hanhDong, Lop_1c0c thuaDat, int viTri) {
        super(s, hanhDong);
        this.thuaDat = thuaDat;
        this.viTri = viTri;
    }

    public final void sub_32(Graphics graphics, int x, int y) {
        DuLieuGame.sub_89c(graphics, thuaDat.var_404, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
    }

    public final void sub_1b() {
        // Plot buttons come after the KhoVatPham.var_357 entries, so the offset is subtracted
        // first: with 10 entries and RuongDo.var_d79 = 12, the button with viTri 2 matches.
        if (viTri == RuongDo.var_d79 - KhoVatPham.var_357.length) {
            // The panel is cleared and rewritten only while RuongDo.var_1012 is set; otherwise
            // nothing happens even when this button is selected.
            if (RuongDo.var_1012) {
                RuongDo.sub_55a();
                RuongDo.sub_346(
                        thuaDat.var_550 + "(" + thuaDat.var_2ac + NgonNguGame.var_1ccb + ")");

                RuongDo.sub_346(
                        NgonNguGame.var_13ed + ManHinhChinh.sub_6ff(thuaDat.var_376[0], thuaDat.var_376[1], false));

                RuongDo.sub_346(thuaDat.var_59a);
                RuongDo.sub_346(CongVien.sub_a3b());
            }
        }
    }
}
