/*
 * "Yes" of a server question (-53 or -90 with type 0, XuLyGoiTin). The client asks with value 0
 * (reset account: DichVuTaiKhoan.sub_30d(0), command -53; the home request of HoiNhom: sub_592(0),
 * command -90), the server answers with the question, and this sends the same command again with
 * value 1 to confirm, then shows the wait notice. kieu is 0 for -53 and 1 for -90.
 */
package main;

final class Lop_875 implements HanhDong {

    private final byte kieu;

    Lop_875(byte kieu) {
        this.kieu = kieu;
    }

    public final void thucHien() {
        if (this.kieu == 0) {
            DichVuTaiKhoan.sub_1c().sub_30d(1);
        } else {
            DichVuTaiKhoan.sub_1c().sub_592(1);
        }
        ManHinhChinh.sub_6f4();
    }
}
