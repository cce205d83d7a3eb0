/*
 * Calls the account service's sub_30d with 0, then ManHinhChinh.sub_6f4.
 */
package main;

final class ResetAccountAction implements HanhDong {

    public final void thucHien() {
        DichVuTaiKhoan.sub_1c().sub_30d(0);
        ManHinhChinh.sub_6f4();
    }
}
