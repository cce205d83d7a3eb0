/*
 * The first price of the gift prompt (CongVien.sub_591): sends the gift of qua, paid in the first
 * currency, to the selected character through DichVuCongVien.guiHanhDong (packet 58).
 */
package main;

final class Lop_7a3 implements HanhDong {
    private final Lop_1b33 qua;

    Lop_7a3(Lop_1b33 qua) {
        this.qua = qua;
    }

    @Override
    public final void thucHien() {
        DichVuCongVien.layDoiTuong().guiHanhDong(CongVien.var_7c9.var_5a, this.qua.var_40d, 1);
    }
}
