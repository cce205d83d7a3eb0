/*
 * If KetNoiServer's var_68d is false, shows var_b10 and calls sub_1e4; otherwise calls sub_6f4.
 * Either way it then sends code 0x04 with user to the account service.
 */
package main;

final class LoginAction implements HanhDong {

    private final String user;

    LoginAction(String user) {
        this.user = user;
    }

    public final void thucHien() {
        if (!KetNoiServer.layDoiTuong().var_68d) {
            ManHinhChinh.sub_65c(NgonNguGame.var_b10);
            ManHinhChinh.sub_1e4();
        } else {
            ManHinhChinh.sub_6f4();
        }
        DichVuTaiKhoan.sub_1c().sub_26((byte) 0x04, user);
    }
}
