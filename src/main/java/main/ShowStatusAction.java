/*
 * Sends the account service's sub_22c a code chosen from Lop_dcb's var_35f: 0 gives 11, 1 to 6
 * give 9, 7 gives 10, and any other value sends nothing. It then shows var_19c2 followed by that
 * position's var_3fdc entry and "...".
 */
package main;

final class ShowStatusAction implements HanhDong {

    public final void thucHien() {
        String message = NgonNguGame.var_19c2;
        switch (Lop_dcb.sub_35().chiSoChon) {
            case 0:
                DichVuTaiKhoan.sub_1c().sub_22c(11);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 5:
                DichVuTaiKhoan.sub_1c().sub_22c(9);
                break;
            case 7:
                DichVuTaiKhoan.sub_1c().sub_22c(10);
                break;
        }

        // var_35f also indexes var_3fdc, so it must be within that array's bounds.
        ManHinhChinh.sub_65c(message + NgonNguGame.var_3fdc[Lop_dcb.sub_35().chiSoChon] + "...");
    }
}
