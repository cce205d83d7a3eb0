package main;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * B39 the match-three duel (game 21, Lop_3874): the board is dealt, the program's swaps (its own
 * auto-move, Lop_4134) go to the table and clear gems, each clear costs the other player points,
 * and the round ends with the stake paid to the program. The second player owns the table and
 * ends each of his turns at once.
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
        b.dong();
    }
}
