package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Chest. In the park, fire opens the main grid; "Cá nhân" (code 20) then "Tủ đồ" (6) asks
 * -47 and opens the chest (RuongDo, tab "Hành trang"); a cell's button wears or takes off that
 * part (-48). The main grid's item buttons (code 18) use a chest item (-64); the player grid's
 * (code 16) give one to the selected player, refused when that player has gone. Discard: the
 * own profile's family tab offers the wedding ring's button (-64).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RuongDoTest {
    @BeforeClass
    public static void vaoCongVien() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
        NguoiChoiPhu truoc = new NguoiChoiPhu("ruongdo");   // buys Quan jean: Quan den comes off
        truoc.gui(-24, NguoiChoiPhu.goi().s(9).b(1));
        truoc.cho(-24);
        truoc.dong();
        NguoiChoiPhu.dangNhapManHinh("ruongdo");
        MoiTruongThu.bamPhim(-1);                       // city map: position 4, a park
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(CongVien.class, 10000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** Fire: the main grid; "Cá nhân", then "Tủ đồ": the chest. */
    static void moRuong() throws Exception {
        moCaNhan(6);
    }

    /** Fire: the main grid; "Cá nhân" (20), then the button with code ma, which opens RuongDo. */
    static void moCaNhan(int ma) throws Exception {
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        MoiTruongThu.chonNut(20);
        MoiTruongThu.chonNut(ma);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
    }

    static boolean mac(int phan) {
        return DuLieuGame.sub_7c5(GameMidlet.var_887.var_207, phan) != null;
    }

    @Test
    public void a_chestListsPartsAndWearsAndTakesThemOff() throws Exception {
        moRuong();
        assertEquals(7, GameMidlet.var_8e9.size());     // Toc xu, Ao do, Quan den, Dang nguoi, Quan jean, the cakes and fireworks
        MoiTruongThu.bamPhim(-4);
        MoiTruongThu.bamPhim(-4);
        MoiTruongThu.bamPhim(-5);                       // cell 2, Quan den: worn instead of Quan jean
        MoiTruongThu.cho("Quan den worn, Quan jean off", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return mac(8) && !mac(9);
            }
        }, 5000);
        MoiTruongThu.choManHinh(CongVien.class, 5000);

        moRuong();
        MoiTruongThu.bamPhim(-5);                       // cell 0, Toc xu: taken off
        MoiTruongThu.cho("Toc xu off", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !mac(3);
            }
        }, 5000);
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    @Test
    public void b_usesTwoChestItems() throws Exception {
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        MoiTruongThu.chonNut("Banh kem");
        MoiTruongThu.choThongBao("Da dung Banh kem. Con 4.", 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(CongVien.class, 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        MoiTruongThu.chonNut("Phao hoa");
        MoiTruongThu.choThongBao("Da dung Phao hoa. Con 4.", 5000);
        MoiTruongThu.bamPhim(-5);
        assertEquals(3, CongVien.var_a7e.size());       // five of each at first: none used up
    }

    @Test
    public void d_givingToAPlayerWhoHasLeftIsRefused() throws Exception {
        NguoiChoiPhu ban = new NguoiChoiPhu("ruongban");
        ban.vaoCongVien(BanDo.var_41, 0, GameMidlet.var_887.var_14 + 20, GameMidlet.var_887.var_77);
        ban.gui(54, NguoiChoiPhu.goi().s(GameMidlet.var_887.var_14 + 20).s(GameMidlet.var_887.var_77).b(0).s(0));
        MoiTruongThu.cho("the other player is selected", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_7c9 != null;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);                       // main grid, "Tương tác" (3): the player grid
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        MoiTruongThu.chonNut(3);
        MoiTruongThu.choNut("Hoa hong");                // the player grid, with him still here
        ban.dong();
        MoiTruongThu.chonNut("Hoa hong");
        MoiTruongThu.choThongBao("Nguoi nhan khong con o day.", 5000);
        assertEquals(3, CongVien.var_a7e.size());       // Hoa hong stays
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.bamPhim(-7);                       // close the player grid
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    /** Waits until the player's last interaction pose (a wedding's 101 / 102) has ended. */
    static void choHetTuThe() throws Exception {
        MoiTruongThu.cho("the last pose ends", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.var_68c == 0;
            }
        }, 10000);
    }

    static boolean coNhan() {
        for (int k = 0; k < CongVien.var_a7e.size(); k++) {
            if (((Lop_a8e) CongVien.var_a7e.elementAt(k)).var_169 == 3) return true;
        }
        return false;
    }

    /**
     * Discard: after a wedding in the hall (map 19: 93 from a friend in the zone, whose client
     * ends the ceremony with the actions 101 and 102) the partners each hold a ring (item 3). The
     * own profile (code 20, then 4: -22) names it on its "Gia đình" tab, whose left key
     * (HanhDongHuyVatPham) sends -64 [3][-1]: the ring leaves the chest.
     */
    @Test
    public void c_discardsTheWeddingRingFromTheFamilyTab() throws Exception {
        final NguoiChoiPhu ban = new NguoiChoiPhu("ruongvo");
        int congVien = BanDo.var_41;
        veBanDo(19);                                    // to the wedding hall, as its door does
        ban.vaoCongVien(19, 0, GameMidlet.var_887.var_14 + 20, GameMidlet.var_887.var_77);
        ban.gui(54, NguoiChoiPhu.goi().s(GameMidlet.var_887.var_14 + 20).s(GameMidlet.var_887.var_77).b(0).s(0));
        MoiTruongThu.cho("the other player is selected", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_7c9 != null && CongVien.var_7c9.var_5a == ban.ma;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);                       // "Tương tác", "Kết bạn" (7): -21
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        MoiTruongThu.chonNut(3);
        MoiTruongThu.chonNut(7);
        ban.cho(-21);
        ban.gui(-19, NguoiChoiPhu.goi().i(GameMidlet.var_887.var_5a).b(1));
        MoiTruongThu.choThongBao("ruongvo da dong y ket ban.", 5000);
        MoiTruongThu.bamPhim(-5);
        ban.gui(93, NguoiChoiPhu.goi().b(BanDo.var_41).b(0));
        MoiTruongThu.cho("the ceremony ends", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !CongVien.var_b81 && CongVien.var_f08 == ban.ma;
            }
        }, 60000);
        ban.gui(59, NguoiChoiPhu.goi().i(GameMidlet.var_887.var_5a).s(101));
        ban.gui(59, NguoiChoiPhu.goi().i(GameMidlet.var_887.var_5a).s(102));
        MoiTruongThu.cho("the ring in the chest", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return coNhan();
            }
        }, 5000);
        choHetTuThe();
        NguoiChoiPhu.choMoManHinh();
        MoiTruongThu.bamPhim(-7);                       // close the player grid; fire, "Cá nhân", "Thông tin" (4): -22
        MoiTruongThu.choManHinh(CongVien.class, 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        MoiTruongThu.chonNut(20);
        MoiTruongThu.chonNut(4);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        MoiTruongThu.bamPhim(-4);                       // to the "Gia đình" tab
        assertEquals("Bo nhan cuoi", RuongDo.sub_1a8().var_322.var_2e);
        MoiTruongThu.bamPhim(-6);
        MoiTruongThu.choThongBao("Da bo Nhan cuoi. Con 0.", 5000);
        assertFalse(coNhan());
        MoiTruongThu.bamPhim(-5);
        ban.gui(54, NguoiChoiPhu.goi().s(GameMidlet.var_887.var_14 + 200).s(GameMidlet.var_887.var_77).b(0).s(0));
        MoiTruongThu.cho("the other player is out of reach", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_7c9 == null;
            }
        }, 10000);
        ban.dong();
        veBanDo(congVien);                              // back to the park, away from the registrar
    }

    static void veBanDo(final int ban) throws Exception {
        DichVuCongVien.layDoiTuong().sub_99(ban, 0);
        MoiTruongThu.cho("map " + ban + " is shown", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == ban && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 10000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** "Cá nhân", then "Chỉ số" (15): the six stats, each drawn with its bar (CongVien.sub_a27). */
    @Test
    public void e_showsTheStatsWithTheirBars() throws Exception {
        moCaNhan(15);
        java.lang.reflect.Field o = RuongDo.class.getDeclaredField("tabPlaceholders");
        o.setAccessible(true);
        assertTrue(((java.util.Vector) o.get(RuongDo.sub_1a8())).elementAt(0) instanceof StatsPanel);
        ManHinhChinh.var_293.paint(Image.createImage(240, 320).getGraphics());
    }
}
