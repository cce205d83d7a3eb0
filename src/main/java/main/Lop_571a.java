/*
 * Grid button for a HatGiong. It draws the seed centred in a RuongDo.var_86b cell, and when
 * selected it writes the seed's var_689 and a sub_6ff line into the RuongDo panel.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_571a extends NutBam {
    private final HatGiong hatGiong;
    private final int viTri;

    public Lop_571a(String s, HanhDong hanhDong, HatGiong hatGiong, int viTri) {
        super(s, hanhDong);
        this.hatGiong = hatGiong;
        this.viTri = viTri;
    }

    public final void sub_32(Graphics graphics, int x, int y) {
        hatGiong.sub_31(graphics, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2);
    }

    public final void sub_1b() {
        // Unlike OThuaDat, viTri is compared with RuongDo.var_d79 directly, with no offset.
        if (viTri == RuongDo.var_d79) {
            RuongDo.sub_55a();
            RuongDo.sub_346(hatGiong.var_689);

            RuongDo.sub_346(NgonNguGame.var_13ed + ManHinhChinh.sub_6ff(hatGiong.var_6e1, hatGiong.var_768, false));
        }
    }
}
