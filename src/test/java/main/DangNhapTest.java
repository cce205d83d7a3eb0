package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * B03 log in, B05 register (the first login with a free name makes the account, which opens the
 * character screen) and keep the account, B09 create the character; refusals of a wrong password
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
        MoiTruongThu.taoNhanVat();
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
}
