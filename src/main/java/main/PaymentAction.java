/*
 * Reads two text fields and refuses to continue if either is empty, showing that field's own
 * message from NgonNguGame.var_3d73. Otherwise it sends user and both values to the account
 * service's sub_3be, then calls screen.sub_c9d and ManHinhChinh.sub_6f4.
 */
package main;

final class PaymentAction implements HanhDong {

    private final String user;
    private final OVanBan[] edits;
    private PaymentScreen screen;

    PaymentAction(PaymentScreen screen, String user, OVanBan[] edits) {
        this.screen = screen;
        this.user = user;
        this.edits = edits;
    }

    public final void thucHien() {
        String pass1 = edits[0].layVanBan();
        String pass2 = edits[1].layVanBan();

        // Field 0 is checked first, and each check returns early, so the service is never called
        // with an empty value.
        if (pass1.equals("")) {
            ManHinhChinh.hienThongBao(NgonNguGame.var_3d73[0]);
            return;
        }
        if (pass2.equals("")) {
            ManHinhChinh.hienThongBao(NgonNguGame.var_3d73[1]);
            return;
        }
        DichVuTaiKhoan.sub_1c().sub_3be(user, pass1, pass2);
        screen.sub_c9d(screen.var_322.var_242, screen.var_322.var_2d6);
        ManHinhChinh.sub_6f4();
    }
}
