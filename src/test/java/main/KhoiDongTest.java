package main;

import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;

/** Start: GameMidlet starts under MicroEmulator and reaches the login screen. */
public class KhoiDongTest {
    @Test
    public void theMidletShowsItsCanvasAndThenTheLoginScreen() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
        assertSame(ManHinhChinh.var_293, Display.getDisplay(GameMidlet.var_85c).getCurrent());
    }
}
