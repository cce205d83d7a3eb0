/*
 * Shows a grid of labelled icons from NgonNguGame.danhSachMuc, four per row, with a selection
 * frame that keys 4/6/2/8 or touch can move. Commands become account-service requests, after which
 * the screen closes. khoiTao loads the shared images once into static fields and lays the grid out
 * from the screen size; huyTaiNguyen drops the images so the next khoiTao reloads them. Each tick,
 * capNhat advances the fling and easing of the shared horizontal scroll offset. xuLyPhim turns
 * input into selection, drags and taps, and veNoiDung draws the grid shifted by that offset.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ManHinhLuoiIcon extends ManHinhCoSo {
    public static ManHinhLuoiIcon instance;
    private NutBam nutTrai;
    /**
     * Index into danhSachMuc; its row is chiSoChon / soCot and its column is chiSoChon % soCot.
     */
    private int chiSoChon = 0;
    /**
     * gocX and gocY hold the centre of the first cell, and every item is drawn relative to it.
     */
    private int gocX;
    private int gocY;
    private int khoangCachX;
    private int khoangCachY;
    private int soCot;
    private int kichThuocO;
    private static HinhAnhCat anhBieuTuong;
    private static int viTriDich;
    /**
     * Current horizontal scroll offset; it is eased toward viTriDich and subtracted when drawing.
     */
    private static int viTriCuon;
    /**
     * Leftover easing velocity, kept between 0 and 15 so that only whole pixels move.
     */
    private static int vanTocCuon;
    private static int lucCuon;
    private static int cuonToiDa;
    public static boolean canTaiLai = true;
    /**
     * While true, the selection frame is hidden whenever ManHinhChinh.choPhepChon is set.
     */
    private static boolean dangCho;
    private static Image anhChon;
    public static int trangThaiChon = 0;
    private float viTriBanDau = 0.0F;
    private float tocDoKeo;
    private float toaDoKeoX;
    /**
     * Ticks left before a short tap activates the left button; 0 means none is pending.
     */
    private float demNguoc;
    /**
     * Counts xuLyPhim calls and serves as the clock for drag timing.
     */
    private float thoiGian;
    private float thoiGianBatDau;
    private float thoiGianKeoCuoi;
    private boolean dangKeo = false;
    private int viTriXNhan;
    /**
     * bienDao swings under an acceleration of chieuDao per tick and reverses when it passes 0 or
     * when vanTocDao reaches 0: from -40 it moves by 0, 2, 4 … 12 up to 2, then turns back.
     */
    private int chieuDao = 2;
    private int vanTocDao = 0;
    private int bienDao = -40;
    private int buocDao = 1;

    public static void huyTaiNguyen() {
        anhBieuTuong = null;
        anhChon = null;
        Lop_4b8f.var_634 = null;
    }

    public static ManHinhLuoiIcon layInstance() {
        if (instance == null) instance = new ManHinhLuoiIcon();
        return instance;
    }

    @Override public final void khoiTao() {
        trangThaiManHinh = 2;
        ManHinhChinh.hopThoai = null;
        ManHinhChinh.dongThongBao();
        // Images load only while anhBieuTuong is null, so they are read once until huyTaiNguyen
        // clears it.
        if (anhBieuTuong == null) {
            GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
            HinhAnhCat.napAnh("up", 13 * GiaoDienCoSo.tiLe, 11 * GiaoDienCoSo.tiLe);
            GiaiMaTaiNguyen.dongGoiTaiNguyen();
            try {
                // Icon cells are 70 * tiLe pixels, or a fixed 40 when cheDo is 0.
                int kichThuocAnh = 70 * GiaoDienCoSo.tiLe;
                if (ManHinhChinh.cheDo == 0) kichThuocAnh = 40;
                anhBieuTuong = new HinhAnhCat(Image.createImage(NgonNguGame.layThuMucNgonNgu() + "/on/iconGame0.on"), kichThuocAnh, kichThuocAnh);
                anhChon = Image.createImage(NgonNguGame.layThuMucNgonNgu() + "/on/select.on");
                if (Lop_4b8f.var_634 == null) Lop_4b8f.var_634 = Image.createImage(NgonNguGame.layThuMucNgonNgu() + "/on/logo.on");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.khoiTao();
        // This reads chieuCaoNoiDung before capNhatKichThuoc refreshes it below, so it uses the
        // height left by the previous call.
        gocY = (ManHinhChinh.chieuCaoNoiDung / 2) - GiaoDienCoSo.chieuCaoChu;
        soCot = 4;
        kichThuocO = 70 * GiaoDienCoSo.tiLe;
        if (ManHinhChinh.cheDo == 0) kichThuocO = 40;
        // Column spacing is a quarter of the width, capped at 100 * tiLe: width 480 with tiLe 1
        // gives 120, which is capped to 100, so gocX = (480 - 400) / 2 + 50 = 90.
        khoangCachX = ManHinhChinh.chieuRong / soCot;
        if (khoangCachX > 100 * GiaoDienCoSo.tiLe) khoangCachX = 100 * GiaoDienCoSo.tiLe;
        khoangCachY = anhBieuTuong.chieuCao + GiaoDienCoSo.chieuCaoChu + 5 * GiaoDienCoSo.tiLe;
        gocX = (ManHinhChinh.chieuRong - soCot * khoangCachX) / 2 + khoangCachX / 2;
        // Because khoangCachX never exceeds chieuRong / soCot, soCot * khoangCachX never exceeds
        // the width, and cuonToiDa always ends at 0.
        if ((cuonToiDa = soCot * khoangCachX - ManHinhChinh.chieuRong) < 0) cuonToiDa = 0;
        capNhatKichThuoc();
        if (ManHinhChinh.trangThaiChinh == 0) ManHinhChinh.trangThaiChinh = 1;
        // The frame stays hidden until input clears dangCho, and canTaiLai lets kiemTraTaiLai
        // react to the next data load.
        dangCho = true;
        canTaiLai = true;
    }

    private static void capNhatKichThuoc() {
        // Title height is the default, or the header height plus 5 when cheDo is 0; the content
        // gets the rest of the canvas, and the three menu frames sit at screen height minus the
        // title height.
        ManHinhChinh.chieuCaoTieuDe = ManHinhCoSo.chieuCaoMacDinh;
        if (ManHinhChinh.cheDo == 0) ManHinhChinh.chieuCaoTieuDe = GiaoDienCoSo.chieuCaoDauTrang + 5;
        ManHinhChinh.chieuCaoNoiDung = ManHinhChinh.khungVe.getHeight() - ManHinhChinh.chieuCaoTieuDe;
        for (int i = 0; i < 3; i++) ManHinhChinh.khungMenu[i].toaDoY = ManHinhChinh.chieuCaoMan - ManHinhChinh.chieuCaoTieuDe;
    }

    /**
     * Command 0 confirms the selected item, 1 sends packet -96, 2 sends the other account command,
     * and 3 activates the left button; any other value does nothing.
     */
    @Override public final void xuLyLenh(int lenh, int thamSo) {
        switch (lenh) {
            case 0:
                // Only items 0 to 3 act; the index is captured before the screen closes and is
                // stored as a byte after command 3 is sent.
                switch (chiSoChon) {
                    default: return;
                    case 0: case 1: case 2: case 3: {
                        int chiSo = chiSoChon;
                        ManHinhChinh.dongManHinh();
                        DichVuTaiKhoan.layInstance().guiLenh(3);
                        CongVien.chiSoCongVien = (byte) chiSo;
                        return;
                    }
                }
            case 1: {
                // Marks the choice state and blocks option input before the packet goes out and
                // the screen closes.
                trangThaiChon = 1;
                ManHinhChinh.xuLyTuyChon.choPhepNhan = false;
                DichVuTaiKhoan khoan;
                (khoan = DichVuTaiKhoan.layInstance()).taoGoiTin((byte)-96);
                khoan.guiGoiTin();
                ManHinhChinh.dongManHinh();
                return;
            }
            case 2:
                DichVuTaiKhoan.layInstance().guiLenhKhac(1);
                ManHinhChinh.dongManHinh();
                return;
            case 3:
                kichHoatNutTrai();
                return;
        }
    }

    /**
     * Button ids 0 to 3 are the same numbers xuLyLenh switches on; the middle button exists only
     * when cheDo is 0.
     */
    public ManHinhLuoiIcon() {
        nutTrai = new NutBam(NgonNguGame.var_bcc, 0);
        nutPhai = new NutBam(NgonNguGame.var_7a5, 1);
        nutTop = new NutBam("Top", 2);
        if (ManHinhChinh.cheDo == 0) nutGiua = new NutBam(NgonNguGame.var_bcc, 3);
    }

    @Override public final void xuLyPhimTrai() {
        xuLyLenh(1, -1);
    }

    private void kichHoatNutTrai() {
        // The frame is hidden first, so it does not show while the button acts.
        dangCho = true;
        nutTrai.kichHoat();
    }

    @Override public final void capNhat() {
        // The countdown fires only on the tick it reaches exactly 0, and never while the chest
        // screen is current.
        if (demNguoc > 0.0F) {
            demNguoc -= 1.0F;
            if (demNguoc == 0.0F && ManHinhChinh.manHinhHienTai != RuongDo.MAN_HINH_RUONG) kichHoatNutTrai();
        }
        // A fling adds tocDoKeo / 15 to the offset per tick and keeps 19/20 of its speed: 300
        // moves 20 pixels, then 285 moves 19.
        if (tocDoKeo != 0.0F) {
            // Outside the scroll range the fling is clamped and damped harder
            if (viTriCuon < 0 || viTriCuon > cuonToiDa) {
                if (tocDoKeo > 500.0F) tocDoKeo = 500.0F;
                else if (tocDoKeo < -500.0F) tocDoKeo = -500.0F;
                tocDoKeo -= tocDoKeo / 5.0F;
                // Zeroed once tocDoKeo / 10 truncates to 10 or less in size, that is, once its
                // magnitude is below 110.
                if (LuuTruRMS.giaTriTuyetDoi((int)(tocDoKeo / 10.0F)) <= 10) tocDoKeo = 0.0F;
            }
            viTriDich = viTriCuon += (int)(tocDoKeo / 15.0F);
            tocDoKeo -= tocDoKeo / 20.0F;
        } else if (viTriCuon < 0) {
            viTriDich = 0;
        } else if (viTriCuon > cuonToiDa) viTriDich = cuonToiDa;
        // Ease the scroll position toward the target in 1/16 fixed-point steps
        if (viTriCuon != viTriDich) {
            // With target 100, current 0 and no leftover, the force is 400, the move is 25 pixels
            // and the leftover is 400 & 15 = 0, so each tick covers about a quarter of the gap.
            lucCuon = (viTriDich - viTriCuon) << 2;
            vanTocCuon = vanTocCuon + lucCuon;
            viTriCuon += vanTocCuon >> 4;
            vanTocCuon &= 0xf;
        }
        // Runs only while vanTocDao is not negative.
        if (vanTocDao >= 0) {
            bienDao += buocDao * vanTocDao;
            vanTocDao += buocDao * chieuDao;
            if (vanTocDao <= 0) buocDao = -buocDao;
            if (bienDao > 0) {
                buocDao = -buocDao;
                vanTocDao -= 2 * chieuDao;
            }
        }
    }

    @Override public final void xuLyPhim() {
        thoiGian++;
        // Left stays within the row, right stops at the row end and at the last item, up needs a
        // row above, and down needs an item soCot further on: with 10 items, index 5 moves down to
        // 9, but index 6 stays.
        if (ManHinhChinh.kiemTraPhim(4)) {
            if (chiSoChon % soCot > 0) --chiSoChon;
        } else if (ManHinhChinh.kiemTraPhim(6)) {
            if (chiSoChon < NgonNguGame.danhSachMuc.length - 1 && chiSoChon % soCot < soCot - 1) ++chiSoChon;
        } else if (ManHinhChinh.kiemTraPhim(2)) {
            if (chiSoChon / soCot > 0) chiSoChon -= soCot;
        } else if (ManHinhChinh.kiemTraPhim(8)) {
            if (chiSoChon / soCot < NgonNguGame.danhSachMuc.length / soCot && chiSoChon + soCot < NgonNguGame.danhSachMuc.length) chiSoChon += soCot;
        }
        if (ManHinhChinh.conTroDuoc) {
            // A press starts a drag only inside an item's box, which extends kichThuocO +
            // chieuCaoChu + 10 down to cover the label; the press is consumed so it is handled
            // only once.
            for (int i = 0; i < NgonNguGame.danhSachMuc.length; ++i) {
                if (ManHinhChinh.namTrongVung(gocX + i % soCot * khoangCachX - kichThuocO / 2, gocY + i / soCot * khoangCachY - kichThuocO / 2, kichThuocO, kichThuocO + GiaoDienCoSo.chieuCaoChu + 10)) {
                    viTriXNhan = ManHinhChinh.viTriXNhan;
                    thoiGianBatDau = thoiGian;
                    viTriBanDau = viTriCuon;
                    tocDoKeo = 0.0F;
                    ManHinhChinh.conTroDuoc = false;
                    dangKeo = true;
                    break;
                }
            }
        }
        if (dangKeo) {
            float thoiGianDaKeo = thoiGian - thoiGianBatDau;
            // Positive when the pointer has moved left since the previous call.
            int doLech = viTriXNhan - ManHinhChinh.conTroX;
            viTriXNhan = ManHinhChinh.conTroX;
            if (ManHinhChinh.keoDang) {
                // Pointer position and time are sampled every second tick and serve as the base
                // for the fling speed on release.
                if (thoiGian % 2.0F == 0.0F) {
                    toaDoKeoX = ManHinhChinh.conTroX;
                    thoiGianKeoCuoi = thoiGian;
                }
                tocDoKeo = 0.0F;
                // At or past an end, the drag follows at half rate from where it began; inside the
                // range it follows the pointer one to one, and the new offset becomes the new
                // start.
                if (viTriDich <= 0 || viTriDich >= cuonToiDa) viTriDich = (int)(viTriBanDau + ManHinhChinh.layKeoX() / 2);
                else {
                    viTriBanDau = viTriDich = (int)(viTriBanDau + doLech);
                }
                // Set directly, so the grid tracks the finger without easing.
                viTriCuon = viTriDich;
                // During the first 20 ticks, the item under the pointer becomes selected: with
                // gocX 30, khoangCachX 60, no scroll and x 100, the column is 100 / 60 = 1; the
                // resulting index is then clamped to the list.
                if (thoiGianDaKeo < 20.0F) {
                    int cot = (viTriDich + ManHinhChinh.conTroX - (gocX - khoangCachX / 2)) / khoangCachX;
                    chiSoChon = (ManHinhChinh.conTroY - (gocY - khoangCachX / 2)) / khoangCachY * soCot + cot;
                    if (chiSoChon < 0) chiSoChon = 0;
                    if (chiSoChon >= NgonNguGame.danhSachMuc.length) chiSoChon = NgonNguGame.danhSachMuc.length - 1;
                }
                // A still hold shows the frame once it is between 3 and 8 ticks old; any movement
                // beyond 10 * tiLe hides it.
                if (LuuTruRMS.giaTriTuyetDoi(ManHinhChinh.layKeoY()) < 10 * GiaoDienCoSo.tiLe && LuuTruRMS.giaTriTuyetDoi(ManHinhChinh.layKeoX()) < 10 * GiaoDienCoSo.tiLe) {
                    if (thoiGianDaKeo > 3.0F && thoiGianDaKeo < 8.0F) dangCho = false;
                } else dangCho = true;
            }
            if (ManHinhChinh.nhaChuot) {
                float doLechKeo = toaDoKeoX - ManHinhChinh.conTroX;
                int khoangThoiGian = (int)(thoiGian - thoiGianKeoCuoi);
                // A fling starts only if the pointer moved more than 40 pixels within 20 ticks of
                // the last sample while strictly inside the range: 60 pixels over 3 ticks gives a
                // speed of 200.
                if (LuuTruRMS.giaTriTuyetDoi((int)doLechKeo) > 40 && khoangThoiGian < 20 && viTriDich > 0 && viTriDich < cuonToiDa) tocDoKeo = doLechKeo / khoangThoiGian * 10.0F;
                thoiGianKeoCuoi = -1.0F;
                // A short tap without movement selects the item
                if (LuuTruRMS.giaTriTuyetDoi(ManHinhChinh.layKeoY()) < 10 * GiaoDienCoSo.tiLe && LuuTruRMS.giaTriTuyetDoi(ManHinhChinh.layKeoX()) < 10 * GiaoDienCoSo.tiLe) {
                    // A tap of at most 4 ticks shows the frame and schedules activation 5 ticks
                    // later; a longer still hold activates at once, but only if the frame is
                    // showing.
                    if (thoiGianDaKeo <= 4.0F) {
                        demNguoc = 5.0F;
                        dangCho = false;
                    } else if (!dangCho) kichHoatNutTrai();
                }
                dangKeo = false;
                ManHinhChinh.nhaChuot = false;
            }
        }
        // In cheDo 0, the base class handles the buttons instead.
        if (ManHinhChinh.cheDo != 0) ManHinhChinh.boVe.veMenuDieuKhien(nutTop, nutGiua, nutPhai);
        else super.xuLyPhim();
    }

    @Override public final void veNoiDung(Graphics graphics) {
        ManHinhChinh.boVe.veNenNoi(graphics);
        // The title is centred vertically in the space above the first row of icons, and is
        // skipped when trangThaiMan is 2.
        if (ManHinhChinh.trangThaiMan != 2) ManHinhChinh.boVe.veTieuDe(graphics, ManHinhChinh.toaDoLogoX, (gocY - anhBieuTuong.chieuCao / 2) / 2);
        // Cells are drawn relative to the first cell's centre, shifted left by the scroll offset,
        // with each label 5 pixels below its icon.
        graphics.translate(gocX, gocY);
        graphics.translate(-viTriCuon, 0);
        for (int i = 0; i < NgonNguGame.danhSachMuc.length; ++i) {
            anhBieuTuong.veMuc(i, i % soCot * khoangCachX, i / soCot * khoangCachY, 0, 3, graphics);
            ManHinhChinh.boChu.veChu(graphics, NgonNguGame.danhSachMuc[i], i % soCot * khoangCachX, i / soCot * khoangCachY + anhBieuTuong.chieuCao / 2 + 5, 2);
            // The frame shows on the selected item when choPhepChon is off or dangCho is clear.
            if (chiSoChon == i && (!ManHinhChinh.choPhepChon || !dangCho)) graphics.drawImage(anhChon, i % soCot * khoangCachX, i / soCot * khoangCachY, 3);
        }
    }

    @Override public final void ve(Graphics graphics) {
        ManHinhChinh.veNenChinh(graphics);
        veNoiDung(graphics);
        veNutDieuKhien(graphics, nutTop, nutGiua, nutPhai);
        ManHinhChinh.veNenChinh(graphics);
    }

    public static void veNutDieuKhien(Graphics graphics, NutBam nutA, NutBam nutB, NutBam nutC) {
        ManHinhChinh.veNenChinh(graphics);
        ManHinhChinh.boVe.veNenNut(graphics);
        // Command buttons are drawn only when no dialog is open and either no menu or only the
        // empty screen is current.
        if (ManHinhChinh.hopThoai == null && (ManHinhChinh.menuHienTai == null || ManHinhChinh.menuHienTai == ManHinhTrong.INSTANCE)) ManHinhChinh.boVe.veNutLenh(graphics, nutA, nutB, nutC);
    }

    public static void kiemTraTaiLai() {
        // Acts once per load: clearing dangTai prevents a repeat until it is set again; the canvas
        // is then reset and the heights recomputed.
        if (canTaiLai && TaiDuLieu.dangTai) {
            TaiDuLieu.dangTai = false;
            TaiDuLieu.layInstance().cacGiaTri[4] = 0;
            ManHinhChinh.khungVe.datLai();
            capNhatKichThuoc();
        }
    }
}
