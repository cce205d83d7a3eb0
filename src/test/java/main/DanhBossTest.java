package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Auto boss, switched on and off from the park's mod menu ("Auto Boss"). It sends
 * the boss action (-64 [103, -1]; the stand-in answers that the item is missing) and, when the
 * connection drops, logs in again and returns to the
 * remembered map, zone and place.
 */
public class DanhBossTest {
    @BeforeClass
    public static void batDau() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("danhboss");
        Lop_dcb.sub_35().chiSoChon = 5;
        new ShowStatusAction().thucHien();
        MoiTruongThu.cho("park map 11", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == 11 && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
    }

    @Test
    public void autoBossAttacksAndComesBackAfterTheSessionDrops() throws Exception {
        final int khu = CongVien.var_56d;
        final int x = GameMidlet.var_887.var_14;
        TienIchCongVienTest.moMenu();
        TienIchCongVienTest.chon("Auto Boss");
        assertTrue(TuDongDanhBoss.dangAuto && TuDongDangNhap.dangGiamSat);
        assertEquals(11, TuDongDanhBoss.banDoCu);
        assertEquals(x, TuDongDanhBoss.toaDoXCu);
        MoiTruongThu.choThongBao("Ban khong co vat pham nay.", 5000);
        MoiTruongThu.bamPhim(-5);
        // The line drops: the socket under the client's reader closes.
        KetNoiServer.layDoiTuong().var_59e.close();
        MoiTruongThu.cho("the session lost", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !TuDongDanhBoss.dangKetNoi();
            }
        }, 10000);
        MoiTruongThu.cho("back on map 11 by itself", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return TuDongDanhBoss.dangKetNoi() && CongVien.var_529 == 11 && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 40000);
        MoiTruongThu.choThongBao("Ban khong co vat pham nay.", 10000);
        assertEquals(x, GameMidlet.var_887.var_14);
        assertTrue(CongVien.var_56d >= 0 && CongVien.var_56d <= 25);
        TienIchCongVienTest.moMenu();
        TienIchCongVienTest.chon("Auto Boss");
        assertFalse(TuDongDanhBoss.dangAuto || TuDongDangNhap.dangGiamSat);
        System.out.println("zone before " + khu + ", after " + CongVien.var_56d);
    }
}
