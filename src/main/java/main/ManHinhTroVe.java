/*
 * Full-screen canvas that shows var_1e0 on white; any key or touch switches the display back to
 * ManHinhChinh.var_293.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

final class ManHinhTroVe extends Canvas {
    public ManHinhTroVe() {
        this.setFullScreenMode(true);
    }
    
    public final void paint(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(0);
        // Anchor 65 is HCENTER plus BASELINE, so the text sits centred with its baseline at
        // mid-height.
        g.drawString(NgonNguGame.var_1e0, this.getWidth() / 2, this.getHeight() / 2, 65);
    }
    
    public final void keyPressed(int keyCode) {
        Display.getDisplay(GameMidlet.var_85c).setCurrent(ManHinhChinh.var_293);
    }
    
    protected final void pointerPressed(int x, int y) {
        Display.getDisplay(GameMidlet.var_85c).setCurrent(ManHinhChinh.var_293);
    }
}
