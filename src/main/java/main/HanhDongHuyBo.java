/*
 * Action that closes the current screen, then sends account command 9.
 */
package main;

final class HanhDongHuyBo implements HanhDong {
    @Override public final void thucHien() {
        ManHinhChinh.sub_6f4();
        DichVuTaiKhoan.sub_1c().sub_22c(9);
    }
}
