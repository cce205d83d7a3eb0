package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * "Buy N times" from the farm lobby's shop and the mod's animal care ("Chăm sóc vật
 * nuôi"): its feeding feeds both chickens, then, as the reply code it waits for is only shifted
 * into place by the mod's key, it gives up after 20 s with its own notice; its sale keeps animals
 * too young to sell.
 */
public class ChamSocVatNuoiTest {
    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("chamcon");
        MoiTruongThu.bamPhim(-5);   // the farm place of the city map
        MoiTruongThu.cho("the farm lobby (map 25)", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 25 && NongTrai.plots != null;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** How many of an item this player's farm holds on the stand-in server. */
    static int doDungMayChu(int ma) throws Exception {
        Field f = Class.forName("server.XuLyNongTrai").getDeclaredField("NONG_TRAI");
        f.setAccessible(true);
        Object trai = ((Map<?, ?>) f.get(null)).get(GameMidlet.var_887.var_5a);
        Field d = trai.getClass().getDeclaredField("doDung");
        d.setAccessible(true);
        Integer n = (Integer) ((Map<?, ?>) d.get(trai)).get(Short.valueOf((short) ma));
        return n == null ? 0 : n.intValue();
    }

    @Test
    public void buyingTwiceBringsTwoChickensAndTheirCareTimesOutWithoutTheKey() throws Exception {
        final long tien = VatNuoiTest.tien();
        TienIchCongVienTest.moMenu();
        TienIchCongVienTest.chon(ChuoiModAuto.var_a2[1][0]);   // "Cửa hàng"
        MoiTruongThu.choManHinh(RuongDo.class, 5000);
        Vector[] tab = (Vector[]) TienIchCongVienTest.truong(RuongDo.sub_1a8(), RuongDo.class, "var_b2d");
        NutBam ga = null;
        for (int i = tab[0].size() - 1; i >= 0; i--) {
            if (tab[0].elementAt(i) instanceof Lop_5637) {
                ga = (NutBam) tab[0].elementAt(i);   // the first animal: the chicken
            }
        }
        ga.sub_a8();
        MoiTruongThu.nhap("2");
        MoiTruongThu.cho("two chickens paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return VatNuoiTest.tien() == tien - 400;
            }
        }, 5000);
        RuongDo.sub_1a8().sub_c9d(0, 0);
        // Care items: one more than the care's top-up mark (three per animal), so no top-up follows
        // even when the first feed's answer is in before the second animal is checked.
        DichVuNongTrai.layDoiTuong().sub_14e((short) 117, (byte) 7, 1);
        Thread.sleep(3500);   // a farm hour: the chickens want care
        int o = NongTraiTest.oCoMa(24);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        MoiTruongThu.cho("the farm with two chickens", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof NongTrai && NongTrai.animals.size() == 2;
            }
        }, 20000);
        assertEquals(7, doDungMayChu(117));
        assertTrue(((VatNuoi) NongTrai.animals.elementAt(0)).var_522);
        ChamSocNongTraiTest.moChamSoc(ChuoiModAuto.var_a2[0][1]);
        TienIchCongVienTest.chon(ChuoiModAuto.HANH_DONG_VAT_NUOI[1][0]);   // "Cho ăn"
        MoiTruongThu.cho("both chickens cared for on the server", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return doDungMayChu(117) == 5;
            }
        }, 5000);
        MoiTruongThu.cho("both chickens fed and no longer flagged", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                for (int i = 0; i < 2; i++) {
                    VatNuoi con = (VatNuoi) NongTrai.animals.elementAt(i);
                    if (con.var_4bf < 100 || con.var_522) return false;
                }
                return true;
            }
        }, 5000);
        assertEquals(ChuoiModAuto.var_3c6[0][1], ((VatNuoi) NongTrai.animals.elementAt(1)).var_920.var_12b[0]);
        TienIchCongVienTest.choThongBao(ChuoiModAuto.var_362[1], 25000);
        assertTrue(Lop_3213.var_137);
        // Selling: chickens this young are kept, each says so and nothing is sold.
        ChamSocNongTraiTest.moChamSoc(ChuoiModAuto.var_a2[0][1]);
        TienIchCongVienTest.chon(ChuoiModAuto.HANH_DONG_VAT_NUOI[1][3]);   // "Bán"
        TienIchCongVienTest.chon(ChuoiModAuto.HANH_DONG_BAN[1][0]);   // "Bán gà"
        TienIchCongVienTest.choThongBao(ChuoiModAuto.var_429[6], 5000);
        assertEquals(2, NongTrai.animals.size());
    }
}
