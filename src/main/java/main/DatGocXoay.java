/*
 * Reads a number from the ManHinhChinh.var_e35 input field and stores it plus 90 in the static
 * gocXoay, then calls RuongDo.sub_1a8().sub_19d() and Lop_3a1f.sub_df().sub_143 with
 * ManHinhChinh.var_d66 and the stored short.
 */
package main;

final class DatGocXoay implements HanhDong {
    public static int gocXoay = 270;
    private final short viTri;

    public DatGocXoay(short viTri) {
        this.viTri = viTri;
    }

    public final void thucHien() {
        try {
            HopThoaiNhap hopThoai = ManHinhChinh.var_e35;
            int giaTri;
            if ((giaTri = Integer
                    .parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan())) >= 0) {
                // Input 0 stores 90 and input 180 stores 270, the starting value. Negative or
                // non-numeric input leaves gocXoay unchanged.
                gocXoay = giaTri + 90;
                RuongDo.sub_1a8().sub_19d();
                ManHinhVongQuay.layInstance().batDau(ManHinhChinh.var_d66, viTri);
            }
        } catch (NumberFormatException e) {
        }
    }
}
