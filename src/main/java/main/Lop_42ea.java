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

public final class Lop_42ea extends ManHinhCoSo {
    public static Lop_42ea var_365;
    private NutBam nutTrai;
    private NutBam nutPhai, nutTop, nutGiua;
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
    public static boolean var_943 = true;
    /**
     * While true, the selection frame is hidden whenever ManHinhChinh.choPhepChon is set.
     */
    private static boolean dangCho;
    private static Image anhChon;
    public static int var_a21 = 0;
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

    public static void sub_cc() {
        anhBieuTuong = null;
        anhChon = null;
        ManHinhLogo.logo = null;
    }

    public static Lop_42ea sub_11a() {
        if (var_365 == null) var_365 = new Lop_42ea();
        return var_365;
    }

    @Override public final void sub_a2() {
        GameMidlet.var_744 = 2;
        ManHinhChinh.var_da1 = null;
        ManHinhChinh.dongThongBao();
        // Images load only while anhBieuTuong is null, so they are read once until huyTaiNguyen
        // clears it.
        if (anhBieuTuong == null) {
            GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
            HinhAnhCat.sub_2f("up", 13 * GiaoDienCoSo.var_30, 11 * GiaoDienCoSo.var_30);
            GiaiMaTaiNguyen.dongGoiTaiNguyen();
            try {
                // Icon cells are 70 * tiLe pixels, or a fixed 40 when cheDo is 0.
                int kichThuocAnh = 70 * GiaoDienCoSo.var_30;
                if (ManHinhChinh.var_1534 == 0) kichThuocAnh = 40;
                anhBieuTuong = new HinhAnhCat(Image.createImage(NgonNguGame.sub_3b() + "/on/iconGame0.on"), kichThuocAnh, kichThuocAnh);
                anhChon = Image.createImage(NgonNguGame.sub_3b() + "/on/select.on");
                if (ManHinhLogo.logo == null) ManHinhLogo.logo = Image.createImage(NgonNguGame.sub_3b() + "/on/logo.on");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.sub_a2();
        // This reads chieuCaoNoiDung before capNhatKichThuoc refreshes it below, so it uses the
        // height left by the previous call.
        gocY = (ManHinhChinh.chieuCaoNoiDung / 2) - GiaoDienCoSo.var_503;
        soCot = 4;
        kichThuocO = 70 * GiaoDienCoSo.var_30;
        if (ManHinhChinh.var_1534 == 0) kichThuocO = 40;
        // Column spacing is a quarter of the width, capped at 100 * tiLe: width 480 with tiLe 1
        // gives 120, which is capped to 100, so gocX = (480 - 400) / 2 + 50 = 90.
        khoangCachX = ManHinhChinh.var_b27 / soCot;
        if (khoangCachX > 100 * GiaoDienCoSo.var_30) khoangCachX = 100 * GiaoDienCoSo.var_30;
        khoangCachY = anhBieuTuong.var_15d + GiaoDienCoSo.var_503 + 5 * GiaoDienCoSo.var_30;
        gocX = (ManHinhChinh.var_b27 - soCot * khoangCachX) / 2 + khoangCachX / 2;
        // Because khoangCachX never exceeds chieuRong / soCot, soCot * khoangCachX never exceeds
        // the width, and cuonToiDa always ends at 0.
        if ((cuonToiDa = soCot * khoangCachX - ManHinhChinh.var_b27) < 0) cuonToiDa = 0;
        capNhatKichThuoc();
        if (ManHinhChinh.var_11da == 0) ManHinhChinh.var_11da = 1;
        // The frame stays hidden until input clears dangCho, and canTaiLai lets kiemTraTaiLai
        // react to the next data load.
        dangCho = true;
        var_943 = true;
    }

    private static void capNhatKichThuoc() {
        // Title height is the default, or the header height plus 5 when cheDo is 0; the content
        // gets the rest of the canvas, and the three menu frames sit at screen height minus the
        // title height.
        ManHinhChinh.var_146c = ManHinhCoSo.var_49c;
        if (ManHinhChinh.var_1534 == 0) ManHinhChinh.var_146c = GiaoDienCoSo.var_47b + 5;
        ManHinhChinh.chieuCaoNoiDung = ManHinhChinh.var_293.getHeight() - ManHinhChinh.var_146c;
        for (int i = 0; i < 3; i++) ManHinhChinh.var_17e6[i].var_2bb = ManHinhChinh.var_b70 - ManHinhChinh.var_146c;
    }

    /**
     * Command 0 confirms the selected item, 1 sends packet -96, 2 sends the other account command,
     * and 3 activates the left button; any other value does nothing.
     */
    @Override public final void sub_c9d(int lenh, int thamSo) {
        switch (lenh) {
            case 0:
                // Only items 0 to 3 act; the index is captured before the screen closes and is
                // stored as a byte after command 3 is sent.
                switch (chiSoChon) {
                    default: return;
                    case 0: case 1: case 2: case 3: {
                        int chiSo = chiSoChon;
                        ManHinhChinh.sub_6f4();
                        DichVuTaiKhoan.sub_1c().sub_22c(3);
                        CongVien.var_855 = (byte) chiSo;
                        return;
                    }
                }
            case 1: {
                // Marks the choice state and blocks option input before the packet goes out and
                // the screen closes.
                var_a21 = 1;
                ManHinhChinh.scroller.var_da0 = false;
                DichVuTaiKhoan khoan;
                (khoan = DichVuTaiKhoan.sub_1c()).taoGoiTin((byte)-96);
                khoan.guiGoiTin();
                ManHinhChinh.sub_6f4();
                return;
            }
            case 2:
                DichVuTaiKhoan.sub_1c().sub_22c(1);
                ManHinhChinh.sub_6f4();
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
    public Lop_42ea() {
        nutTrai = new NutBam(NgonNguGame.var_bcc, 0);
        nutPhai = new NutBam(NgonNguGame.var_7a5, 1);
        nutTop = new NutBam("Top", 2);
        if (ManHinhChinh.var_1534 == 0) nutGiua = new NutBam(NgonNguGame.var_bcc, 3);
        var_322 = nutTop;
        var_35a = nutGiua;
        var_397 = nutPhai;
    }

    @Override public final void sub_19d() {
        sub_c9d(1, -1);
    }

    private void kichHoatNutTrai() {
        // The frame is hidden first, so it does not show while the button acts.
        dangCho = true;
        nutTrai.sub_a8();
    }

    @Override public final void sub_588() {
        // The countdown fires only on the tick it reaches exactly 0, and never while the chest
        // screen is current.
        if (demNguoc > 0.0F) {
            demNguoc -= 1.0F;
            if (demNguoc == 0.0F && ManHinhChinh.var_d66 != RuongDo.var_25d) kichHoatNutTrai();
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
                if (LuuTruRMS.sub_247((int)(tocDoKeo / 10.0F)) <= 10) tocDoKeo = 0.0F;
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

    @Override public final void sub_662() {
        thoiGian++;
        // Left stays within the row, right stops at the row end and at the last item, up needs a
        // row above, and down needs an item soCot further on: with 10 items, index 5 moves down to
        // 9, but index 6 stays.
        if (ManHinhChinh.sub_240(4)) {
            if (chiSoChon % soCot > 0) --chiSoChon;
        } else if (ManHinhChinh.sub_240(6)) {
            if (chiSoChon < NgonNguGame.danhSachMuc.length - 1 && chiSoChon % soCot < soCot - 1) ++chiSoChon;
        } else if (ManHinhChinh.sub_240(2)) {
            if (chiSoChon / soCot > 0) chiSoChon -= soCot;
        } else if (ManHinhChinh.sub_240(8)) {
            if (chiSoChon / soCot < NgonNguGame.danhSachMuc.length / soCot && chiSoChon + soCot < NgonNguGame.danhSachMuc.length) chiSoChon += soCot;
        }
        if (ManHinhChinh.var_968) {
            // A press starts a drag only inside an item's box, which extends kichThuocO +
            // chieuCaoChu + 10 down to cover the label; the press is consumed so it is handled
            // only once.
            for (int i = 0; i < NgonNguGame.danhSachMuc.length; ++i) {
                if (ManHinhChinh.sub_798(gocX + i % soCot * khoangCachX - kichThuocO / 2, gocY + i / soCot * khoangCachY - kichThuocO / 2, kichThuocO, kichThuocO + GiaoDienCoSo.var_503 + 10)) {
                    viTriXNhan = ManHinhChinh.var_a23;
                    thoiGianBatDau = thoiGian;
                    viTriBanDau = viTriCuon;
                    tocDoKeo = 0.0F;
                    ManHinhChinh.var_968 = false;
                    dangKeo = true;
                    break;
                }
            }
        }
        if (dangKeo) {
            float thoiGianDaKeo = thoiGian - thoiGianBatDau;
            // Positive when the pointer has moved left since the previous call.
            int doLech = viTriXNhan - ManHinhChinh.var_99f;
            viTriXNhan = ManHinhChinh.var_99f;
            if (ManHinhChinh.var_8c2) {
                // Pointer position and time are sampled every second tick and serve as the base
                // for the fling speed on release.
                if (thoiGian % 2.0F == 0.0F) {
                    toaDoKeoX = ManHinhChinh.var_99f;
                    thoiGianKeoCuoi = thoiGian;
                }
                tocDoKeo = 0.0F;
                // At or past an end, the drag follows at half rate from where it began; inside the
                // range it follows the pointer one to one, and the new offset becomes the new
                // start.
                if (viTriDich <= 0 || viTriDich >= cuonToiDa) viTriDich = (int)(viTriBanDau + ManHinhChinh.sub_865() / 2);
                else {
                    viTriBanDau = viTriDich = (int)(viTriBanDau + doLech);
                }
                // Set directly, so the grid tracks the finger without easing.
                viTriCuon = viTriDich;
                // During the first 20 ticks, the item under the pointer becomes selected: with
                // gocX 30, khoangCachX 60, no scroll and x 100, the column is 100 / 60 = 1; the
                // resulting index is then clamped to the list.
                if (thoiGianDaKeo < 20.0F) {
                    int cot = (viTriDich + ManHinhChinh.var_99f - (gocX - khoangCachX / 2)) / khoangCachX;
                    chiSoChon = (ManHinhChinh.var_a01 - (gocY - khoangCachY / 2)) / khoangCachY * soCot + cot;
                    if (chiSoChon < 0) chiSoChon = 0;
                    if (chiSoChon >= NgonNguGame.danhSachMuc.length) chiSoChon = NgonNguGame.danhSachMuc.length - 1;
                }
                // A still hold shows the frame once it is between 3 and 8 ticks old; any movement
                // beyond 10 * tiLe hides it.
                if (LuuTruRMS.sub_247(ManHinhChinh.sub_8c7()) < 10 * GiaoDienCoSo.var_30 && LuuTruRMS.sub_247(ManHinhChinh.sub_865()) < 10 * GiaoDienCoSo.var_30) {
                    if (thoiGianDaKeo > 3.0F && thoiGianDaKeo < 8.0F) dangCho = false;
                } else dangCho = true;
            }
            if (ManHinhChinh.var_8f9) {
                float doLechKeo = toaDoKeoX - ManHinhChinh.var_99f;
                int khoangThoiGian = (int)(thoiGian - thoiGianKeoCuoi);
                // A fling starts only if the pointer moved more than 40 pixels within 20 ticks of
                // the last sample while strictly inside the range: 60 pixels over 3 ticks gives a
                // speed of 200.
                if (LuuTruRMS.sub_247((int)doLechKeo) > 40 && khoangThoiGian < 20 && viTriDich > 0 && viTriDich < cuonToiDa) tocDoKeo = doLechKeo / khoangThoiGian * 10.0F;
                thoiGianKeoCuoi = -1.0F;
                // A short tap without movement selects the item
                if (LuuTruRMS.sub_247(ManHinhChinh.sub_8c7()) < 10 * GiaoDienCoSo.var_30 && LuuTruRMS.sub_247(ManHinhChinh.sub_865()) < 10 * GiaoDienCoSo.var_30) {
                    // A tap of at most 4 ticks shows the frame and schedules activation 5 ticks
                    // later; a longer still hold activates at once, but only if the frame is
                    // showing.
                    if (thoiGianDaKeo <= 4.0F) {
                        demNguoc = 5.0F;
                        dangCho = false;
                    } else if (!dangCho) kichHoatNutTrai();
                }
                dangKeo = false;
                ManHinhChinh.var_8f9 = false;
            }
        }
        // In cheDo 0, the base class handles the buttons instead.
        if (ManHinhChinh.var_1534 != 0) ManHinhChinh.var_1403.sub_9ca(nutTop, nutGiua, nutPhai);
        else super.sub_662();
    }

    @Override public final void sub_721(Graphics graphics) {
        ManHinhChinh.var_1403.sub_5fb(graphics);
        // The title is centred vertically in the space above the first row of icons, and is
        // skipped when trangThaiMan is 2.
        if (ManHinhChinh.var_1534 != 2) ManHinhChinh.var_1403.sub_64a(graphics, ManHinhChinh.var_b80, (gocY - anhBieuTuong.var_15d / 2) / 2);
        // Cells are drawn relative to the first cell's centre, shifted left by the scroll offset,
        // with each label 5 pixels below its icon.
        graphics.translate(gocX, gocY);
        graphics.translate(-viTriCuon, 0);
        for (int i = 0; i < NgonNguGame.danhSachMuc.length; ++i) {
            anhBieuTuong.sub_93(i, i % soCot * khoangCachX, i / soCot * khoangCachY, 0, 3, graphics);
            ManHinhChinh.var_1283.sub_c(graphics, NgonNguGame.danhSachMuc[i], i % soCot * khoangCachX, i / soCot * khoangCachY + anhBieuTuong.var_15d / 2 + 5, 2);
            // The frame shows on the selected item when choPhepChon is off or dangCho is clear.
            if (chiSoChon == i && (!ManHinhChinh.var_1179 || !dangCho)) graphics.drawImage(anhChon, i % soCot * khoangCachX, i / soCot * khoangCachY, 3);
        }
    }

    @Override public final void sub_6c6(Graphics graphics) {
        ManHinhChinh.sub_481(graphics);
        sub_721(graphics);
        sub_1c4(graphics, nutTop, nutGiua, nutPhai);
        ManHinhChinh.sub_481(graphics);
    }

    public static void sub_1c4(Graphics graphics, NutBam nutA, NutBam nutB, NutBam nutC) {
        ManHinhChinh.sub_481(graphics);
        ManHinhChinh.var_1403.sub_96c(graphics);
        // Command buttons are drawn only when no dialog is open and either no menu or only the
        // empty screen is current.
        if (ManHinhChinh.var_da1 == null && (ManHinhChinh.var_f22 == null || ManHinhChinh.var_f22 == ManHinhTrong.INSTANCE)) ManHinhChinh.var_1403.sub_87b(graphics, nutA, nutB, nutC);
    }

    public static void kiemTraTaiLai() {
        // Acts once per load: clearing dangTai prevents a repeat until it is set again; the canvas
        // is then reset and the heights recomputed.
        if (var_943 && Lop_1384.var_29e) {
            Lop_1384.var_29e = false;
            Lop_1384.sub_2f().var_147[4] = 0;
            ManHinhChinh.var_293.sub_194();
            capNhatKichThuoc();
        }
    }
}
