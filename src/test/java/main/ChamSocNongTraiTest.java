package main;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mod's one-shot crop care on the own farm ("Chăm sóc" -> "Chăm sóc cây trồng"). Tilling
 * needs no reply; replanting waits for a reply code that only the mod's key shifts into place
 * (TienIchAuto.hieuChinh), so after its requests it gives up after 20 s with its own notice.
 */
public class ChamSocNongTraiTest {
    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("chamcay");
        NongTraiTest.vaoNongTrai();
    }

    /** Opens the farm menu (its left soft key) and the mod's crop care menu. */
    static void moChamSoc(String muc) throws Exception {
        NongTrai.sub_51().sub_c9d(7, 0);
        TienIchCongVienTest.chon(ChuoiModAuto.var_a2[0][3]);
        TienIchCongVienTest.chon(muc);
    }

    /** The crop on a plot of this player's farm as the stand-in server keeps it. */
    static int cayMayChu(int chiSo) throws Exception {
        Class<?> c = Class.forName("server.XuLyNongTrai");
        Field f = c.getDeclaredField("NONG_TRAI");
        f.setAccessible(true);
        Object trai = ((Map<?, ?>) f.get(null)).get(GameMidlet.var_887.var_5a);
        Field o = trai.getClass().getDeclaredField("o");
        o.setAccessible(true);
        Object oDat = ((Object[]) o.get(trai))[chiSo];
        Field cay = oDat.getClass().getDeclaredField("cay");
        cay.setAccessible(true);
        return ((Number) cay.get(oDat)).intValue();
    }

    @Test
    public void tillingClearsThePlotsThenReplantingSowsAllAndTimesOutWithoutTheKey() throws Exception {
        NongTraiTest.trong(0);
        assertEquals(1, cayMayChu(0));
        moChamSoc(ChuoiModAuto.var_a2[0][0]);
        TienIchCongVienTest.chon(ChuoiModAuto.chuoiMenuNongTrai[1][5]);   // "Làm đất"
        TienIchCongVienTest.nutThongBao(0, ChuoiModAuto.var_450[0]).sub_a8();
        TienIchCongVienTest.choThongBao("Đã làm đất xong! Gieo hạt luôn?", 5000);
        MoiTruongThu.cho("plot 0 cleared on the server", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return cayMayChu(0) == -1;
            }
        }, 5000);
        // Two more seeds (the farm shop's request), so the six plots need no top-up.
        DichVuNongTrai.layDoiTuong().sub_14e((short) 1, (byte) 2, 1);
        MoiTruongThu.cho("six seeds", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return NongTraiTest.soHat() == 6;
            }
        }, 5000);
        // "Gieo hạt luôn?": the seed list, then the first seed sows every plot.
        TienIchCongVienTest.nutThongBao(0, ChuoiModAuto.var_450[0]).sub_a8();
        ((NutBam) TienIchCongVienTest.menu().elementAt(0)).sub_a8();
        MoiTruongThu.cho("all six plots sown", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                for (int i = 0; i < 6; i++) {
                    if (NongTraiTest.o(i).var_34f != 1 || cayMayChu(i) != 1) {
                        return false;
                    }
                }
                return true;
            }
        }, 5000);
        long tu = System.currentTimeMillis();
        TienIchCongVienTest.choThongBao(ChuoiModAuto.var_362[1], 25000);
        assertEquals(20, (System.currentTimeMillis() - tu + 2500) / 1000, 3);
        TienIchCongVienTest.nutThongBao(0, ChuoiModAuto.var_450[2]);
    }
}
