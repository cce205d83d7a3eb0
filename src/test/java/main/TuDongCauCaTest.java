package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Auto fishing on park map 13: the mod's "Bật AutoFish" shows once the angler's "Cau tiep"
 * was chosen (the id FishingCheck keeps; a purchase from Ba Tu keeps none); switched on, it buys bait, types the
 * arrows it reads off the bite's pictures, and after a catch casts again and sends the angler's
 * choice 1 once more; that cast goes out with no tap on the water.
 */
public class TuDongCauCaTest {
    private static final int ONG_CAU = 2000000002;

    /** What the stand-in, which runs in this JVM, prints. */
    private static final java.io.ByteArrayOutputStream nhatKy = new java.io.ByteArrayOutputStream();

    @BeforeClass
    public static void vaoAoCa() throws Exception {
        final java.io.PrintStream ra = System.out;
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                ra.write(b);
                synchronized (nhatKy) {
                    nhatKy.write(b);
                }
            }
        }, true));
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("tucau", "123");
        Lop_dcb.sub_35().chiSoChon = 1;            // the park place on the city map: map 13
        new ShowStatusAction().thucHien();
        MoiTruongThu.cho("park map 13 with the angler", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 13 && ManHinhChinh.var_e6a == null
                        && BanDo.sub_900(ONG_CAU) != null && BanDo.sub_900(CuaHangTest.BA_TU) != null;
            }
        }, 30000);
        CongVien.var_7c9 = BanDo.sub_900(CuaHangTest.BA_TU);   // the talk key on Ba Tu, "Mua do": his shop
        ((CongVien) ManHinhChinh.var_d66).sub_c9d(2, 0);
        MoiTruongThu.cho("Ba Tu's menu", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return TienIchCongVienTest.menu() != null && TienIchCongVienTest.menu().size() == 3;
            }
        }, 5000);
        HopThoaiThongBao.sub_43().sub_c9d(0, 0);   // its first entry, "Mua do"
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        NguoiChoiPhu.choMoManHinh();
        DichVuBanHang.sub_53().sub_32f(13, 1);   // the shop's buy: the rod, worn at once
        MoiTruongThu.choThongBao("Da mua Can cau.", 10000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.bamPhim(-7);                  // the shop's "Đóng"
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    static String dauMenu() throws Exception {
        ManHinhChinh.dongThongBao();
        ((CongVien) ManHinhChinh.var_d66).sub_c9d(0, 0);
        MoiTruongThu.cho("the park menu", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return TienIchCongVienTest.menu() != null && TienIchCongVienTest.menu().size() > 5;
            }
        }, 5000);
        return ((NutBam) TienIchCongVienTest.menu().elementAt(0)).var_2e;
    }

    @Test
    public void afterTheAnglersMenuAutoFishingCatchesAndAsksTheAnglerAgain() throws Exception {
        assertFalse(ChuoiModAuto.var_6fb[4].equals(dauMenu()));   // after Ba Tu's "Mua do" alone: no entry
        HopThoaiThongBao.sub_43().sub_c9d(1, 0);
        // The talk key on the angler, then his second entry.
        CongVien.var_7c9 = BanDo.sub_900(ONG_CAU);
        ((CongVien) ManHinhChinh.var_d66).sub_c9d(2, 0);
        MoiTruongThu.cho("the angler's menu", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return TienIchCongVienTest.menu() != null && TienIchCongVienTest.menu().size() == 2;
            }
        }, 5000);
        TienIchCongVienTest.chon("Cau tiep");
        MoiTruongThu.choThongBao("Ong Cau: cau tiep di, ca dang an!", 5000);
        assertEquals(ONG_CAU, FishingCheck.lastId);

        assertEquals(ChuoiModAuto.var_6fb[4], dauMenu());   // "Bật AutoFish"
        TienIchCongVienTest.chon(ChuoiModAuto.var_6fb[4]);
        MoiTruongThu.choThongBao("Da mua Moi cau.", 5000);   // the bait (448), paid with money
        assertTrue(TuDongCauCa.daHoanTat);
        MoiTruongThu.bamPhim(-5);

        final long tien = GameMidlet.var_887.sub_45();
        for (int lan = 0; lan < 6 && GameMidlet.var_887.sub_45() == tien; lan++) {
            CauCaTest.chamNuoc(new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    return ManHinhChinh.var_d66 instanceof ManHinhCauCa;
                }
            });
            MoiTruongThu.cho("the round's end", new MoiTruongThu.DieuKien() {
                public boolean dung() throws Exception {
                    return MoiTruongThu.thongBao() != null && MoiTruongThu.thongBao().startsWith("Ong Cau")
                            || "Ban da thu can.".equals(MoiTruongThu.thongBao());
                }
            }, 30000);
            if (GameMidlet.var_887.sub_45() == tien) {
                MoiTruongThu.bamPhim(-5);
                MoiTruongThu.choManHinh(CongVien.class, 5000);
            }
        }
        assertTrue(GameMidlet.var_887.sub_45() > tien);   // caught with the keys it read
        // The angler's answer is soon closed by the next cast's line, so the repeated choice is
        // read off the stand-in's log.
        MoiTruongThu.cho("the angler's choice 1 sent again", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                synchronized (nhatKy) {
                    return nhatKy.toString().split("Ong Cau: choice 1", -1).length == 3;
                }
            }
        }, 5000);
        MoiTruongThu.cho("the line out again, with no tap", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                TrangThaiCauCa tt = ManHinhCauCa.timTrangThai(GameMidlet.var_887.var_5a);
                return tt != null && !tt.detached;
            }
        }, 10000);
        new Lop_1c9a(1).thucHien();
        assertFalse(TuDongCauCa.daHoanTat);
    }
}
