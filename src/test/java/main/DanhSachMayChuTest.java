package main;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The server list and the GiaoDienCoSo soft-key hook: the login screen's left soft key opens the server list;
 * "Làm mới" downloads the list; fire opens the group and fire again logs in to the chosen server.
 */
public class DanhSachMayChuTest {
    @Test
    public void phimTraiMoDanhSachMayChuVaChonMayChuThiDangNhap() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
        if (MoiTruongThu.thongBao() != null) {
            MoiTruongThu.bamPhim(-5);
        }
        ManHinhDangNhap.sub_11b().var_264.datVanBan("maychu");
        ManHinhDangNhap.sub_11b().var_29a.datVanBan("mk");
        MoiTruongThu.bamPhim(-6);
        MoiTruongThu.choManHinh(ManHinhChonNoiDung.class, 5000);
        // "Làm mới" downloads the stand-in's list (setting game.serverlist); its server is used.
        MoiTruongThu.bamPhim(-6);
        MoiTruongThu.cho("the downloaded list", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ("May chu gia " + MoiTruongThu.cong).equals(GameMidlet.var_45d[0][0][1]);
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.taoNhanVat();
        assertSame(Lop_dcb.var_5d, ManHinhChinh.var_d66);
    }
}
