/*
 * Opens the ManHinhChinh.var_e35 input dialog, whose confirmation runs a GieoNhieuLan for the
 * stored plot.
 */
package main;

final class MoGieoNhieuLan implements HanhDong {
    private final Lop_1c0c thuaDat;

    public MoGieoNhieuLan(Lop_1c0c thuaDat) {
        this.thuaDat = thuaDat;
    }

    public final void thucHien() {
        ManHinhChinh.var_e35
                .moHopThoaiNhap(NgonNguGame.var_13bd, new GieoNhieuLan(thuaDat), 1);
    }
}
