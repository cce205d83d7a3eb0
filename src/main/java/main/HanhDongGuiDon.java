/*
 * When run, passes donHang.var_40d with 2 to DichVuBanHang.sub_53().sub_32f.
 */
package main;

final class HanhDongGuiDon implements HanhDong {
    private final Lop_3e11 donHang;

    HanhDongGuiDon(Lop_3e11 donHang) {
        this.donHang = donHang;
    }

    @Override
    public final void thucHien() {
        DichVuBanHang.sub_53().sub_32f(this.donHang.var_40d, 2);
    }
}
