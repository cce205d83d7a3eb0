package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lucky wheel: the park's wheel point (a -42 link point with shop 100) lists the wheels (-49);
 * a wheel's "Quay bình thường" opens it, the spin button arms it, holding fire charges the needle
 * and letting go sends the charge (-83); the spin's price is paid (-33), the rewards come back
 * (-64), the wheel spins, and "Đóng" credits them. The mod's "Nhập góc quay" opens the wheel with
 * the typed angle, where the needle stops by itself. "Tự động quay" spins on until a prize kept for
 * good (its day count -1, "Vĩnh viễn"): with the stand-in's seed 7, the fourth spin wins one.
 */
public class VongQuayTest {
    @BeforeClass
    public static void vaoCongVien() throws Exception {
        System.setProperty("vongquay.hatgiong", "7");
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("vongquay", "123");
        NguoiChoiPhu.vaoNoi(3, 9);
        NguoiChoiPhu.choMoManHinh();
    }

    @Test
    public void aChargedSpinIsPaidAndPaysItsRewardsAlsoFromTheTypedAngle() throws Exception {
        final NhanVat toi = GameMidlet.var_887;
        moBanhXe(1);                               // "Quay bình thường" of the first wheel (100)
        quay(400);
        choPhanThuong(toi, 4900);

        long tien = toi.var_105[0];
        moBanhXe(2);                               // "Nhập góc quay" of the first wheel
        MoiTruongThu.nhap("60");
        MoiTruongThu.bamPhim(-6);                  // the dialog's "Đóng": the wheel stays
        MoiTruongThu.choManHinh(ManHinhVongQuay.class, 5000);
        quay(3000);                                // the needle stops at 60 by itself
        choPhanThuong(toi, tien - 100);

        tien = toi.var_105[0];
        moBanhXe(0);                               // "Tự động quay"
        MoiTruongThu.cho("the auto spin's prize for good", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                for (int i = 0; i < ManHinhChinh.messageQueue.size(); i++) {
                    if (((Lop_a8e) ManHinhChinh.messageQueue.elementAt(i)).var_54.endsWith("vĩnh viễn!")) return true;
                }
                return false;
            }
        }, 10000);
        assertFalse(Lop_4d2c.isRunningAutoSpin);
        assertTrue(toi.var_105[0] <= tien - 200);  // the spin before it won no part
    }

    /** The wheel point (7, 5): its question's OK, the first wheel's cell, the menu's button. */
    private static void moBanhXe(int nut) throws Exception {
        NguoiChoiPhu.chamBanDo(7 * 24 + 12, 5 * 24 + 12);
        MoiTruongThu.cho("the wheel point's question", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return "Xem vong quay?".equals(MoiTruongThu.thongBao());
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the wheel menu", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_da1 == HopThoaiThongBao.sub_43();
            }
        }, 5000);
        java.lang.reflect.Field chon = HopThoaiThongBao.class.getDeclaredField("selected");
        chon.setAccessible(true);
        while (chon.getInt(HopThoaiThongBao.sub_43()) != nut) {   // the list keeps its last place
            MoiTruongThu.bamPhim(chon.getInt(HopThoaiThongBao.sub_43()) < nut ? -2 : -1);
        }
        MoiTruongThu.bamPhim(-6);                  // "Chọn"
    }

    /** Arms the wheel and holds fire for ms. */
    private static void quay(long ms) throws Exception {
        MoiTruongThu.choManHinh(ManHinhVongQuay.class, 5000);
        NguoiChoiPhu.choMoManHinh();
        MoiTruongThu.bamPhim(-5);                  // "Quay": arms the needle
        ManHinhChinh.var_293.keyPressed(-5);       // hold fire: the needle charges
        Thread.sleep(ms);
        ManHinhChinh.var_293.keyReleased(-5);      // let go: the charge goes to the server
    }

    /** Waits for the paid spin's rewards, collects them ("Đóng") and checks they are credited. */
    private static void choPhanThuong(final NhanVat toi, final long sauKhiTra) throws Exception {
        MoiTruongThu.cho("the spin paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return toi.var_105[0] == sauKhiTra;
            }
        }, 10000);
        long truoc = toi.var_105[0] + toi.var_105[2] + toi.var_3e1;
        final ManHinhVongQuay vong = ManHinhVongQuay.layInstance();
        MoiTruongThu.cho("the wheel stopped on its rewards", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return vong.var_35a != null && NgonNguGame.var_26c.equals(vong.var_35a.var_2e);
            }
        }, 30000);
        MoiTruongThu.bamPhim(-5);                  // "Đóng": collect
        MoiTruongThu.choManHinh(CongVien.class, 5000);
        assertTrue("rewards credited", toi.var_105[0] + toi.var_105[2] + toi.var_3e1 > truoc);
    }
}
