package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fishing at the city's fishing place ("Hồ câu cá", park map 11): without a rod a cast is
 * refused; the rod is bought at the shop of the park's shop point; a tap on the water casts (86,
 * 82), a fish bites (91) with a key sequence; the right keys catch it (84 with the fish's
 * catalogue part, shown above the angler, money paid), wrong keys lose it with the client's own
 * "Cá sổng rồi!". A player watching in the zone is told the bought rod is worn (-48).
 */
public class CauCaTest {
    private static final int[] PHIM = {0, 52, 50, 54, 56};   // key per arrow 1 left, 2 up, 3 right, 4 down
    private static NguoiChoiPhu xem;                          // a second player watching in the zone

    @BeforeClass
    public static void vaoAoCa() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("cauca", "123");
        NguoiChoiPhu.vaoNoi(5, 11);   // the fishing place on the city map: map 11
        xem = new NguoiChoiPhu("xemcau");
        xem.vaoCongVien(11, 0, 60, 84);
    }

    @Test
    public void withoutARodTheCastIsRefusedThenRightKeysCatchAndWrongKeysLoseTheFish() throws Exception {
        chamNuoc(new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return "Ban can mang can cau de cau ca.".equals(MoiTruongThu.thongBao());
            }
        });
        MoiTruongThu.bamPhim(-5);
        // The park's shop point (a -42 link point with shop 1) lists the catalogue (-49); the rod's
        // cell buys it in money (-24), worn at once.
        new HanhDongMoLienKet((Lop_2cf9) DuLieuGame.var_6b3.elementAt(2)).thucHien();
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        NguoiChoiPhu.choMoManHinh();
        MoiTruongThu.bamPhim(-2);                  // from the tab bar down to the cells
        for (int k = 0; k < 20 && RuongDo.var_d79 != 8; k++) {   // the ninth cell, "Can cau"
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.xacNhan();                    // the price dialog's first button: pay in money
        MoiTruongThu.choThongBao("Da mua Can cau.", 10000);
        DataInputStream d = xem.cho(-48);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals(13, d.readShort());
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.bamPhim(-7);                  // the shop's "Đóng"
        MoiTruongThu.choManHinh(CongVien.class, 5000);

        final long tienTruoc = GameMidlet.var_887.sub_45();
        byte[] phim = canCau();
        for (int k = 0; k < phim.length; k++) {
            MoiTruongThu.bamPhim(PHIM[phim[k]]);
        }
        final TrangThaiCauCa tt = ManHinhCauCa.timTrangThai(GameMidlet.var_887.var_5a);
        MoiTruongThu.cho("the catch", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return tt.detached && tt.effectId > 2000 && GameMidlet.var_887.sub_45() > tienTruoc;
            }
        }, 10000);
        assertTrue(DuLieuGame.sub_82c((short) tt.effectId) instanceof Lop_3abe);
        MoiTruongThu.cho("the fish's icon", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                Lop_4f0f anh = (Lop_4f0f) DuLieuGame.var_76f.get("" + tt.effectId);
                return anh != null && anh.var_50a != null;
            }
        }, 10000);
        assertEquals(5 * (tt.effectId - 2000) * phim.length, GameMidlet.var_887.sub_45() - tienTruoc);

        // After a catch the client casts again by itself (FishingCheck.onCatch); "Hủy" takes it in.
        MoiTruongThu.cho("the line out again", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                TrangThaiCauCa lai = ManHinhCauCa.timTrangThai(GameMidlet.var_887.var_5a);
                return lai != null && !lai.detached && ManHinhChinh.var_e6a == null;
            }
        }, 10000);
        MoiTruongThu.bamPhim(-7);
        MoiTruongThu.choThongBao("Ban da thu can.", 10000);
        MoiTruongThu.bamPhim(-5);                // its button cuts the line: back to the park
        MoiTruongThu.choManHinh(CongVien.class, 5000);
        phim = canCau();
        for (int k = 0; k < phim.length; k++) {
            MoiTruongThu.bamPhim(PHIM[phim[k] % 4 + 1]);
        }
        MoiTruongThu.cho("\"" + NgonNguGame.chuoiBoCa + "\" over the angler", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return coChu(NgonNguGame.chuoiBoCa);
            }
        }, 10000);
        TrangThaiCauCa sau = ManHinhCauCa.timTrangThai(GameMidlet.var_887.var_5a);
        assertTrue(sau.detached);
        assertEquals(-1, sau.effectId);
    }

    /** Taps the water tile (9, 5) of the pond as the screen shows it, again if nothing came of it. */
    static void chamNuoc(MoiTruongThu.DieuKien ketQua) throws Exception {
        for (int lan = 0; lan < 3; lan++) {
            MoiTruongThu.cho("no notice open", new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    return ManHinhChinh.var_e6a == null;
                }
            }, 5000);
            int x = 9 * 24 + 12 - OngKinhCamera.sub_2a().var_76;
            int y = 5 * 24 + 12 - OngKinhCamera.sub_2a().var_9a;
            ManHinhChinh.var_293.pointerPressed(x, y);
            Thread.sleep(150);
            ManHinhChinh.var_293.pointerReleased(x, y);
            long han = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < han) {
                if (ketQua.dung()) {
                    return;
                }
                Thread.sleep(50);
            }
        }
        throw new AssertionError("a tap on the water brought nothing");
    }

    /** Casts until a fish bites with keys (one cast in six brings none); the keys it asks for. */
    private static byte[] canCau() throws Exception {
        for (int lan = 0; lan < 6; lan++) {
            final TrangThaiCauCa cu = ManHinhCauCa.timTrangThai(GameMidlet.var_887.var_5a);
            chamNuoc(new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    return ManHinhChinh.var_d66 instanceof ManHinhCauCa;
                }
            });
            MoiTruongThu.cho("the bite, or the round's end", new MoiTruongThu.DieuKien() {
                public boolean dung() throws Exception {
                    TrangThaiCauCa tt = ManHinhCauCa.timTrangThai(GameMidlet.var_887.var_5a);
                    return tt != null && tt != cu && tt.fast || "Ban da thu can.".equals(MoiTruongThu.thongBao());
                }
            }, 30000);
            TrangThaiCauCa tt = ManHinhCauCa.timTrangThai(GameMidlet.var_887.var_5a);
            byte[] phim = tt != null && tt != cu && tt.fast ? phimCanGo() : new byte[0];
            if (phim.length > 0 && !tt.detached) {
                return phim;
            }
            // nothing bit, or the bite came before the line had settled (the client ignores it)
            MoiTruongThu.choThongBao("Ban da thu can.", 30000);
            MoiTruongThu.bamPhim(-5);
            MoiTruongThu.choManHinh(CongVien.class, 5000);
        }
        throw new AssertionError("no fish bit in six casts");
    }

    /** The key sequence the stand-in server waits for (its own record of the bite). */
    private static byte[] phimCanGo() throws Exception {
        Field f = Class.forName("server.XuLyCauCa").getDeclaredField("CAN");
        f.setAccessible(true);
        Object can = ((Map<?, ?>) f.get(null)).get(GameMidlet.var_887.var_5a);
        Field phim = can.getClass().getDeclaredField("phim");
        phim.setAccessible(true);
        byte[] b = (byte[]) phim.get(can);
        assertNotNull(b);
        return b;
    }

    private static boolean coChu(String chu) throws Exception {
        Field f = Lop_36cf.class.getDeclaredField("noiDung");
        f.setAccessible(true);
        for (int i = 0; i < ManHinhChinh.effects.size(); i++) {
            if (chu.equals(f.get(ManHinhChinh.effects.elementAt(i)))) {
                return true;
            }
        }
        return false;
    }
}
