/*
 * Plays one full round of game 3 between the program and a scripted second player who owns the
 * table, then checks that the program's money changed by the announced result. The truong helpers
 * read private fields by reflection. The main loop reads whose turn it is from the last packet.
 * The second player either leads his lowest card or passes, and the program's move is chosen from
 * its own hand and table fields. Each step then waits for the next play, pass or result packet.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

/**
 * The thirteen-card game (game 3, CuaHangAvatar): a round played to its end against a second
 * player who owns the table, leads his lowest card and passes otherwise; the program plays its
 * lowest card that beats the table through its own play and pass commands.
 */
public class BaiTest {
    /**
     * Looks in c's declared fields first, then in each superclass in turn, so private fields
     * inherited from a parent class are found too.
     */
    static Field truong(Class<?> c, String ten) throws Exception {
        while (true) {
            try {
                Field f = c.getDeclaredField(ten);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    /**
     * Starts the search from the object's runtime class and returns the field's current value on
     * o.
     */
    static Object truong(Object o, String ten) throws Exception {
        return truong(o.getClass(), ten).get(o);
    }

    @Test
    public void motVanBaiMuoiBaLaDenKhiHetBaiVaTienDoi() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("baia");
        NguoiChoiPhu b = PhongGameTest.chuBan("baib", 3, 0, 0, "");
        PhongGameTest.vaoBanCuaPhong(0);
        PhongGameTest.ngoiBan0(null);
        MoiTruongThu.choManHinh(CuaHangAvatar.class, 10000);
        final CuaHangAvatar man = CuaHangAvatar.sub_ad();
        man.sub_c9d(5, 0);
        b.cho(16);
        // Read before the deal, so the final check measures only this round's change.
        long tienTruoc = GameMidlet.var_887.sub_8d();
        b.gui(20, NguoiChoiPhu.goi().b(0).b(0));

        // Deal packet: a short and a byte are skipped, then the second player's 13 card bytes,
        // then the id of the player to move.
        DataInputStream d = b.cho(20);
        d.readShort();
        d.readByte();
        Vector bai = new Vector();
        for (int k = 0; k < 13; k++) {
            bai.addElement(new Integer(d.readByte()));
        }
        int luot = d.readInt();
        // True while the table is empty, so the second player must lead. A play clears it and a
        // pass reads it back from the packet.
        boolean banTrong = true;
        int doiCuaToi = 0;
        for (int buoc = 0; buoc < 200; buoc++) {
            if (luot == -1) {
                // the last card was played: only the result is left to hear
            } else if (luot == b.ma) {
                // Linear scan for the smallest value. For example, a hand of 7, 3, 9 plays 3 and
                // removes it from bai.
                if (banTrong) {
                    Integer thap = (Integer) bai.elementAt(0);
                    for (int k = 1; k < bai.size(); k++) {
                        if (((Integer) bai.elementAt(k)).intValue() < thap.intValue()) {
                            thap = (Integer) bai.elementAt(k);
                        }
                    }
                    bai.removeElement(thap);
                    b.gui(21, NguoiChoiPhu.goi().b(0).b(0).b(1).b(thap.intValue()));
                } else {
                    b.gui(49, NguoiChoiPhu.goi().b(0).b(0));
                }
            } else {
                // Waits until the turn is the program's and no key is pending (var_11da is -1)
                // before touching its hand.
                MoiTruongThu.cho("the program's turn, keys taken", new MoiTruongThu.DieuKien() {
                    public boolean dung() {
                        return man.var_5dd == GameMidlet.var_887.var_5a && ManHinhChinh.var_11da == -1;
                    }
                }, 10000);
                Vector tay = (Vector) truong(man, "handCards");
                byte[] tren = (byte[]) truong(man, "currentCards");
                Lop_2475 chon = null;
                for (int k = 0; k < tay.size(); k++) {
                    Lop_2475 la = (Lop_2475) tay.elementAt(k);
                    // A card qualifies if the table is empty, or holds one card that it beats. The
                    // lowest qualifying card wins: with 5 on the table and 4, 6, 9 in hand, 6 is
                    // chosen.
                    if ((tren.length == 0 || tren.length == 1 && la.var_1d3 > tren[0])
                            && (chon == null || la.var_1d3 < chon.var_1d3)) {
                        chon = la;
                    }
                }
                if (chon != null) {
                    // the cursor on that card, then key 2 (up) raises it, as on the device
                    man.var_6e3 = tay.indexOf(chon);
                    MoiTruongThu.bamPhim(-1);
                    man.sub_c9d(4, 0);
                } else {
                    // No card beats the table, so command 70 passes.
                    man.sub_c9d(70, 0);
                }
            }
            // What the table hears next: a play (21), a pass (49) or the end (51).
            MoiTruongThu.cho("a play, a pass or the result", new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    // Scans every received packet, since other packets may arrive before the one
                    // sought.
                    for (int n = 0; n < b.daNhan.size(); n++) {
                        byte c = b.daNhan.elementAt(n)[0];
                        if (c == 21 || c == 49 || c == 51) {
                            return true;
                        }
                    }
                    return false;
                }
            }, 10000);
            byte lenh = b.daNhan.elementAt(0)[0];
            // Takes the first play, pass or result code in arrival order, so b.cho consumes that
            // packet.
            for (int n = 0; n < b.daNhan.size(); n++) {
                lenh = b.daNhan.elementAt(n)[0];
                if (lenh == 21 || lenh == 49 || lenh == 51) {
                    break;
                }
            }
            d = b.cho(lenh);
            d.readShort();
            if (lenh == 51) {
                // The result comes as two 51 packets, one per player, each holding an id, a byte
                // and a money change. Only the program's own change is kept.
                for (int r = 0; r < 2; r++) {
                    int ma = d.readInt();
                    d.readByte();
                    int doi = d.readInt();
                    if (ma == GameMidlet.var_887.var_5a) {
                        doiCuaToi = doi;
                    }
                    if (r == 0) {
                        d = b.cho(51);
                        d.readShort();
                    }
                }
                break;
            }
            d.readInt();
            // A play carries a length-prefixed card list before the next turn id. A pass instead
            // adds a flag saying whether the table is now empty.
            if (lenh == 21) {
                d.skipBytes(d.readByte());
                banTrong = false;
            }
            luot = d.readInt();
            if (lenh == 49) {
                banTrong = d.readBoolean();
            }
        }
        assertTrue(doiCuaToi == 100 || doiCuaToi == -100);
        final long tienSau = tienTruoc + doiCuaToi;
        MoiTruongThu.cho("the program's money changes by the result", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_8d() == tienSau;
            }
        }, 10000);
        assertEquals(tienSau, GameMidlet.var_887.sub_8d());
        b.dong();
    }
}
