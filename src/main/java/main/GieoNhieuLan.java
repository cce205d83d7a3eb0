/*
 * Reads a repeat count from the ManHinhChinh.var_e35 input field and, when it is from 1 to 20,
 * starts a thread. That thread sends one sub_341 request per repetition for the Lop_1c0c given at
 * construction.
 */
package main;

final class GieoNhieuLan implements HanhDong, Runnable {
    private final Lop_1c0c thuaDat;
    private int soLan;

    public GieoNhieuLan(Lop_1c0c thuaDat) {
        this.thuaDat = thuaDat;
    }

    public final void thucHien() {
        try {
            HopThoaiNhap hopThoai = ManHinhChinh.var_e35;
            soLan = Integer
                    .parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan());
        } catch (NumberFormatException e) {
            // Non-numeric input becomes 0, which the check below treats like an empty request.
            soLan = 0;
        }

        if (soLan > 0) {
            if (soLan > 20) {
                ManHinhChinh.hienThongBao(ChuoiModAuto.var_741[1]);
            } else {
                new Thread(this).start();
            }
        }
    }

    public final void run() {
        for (int viTri = 0; viTri < soLan; viTri++) {
            // The mode is chosen again on every pass: 1 while thuaDat.var_376[0] is above zero, 2
            // otherwise.
            if (thuaDat.var_376[0] > 0) {
                DichVuNongTrai.layDoiTuong().sub_341(thuaDat, 1);
            } else {
                DichVuNongTrai.layDoiTuong().sub_341(thuaDat, 2);
            }

            // A 50 ms pause follows each request, so 5 repetitions take about 250 ms.
            TienIchAuto.sub_b3(50);
        }
    }
}
