/*
 * When run, sends doiTuong's var_40d, read at that moment, to DichVuBanHang.sub_53().sub_32f with
 * the count 1.
 */
package main;

final class HanhDongGuiYeuCau implements HanhDong {
    private final Lop_3e11 doiTuong;

    HanhDongGuiYeuCau(Lop_3e11 doiTuong) {
        this.doiTuong = doiTuong;
    }

    public final void thucHien() {
        DichVuBanHang.sub_53().sub_32f(this.doiTuong.var_40d, 1);
    }
}
