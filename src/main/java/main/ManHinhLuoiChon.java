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
    private int viTriChon;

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
        sub_a2();
        manHinhCha = mh;
        viTriChon = 0;
    }

    @Override
    public final void sub_c9d(int loai, int giaTri) {
        switch (loai) {
            case 1:
                ManHinhChinh.scroller.var_da0 = false;
                manHinhCha.sub_a2();
                DichVuCongVien.layDoiTuong().sub_99(CongVien.var_529, viTriChon);
                break;
            case 0:
                ManHinhChinh.scroller.var_da0 = false;
                manHinhCha.sub_a2();
                break;
        }
    }

    public ManHinhLuoiChon() {
        var_322 = new NutBam(NgonNguGame.chuHuy, 0);
        var_35a = new NutBam(NgonNguGame.chuXacNhan, 1);
        // A screen narrower than 176 always gets 15, overriding the cheDo size.
        kichThuocO = 20;
        if (ManHinhChinh.var_1534 > 0) {
            kichThuocO = 30 * ManHinhChinh.var_1534;
        }
        if (ManHinhChinh.var_b27 < 176) {
            kichThuocO = 15;
        }
        // Rows shrink to fit below the bar: with height 208, bar 20 and cell 30, 210 > 188 gives 6
        // rows.
        if (soHang * kichThuocO > ManHinhChinh.var_b70 - ManHinhChinh.var_146c) {
            soHang = (ManHinhChinh.var_b70 - ManHinhChinh.var_146c) / kichThuocO;
        }
    }

    @Override
    public final void sub_19d() {
        super.sub_19d();
    }

    @Override
    public final void sub_ee(int viTri, boolean daNhan) {
        // The last row may be partial; its empty cells hold no zone.
        if (viTri >= danhSach.length) {
            return;
        }
        // Tapping the cell that is already selected confirms it.
        if (daNhan && viTriChon == viTri && var_35a != null) {
            var_35a.sub_a8();
        }
        viTriChon = viTri;
    }

    public final void datDanhSach(int[] danhSach) {
        this.danhSach = danhSach;
        // Content height counts a partial last row as a whole row, so 12 entries over 5 columns count as 3 rows.
        ManHinhChinh.scroller.sub_5d(ManHinhChinh.var_b80 - (soCot * kichThuocO + 10) / 2 + 4, ManHinhChinh.var_bd0 - (kichThuocO * soHang) / 2, kichThuocO, kichThuocO, kichThuocO * soCot, ((this.danhSach.length + soCot - 1) / soCot) * kichThuocO, kichThuocO * soCot, kichThuocO * soHang - (ManHinhChinh.var_1534 == 0 ? 30 : 0), danhSach.length);
    }

    @Override
    public final void sub_588() {
        manHinhCha.sub_588();
    }

    @Override
    public final void sub_6c6(Graphics g) {
        // Resets translation and clip to the whole screen, since the parent background and the
        // frame are drawn after it.
        g.translate(0, 0);
        g.setClip(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70);
        manHinhCha.sub_721(g);
        ManHinhChinh.var_1403.sub_a4d(g, ManHinhChinh.var_b80 - (soCot * kichThuocO + 10) / 2, ManHinhChinh.var_bd0 - (kichThuocO * soHang) / 2, soCot * kichThuocO + 10, kichThuocO * soHang);
        ManHinhChinh.var_1403.sub_5a5(g, kichThuocO, soCot, soHang, danhSach.length > soCot * soHang, viTriChon, danhSach);
        super.sub_6c6(g);
    }
}
