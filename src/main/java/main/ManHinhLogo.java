/*
 * Singleton screen. On entry it clears ManHinhChinh.var_1024, calls var_293.sub_194, sets
 * Lop_42ea.var_943 and loads an image from under the NgonNguGame.sub_3b() path. After that it
 * counts frames: frame 0 calls var_1403.sub_6de, the image is drawn centred from frame 2 on, and
 * later the screen hands off to Lop_42ea.sub_11a().
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ManHinhLogo extends ManHinhCoSo {

    public static ManHinhLogo instance;
    public static Image logo;
    public int frameCount = 0;

    public static ManHinhLogo getInstance() {
        return instance == null ? instance = new ManHinhLogo() : instance;
    }

    public final void sub_a2() {
        ManHinhChinh.messageQueue.removeAllElements();
        ManHinhChinh.var_293.sub_194();
        Lop_42ea.var_943 = true;

        try {
            // The load is attempted again on every entry, and a failure is only printed.
            logo = Image.createImage(NgonNguGame.sub_3b() + "/on/logo.on");
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.sub_a2();
    }

    public final void sub_588() {
        // The hand-off, which copies var_14 and var_77 into BanDo, first runs when frameCount is
        // 22 and runs again on every later call while this screen stays active.
        if (frameCount > 20 + 1) {
            BanDo.var_8e8 = GameMidlet.var_887.var_14;
            BanDo.var_940 = GameMidlet.var_887.var_77;
            Lop_42ea.sub_11a().sub_a2();
        } else if (frameCount == 0) {
            ManHinhChinh.var_1403.sub_6de();
        }

        ++frameCount;
    }

    public final void sub_6c6(Graphics g) {
        ManHinhChinh.var_1403.sub_5fb(g);

        if (frameCount > 1) {
            g.drawImage(logo, ManHinhChinh.var_b80, ManHinhChinh.var_c6c / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

}
