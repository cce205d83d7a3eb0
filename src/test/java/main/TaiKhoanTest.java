package main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** B06 change password, B07 reset the character, B08 log out: each from the city map. */
public class TaiKhoanTest {
    @Test
    public void doiMatKhauRoiDangNhapBangMatKhauMoi() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("doimk", "cu");
        Lop_dcb.sub_35().sub_33b(3, 0);   // menu entry 3: the three-field form
        Field f = Lop_1a87.class.getDeclaredField("cacOVanBan");
        f.setAccessible(true);
        OVanBan[] o = (OVanBan[]) f.get(Lop_1a87.sub_c());
        o[0].datVanBan("cu");
        o[1].datVanBan("moi");
        o[2].datVanBan("moi");
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choThongBao("Da doi mat khau.", 20000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.dangXuat();
        MoiTruongThu.dangNhap("doimk", "moi");
        MoiTruongThu.choManHinh(Lop_dcb.class, 30000);
        MoiTruongThu.dangXuat();
    }

    @Test
    public void datLaiNhanVatThiLanSauTaoNhanVatMoi() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("datlai", "mk");
        new ConfirmResetAction().thucHien();   // the two-button dialog; its first button resets
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the reset answer", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                String t = MoiTruongThu.thongBao();
                return t != null && t.startsWith("Da dat lai");
            }
        }, 20000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.dangXuat();
        MoiTruongThu.dangNhap("datlai", "mk");
        MoiTruongThu.choManHinh(ManHinhChonHat.class, 30000);
        MoiTruongThu.taoNhanVat();
        MoiTruongThu.dangXuat();
    }

    @Test
    public void dangXuatDongKetNoiVaVeManHinhDangNhap() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("ra", "mk");
        MoiTruongThu.dangXuat();
        assertTrue(!KetNoiServer.layDoiTuong().sub_6b());
        assertSame(ManHinhDangNhap.var_2d, ManHinhChinh.var_d66);
        assertNull(MoiTruongThu.thongBao());
        assertNull(XuLyGoiTin.sub_55().var_106);
    }
}
