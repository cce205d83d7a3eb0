/*
 * When run, reads the text of ManHinhChinh.var_e35.var_3d1 at that moment and sends it with ma and
 * loai to DichVuTaiKhoan.sub_1c().sub_33a. It then closes the notice with dongThongBao.
 */
package main;

final class HanhDongGuiNhap implements HanhDong {
    private final int ma;
    private final byte loai;

    HanhDongGuiNhap(int ma, byte loai) {
        this.ma = ma;
        this.loai = loai;
    }

    public final void thucHien() {
        DichVuTaiKhoan dichVu = DichVuTaiKhoan.sub_1c();
        HopThoaiNhap hopThoai = ManHinhChinh.var_e35;
        dichVu.sub_33a(this.ma, this.loai, hopThoai.var_3d1.layVanBan());
        ManHinhChinh.dongThongBao();
    }
}
