/*
 * Confirms a quantity typed into ManHinhChinh.var_e35 and sends it to sub_14e with the stored
 * maVatPham. It uses mode 2 when KhoVatPham.var_357[viTriKho].var_416[0] is zero or below, and
 * mode 1 otherwise.
 */
package main;

final class XacNhanSoLuong implements HanhDong {
    private final int maVatPham;
    private final int viTriKho;

    public XacNhanSoLuong(int maVatPham, int viTriKho) {
        this.maVatPham = maVatPham;
        this.viTriKho = viTriKho;
    }

    public final void thucHien() {
        try {
            HopThoaiNhap hopThoai = ManHinhChinh.var_e35;
            int soLuong;
            // Zero, negative or non-numeric input ends the action silently; the last case is
            // caught below.
            if ((soLuong = Integer.parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan())) <= 0) {
                return;
            }

            // Capping at 99 keeps the later byte cast exact: 99 stays 99, while 150 would wrap to
            // -106.
            if (soLuong > 99) {
                ManHinhChinh.hienThongBao(ChuoiModAuto.var_741[0]);
                return;
            }
            if (KhoVatPham.var_357[viTriKho].var_416[0] <= 0) {
                DichVuNongTrai.layDoiTuong().sub_14e((short) maVatPham, (byte) soLuong, 2);

                return;
            }
            DichVuNongTrai.layDoiTuong().sub_14e((short) maVatPham, (byte) soLuong, 1);
        } catch (NumberFormatException e) {
        }
    }
}
