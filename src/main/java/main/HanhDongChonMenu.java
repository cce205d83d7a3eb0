/*
 * Each run builds a new three-entry NutBam list with codes 10, 8 and 9 and hands it to
 * HopThoaiThongBao.sub_43().sub_106 with mode 0.
 */
package main;

import java.util.Vector;

final class HanhDongChonMenu implements HanhDong {
    public final void thucHien() {
        Vector danhSachNut = new Vector();
        danhSachNut.addElement(new NutBam(NgonNguGame.var_39b6, 10));
        danhSachNut.addElement(new NutBam(NgonNguGame.var_39d9, 8));
        danhSachNut.addElement(new NutBam(NgonNguGame.var_39ef, 9));
        HopThoaiThongBao.sub_43().sub_106(danhSachNut, 0);
    }
}
