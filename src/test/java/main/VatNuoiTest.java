package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * B29 farm animals: buy a chicken in the farm shop, the care round without a care item (the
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

    /** The player taps the animal: it becomes the selection and its menu opens. */
    static void moMenuCon(VatNuoi con) {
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

    /** B29 buy: in the lobby's shop the chicken (first animal), paid with money. */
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
        MoiTruongThu.cho("the chicken paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return tien() == truoc - 200;
            }
        }, 5000);
        assertNull(NongTrai.plots);   // the farm is read again on the next visit
        RuongDo.sub_1a8().sub_c9d(0, 0);
    }

    /**
     * B29 care, mistake: a farm hour later the chicken (read anew) needs care; the care round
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


        NongTrai.sub_51().sub_33b(10, -1);   // the care round stops at the chicken
        assertSame(ga, BanDo.var_49d);
        NongTrai.sub_51().var_35a.sub_a8();   // its care button: no chicken care item in stock
        MoiTruongThu.choThongBao(NgonNguGame.var_3a4c, 3000);
        MoiTruongThu.bamPhim(-5);
    }

    /** B29 sell: the menu's sell entry, the server's question confirmed; money comes back. */
    @Test
    public void c_banGa() throws Exception {
        final long truoc = tien();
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
}
