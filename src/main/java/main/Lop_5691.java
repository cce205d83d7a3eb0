/*
 * Opens the ManHinhChinh.var_e35 input dialog and passes a MuaHatGiong for this seed as the action
 * to run when it is confirmed.
 */
package main;

final class Lop_5691 implements HanhDong {
    private final HatGiong hatGiong;

    public Lop_5691(HatGiong hatGiong) {
        this.hatGiong = hatGiong;
    }

    public final void thucHien() {
        ManHinhChinh.var_e35.moHopThoaiNhap(NgonNguGame.var_13bd,
                new MuaHatGiong(hatGiong),
                1);
    }
}
