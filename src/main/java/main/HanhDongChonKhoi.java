/*
 * Action that passes maKhoi to CongVien.xuLyChon when loai is non-zero or no map item is selected,
 * then always runs RuongDo's left-key handler.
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
        if (loai != 0 || BanDo.chiSoDangChon == -1) CongVien.xuLyChon(maKhoi);
        RuongDo.layInstance().xuLyPhimTrai();
    }
}
