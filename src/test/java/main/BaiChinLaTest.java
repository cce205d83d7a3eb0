package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * B37 the nine-card game (game 7, GiaoTiepNhanVat): nine cards dealt, then four rounds of turns
 * in which the second player (table owner, first to play) draws and discards and the program
 * draws (its command 31) and discards a raised card (keys 2, then its discard); after the fourth
 * discard each the round ends and the program's money moves by what the table was told.
 */
public class BaiChinLaTest {
    static int soLa(GiaoTiepNhanVat man) throws Exception {
        Lop_2475[] tay = (Lop_2475[]) BaiTest.truong(man, "var_54c");
        int n = 0;
        for (int k = 0; k < tay.length; k++) {
            n += tay[k] != null && tay[k].var_1d3 != -1 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void vanBaiChinLaBocBoBonVongRoiTinhDiem() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("china");
        NguoiChoiPhu b = PhongGameTest.chuBan("chinb", 7, 0, 0, "");
        PhongGameTest.vaoBanCuaPhong(1);
        PhongGameTest.ngoiBan0(null);
        MoiTruongThu.choManHinh(GiaoTiepNhanVat.class, 10000);
        final GiaoTiepNhanVat man = GiaoTiepNhanVat.sub_3f();
        man.sub_c9d(5, 0);
        b.cho(16);
        final long tienTruoc = GameMidlet.var_887.sub_8d();
        b.gui(20, NguoiChoiPhu.goi().b(0).b(0));
        DataInputStream d = b.cho(20);
        d.skipBytes(3);
        byte[] tay = new byte[10];
        d.readFully(tay, 0, 9);
        assertEquals(b.ma, d.readInt());
        MoiTruongThu.cho("nine cards in the program's hand", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return soLa(man) == 9;
            }
        }, 10000);

        final int maToi = GameMidlet.var_887.var_5a;
        for (int vong = 0; vong < 4; vong++) {
            // the second player waits until the last discard has landed on the program's table
            MoiTruongThu.cho("the discard landed", new MoiTruongThu.DieuKien() {
                public boolean dung() throws Exception {
                    return BaiTest.truong(man, "var_514").equals(Boolean.FALSE) && soLa(man) == 9;
                }
            }, 10000);
            Thread.sleep(300);
            b.gui(63, NguoiChoiPhu.goi().b(0).b(0));
            d = b.cho(63);
            d.skipBytes(2);
            tay[9] = d.readByte();
            b.gui(21, NguoiChoiPhu.goi().b(0).b(0).b(tay[vong]));
            d = b.cho(21);
            d.skipBytes(2);
            assertEquals(maToi, d.readInt());
            MoiTruongThu.cho("the program's turn", new MoiTruongThu.DieuKien() {
                public boolean dung() throws Exception {
                    return man.var_5dd == maToi && BaiTest.truong(man, "var_514").equals(Boolean.FALSE) && ManHinhChinh.var_11da == -1;
                }
            }, 10000);
            Thread.sleep(500);
            man.sub_c9d(31, 0);
            MoiTruongThu.cho("the drawn card in the hand", new MoiTruongThu.DieuKien() {
                public boolean dung() throws Exception {
 return soLa(man) == 10 && !((Boolean) BaiTest.truong(man, "var_b13")).booleanValue();
                }
            }, 10000);
            Thread.sleep(300);
            man.var_6e3 = 0;
            MoiTruongThu.bamPhim(-1);
            MoiTruongThu.bamPhim(-1);
            man.sub_665();
            if (vong == 3) {
                break;
            }
            d = b.cho(21);
            d.skipBytes(2);
            assertEquals(b.ma, d.readInt());
            assertEquals(maToi, d.readInt());
        }
        d = b.cho(51);
        d.skipBytes(2);
        long[] tien = new long[4];
        for (int k = 0; k < 4; k++) {
            tien[k] = d.readLong();
        }
        final long doi = tien[1];
        assertTrue(doi == 100 || doi == -100);
        MoiTruongThu.cho("the program's money moves by the result", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_8d() == tienTruoc + doi;
            }
        }, 10000);
        b.dong();
    }
}
