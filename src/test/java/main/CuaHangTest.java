package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Shop: the shop NPC of the park map (Ba Tu, seven tiles right of the start) is selected by
 * walking up to him; fire is the talk key (-61), his menu's first entry opens his shop (-49 1);
 * each cell's button asks to buy, the dialog's first button pays in money (-24). Too little
 * money is refused with the server's text.
 */
public class CuaHangTest {
    static final int BA_TU = 2000000001;

    /** Walks right up to Ba Tu; fire, "Mua do": his shop. */
    static void moCuaHang() throws Exception {
        ManHinhChinh.var_293.keyPressed(-4);
        try {
            MoiTruongThu.cho("Ba Tu is selected", new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    return CongVien.var_7c9 != null && CongVien.var_7c9.var_5a == BA_TU;
                }
            }, 20000);
        } finally {
            ManHinhChinh.var_293.keyReleased(-4);
            ManHinhChinh.sub_265();
        }
        MoiTruongThu.bamPhim(-5);                       // "Tương tác": -61, his menu
        MoiTruongThu.cho("the NPC's menu", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_da1 != null;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-6);                       // "Mua do"
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
    }

    /** Moves by the keys given, then the cell's button and the price dialog's first button (money). */
    private static void mua(int... phim) throws Exception {
        for (int k : phim) {
            MoiTruongThu.bamPhim(k);
        }
        MoiTruongThu.xacNhan();
    }

    @Test
    public void buysTwoItemsAndIsRefusedWithTooLittleMoney() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("muahang");
        NguoiChoiPhu.vaoCongVienManHinh();
        long tien = GameMidlet.var_887.sub_45();
        moCuaHang();            // rows of five: Toc ngan, Toc xu, Ao xanh, Ao do, Quan den / Quan jean, Mu luoi trai, Mu cao boi, Can cau

        mua(-4, -4);                                    // Ao xanh, 150
        MoiTruongThu.choThongBao("Da mua Ao xanh.", 5000);
        assertEquals(tien - 150, GameMidlet.var_887.sub_45());
        assertTrue(DuLieuGame.sub_7c5(GameMidlet.var_887.var_207, 5) != null);
        String ve = "";                                 // drawn in the blue shirt, not the red one worn before
        for (Lop_3e11 p : MoiTruongThu.boPhanVe(GameMidlet.var_887)) {
            ve += " " + p.var_40d;
        }
        assertTrue(ve, ve.contains(" 5") && !ve.contains(" 6"));
        MoiTruongThu.bamPhim(-5);

        mua(-2);                                        // Mu cao boi, 9000: too dear
        MoiTruongThu.choThongBao("Khong du tien: can 9000, co " + (tien - 150) + ".", 5000);
        assertEquals(tien - 150, GameMidlet.var_887.sub_45());
        MoiTruongThu.bamPhim(-5);

        mua(-3);                                        // Mu luoi trai, 400
        MoiTruongThu.choThongBao("Da mua Mu luoi trai.", 5000);
        assertEquals(tien - 550, GameMidlet.var_887.sub_45());
    }
}
