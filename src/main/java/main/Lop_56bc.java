/*
 * Opens the ManHinhChinh.var_e35 input dialog, whose confirmation runs a GieoNhieuLan for the
 * stored plot.
 */
package main;

final class Lop_56bc implements HanhDong {
    private final Lop_1c0c thuaDat;

    public Lop_56bc(Lop_1c0c thuaDat) {
        this.thuaDat = thuaDat;
    }

    public final void thucHien() {
        ManHinhChinh.var_e35
                .moHopThoaiNhap(NgonNguGame.var_13bd, new GieoNhieuLan(thuaDat), 1);
    }
}
