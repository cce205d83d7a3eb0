/*
 * Action that passes maKhoi to CongVien.sub_591 when loai is non-zero or no map item is selected,
 * then always runs RuongDo.sub_19d (back), like Lop_4d2c type 26.
 */
package main;

final class HanhDongChonKhoi implements HanhDong {
    private int loai;
    private short maKhoi;

    public HanhDongChonKhoi(CongVien vien, int loai, short maKhoi) {
        this.loai = loai;
        this.maKhoi = maKhoi;
    }

    @Override public final void thucHien() {
        if (loai != 0 || BanDo.chiSoKhung == -1) CongVien.sub_13().sub_591(maKhoi);
        RuongDo.sub_1a8().sub_19d();
    }
}
