package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * B34 lucky wheel: opened for a chest item (the "Quay bình thường" button of its item menu), the
 * spin button arms it, holding fire charges the needle and letting go sends the charge (-83); the
 * rewards come back (-64), the wheel spins, and "Đóng" credits them to the player. A second spin
 * of the used-up item is refused with the server's notice.
 */
public class VongQuayTest {
    @BeforeClass
    public static void vaoCongVien() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("vongquay", "123");
        Lop_dcb.sub_35().chiSoChon = 3;
        new ShowStatusAction().thucHien();
        MoiTruongThu.cho("the park", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && ManHinhChinh.var_e6a == null;
            }
        }, 30000);
        NguoiChoiPhu.choMoManHinh();
    }

    @Test
    public void aChargedSpinPaysItsRewardsAndAnItemNoLongerHeldIsRefused() throws Exception {
        final NhanVat toi = GameMidlet.var_887;
        long truoc = toi.var_105[0] + toi.var_105[2] + toi.var_3e1;
        quay();
        final ManHinhVongQuay vong = ManHinhVongQuay.layInstance();
        MoiTruongThu.cho("the wheel stopped on its rewards", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return vong.var_35a != null && NgonNguGame.var_26c.equals(vong.var_35a.var_2e);
            }
        }, 30000);
        MoiTruongThu.bamPhim(-5);                  // "Đóng": collect
        MoiTruongThu.choManHinh(CongVien.class, 5000);
        assertTrue("rewards credited", toi.var_105[0] + toi.var_105[2] + toi.var_3e1 > truoc);
        long sau = toi.var_105[0] + toi.var_105[2] + toi.var_3e1;

        quay();                                    // the chest held one of item 0, now none
        MoiTruongThu.choThongBao("Ban can vat pham nay de quay.", 10000);
        assertEquals(sau, toi.var_105[0] + toi.var_105[2] + toi.var_3e1);
    }

    /** Opens the wheel for chest item 0, arms it and charges it a little. */
    private static void quay() throws Exception {
        final ManHinhVongQuay vong = ManHinhVongQuay.layInstance();
        vong.batDau(ManHinhChinh.var_d66, (short) 0);
        MoiTruongThu.choManHinh(ManHinhVongQuay.class, 5000);
        NguoiChoiPhu.choMoManHinh();
        ManHinhChinh.var_293.keyPressed(-5);       // fire: "Quay" arms the needle, held it charges
        MoiTruongThu.cho("the needle charged a little", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                // the release's frame first slackens it by 3; more must be left to send
                return ((Integer) BaiTest.truong(vong, "gocKim")).intValue() > 100;
            }
        }, 5000);
        ManHinhChinh.var_293.keyReleased(-5);      // let go: the charge goes to the server
    }
}
