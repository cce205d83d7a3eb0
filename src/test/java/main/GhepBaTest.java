package main;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * The match-three duel (game 21, Lop_3874): the board is dealt, the program's swaps (its own
 * auto-move, Lop_4134) go to the table and clear gems, each clear costs the other player points,
 * and the round ends with the stake paid to the program. The second player owns the table and
 * ends each of his turns at once; in a second round his move ends it, and the program's box
 * closes with the centre key.
 */
public class GhepBaTest {
    @Test
    public void vanGhepBaChiaBanChuyenNuocDiVaKetThucKhiHetLuc() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("kima");
        NguoiChoiPhu b = PhongGameTest.chuBan("kimb", 21, 0, 0, "");
        PhongGameTest.vaoBanCuaPhong(2);
        PhongGameTest.ngoiBan0(null);
        MoiTruongThu.choManHinh(Lop_3874.class, 10000);
        Lop_3874.getInstance().sub_c9d(5, 0);
        b.cho(16);
        final long tienTruoc = GameMidlet.var_887.sub_8d();
        final long xuTruoc = GameMidlet.var_887.sub_45();
        Lop_4134.var_3dc = true;
        Lop_4134.var_439 = 0;
        b.gui(20, NguoiChoiPhu.goi().b(0).b(0));
        DataInputStream d = b.cho(20);
        d.skipBytes(3);
        assertEquals(b.ma, d.readInt());
        MoiTruongThu.cho("the board on the program's screen", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NhiemVuNPC.var_4eb;
            }
        }, 10000);

        int maToi = GameMidlet.var_887.var_5a;
        int doiCuaToi = 0;
        for (int luot = 0; luot < 30 && doiCuaToi == 0; luot++) {
            // the second player ends his turn once the program's board has come to rest
            MoiTruongThu.cho("the board at rest", new MoiTruongThu.DieuKien() {
                public boolean dung() throws Exception {
                    return BaiTest.truong(Lop_3874.getInstance(), "settling").equals(Boolean.FALSE);
                }
            }, 10000);
            Thread.sleep(300);
            b.gui(49, NguoiChoiPhu.goi().b(0).b(0));
            d = b.cho(49);
            d.skipBytes(2);
            assertEquals(maToi, d.readInt());
            d = b.cho(21);
            d.skipBytes(2);
            assertEquals(maToi, d.readInt());
            // the program's turn ends with its own 49, or the round with 51
            while (true) {
                MoiTruongThu.cho("the program's turn ends", new MoiTruongThu.DieuKien() {
                    public boolean dung() {
                        for (int n = 0; n < b.daNhan.size(); n++) {
                            byte c = b.daNhan.elementAt(n)[0];
                            if (c == 49 || c == 51) {
                                return true;
                            }
                        }
                        return false;
                    }
                }, 20000);
                boolean het = false;
                for (int n = 0; n < b.daNhan.size(); n++) {
                    het |= b.daNhan.elementAt(n)[0] == 51;
                }
                if (!het) {
                    d = b.cho(49);
                    d.skipBytes(2);
                    assertEquals(b.ma, d.readInt());
                    break;
                }
                d = b.cho(51);
                d.skipBytes(2);
                for (int k = 0; k < 2; k++) {
                    int ma = d.readInt();
                    int tien = d.readInt();
                    if (ma == maToi) {
                        doiCuaToi = tien;
                    }
                }
                break;
            }
        }
        assertEquals(100, doiCuaToi);
        MoiTruongThu.cho("the program's money grows by the stake", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_8d() == tienTruoc + 100;
            }
        }, 10000);
        // the seat's money is his Xu: the HUD's (var_105[0]) follows the round too
        assertEquals(xuTruoc + 100, GameMidlet.var_887.sub_45());

        // The next round ends on the second player's move: the box closes with the centre key.
        MoiTruongThu.cho("the first box closed", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !NhiemVuNPC.var_4eb;
            }
        }, 10000);
        Lop_4134.var_3dc = false;
        final Lop_3874 ban = Lop_3874.getInstance();
        final Object cu = ((Object[][]) BaiTest.truong(ban, "tiles"))[0][0];
        ban.sub_c9d(5, 0);
        b.cho(16);
        b.gui(20, NguoiChoiPhu.goi().b(0).b(0));
        MoiTruongThu.cho("the new board at rest", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return ((Object[][]) BaiTest.truong(ban, "tiles"))[0][0] != cu
                        && BaiTest.truong(ban, "settling").equals(Boolean.FALSE);
            }
        }, 10000);
        // his swap, replayed by the program, and his report of 30 cells: all the program's points
        b.gui(21, NguoiChoiPhu.goi().b(0).b(0).b(0).b(1));
        NguoiChoiPhu.Goi o = NguoiChoiPhu.goi().b(0).b(0);
        for (int i = 0; i < 30; i++) {
            o.b(i);
        }
        b.gui(64, o);
        // as his client does, he ends his turn when the boards have settled
        MoiTruongThu.cho("the program's points at 0 and the replay checked", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                NhanVat toi = NhiemVuNPC.sub_6ce(GameMidlet.var_887.var_5a);
                return toi.var_b95 + toi.var_c35 == 0 && BaiTest.truong(ban, "swapPending").equals(Boolean.FALSE);
            }
        }, 10000);
        b.gui(49, NguoiChoiPhu.goi().b(0).b(0));
        b.cho(51);
        MoiTruongThu.cho("the result box", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return BaiTest.truong(ban, "inResultDialog").equals(Boolean.TRUE);
            }
        }, 10000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the box closed by the centre key", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !NhiemVuNPC.var_4eb;
            }
        }, 10000);
        b.dong();
    }
}
