/*
 * Builds a list of five NutBam buttons, each labelled from ChuoiModAuto.var_a2 and carrying a new
 * action object, and shows them through HopThoaiThongBao.sub_43().sub_106 with argument 0.
 */
package main;

import java.util.Vector;

final class Lop_5475 implements HanhDong {
    public final void thucHien() {
        Vector cacNut;
        (cacNut = new Vector()).addElement(new NutBam(ChuoiModAuto.var_a2[0][2], new TuDongNongTrai()));
        cacNut.addElement(new NutBam(ChuoiModAuto.var_a2[0][1], new MenuVatNuoi(false)));
        cacNut.addElement(new NutBam(ChuoiModAuto.var_a2[0][0], new Lop_3203()));
        cacNut.addElement(new NutBam(ChuoiModAuto.var_a2[1][1], new Lop_1201()));
        cacNut.addElement(new NutBam(ChuoiModAuto.var_a2[1][4], new Lop_3203()));

        HopThoaiThongBao.sub_43().sub_106(cacNut, 0);
    }
}
