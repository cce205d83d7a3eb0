package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The nine-card game (game 7, GiaoTiepNhanVat): the program owns the table and plays first,
 * so it holds ten cards and opens with a discard; then four rounds in which the program draws
 * (its command 31) and discards a raised card (raised by a tap the first time; the second time its
 * turn runs out instead, with a card held), on its fourth turn laying down first (command 32:
 * its melds, or none, which is no refusal), and the second player draws and discards; after the
 * fourth discard each the round ends and the program's money moves by what the table was told.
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

    /**
     * Waits until the program's hand holds n cards (-1: any), no card flies and the middle key is
     * phim (a field of the screen, var_c8d the discard key; null: any).
     */
    static void choPhim(final GiaoTiepNhanVat man, final int n, final String phim) throws Exception {
        MoiTruongThu.cho(n + " cards and the key " + phim, new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return (n < 0 || soLa(man) == n) && BaiTest.truong(man, "var_514").equals(Boolean.FALSE)
                        && BaiTest.truong(man, "var_b13").equals(Boolean.FALSE)
                        && (phim == null || man.var_35a == BaiTest.truong(man, phim));
            }
        }, 10000);
        Thread.sleep(300);
    }

    /** Taps the hand's first card and lets go without moving, as a finger does. */
    static void chamLaDau(GiaoTiepNhanVat man) throws Exception {
        int x = ((Integer) BaiTest.truong(man, "var_e7e")).intValue() - NhiemVuNPC.var_b1a / 2 + 2;
        int y = ((ToaDoO) BaiTest.truong(man, "var_39f")).var_2bb - 20;
        ManHinhChinh.var_293.pointerPressed(x, y);
        MoiTruongThu.choNhip();
        ManHinhChinh.var_293.pointerReleased(x, y);
        MoiTruongThu.choNhip();
    }

    @Test
    public void vanBaiChinLaChuBanDanhTruocHaBaiRoiTinhDiem() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("china");
        PhongGameTest.vaoBanCuaPhong(1);
        Lop_2b44.sub_49().sub_ee(1, true);
        Lop_2b44.sub_49().sub_ee(1, true);
        MoiTruongThu.choManHinh(GiaoTiepNhanVat.class, 10000);
        final GiaoTiepNhanVat man = GiaoTiepNhanVat.sub_3f();
        final NguoiChoiPhu b = new NguoiChoiPhu("chinb");
        b.gui(-1, NguoiChoiPhu.goi().b(3));
        b.cho(-1);
        b.gui(61, NguoiChoiPhu.goi().b(7));
        b.cho(61);
        b.gui(8, NguoiChoiPhu.goi().b(0).b(1).utf(""));
        b.cho(8);
        b.gui(16, NguoiChoiPhu.goi().b(0).b(1).b(1));
        MoiTruongThu.cho("the second player ready", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                NhanVat v = NhiemVuNPC.sub_6ce(b.ma);
                return v != null && v.var_41d;
            }
        }, 10000);
        final long tienTruoc = GameMidlet.var_887.sub_8d();
        man.sub_c9d(2, 0);
        DataInputStream d = b.cho(20);
        d.skipBytes(3);
        byte[] tay = new byte[9];
        d.readFully(tay);
        final int maToi = GameMidlet.var_887.var_5a;
        assertEquals(maToi, d.readInt());

        choPhim(man, 10, "var_c8d");
        for (int vong = 0; vong < 4; vong++) {
            if (vong > 0) {
                choPhim(man, 9, "var_dce");
                man.sub_c9d(31, 0);
                if (vong == 3) {
                    choPhim(man, 10, "var_e2b");
                    man.sub_c9d(32, 0);
                }
                choPhim(man, vong == 3 ? -1 : 10, "var_c8d");
            }
            man.var_6e3 = 0;
            int laCao = -1;
            if (vong == 0) {
                chamLaDau(man);   // the opening discard's card is raised by a tap
                man.sub_665();
            } else if (vong == 1) {
                // The turn's time runs out while the highest free card is held up by key 8: the
                // time-out discards that card.
                Lop_2475[] trenTay = (Lop_2475[]) BaiTest.truong(man, "var_54c");
                for (int k = 1; k < 10; k++) {
                    if (trenTay[k].var_17f == 0 && trenTay[k].var_1d3 > trenTay[man.var_6e3].var_1d3) {
                        man.var_6e3 = k;
                    }
                }
                laCao = trenTay[man.var_6e3].var_1d3;
                MoiTruongThu.bamPhim(-2);
                MoiTruongThu.bamPhim(-2);
                NhiemVuNPC.var_8c4 -= 60;
            } else {
                MoiTruongThu.bamPhim(-1);
                MoiTruongThu.bamPhim(-1);
                man.sub_665();
            }
            d = b.cho(21);
            d.skipBytes(2);
            assertEquals(b.ma, d.readInt());
            assertEquals(maToi, d.readInt());
            if (laCao != -1) {
                assertEquals(laCao, d.readByte());
            }
            choPhim(man, vong == 3 ? -1 : 9, null);
            b.gui(63, NguoiChoiPhu.goi().b(0).b(1));
            b.cho(63);
            b.gui(21, NguoiChoiPhu.goi().b(0).b(1).b(tay[vong]));
            d = b.cho(21);
            d.skipBytes(2);
            assertEquals(maToi, d.readInt());
        }
        d = b.cho(51);
        d.skipBytes(2);
        final long doi = d.readLong();
        assertTrue(doi == 100 || doi == -100);
        MoiTruongThu.cho("the program's money moves by the result", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_8d() == tienTruoc + doi;
            }
        }, 10000);
        b.dong();

        // Four seated, the program's seat at the bottom (2) and the others at 3, 0 and 1: a meld
        // laid by the left seat (1) is drawn though the top seat (0) laid none.
        final int[] viTri = NhiemVuNPC.var_a61;
        NhiemVuNPC.var_a61 = new int[] {2, 3, 0, 1};
        int[] haTrai = ((int[][]) BaiTest.truong(man, "var_5e9"))[3];
        Method ve = GiaoTiepNhanVat.class.getDeclaredMethod("sub_4f9", Graphics.class);
        ve.setAccessible(true);
        int[][] diem = new int[2][240 * 320];
        for (int lan = 0; lan < 2; lan++) {
            haTrai[0] = lan == 0 ? -1 : 20;   // the tens of three suits
            haTrai[1] = 21;
            haTrai[2] = 22;
            Image anh = Image.createImage(240, 320);
            ve.invoke(man, anh.getGraphics());
            anh.getRGB(diem[lan], 0, 240, 0, 0, 240, 320);
        }
        haTrai[0] = haTrai[1] = haTrai[2] = -1;
        NhiemVuNPC.var_a61 = viTri;
        assertFalse(Arrays.equals(diem[0], diem[1]));
    }
}
