/*
 * The second price of the gift prompt (CongVien.sub_591): like Lop_7a3, paid in the second
 * currency.
 */
package main;

final class Lop_75b implements HanhDong {
    private final Lop_1b33 qua;

    Lop_75b(Lop_1b33 qua) {
        this.qua = qua;
    }

    @Override
    public final void thucHien() {
        DichVuCongVien.layDoiTuong().guiHanhDong(CongVien.var_7c9.var_5a, this.qua.var_40d, 2);
    }
}
