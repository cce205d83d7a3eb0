/*
 * Action that closes the current screen, then sends account command 9.
 */
package main;

final class HanhDongHuyBo implements HanhDong {
    @Override public final void thucHien() {
        ManHinhChinh.dongManHinh();
        DichVuTaiKhoan.layInstance().guiLenh(9);
    }
}
