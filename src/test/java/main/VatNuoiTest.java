package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Farm animals: buy a chicken in the farm shop, the care round without a care item (the
 * code's notice), sell the chicken. The stand-in's farm clock runs 1200 times faster, so the
 * chicken needs care within seconds.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VatNuoiTest {
    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("channuoi");
        NongTraiTest.vaoNongTrai();
    }

    static long tien() {
        return GameMidlet.var_887.var_105[0];
    }

    /** Picks the entry of the open menu (HopThoaiThongBao) that is of the given class. */
    static void chonMuc(Class<?> loai) throws Exception {
        HopThoaiThongBao menu = HopThoaiThongBao.sub_43();
        assertTrue(ManHinhChinh.var_da1 == menu);
        Field ds = HopThoaiThongBao.class.getDeclaredField("items");
        Field chon = HopThoaiThongBao.class.getDeclaredField("selected");
        ds.setAccessible(true);
        chon.setAccessible(true);
        Vector muc = (Vector) ds.get(menu);
        for (int k = 0; k < muc.size(); k++) {
            if (loai.isInstance(muc.elementAt(k))) {
                chon.setInt(menu, k);
                menu.sub_c9d(0, 0);
                return;
            }
        }
        throw new AssertionError("no " + loai.getSimpleName() + " in the menu");
    }

    /**
     * The player walks up to the animal and taps it: it becomes the selection and its menu opens.
     * Standing by it matters: the game loop drops a selection 3 tiles or more from the player.
     * The spot: the animal's x, y kept to the pen's middle rows (70-110), facing the pen's middle.
     * Grain thrown from there (NongTrai.spawnFoodParticles) lands 26-72 px ahead and 19 px above
     * to 5 below, always on the pen's open ground, where the chicken's straight walk reaches it.
     */
    static void moMenuCon(VatNuoi con) {
        NhanVat toi = GameMidlet.var_887;
        int x = con.var_14, y = con.var_77;
        toi.var_4cc = toi.var_14 = x;
        toi.var_57c = toi.var_77 = Math.max(70, Math.min(110, y));
        toi.var_7b2 = x < BanDo.soCot * BanDo.kichThuocO / 2 ? 0 : SinhVat.var_74e;
        BanDo.var_49d = con;
        NongTrai.sub_51().sub_c9d(2, -1);
    }

    static void raSanh() throws Exception {
        NongTrai.sub_51().sub_c9d(54, 0);   // the farm's "leave": to the lobby, map 25
        MoiTruongThu.cho("the farm lobby", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == 25 && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** Buy: in the lobby's shop the chicken (first animal), paid with money. */
    @Test
    public void a_muaGa() throws Exception {
        raSanh();
        final long truoc = tien();
        int o = NongTraiTest.oCoMa(52);   // the shop
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        MoiTruongThu.choManHinh(RuongDo.class, 5000);
        NguoiChoiPhu.choMoManHinh();
        RuongDo.sub_1a8().sub_c9d(8, 0);
        MoiTruongThu.bamPhim(-5);   // the price question: pay with money
        // the answer sets the money, then drops the farm (read again on the next visit)
        MoiTruongThu.cho("the chicken paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return tien() == truoc - 200 && NongTrai.plots == null;
            }
        }, 5000);
        RuongDo.sub_1a8().sub_c9d(0, 0);
    }

    /**
     * Care, mistake: a farm hour later the chicken (read anew) needs care; the care round
     * offers it, and with no care item the code's own notice shows.
     */
    @Test
    public void b_chamSocKhiKhongCoVatPham() throws Exception {
        Thread.sleep(3500);
        int o = NongTraiTest.oCoMa(24);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        MoiTruongThu.cho("the farm with its chicken", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof NongTrai && BanDo.var_41 == 24 && NongTrai.animals.size() == 1;
            }
        }, 20000);
        final VatNuoi ga = (VatNuoi) NongTrai.animals.elementAt(0);
        assertTrue(ga instanceof Lop_28ee);
        assertTrue(ga.var_4bf < 100);
        assertTrue(ga.var_522);
        // the farm's answer is handled to its end (it clears the buttons last) and the screen open
        MoiTruongThu.cho("the chicken on the map", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_3a4.contains(ga);
            }
        }, 5000);
        NguoiChoiPhu.choMoManHinh();

        // The round runs at once: it selects the chicken (BanDo.var_49d, which the game loop
        // soon drops, the chicken being far from the player) and offers its care button.
        NongTrai.sub_51().sub_33b(10, -1);
        NutBam nut = NongTrai.sub_51().var_35a;
        assertEquals(NgonNguGame.var_3abe, nut.var_2e);
        assertTrue(NongTrai.batchMode);
        nut.sub_a8();   // its care button: no chicken care item in stock
        MoiTruongThu.choThongBao(NgonNguGame.var_3a4c, 3000);
        MoiTruongThu.bamPhim(-5);
    }

    /** Sell: the menu's sell entry, the server's question confirmed; money comes back. */
    @Test
    public void c_banGa() throws Exception {
        final long truoc = tien();
        MoiTruongThu.cho("the chicken's picture loaded (the sale floats it)", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return DuLieuGame.sub_8ca(KhoVatPham.sub_3c9(ga().var_588).var_48e[ga().var_383]).var_50a != null;
            }
        }, 5000);
        moMenuCon((VatNuoi) NongTrai.animals.elementAt(0));
        chonMuc(Lop_4947.class);
        MoiTruongThu.cho("the sale question", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return MoiTruongThu.thongBao() != null;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the chicken sold", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.animals.size() == 0;
            }
        }, 5000);
        assertEquals(truoc + 100, tien());   // a young chicken sells for half its price
        assertNotNull(NongTrai.plots);
    }

    /** Picks the entry of the open menu that uses the item ma (its private hatGiong). */
    static void chonVatPham(int ma) throws Exception {
        Field ds = HopThoaiThongBao.class.getDeclaredField("items");
        Field chon = HopThoaiThongBao.class.getDeclaredField("selected");
        ds.setAccessible(true);
        chon.setAccessible(true);
        HopThoaiThongBao menu = HopThoaiThongBao.sub_43();
        Vector muc = (Vector) ds.get(menu);
        for (int k = 0; k < muc.size(); k++) {
            Object m = muc.elementAt(k);
            for (Field f : m.getClass().getDeclaredFields()) {
                if (f.getType() == HatGiong.class) {
                    f.setAccessible(true);
                    if (((HatGiong) f.get(m)).var_2bd == ma) {
                        chon.setInt(menu, k);
                        menu.sub_c9d(0, 0);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no entry for item " + ma + " in the menu");
    }

    static VatNuoi ga() {
        return (VatNuoi) NongTrai.animals.elementAt(0);
    }

    /**
     * The farm's own periodic reload; waits for the server's answer (each answer makes a new
     * var_c57), so none is left to arrive during the next steps.
     */
    static void docLai() throws Exception {
        final Lop_704 cu = NongTrai.var_c57;
        NongTrai.sub_51().sub_adf(NongTrai.farmId, true);
        MoiTruongThu.cho("the farm's answer", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.var_c57 != cu;
            }
        }, 5000);
    }

    /** A farm hour on, the farm's own periodic reload shows the chicken hungry again. */
    static void choDoi() throws Exception {
        Thread.sleep(3200);
        MoiTruongThu.cho("the chicken hungry", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                docLai();
                return NongTrai.animals.size() == 1 && ga().var_4bf < 100;
            }
        }, 5000);
    }

    /** The lobby shop: care items (feed x2, vaccine, cure, tonic) and a new chicken. */
    @Test
    public void d_muaVatPhamVaGaMoi() throws Exception {
        raSanh();
        final long truoc = tien();
        NongTraiTest.moCuaHang();
        NongTraiTest.mua(1, 3, 2);
        NongTraiTest.mua(1, 7, 1);
        NongTraiTest.mua(1, 8, 1);
        NongTraiTest.mua(1, 9, 1);
        RuongDo.sub_1a8().sub_542(-RuongDo.var_a97);
        RuongDo.sub_1a8().sub_c9d(8, 0);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("all paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return tien() == truoc - 10 - 30 - 30 - 25 - 200;
            }
        }, 5000);
        RuongDo.sub_1a8().sub_c9d(0, 0);
        NongTraiTest.quayLaiTrai();
        MoiTruongThu.cho("the new chicken in the farm", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.animals.size() == 1;
            }
        }, 5000);
    }

    /** Tonic: the hungry chicken's menu lists the tonic; it fills the chicken up. */
    @Test
    public void e_thuocBo() throws Exception {
        choDoi();
        moMenuCon(ga());
        chonVatPham(122);
        MoiTruongThu.cho("the chicken full", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ga().var_4bf == 100 && NongTraiTest.soVatPham(122) == 0;
            }
        }, 5000);
    }

    /**
     * Feed: an hour later the menu's feed entry throws grain; the chicken walks to it and
     * eats, and the server counts the feed used.
     */
    @Test
    public void f_choAnThocNem() throws Exception {
        choDoi();
        moMenuCon(ga());   // grain that fell where the chicken cannot walk would stay uneaten
        chonMuc(Lop_4807.class);
        // The chicken first ends the walk it is on (across the pen, slower on a busy machine),
        // then heads for the grain: a wide bound, the wait ends as soon as it has eaten.
        MoiTruongThu.cho("the thrown grain eaten", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTraiTest.soVatPham(114) < 2;
            }
        }, 60000);
    }

    /**
     * Cure and vaccine: half its growing time on, the chicken is due its vaccine; its menu
     * then lists both medicines: the cure is given, then the care round gives the vaccine.
     */
    @Test
    public void g_chuaBenhVaTiem() throws Exception {
        MoiTruongThu.cho("the vaccine due", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                docLai();
                return ga().var_54e[1];
            }
        }, 12000);
        moMenuCon(ga());
        chonVatPham(121);
        MoiTruongThu.cho("the cure used", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTraiTest.soVatPham(121) == 0;
            }
        }, 5000);
        MoiTruongThu.cho("the cure's action over", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.actionType == -1;
            }
        }, 5000);
        NongTrai.sub_51().sub_33b(10, -1);   // the care round stops at the chicken
        NutBam nut = NongTrai.sub_51().var_35a;
        assertEquals(NgonNguGame.var_3a34, nut.var_2e);
        nut.sub_a8();   // its vaccine button
        MoiTruongThu.cho("vaccinated", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTraiTest.soVatPham(120) == 0 && !ga().var_54e[1];
            }
        }, 8000);
    }
}
