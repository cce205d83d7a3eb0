package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * Text entry: the on-screen keypad (BanPhimAo) types by multi-tap into the login box; the
 * chat box (Lop_4dc8) turns Telex keys into Vietnamese marks (Lop_3eb).
 */
public class NhapVanBanTest {
    /** The login screen, with the start notice (if any) closed by its OK. */
    private static void manHinhDangNhap() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
        Thread.sleep(1000);
        if (MoiTruongThu.thongBao() != null) {
            System.out.println("notice: " + MoiTruongThu.thongBao());
            MoiTruongThu.bamPhim(-5);
        }
    }

    private static void cham(int x, int y) throws Exception {
        ManHinhChinh.var_293.pointerPressed(x, y);
        Thread.sleep(150);
        ManHinhChinh.var_293.pointerReleased(x, y);
        Thread.sleep(150);
    }

    @Test
    public void banPhimAoGoChuVaoODangNhap() throws Exception {
        manHinhDangNhap();
        ManHinhDangNhap.sub_11b().var_264.datVanBan("");
        Lop_1384.sub_2f().var_147[4] = 1;          // the keypad setting, on a touch screen
        Lop_1384.sub_2f().sub_55(Lop_1384.sub_2f().mucDoChinh);
        assertNotNull(ManHinhChinh.virtualKeyboard);
        // 240 x 320: the keypad is the bottom third, cells 60 wide; the mode cell (2) opens the
        // twelve keys, 60 x 34 each, from y 218.
        int y0 = ManHinhChinh.var_b70 + 4;
        cham(150, y0 + 10);
        MoiTruongThu.cho("the twelve keys", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.virtualKeyboard.var_6bf;
            }
        }, 3000);
        int[][] phim = { { 1, 2, 3 }, { 0, 1, 3 }, { 2, 0, 2 }, { 1, 2, 1 } };   // col, row, taps: 8 4 3 8
        for (int i = 0; i < phim.length; i++) {
            for (int k = 0; k < phim[i][2]; k++) {
                cham(phim[i][0] * 60 + 30, y0 + phim[i][1] * 34 + 17);
            }
        }
        assertEquals("Viet", ManHinhDangNhap.sub_11b().var_264.layVanBan());
    }

    @Test
    public void telexDoiDauTrongOChat() throws Exception {
        manHinhDangNhap();
        Lop_3eb.sub_36(1);                         // Telex
        // A screen opens the chat box with the first key ('8' -> "V"), the rest come as keys.
        Lop_4dc8.sub_d2().sub_11d('8', null);
        String phim = "88 444 33 33 5 8";
        for (int i = 0; i < phim.length(); i++) {
            if (phim.charAt(i) == ' ') {
                Thread.sleep(1100);                 // a pause ends the multi-tap
            } else {                                // taken at once, so taps under load stay in one multi-tap
                ManHinhChinh.var_293.keyPressed(phim.charAt(i));
                ManHinhChinh.var_293.keyReleased(phim.charAt(i));
            }
        }
        MoiTruongThu.cho("the Telex text", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return "Việt".equals(Lop_4dc8.sub_d2().oVanBan.layVanBan());
            }
        }, 3000);
        Lop_4dc8.sub_d2().sub_c9d(0, 0);           // the box's clear key
        assertEquals("", Lop_4dc8.sub_d2().oVanBan.layVanBan());
    }
}
