/*
 * Tests the park utility menu and its tools on one shared login. The @BeforeClass setup walks once
 * to map 11, and each test opens the park menu with moMenu and runs buttons by label through nut
 * and chon. The helpers read private fields by reflection (the dialog's items, the notifier's
 * title and buttons, the tools' forms) and poll with MoiTruongThu.cho. Since the session is
 * shared, each test must leave the park screen usable for the next, for example by clearing the
 * selection or emptying the ticker queue. Settings are checked in memory and in the RMS records
 * autochat, modspeed and listacc.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The mod's park menu and its small tools, on park map 11 of the stand-in. */
public class TienIchCongVienTest {
    @BeforeClass
    public static void vao() throws Exception {
        // Account tienich with password "123", place 5, map 11; the same login later appears as
        // the listacc record "tienich|123".
        vaoBanDo("tienich", 5, 11);
    }

    /** Logs in (making the character of a new account) and goes from the city map to a place. */
    static void vaoBanDo(String ten, int noi, final int banDo) throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho(ten, "123");
        // The place is chosen by writing the city menu's selected index directly before
        // ShowStatusAction runs; the wait needs both the map number and a CongVien screen.
        Lop_dcb.sub_35().chiSoChon = noi;
        new ShowStatusAction().thucHien();
        MoiTruongThu.cho("map " + banDo, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == banDo && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 20000);
        ManHinhChinh.dongThongBao();
    }

    static Object truong(Object o, Class<?> c, String ten) throws Exception {
        Field f = c.getDeclaredField(ten);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The buttons of the open menu (HopThoaiThongBao). */
    static Vector menu() throws Exception {
        // Returns the open dialog's private items vector; moMenu's wait and nut both read button
        // labels from it.
        return (Vector) truong(HopThoaiThongBao.sub_43(), HopThoaiThongBao.class, "items");
    }

    /** Runs the menu button with that label. */
    static void chon(String nhan) throws Exception {
        nut(nhan).sub_a8();
    }

    static String thongBao() throws Exception {
        // The notifier's title text; choThongBao passes when the wanted string occurs anywhere in
        // it.
        return (String) truong(ManHinhChinh.notifier, Lop_a5f.class, "title");
    }

    static void choThongBao(final String chuoi, long ms) throws Exception {
        MoiTruongThu.cho("the notice " + chuoi, new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return thongBao().indexOf(chuoi) >= 0;
            }
        }, ms);
    }

    /** Opens the park menu. */
    static void moMenu() throws Exception {
        ManHinhChinh.dongThongBao();
        // What the left soft key runs on the park screen.
        ((CongVien) ManHinhChinh.var_d66).sub_c9d(0, 0);
        // The wait passes only once the first item is "Tiện ích", so another dialog still open,
        // such as the tools submenu with "Chuyển khu" first, is not taken for the park menu.
        MoiTruongThu.cho("the park menu", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return menu() != null && ((NutBam) menu().elementAt(0)).var_2e.equals("Tiện ích");
            }
        }, 5000);
    }

    @Test
    public void theUtilityMenuOpensTheToolsAndShowsTheClock() throws Exception {
        moMenu();
        chon("Tiện ích");
        assertEquals("Chuyển khu", ((NutBam) menu().elementAt(0)).var_2e);
        chon("Xem giờ");
        // The pattern needs digits:digits:digits, a newline, then at least one more character;
        // (?s) lets that last part span lines.
        assertTrue(thongBao(), thongBao().matches("(?s)\\d+:\\d+:\\d+\n.+"));
    }

    @Test
    public void autoChatShowsItsLinesAsBubblesUntilStopped() throws Exception {
        moMenu();
        chon("Auto chat");
        // "Đặt nội dung": the text box keeps the lines, then the delay dialog (1 second).
        HopNhapChat hop = (HopNhapChat) nut("Đặt nội dung").var_79;
        hop.thucHien();
        final TextBox tb = (TextBox) truong(hop, HopNhapChat.class, "hopNhap");
        dangHien(tb);
        tb.setString("hihi\nhaha\nhehe");
        hop.commandAction((Command) truong(hop, HopNhapChat.class, "lenhLuu"), tb);
        MoiTruongThu.nhap("1");
        choThongBao("Lưu cài đặt thành công!", 3000);
        // The three lines are stored with each line break written as "/n": hihi, haha, hehe become
        // "hihi/nhaha/nhehe".
        assertEquals("hihi/nhaha/nhehe", LuuTruRMS.docRMS("autochat"));
        chon("Bật");
        // The lines are awaited in order, each as the first line of the player's chat bubble, so
        // each must appear within 5 s of the one before.
        for (final String dong : new String[] { "hihi", "haha", "hehe" }) {
            MoiTruongThu.cho("the bubble " + dong, new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    BongBongChat b = GameMidlet.var_887.var_920;
                    return b != null && dong.equals(b.var_12b[0]);
                }
            }, 5000);
        }
        new MainMenuAction().thucHien();
        chon("Tắt");
        choThongBao("AutoChat đã dừng lại", 3000);
        assertFalse(TuDongChat.dangChat);
    }

    @Test
    public void autoKissSendsTheKissToThePointedPlayer() throws Exception {
        final NguoiChoiPhu ban = new NguoiChoiPhu("banhon");
        // The second player enters map 11 in the program's current zone (CongVien.var_56d) at 120,
        // 90.
        ban.vaoCongVien(11, CongVien.var_56d, 120, 90);
        MoiTruongThu.cho("the second player on the map", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.sub_900(ban.ma) != null;
            }
        }, 5000);
        moMenu();
        // The target is put straight into the selection field before "Auto kiss" is chosen.
        CongVien.var_7c9 = BanDo.sub_900(ban.ma);
        chon("Auto kiss");
        nutThongBao(0, "Bật").sub_a8();
        // The loop kisses whenever the target stands idle (var_68c 0), checked every 5 s.
        DataInputStream d = ban.cho(59);
        // Message 59 carries the sender's id, the target's id and pose 101.
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals(ban.ma, d.readInt());
        assertEquals(101, d.readShort());
        ban.cho(59);                                    // the kiss pose ends, so the loop kisses again
        // A second 59 reaches the second player while the loop flag is still set.
        assertTrue(VongLapTuDong.dangChay);
        moMenu();
        chon("Auto kiss");
        nutThongBao(0, "Tắt").sub_a8();
        choThongBao("Auto Kiss đã dừng lại", 3000);
        // Clearing the selection and closing the second player leaves the map as the later tests
        // expect.
        CongVien.var_7c9 = null;
        ban.dong();
    }

    @Test
    public void autoClickSettingsAreSavedAndItsKeyTogglesTheMacro() throws Exception {
        moMenu();
        TuDongBamPhim tu = (TuDongBamPhim) nut("Auto click").var_79;
        // Closes the menu before the action is run by hand.
        HopThoaiThongBao.sub_43().sub_c9d(1, 0);   // the menu closes, as a chosen entry closes it
        tu.thucHien();
        Form f = (Form) truong(tu, TuDongBamPhim.class, "formChinh");
        dangHien(f);
        // Left (-3) every second, held for the 400 ms pause, the toggle key 35 (#).
        ((TextField) f.get(0)).setString("-3:1");
        ((TextField) f.get(1)).setString("400");
        ((TextField) f.get(2)).setString("35");
        // The agree command saves all three fields; the notice confirms the save.
        tu.commandAction((Command) truong(tu, TuDongBamPhim.class, "lenhDongY"), f);
        choThongBao("Lưu cài đặt AutoClick thành công!", 3000);
        ManHinhChinh.dongThongBao();
        dangHien(ManHinhChinh.var_293);
        // A new settings screen reads the saved values back.
        TuDongBamPhim lai = new TuDongBamPhim();
        // A fresh TuDongBamPhim fills its fields from the saved settings.
        assertEquals("-3:1", ((TextField) truong(lai, TuDongBamPhim.class, "oChuoiBam")).getString());
        // The toggle key is the one the canvas read from the store when it loaded.
        final int x = GameMidlet.var_887.var_14;
        // CanvasCoSo.var_327 is the toggle key; the first press starts Lop_5174, and the wait also
        // needs a ticker message queued.
        ManHinhChinh.var_293.keyPressed(CanvasCoSo.var_327);
        MoiTruongThu.cho("the macro runs", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return Lop_5174.running && ManHinhChinh.messageQueue.size() > 0;
            }
        }, 3000);
        MoiTruongThu.cho("the held left key walks the player", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                // x is read before the macro starts, so any step left lowers var_14 below it.
                return GameMidlet.var_887.var_14 < x;
            }
        }, 5000);
        ManHinhChinh.var_293.keyPressed(CanvasCoSo.var_327);
        // The second press clears running at once, with no wait.
        assertFalse(Lop_5174.running);
        // The ticker bar draws ManHinhChinh.shadowImage, which nothing loads (ticker area), so
        // its messages are taken off before the other tests paint.
        ManHinhChinh.messageQueue.removeAllElements();
    }

    @Test
    public void choAnMaySaysTheChatLineTheNumberOfTimesAsked() throws Exception {
        moMenu();
        chon(ChuoiModAuto.CHO_AN_MAY);
        // 11 is refused with "Cho nhiều thế!"; the menu is reopened and 2 is accepted.
        MoiTruongThu.nhap("11");
        choThongBao("Cho nhiều thế!", 3000);
        moMenu();
        chon(ChuoiModAuto.CHO_AN_MAY);
        MoiTruongThu.nhap("2");
        choThongBao("Đã cho 2 lần!", 5000);
        // The last line said shows "cho" in the player's bubble.
        assertEquals("cho", GameMidlet.var_887.var_920.var_12b[0]);
    }

    @Test
    public void speedIsSavedToRmsAndReadBack() throws Exception {
        moMenu();
        chon("Chỉnh tốc độ");
        // The speed input opens filled with the current value of MenuTienIch.var_769.
        assertEquals(Long.toString(MenuTienIch.var_769), ManHinhChinh.var_e35.var_3d1.layVanBan());
        MoiTruongThu.nhap("40");
        choThongBao("Đã cài tốc độ: 40", 3000);
        assertEquals(40L, MenuTienIch.var_769);
        assertEquals("40", LuuTruRMS.docRMS("modspeed"));
        ManHinhChinh.var_e35.var_3d1.datVanBan("25");
        new ChinhTocDo((byte) 1).thucHien();
    }

    @Test
    public void anAddedAccountIsListedForSwitching() throws Exception {
        // listacc is emptied first, so after ChuyenNhanVat adds the logged-in account the record
        // is exactly "tienich|123".
        LuuTruRMS.ghiRMS("listacc", "");
        new ChuyenNhanVat().thucHien();
        choThongBao("Thêm tài khoản thành công!", 3000);
        assertEquals("tienich|123", LuuTruRMS.docRMS("listacc"));
        moMenu();
        chon("Chuyển NV");
        // The account list's first button is labelled with the stored account name.
        assertEquals("tienich", ((NutBam) menu().elementAt(0)).var_2e);
    }

    static NutBam nut(String nhan) throws Exception {
        Vector v = menu();
        // Linear search by label; the first match wins, and a missing label fails the test with
        // its name.
        for (int i = 0; i < v.size(); i++) {
            if (nhan.equals(((NutBam) v.elementAt(i)).var_2e)) {
                return (NutBam) v.elementAt(i);
            }
        }
        throw new AssertionError("no button " + nhan);
    }

    static NutBam nutThongBao(int i, String nhan) throws Exception {
        // Reads the notifier's private buttons vector and checks the label, so the wrong button is
        // never pressed.
        NutBam n = (NutBam) ((Vector) truong(ManHinhChinh.notifier, Lop_a5f.class, "buttons")).elementAt(i);
        assertEquals(nhan, n.var_2e);
        return n;
    }

    /** Waits until the device shows that screen. */
    static void dangHien(final Object manHinh) throws Exception {
        MoiTruongThu.cho(manHinh + " is shown", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                // Compares by identity with the Display's current screen, waiting up to 3 s.
                return Display.getDisplay(GameMidlet.var_85c).getCurrent() == manHinh;
            }
        }, 3000);
    }
}
