/*
 * Drives account requests from the city-map menu (Lop_dcb.sub_35().sub_33b with an entry index)
 * and reads each server answer as a notice. Each test starts the program and logs in itself, and
 * the @After logout ends that session. The phone-number path leaves the game canvas for an LCDUI
 * Form and fires its confirm command through the listener read by reflection. It then waits for
 * the canvas to return before the answer is awaited.
 */
package main;

import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

/**
 * Account requests from the city-map menu: the phone-number form (-55 [2, number]), the
 * other -55 entries, and the password change (-62); each shows the server's answer.
 */
public class TaiKhoanTest {
    /**
     * Runs after each test whether it passed or failed, so the next test's khoiDong and
     * vaoThanhPho do not start inside the previous account's session.
     */
    @After
    public void dangXuat() throws Exception {
        MoiTruongThu.dangXuat();
    }

    /**
     * Reads a private field declared in class c, which may be a superclass of o's runtime type, as
     * Displayable is for the shown Form.
     */
    private static Object truong(Object o, Class<?> c, String ten) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(ten);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Menu entry 4: types the number into the LCDUI form and presses its OK command. */
    private static void nhapSo(String so) throws Exception {
        Lop_dcb.sub_35().sub_33b(4, 0);
        // The Form becomes current only after the menu call returns; reading getCurrent earlier
        // would return the game canvas and the Form cast below would fail.
        MoiTruongThu.cho("the phone-number form", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return Display.getDisplay(GameMidlet.var_85c).getCurrent() instanceof Form;
            }
        }, 5000);
        Displayable d = Display.getDisplay(GameMidlet.var_85c).getCurrent();
        ((TextField) ((Form) d).get(0)).setString(so);
        // No key is pressed on the form; commandAction is called directly with the form and the
        // command held in XuLyLenhNhap's lenhXacNhan field.
        CommandListener nghe = (CommandListener) truong(d, Displayable.class, "listener");
        nghe.commandAction((Command) truong(nghe, XuLyLenhNhap.class, "lenhXacNhan"), d);
        MoiTruongThu.cho("the game canvas back", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return Display.getDisplay(GameMidlet.var_85c).getCurrent() == ManHinhChinh.var_293;
            }
        }, 5000);
    }

    /**
     * Waits up to 10 s for the answer text, then presses -5 before the next request is made.
     */
    private static void choVaDong(String noiDung) throws Exception {
        MoiTruongThu.choThongBao(noiDung, 10000);
        MoiTruongThu.bamPhim(-5);
    }

    @Test
    public void soDienThoaiVaCacYeuCauKhacDuocMayChuTraLoi() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("sodt", "mk");
        // The order matters: "Hỗ trợ" is asked once before and once after a number is saved. The
        // rejected "12" leaves 0912345678 stored, which both the "Thông tin" line and the second
        // "Hỗ trợ" answer repeat.
        Lop_dcb.sub_35().sub_33b(5, 0);            // "Hỗ trợ" before a phone number is kept
        choVaDong("Tai khoan sodt chua co so dien thoai: luu so o muc So dien thoai de duoc ho tro.");
        nhapSo("0912345678");
        choVaDong("Da luu so dien thoai 0912345678.");
        nhapSo("12");
        choVaDong("So dien thoai khong hop le.");
        Lop_dcb.sub_35().sub_33b(2, 0);            // "Thông tin"
        choVaDong("Tai khoan sodt (ma " + GameMidlet.var_887.var_5a + "), cap 1, xu 5000, luong 20, so dien thoai 0912345678.");
        Lop_dcb.sub_35().sub_33b(5, 0);
        choVaDong("Ho tro tai khoan sodt se lien he so 0912345678.");
    }

    @Test
    public void doiMatKhauQuaHopNhap() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("doimk", "111");
        Lop_dcb.sub_35().sub_33b(3, 0);
        MoiTruongThu.cho("the password form", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                // The password dialog counts as open only when Lop_1a87.instance exists and is the
                // dialog held in ManHinhChinh.var_f22.
                return ManHinhChinh.var_f22 == Lop_1a87.instance && Lop_1a87.instance != null;
            }
        }, 5000);
        String[] phim = { "**111", "222", "222" };   // '*' twice: "Abc" -> "ABC" -> "123"
        // -2 is pressed before every string but the first, so the key codes of "**111", "222" and
        // "222" go in as three separate entries.
        for (int i = 0; i < phim.length; i++) {
            if (i > 0) {
                MoiTruongThu.bamPhim(-2);
            }
            for (int k = 0; k < phim[i].length(); k++) {
                MoiTruongThu.bamPhim(phim[i].charAt(k));
            }
        }
        MoiTruongThu.bamPhim(-5);
        choVaDong("Da doi mat khau.");
        // Once the change succeeds and its notice is closed, no dialog is left in var_f22.
        assertSame(null, ManHinhChinh.var_f22);
    }
}
