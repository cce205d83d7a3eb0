/*
 * Reads a quantity from the ManHinhChinh.var_e35 input field and sends it with the seed's var_2bd
 * to sub_14e. It uses mode 2 when the seed's var_6e1 is zero or below, and mode 1 otherwise.
 */
package main;

final class MuaHatGiong implements HanhDong {
    private final HatGiong hatGiong;

    public MuaHatGiong(HatGiong hatGiong) {
        this.hatGiong = hatGiong;
    }

    public final void thucHien() {
        try {
            HopThoaiNhap hopThoai = ManHinhChinh.var_e35;
            int soLuong;
            // Zero, negative or non-numeric input does nothing; the NumberFormatException is
            // caught and ignored.
            if ((soLuong = Integer.parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan())) <= 0) {
                return;
            }

            // The 99 limit keeps the (byte) cast below from wrapping, since a byte holds at most
            // 127.
            if (soLuong > 99) {
                ManHinhChinh.hienThongBao(ChuoiModAuto.var_741[0]);
                return;
            }
            if (hatGiong.var_6e1 <= 0) {
                DichVuNongTrai.layDoiTuong().sub_14e(hatGiong.var_2bd, (byte) soLuong,
                        2);

                return;
            }
            DichVuNongTrai.layDoiTuong().sub_14e(hatGiong.var_2bd, (byte) soLuong,
                    1);
        } catch (NumberFormatException e) {
        }
    }
}
