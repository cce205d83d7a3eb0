/*
 * Farm creature that collects fruits from NongTrai.danhSachTheoLoai[loaiTrai] and otherwise heads
 * for a ChuongNuoi whose nhomGoc equals its nhomMuc. capNhatTrangThai turns coViec on or off from
 * that list and the selection flag. timViecLam then picks the next target based on coViec.
 * capNhatThuHoach removes a fruit once the creature stands within 2 units of it.
 */
package main;

public class Lop_4374 extends VatNuoi {
    public int nhomMuc = 0;
    public byte loaiTrai;

    public Lop_4374(int viTri, byte loai) {
        super(0, 0, viTri, loai);
    }

    @Override public void capNhatNhanh() {
        super.capNhatNhanh();
    }

    @Override public final void capNhatThoiGian() {
        super.capNhatThoiGian();
        // When idle in its own target group, dongHoSong is capped at 150.
        if (!coViec && nhomGoc == nhomMuc && dongHoSong > 150) dongHoSong = 150;
    }

    @Override public void khoiTaoHinh() {}

    public VatThuHoach layHoaQuaNgauNhien() {
        // timViecLam calls this only when the list is not empty, since the index is drawn from its
        // size.
        return (VatThuHoach) NongTrai.danhSachTheoLoai[loaiTrai].elementAt(LuuTruRMS.sub_1b2(NongTrai.danhSachTheoLoai[loaiTrai].size()));
    }

    @Override public final void timViecLam() {
        if (!coViec && nhomMuc == nhomGoc) datLaiViec();
        else {
            ToaDoO diem = new ToaDoO();
            // With no task or no fruit left, it looks for the first ChuongNuoi of group nhomMuc
            // and keeps a default ToaDo if none exists; diDen has an empty body in this class.
            if (!coViec || NongTrai.danhSachTheoLoai[loaiTrai].size() <= 0) {
                int size = BanDo.danhSachSinhVat.size();
                for (int i = 0; i < size; ++i) {
                    SinhVat vat;
                    if ((vat = (SinhVat) BanDo.danhSachSinhVat.elementAt(i)) instanceof Lop_4374 && vat.nhomGoc == nhomMuc) {
                        diem = new ToaDoO(vat.viTriX, vat.viTriY);
                        break;
                    }
                }
                // Unless loaiTrai is 1, an unplaceable position resets the task instead.
                if (loaiTrai != 1 && !BanDo.choPhepDat(viTriX, viTriY)) {
                    datLaiViec();
                    return;
                }
                diDen(diem);
            } else {
                VatThuHoach vatThu;
                if ((vatThu = layHoaQuaNgauNhien()) != null) {
                    diem.var_28d = vatThu.viTriX;
                    diem.var_2bb = vatThu.viTriY;
                    trangThai = 2;
                    diemDen = diem;
                } else datLaiViec();
            }
        }
    }

    public void diDen(ToaDoO diem) {}

    @Override public final void capNhatThuHoach() {
        int size = NongTrai.danhSachTheoLoai[loaiTrai].size();
        if (dangDuocChon && coViec && size > 0) {
            for (int i = 0; i < size; ++i) {
                VatThuHoach vatThu;
                // Only the first fruit within 2 units on both axes is taken; it is removed from
                // both lists and the creature returns to idle state 1.
                if (LuuTruRMS.sub_247((vatThu = (VatThuHoach) NongTrai.danhSachTheoLoai[loaiTrai].elementAt(i)).viTriX - viTriX) <= 2 && LuuTruRMS.sub_247(vatThu.viTriY - viTriY) <= 2) {
                    NongTrai.danhSachTheoLoai[loaiTrai].removeElement(vatThu);
                    BanDo.danhSachHoaQua.removeElement(vatThu);
                    dangDuocChon = false;
                    coViec = false;
                    trangThai = 1;
                    NongTrai.capNhatTrai();
                    NongTrai.xuLyThuHoach(vatThu.loaiVat, nhomGoc);
                    break;
                }
            }
        }
        super.capNhatThuHoach();
        // Outside its target group, phanTramCon drops by loaiTrai times a random value: loaiTrai 1
        // and a draw of 30 give 70.
        phanTramCon = 100 - (nhomMuc != nhomGoc ? loaiTrai * LuuTruRMS.sub_1b2(70) : 0);
    }

    @Override public final void capNhatTrangThai() {
        if (NongTrai.danhSachTheoLoai[loaiTrai].size() == 0) coViec = false;
        else if (dangDuocChon && !coViec) coViec = true;
    }
}
