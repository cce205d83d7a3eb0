/*
 * Keeps an int code and, when run, hands it to DichVuTaiKhoan.sub_1c().sub_79b.
 */
package main;

final class HanhDongTheoMa implements HanhDong {
    private final int ma;

    HanhDongTheoMa(int ma) {
        this.ma = ma;
    }

    @Override
    public final void thucHien() {
        DichVuTaiKhoan.sub_1c().sub_79b(this.ma);
    }
}
