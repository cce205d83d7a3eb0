/*
 * Clears Lop_2fbc.var_16d, then passes an empty Hashtable, the two strings given at construction
 * and byte -1 to sub_15f on the object from Lop_2fbc.sub_57(), and stores that same object in
 * ManHinhChinh.var_f22.
 */
package main;

import java.util.Hashtable;

final class HanhDongKetNoi implements HanhDong {
    private final String chuoiDau;
    private final String chuoiSau;

    public HanhDongKetNoi(String chuoiDau, String chuoiSau) {
        this.chuoiDau = chuoiDau;
        this.chuoiSau = chuoiSau;
    }

    public final void thucHien() {
        Lop_2fbc.var_16d = null;
        Lop_2fbc.sub_57().sub_15f(new Hashtable(), chuoiDau, chuoiSau, (byte) -1);
        ManHinhChinh.var_f22 = Lop_2fbc.sub_57();
    }
}
