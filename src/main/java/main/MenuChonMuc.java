/*
 * With a luaChon of -1 it shows a three-button menu whose buttons carry new MenuChonMuc actions
 * with 1, 2 and 0. Any other value is passed to Lop_3eb.sub_36 and followed by a notice. So the
 * menu and its choices are handled by the same class.
 */
package main;

import java.util.Vector;

final class MenuChonMuc implements HanhDong {
    private final int luaChon;

    public MenuChonMuc(int luaChon) {
        this.luaChon = luaChon;
    }

    public final void thucHien() {
        if (luaChon != -1) {
            Lop_3eb.sub_36(luaChon);
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_81c[5]);
        } else {
            Vector cacNut;
            (cacNut = new Vector()).addElement(new NutBam(ChuoiModAuto.var_81c[2], new MenuChonMuc(1)));
            cacNut.addElement(new NutBam(ChuoiModAuto.var_81c[3], new MenuChonMuc(2)));
            cacNut.addElement(new NutBam(ChuoiModAuto.var_81c[4], new MenuChonMuc(0)));

            HopThoaiThongBao.sub_43().sub_106(cacNut, 2);
        }
    }
}
