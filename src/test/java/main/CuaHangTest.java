package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * B23 shop: in the park, with another player selected, fire opens the main grid and its code 3
 * the player grid, whose shop button (code 8, shop 26) opens the tabbed shop; each cell's button
 * asks to buy, the dialog's first button pays in money (-24). Too little money is refused with
 * the server's text.
 */
public class CuaHangTest {
    /** Main grid -> code 3 -> player grid -> code 8 -> shop; last tab ("Khác"), cell o; its button. */
    private static void chonTrongCuaHang(int o) throws Exception {
        MoiTruongThu.bamPhim(-5);                       // CongVien's fire: the main grid
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        MoiTruongThu.chonNut(3);                        // "Tương tác": the player grid
        MoiTruongThu.chonNut(8);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        MoiTruongThu.bamPhim(-1);                       // up to the tab bar
        for (int k = 0; k < 3; k++) {                   // to the last tab, "Khác"
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.bamPhim(-2);
        for (int k = 0; k < o; k++) {
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.bamPhim(-5);                       // "Tặng": the price dialog
        MoiTruongThu.cho("the price dialog", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return MoiTruongThu.thongBao() != null;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);                       // its first button: pay in money
    }

    @Test
    public void buysTwoItemsAndIsRefusedWithTooLittleMoney() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("muahang");
        MoiTruongThu.bamPhim(-1);                       // city map: position 4, a park
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(CongVien.class, 10000);
        NguoiChoiPhu ban = new NguoiChoiPhu("banmua");
        ban.vaoCongVien(BanDo.var_41, 0, GameMidlet.var_887.var_14 + 20, GameMidlet.var_887.var_77);
        ban.gui(54, NguoiChoiPhu.goi().s(GameMidlet.var_887.var_14 + 20).s(GameMidlet.var_887.var_77).b(0).s(0));
        MoiTruongThu.cho("the other player is selected", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_7c9 != null;
            }
        }, 5000);
        Thread.sleep(500);
        long tien = GameMidlet.var_887.sub_45();

        chonTrongCuaHang(1);                            // Quan jean, 160
        MoiTruongThu.choThongBao("Da mua Quan jean.", 5000);
        assertEquals(tien - 160, GameMidlet.var_887.sub_45());
        assertTrue(DuLieuGame.sub_7c5(GameMidlet.var_887.var_207, 9) != null);
        MoiTruongThu.bamPhim(-5);

        chonTrongCuaHang(2);                            // Mu luoi trai, 400
        MoiTruongThu.choThongBao("Da mua Mu luoi trai.", 5000);
        assertEquals(tien - 560, GameMidlet.var_887.sub_45());
        MoiTruongThu.bamPhim(-5);

        chonTrongCuaHang(3);                            // Mu cao boi, 9000: too dear
        MoiTruongThu.choThongBao("Khong du tien: can 9000, co " + (tien - 560) + ".", 5000);
        assertEquals(tien - 560, GameMidlet.var_887.sub_45());
        ban.dong();
    }
}
