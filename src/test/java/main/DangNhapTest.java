package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Log in, register (the first login with a free name makes the account, which opens the
 * character screen) and keep the account, create the character; refusals of a wrong password
 * and an empty name. Each test uses its own account and logs out through the city-map menu.
 */
public class DangNhapTest {
    @Test
    public void dangKyTenMoiMoManHinhTaoNhanVatVaLuuTaiKhoan() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.dangNhap("moi", "mk1");
        MoiTruongThu.choManHinh(ManHinhChonHat.class, 30000);
        // The account typed is kept and read back at the next start (ManHinhDangNhap.sub_37e).
        ManHinhDangNhap.sub_11b().var_264.datVanBan("");
        ManHinhDangNhap.sub_11b().sub_37e();
        assertEquals("moi", ManHinhDangNhap.sub_11b().var_264.layVanBan());
        assertEquals("mk1", ManHinhDangNhap.sub_11b().var_29a.layVanBan());
        // Right on the first row picks the other kind, the gender the character is made with.
        MoiTruongThu.bamPhim(-4);
        MoiTruongThu.cho("the other kind", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.var_1d8 == 2;
            }
        }, 5000);
        MoiTruongThu.taoNhanVat();
        assertEquals(2, GameMidlet.var_887.var_1d8);
        MoiTruongThu.dangXuat();
    }

    @Test
    public void taoNhanVatRoiDangNhapLaiVaoThangThanhPho() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("nhanvat", "mk2");
        assertTrue(GameMidlet.var_887.var_1d8 != 0);
        MoiTruongThu.dangXuat();
        MoiTruongThu.dangNhap("nhanvat", "mk2");
        MoiTruongThu.choManHinh(Lop_dcb.class, 30000);
        MoiTruongThu.dangXuat();
    }

    @Test
    public void saiMatKhauBiTuChoiVaOLaiManHinhDangNhap() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("sai", "dung");
        MoiTruongThu.dangXuat();
        MoiTruongThu.dangNhap("sai", "khac");
        MoiTruongThu.choThongBao("Sai mat khau.", 20000);
        assertSame(ManHinhDangNhap.var_2d, ManHinhChinh.var_d66);
    }

    @Test
    public void tenTrongBiTuChoi() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.dangNhap("", "mk");
        MoiTruongThu.choThongBao("Tai khoan  chua duoc dang ky.", 20000);
        assertSame(ManHinhDangNhap.var_2d, ManHinhChinh.var_d66);
    }

    /** A log-out from a park map leaves a login screen that draws, and a login after it. */
    @Test
    public void dangXuatTuCongVienManHinhDangNhapVeDuoc() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("dangxuat", "mk");
        Lop_dcb.sub_35().chiSoChon = 3;            // "Quảng trường", map 9
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the park map", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 9;
            }
        }, 20000);
        new Lop_2d60().thucHien();                 // the park menu's "Đăng xuất"
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 10000);
        // The login screen draws over the last map's grid without its tiles.
        ManHinhDangNhap.sub_11b().sub_6c6(javax.microedition.lcdui.Image.createImage(240, 320).getGraphics());
        MoiTruongThu.cho("the log-out notices closed", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                if (ManHinhChinh.var_e6a != null) {
                    MoiTruongThu.bamPhim(-5);
                }
                return ManHinhChinh.var_e6a == null;
            }
        }, 10000);
        // Logged in again, the player built anew is drawn with his parts, not as a shadow only.
        MoiTruongThu.dangNhap("dangxuat", "mk");
        MoiTruongThu.choManHinh(Lop_dcb.class, 30000);
        assertTrue(MoiTruongThu.boPhanVe(GameMidlet.var_887).length > 0);
        MoiTruongThu.dangXuat();
    }
}
