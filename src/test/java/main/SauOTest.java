package main;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * The six-slot board round (game 22, HoiQuanCo): the program puts three counters on a slot
 * and sends them, the table sees them, the program's turn comes and its move (from slot 0 to
 * slot 1) ends it, the dice fall and the program's money moves by what the table was told. The
 * second player holds the bank.
 */
public class SauOTest {
    @Test
    public void vanSauODatQuanDenLuotVaTraTienTheoXucXac() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("saua");
        NguoiChoiPhu b = PhongGameTest.chuBan("saub", 22, 0, 0, "");
        PhongGameTest.vaoBanCuaPhong(3);
        PhongGameTest.ngoiBan0(null);
        MoiTruongThu.choManHinh(HoiQuanCo.class, 10000);
        final HoiQuanCo man = HoiQuanCo.var_1a3;
        man.sub_c9d(5, 0);
        b.cho(16);
        final long tienTruoc = GameMidlet.var_887.sub_8d();
        b.gui(20, NguoiChoiPhu.goi().b(0).b(0));
        MoiTruongThu.cho("the round on the program's screen", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NhiemVuNPC.var_4eb;
            }
        }, 10000);
        for (int k = 0; k < 3; k++) {
            man.sub_665();
        }
        man.sub_c9d(9, 0);

        DataInputStream d = b.cho(21);
        d.skipBytes(2);
        int ghe = d.readByte();
        assertEquals(3, d.readByte());
        b.cho(62);
        d = b.cho(100);
        d.skipBytes(2);
        assertEquals(ghe, d.readByte());
        MoiTruongThu.cho("the program's turn", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return man.var_5dd == GameMidlet.var_887.var_5a;
            }
        }, 10000);
        man.sub_665();
        BaiTest.truong(HoiQuanCo.class, "cursor").set(man, (byte) 1);
        man.sub_665();
        d = b.cho(65);
        d.skipBytes(2);
        assertEquals(ghe, d.readByte());
        assertEquals(0, d.readByte());
        assertEquals(1, d.readByte());
        assertEquals(3, d.readByte());

        d = b.cho(37);
        d.skipBytes(2);
        int lan = 0;
        for (int k = 0; k < 3; k++) {
            lan += d.readByte() == 1 ? 1 : 0;
        }
        d = b.cho(51);
        d.skipBytes(2 + 8 * ghe);
        final long doi = d.readLong();
        assertEquals(3 * (100 / 6) * (lan > 0 ? lan : -1), doi);
        MoiTruongThu.cho("the program's money moves by the result", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_8d() == tienTruoc + doi;
            }
        }, 10000);
        b.dong();
    }
}
