/*
 * Passes NgonNguGame.var_2c47 and a new ResetAccountAction to ManHinhChinh.sub_5a2.
 */
package main;

final class ConfirmResetAction implements HanhDong {

    public final void thucHien() {
        ManHinhChinh.sub_5a2(NgonNguGame.var_2c47, new ResetAccountAction());
    }
}
