package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.DataInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Travel on the city map, enter a map and walk (others' moves shown), change zone or
 * map, doors and map objects. A second player (NguoiChoiPhu) stands on the same map.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BanDoTest {
    static NguoiChoiPhu ban;

    @BeforeClass
    public static void batDau() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("lan");
        ban = new NguoiChoiPhu("minh");
        ban.vaoCongVien(13, 0, 200, 120);
    }

    @AfterClass
    public static void ketThuc() throws Exception {
        ban.dong();
    }

    static void choBanDo(final int map) throws Exception {
        MoiTruongThu.cho("map " + map + " is shown", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == map;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
    }

    static void choChon(final int viTri) throws Exception {
        MoiTruongThu.cho("place " + viTri + " is chosen", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return Lop_dcb.sub_35().chiSoChon == viTri;
            }
        }, 3000);
    }

    /**
     * Up, right moves the city-map choice from the farm (7) to place 2, whose fire asks the
     * zone map (-92): the server's tiles and its eight places, one with the head count of map 13;
     * right moves to that place and fire travels to map 13.
     */
    @Test
    public void a_thanhPhoChonNoiDenVaoCongVien() throws Exception {
        MoiTruongThu.choManHinh(Lop_dcb.class, 5000);
        MoiTruongThu.bamPhim(-1);
        choChon(4);
        MoiTruongThu.bamPhim(-4);
        choChon(2);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the zone map", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                java.lang.reflect.Field ds = Lop_dcb.class.getDeclaredField("danhSachMuc");
                ds.setAccessible(true);
                java.util.Vector v = (java.util.Vector) ds.get(Lop_dcb.sub_35());
                return !Lop_dcb.dungHinhRieng && v.size() == 8 && "Ban do 13 (1)".equals(((Lop_1904) v.elementAt(1)).var_1d4);
            }
        }, 10000);
        NguoiChoiPhu.choMoManHinh();
        MoiTruongThu.bamPhim(-4);
        choChon(1);
        MoiTruongThu.bamPhim(-5);
        choBanDo(13);
        assertEquals(9, GameMidlet.var_744);
        MoiTruongThu.cho("the second player is on the map", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.sub_900(ban.ma) != null;
            }
        }, 5000);
    }

    /** Holding right walks the player; the other side gets 54; the other's 54 moves them here. */
    @Test
    public void b_diBoVaThayNguoiKhacDi() throws Exception {
        final int x0 = GameMidlet.var_887.var_14;
        MoiTruongThu.giuPhim(-4, "the player walks right", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.var_14 > x0 + 24;
            }
        });
        int x;
        do {   // the first 54 may be the position sent on arrival
            DataInputStream d = ban.cho(54);
            assertEquals(GameMidlet.var_887.var_5a, d.readInt());
            x = d.readShort();
        } while (x == x0);
        assertEquals(GameMidlet.var_887.var_14, x);

        ban.gui(54, NguoiChoiPhu.goi().s(260).s(130).b(0).s(0));
        MoiTruongThu.cho("the other player walks to 260,130", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                NhanVat o = BanDo.sub_900(ban.ma);
                return o != null && o.var_14 == 260 && o.var_77 == 130;
            }
        }, 10000);
    }

    /** The map list (HanhDongChonKhu(-1)) -> "Khu mặt trời" (6th entry) -> map 0; the zone board -> zone 2. */
    @Test
    public void c_doiBanDoVaDoiKhu() throws Exception {
        ManHinhChinh.sub_265();   // no key press left over from walking
        new HanhDongChonKhu(-1).thucHien();
        for (int k = 0; k < 5; k++) {
            MoiTruongThu.bamPhim(-2);
        }
        MoiTruongThu.bamPhim(-6);   // the list's left soft key chooses
        choBanDo(0);
        assertEquals(0, CongVien.var_56d);
        ManHinhChinh.var_293.keyPressed(-2);   // one row down, off the row of link points
        MoiTruongThu.cho("the player walks down", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.var_77 >= 4 * 24 + 8;
            }
        }, 15000);
        ManHinhChinh.var_293.keyReleased(-2);
        ManHinhChinh.var_293.keyPressed(-4);   // walk to the right edge, by the board (column 18, row 5)
        MoiTruongThu.cho("the player walks to the right edge", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.var_14 >= 400;
            }
        }, 15000);
        ManHinhChinh.var_293.keyReleased(-4);
        BanBeTest.choCameraDung();
        NguoiChoiPhu.chamBanDo(18 * 24 + 12, 5 * 24 + 12);
        MoiTruongThu.choManHinh(ManHinhLuoiChon.class, 10000);
        ManHinhLuoiChon.layManHinh().sub_ee(2, false);
        ManHinhLuoiChon.layManHinh().sub_ee(2, true);
        MoiTruongThu.cho("zone 2 of map 0", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_56d == 2 && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 10000);
        assertEquals(0, BanDo.var_41);
    }

    /** A tap on the door tile (code 131, column 18, row 3) of map 0 leads to map 1. */
    @Test
    public void d_cuaDiSangBanDoKhac() throws Exception {
        assertEquals(0, BanDo.var_41);
        NguoiChoiPhu.choMoManHinh();
        BanBeTest.choCameraDung();
        NguoiChoiPhu.chamBanDo(18 * 24 + 12, 3 * 24 + 12);
        choBanDo(1);
    }
}
