/*
 * A full-screen canvas that shows a prompt in black, centered on a white background, and waits for
 * one key press. The pressed key's code is written as text into var_9a4, var_a09 is set to "0",
 * and the display switches back to var_7f1.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class Lop_50a8 extends Canvas
{
  public Lop_50a8(TuDongBamPhim tuDongBamPhim) {
    this.tuDong = tuDongBamPhim;
    setFullScreenMode(true);
  }

  public final void paint(Graphics g) {
    g.setColor(16777215);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(0);
    // The anchor value 65 is Graphics.BASELINE | HCENTER, so the text's baseline sits at half the
    // height and the text is centered horizontally.
    g.drawString(ChuoiModAuto.var_5c4[18], getWidth() / 2, getHeight() / 2, 65);
  }

  // Ghi lại mã phím vừa bấm rồi quay về màn hình cài đặt
  public final void keyPressed(int key) {
    // Devices may report negative codes for non-standard keys; String.valueOf keeps the sign in
    // the stored text.
    this.tuDong.oPhim.setString(String.valueOf(key));
    this.tuDong.oGiaTri.setString("0");
    this.tuDong.hienThi.setCurrent(this.tuDong.formThem);
  }
  private final TuDongBamPhim tuDong;
}
