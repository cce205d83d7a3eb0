/*
 * Action that calls DichVuTaiKhoan.sub_1c().sub_4d4 with duLieu.var_169 and the var_5a of
 * CongVien.var_7c9, or -1 when var_7c9 is null.
 */
package main;

final class HanhDongGuiTaiKhoan implements HanhDong {
    private final Lop_a8e duLieu;
    HanhDongGuiTaiKhoan(Lop_a8e duLieu) {
        this.duLieu = duLieu;
    }
    public final void thucHien() {
        if (CongVien.var_7c9 != null)
            DichVuTaiKhoan.sub_1c().sub_4d4(this.duLieu.var_169, CongVien.var_7c9.var_5a);
        else
            DichVuTaiKhoan.sub_1c().sub_4d4(this.duLieu.var_169, -1);
    }
}
