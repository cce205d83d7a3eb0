package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The other mod tools on park map 11 (saved NPC list, copy, quick map list, auto use of
 * items) and the auto fishing entry, which the park menu of maps 13-16 offers only once
 * FishingCheck.lastId is set, and no code sets it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CongCuKhacTest {
    static NguoiChoiPhu ban;

    @BeforeClass
    public static void vao() throws Exception {
        TienIchCongVienTest.vaoBanDo("congcu", 5, 11);
        ban = new NguoiChoiPhu("banxa");
        ban.vaoCongVien(11, CongVien.var_56d, 120, 90);
        MoiTruongThu.cho("the second player on the map", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.sub_900(ban.ma) != null;
            }
        }, 5000);
    }

    static boolean coNut(String nhan) throws Exception {
        Vector v = TienIchCongVienTest.menu();
        for (int i = 0; v != null && i < v.size(); i++) {
            if (nhan.equals(((NutBam) v.elementAt(i)).var_2e)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the park menu (its left soft key); the mod's entries may stand above "Tiện ích". */
    static void moMenu() throws Exception {
        ManHinhChinh.dongThongBao();
        ((CongVien) ManHinhChinh.var_d66).sub_c9d(0, 0);
        MoiTruongThu.cho("the park menu", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return coNut("Tiện ích");
            }
        }, 5000);
    }

    /** A list saved by an earlier run ("id|name" lines) talks to its entry remotely (-61). */
    @Test
    public void a_savedNpcIsTalkedToFromTheListAndTheListCanBeCleared() throws Exception {
        LuuTruRMS.ghiRMS(ChuoiModAuto.var_60f[0], ban.ma + "|Ban.Xa");
        moMenu();
        TienIchCongVienTest.chon(ChuoiModAuto.var_60f[5]);   // "D.Sách NPC"
        TienIchCongVienTest.chon("Ban Xa");
        MoiTruongThu.cho("the talk menu of the saved entry", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return coNut("Xem banxa");
            }
        }, 5000);
        moMenu();
        TienIchCongVienTest.chon(ChuoiModAuto.var_60f[5]);
        TienIchCongVienTest.chon(ChuoiModAuto.var_60f[3]);   // "Xóa D.S NPC"
        TienIchCongVienTest.choThongBao(ChuoiModAuto.var_60f[4], 3000);
        assertEquals(null, LuuTruRMS.docRMS(ChuoiModAuto.var_60f[0]));
        moMenu();
        assertTrue(!coNut(ChuoiModAuto.var_60f[5]));
    }

    @Test
    public void b_copyPutsThePointedPlayersClothesOnOnesOwnFigure() throws Exception {
        moMenu();
        TienIchCongVienTest.chon("Tiện ích");
        TienIchCongVienTest.chon(ChuoiModAuto.var_d6[1][0]);   // nothing pointed at
        TienIchCongVienTest.choThongBao(ChuoiModAuto.var_362[0], 3000);
        NhanVat nguon = BanDo.sub_900(ban.ma);
        CongVien.var_7c9 = nguon;
        moMenu();
        TienIchCongVienTest.chon("Tiện ích");
        TienIchCongVienTest.chon(ChuoiModAuto.var_d6[1][0]);
        CongVien.var_7c9 = null;
        Vector cua = GameMidlet.var_887.var_207;
        assertEquals(nguon.var_207.size(), cua.size());
        for (int i = 0; i < cua.size(); i++) {
            assertEquals(((Lop_445f) nguon.var_207.elementAt(i)).var_35b, ((Lop_445f) cua.elementAt(i)).var_35b);
        }
    }

    /** "Bán N.H.B" asks for the bag and waits for a reply code only the mod's key shifts into place. */
    @Test
    public void c_autoUseOfItemsGivesUpWithoutTheKeyThenTheMapListMovesToTheFishingMapWithoutAutoFish() throws Exception {
        moMenu();
        TienIchCongVienTest.chon("Tiện ích");
        TienIchCongVienTest.chon(ChuoiModAuto.chuoiMenu[15]);
        long tu = System.currentTimeMillis();
        TienIchCongVienTest.choThongBao(ChuoiModAuto.var_362[2], 25000);
        assertTrue(System.currentTimeMillis() - tu > 15000);
        ManHinhChinh.dongThongBao();
        RuongDo.sub_1a8().sub_c9d(0, 0);   // the bag it opened to count the items
        MoiTruongThu.choManHinh(CongVien.class, 5000);
        moMenu();
        TienIchCongVienTest.chon("Tiện ích");
        TienIchCongVienTest.chon(ChuoiModAuto.chuoiVeNha);   // "Chuyển khu"
        TienIchCongVienTest.chon("Khu sinh thái");
        MoiTruongThu.cho("map 13", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == 13 && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 10000);
        NguoiChoiPhu.choMoManHinh();
        moMenu();
        assertTrue(!coNut(ChuoiModAuto.var_6fb[4]) && !coNut(ChuoiModAuto.var_6fb[5]));
        assertEquals(0, FishingCheck.lastId);
    }

    /** "Thức ăn 1" off the farm (62): a notice, and the food is in the farm's stock on arriving there. */
    @Test
    public void d_foodBoughtOffTheFarmIsInTheFarmsStock() throws Exception {
        moMenu();
        TienIchCongVienTest.chon("Tiện ích");
        TienIchCongVienTest.chon(ChuoiModAuto.var_d6[1][2] + " 1");
        TienIchCongVienTest.choThongBao("Da mua 1 Thuc an 1 vao kho nong trai.", 3000);
        ManHinhChinh.dongThongBao();
        Lop_dcb.sub_35().chiSoChon = 7;                 // to the farm, as the city map goes
        new ShowStatusAction().thucHien();
        MoiTruongThu.cho("food 1 in the farm's stock", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                Lop_178c an = Lop_178c.sub_47(NongTrai.sub_1240(), 4);
                return BanDo.var_41 == 25 && an != null && an.var_ee == 1;
            }
        }, 20000);
    }
}
