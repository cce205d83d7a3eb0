/*
 * Singleton grid picker drawn over another screen. mo stores the parent and resets the selection,
 * and datDanhSach sets the scroll region of ManHinhChinh.menuDanhSach. Confirm or cancel hides
 * that menu and restores the parent, and confirm also sends the chosen index with
 * CongVien.congVienChon through DichVuCongVien. Updates and the background come from the parent,
 * so mo must run before capNhat or ve.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class ManHinhLuoiChon extends ManHinhCoSo {

    public static ManHinhLuoiChon manHinh;
    private int soCot = 5, soHang = 7;
    private int[] danhSach;
    private ManHinhCoSo manHinhCha;
    private int kichThuocO;

    /**
     * Cell size and row count are fixed when the single instance is first built.
     */
    public static ManHinhLuoiChon layManHinh() {
        if (manHinh == null) {
            manHinh = new ManHinhLuoiChon();
        }
        return manHinh;
    }

    public final void mo(ManHinhCoSo mh) {
        khoiTaoLai();
        manHinhCha = mh;
        viTriChon = 0;
    }

    @Override
    public final void xuLyNhan(int loai, int giaTri) {
        switch (loai) {
            case 1:
                ManHinhChinh.menuDanhSach.dangHien = false;
                manHinhCha.khoiTaoLai();
                DichVuCongVien.layDoiTuong().chonCongVien(CongVien.congVienChon, viTriChon);
                break;
            case 0:
                ManHinhChinh.menuDanhSach.dangHien = false;
                manHinhCha.khoiTaoLai();
                break;
        }
    }

    public ManHinhLuoiChon() {
        nutHuy = new NutBam(NgonNguGame.chuHuy, 0);
        nutXacNhan = new NutBam(NgonNguGame.chuXacNhan, 1);
        // A screen narrower than 176 always gets 15, overriding the cheDo size.
        kichThuocO = 20;
        if (ManHinhChinh.cheDo > 0) {
            kichThuocO = 30 * ManHinhChinh.cheDo;
        }
        if (ManHinhChinh.chieuRong < 176) {
            kichThuocO = 15;
        }
        // Rows shrink to fit below the bar: with height 208, bar 20 and cell 30, 210 > 188 gives 6
        // rows.
        if (soHang * kichThuocO > ManHinhChinh.chieuCao - ManHinhChinh.chieuCaoThanh) {
            soHang = (ManHinhChinh.chieuCao - ManHinhChinh.chieuCaoThanh) / kichThuocO;
        }
    }

    @Override
    public final void thoat() {
        super.thoat();
    }

    @Override
    public final void chonMuc(int gocX, boolean daNhan) {
        // Tapping the cell that is already selected confirms it.
        if (daNhan && viTriChon == gocX && nutXacNhan != null) {
            nutXacNhan.kichHoat();
        }
        super.chonMuc(gocX, daNhan);
    }

    public final void datDanhSach(int[] danhSach) {
        this.danhSach = danhSach;
        // Content height counts whole rows only, so 12 entries over 5 columns count as 2 rows.
        ManHinhChinh.menuDanhSach.datVung(ManHinhChinh.tamX - (soCot * kichThuocO + 10) / 2 + 4, ManHinhChinh.tamY - (kichThuocO * soHang) / 2, kichThuocO, kichThuocO, kichThuocO * soCot, (this.danhSach.length / soCot) * kichThuocO, kichThuocO * soCot, kichThuocO * soHang - (ManHinhChinh.cheDo == 0 ? 30 : 0), danhSach.length);
    }

    @Override
    public final void capNhat() {
        manHinhCha.capNhat();
    }

    @Override
    public final void ve(Graphics g) {
        // Resets translation and clip to the whole screen, since the parent background and the
        // frame are drawn after it.
        g.translate(0, 0);
        g.setClip(0, 0, ManHinhChinh.chieuRong, ManHinhChinh.chieuCao);
        manHinhCha.veNen(g);
        ManHinhChinh.boVe.veKhung(g, ManHinhChinh.tamX - (soCot * kichThuocO + 10) / 2, ManHinhChinh.tamY - (kichThuocO * soHang) / 2, soCot * kichThuocO + 10, kichThuocO * soHang);
        ManHinhChinh.boVe.veLuoi(g, kichThuocO, soCot, soHang, tongSo, viTriChon, danhSach);
        super.ve(g);
    }
}
